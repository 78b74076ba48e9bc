/*
 * Declares Retrofit HTTP endpoints for commission records, confirmations, appeals, maps, message
 * counts and an express list, each returning an RxJava Observable that emits the decoded response.
 * Most paths begin with a caller-supplied {type} segment, so one interface serves several route
 * prefixes.
 */
package com.evlenor.tmh.net.service;

import com.alibaba.fastjson.JSONObject;
import com.evlenor.model.ComBody;
import com.evlenor.model.ComMapList;
import com.evlenor.model.ComMapModel;
import com.evlenor.model.CommissionDetail;
import com.evlenor.model.CommissionLog2;
import com.evlenor.model.ExpressBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface YJApi {

    /**
     * The type argument replaces {type} in the URL, and the key id is sent as a form-encoded KeyId
     * field.
     */
    @POST("{type}/GetCommissionsLog")
    @FormUrlEncoded
    Observable<CommissionLog2> getCommissionsLog(@Path("type") String type, @Field("KeyId") String id);

    @POST("{type}/GetCommissionsInfo")
    @FormUrlEncoded
    Observable<CommissionDetail> getCommissionsInfo(@Path("type") String type, @Field("KeyId") String ids);


    @POST("{type}/CommissionsConfirm")
    @FormUrlEncoded
    Observable<String> onConfirm(@Path("type") String type, @Field("CstId") String oid,
                                 @Field("CstName") String cname,
                                 @Field("RoomId") String room,
                                 @Field("CreatedBy") String uid,
                                 @Field("CreatedName") String uname, @Field("RecordId") String recordId);

    /**
     * Takes the same fields as onConfirm plus AppealReason, so both requests carry matching
     * customer, room, creator and record identifiers.
     */
    @POST("{type}/CommissionsAppeal")
    @FormUrlEncoded
    Observable<String> onAppeal(@Path("type") String type, @Field("CstId") String oid,
                                @Field("CstName") String cname,
                                @Field("RoomId") String room,
                                @Field("CreatedBy") String uid,
                                @Field("CreatedName") String uname,
                                @Field("AppealReason") CharSequence msg, @Field("RecordId") String recordId);

    /**
     * Uses a fixed route prefix and sends no parameters, unlike the other endpoints.
     */
    @POST("WDTM/GetExpressList")
    Observable<ArrayList<ExpressBean>> getExpressList();


    @POST("{type}/GetCommissionMapList")
    Observable<ArrayList<ComMapList>> getCommissionMapList(@Path("type") String type, @Body ComBody body);


    /**
     * The response is decoded as a JSONObject rather than a model class.
     */
    @POST("{type}/GetCommissionMsgCount")
    @FormUrlEncoded
    Observable<JSONObject> getCommissionMsgCount(@Path("type") String type, @Field("CompanyId") String companyid, @Field("UserId") String userId);

    @POST("{type}/GetCommissionMap")
    @FormUrlEncoded
    Observable<ComMapModel> getCommissionMap(@Path("type") String type, @Field("CompanyId") String companyid, @Field("UserId") String userId);

}
