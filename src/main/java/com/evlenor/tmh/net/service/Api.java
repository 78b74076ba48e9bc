/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable that emits the
 * decoded reply once subscribed. Most methods post form-encoded fields, while those taking a model
 * object send it as the request body through the converter configured on the Retrofit instance.
 * Relative paths resolve against the base URL, and a {pathType} or {Type} segment lets the caller
 * choose the route prefix at call time, such as the WDTM or tmh prefixes written out elsewhere
 * here. Two endpoints use absolute URLs. Two methods carry a DES header, and one of those header
 * values is the class name of DESForLogin.
 */
package com.evlenor.tmh.net.service;

import com.evlenor.model.Area;
import com.evlenor.model.AreaDetailModel;
import com.evlenor.model.AreaFile;
import com.evlenor.model.BindCustomerToRoom;
import com.evlenor.model.Building;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.model.CheckIfCompleteSign;
import com.evlenor.model.ClientDynamic;
import com.evlenor.model.ClientResource;
import com.evlenor.model.CollectionInfoModel;
import com.evlenor.model.CommissionLog;
import com.evlenor.model.CompleteInfoRegister;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.ExclusiveBuilding;
import com.evlenor.model.FindCompany;
import com.evlenor.model.Floor;
import com.evlenor.model.GuideCustomersRule;
import com.evlenor.model.HotSale;
import com.evlenor.model.IntentClient;
import com.evlenor.model.IntentClientForPort;
import com.evlenor.model.NewProperty;
import com.evlenor.model.ProjectWithCarList;
import com.evlenor.model.ProtocolSupplyment;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.RecommandMsg;
import com.evlenor.model.RegisterModel;
import com.evlenor.model.ScreenOnPictureUrl;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.model.Signing;
import com.evlenor.model.UnRemindVisitor;
import com.evlenor.model.Wallet;
import com.evlenor.model.WalletDetail;
import com.evlenor.model.WalletItem;
import com.evlenor.model.WalletTotalMoney;
import com.evlenor.model.WebViewConfig;
import com.evlenor.model.WechartInfoModel;
import com.evlenor.model.WithdrawalCashBank;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface Api {

    //POST
    @FormUrlEncoded
    @POST("{pathType}/GetCustomersList")
    Observable<ArrayList<ClientResource>> getCustomersList(@Path("pathType") String pathType,
                                                           @Field("QdSalerId") String recordId, @Field("isAdmin") String isAdmin,
                                                           @Field("Keyword") String keyWord, @Field("PageIndex") String pageIdx,
                                                           @Field("PageSize") String pageSize);

    //POST
    @FormUrlEncoded
    @POST("{pathType}/GetAgentCustomersTrendsList")
    Observable<ArrayList<ClientDynamic>> getAgentCustomersTrendsList(@Path("pathType") String pathType,
                                                                     @Field("UserId") String userId, @Field("CompanyId") String companyId,
                                                                     @Field("KeyWord") String keyWord, @Field("PageIndex") String pageIdx,
                                                                     @Field("PageSize") String pageSize);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreaListByAreaType")
    Observable<List<NewProperty>> getAreaListByAreaType(@Field("AreaType") int areaIdx, @Field("City") String cityIdx,
                                                        @Field("Province") String provinceIdx);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetRoomByAreaBldName")
    Observable<ArrayList<Floor>> getRoomByAreaBldName(@Field("areaId") String areaId, @Field("bldName") String bldName);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetBldNameByAreaId")
    Observable<ArrayList<Building>> getBldNameByAreaId(@Field("areaId") String areaId);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetStairByAreaBldName")
    Observable<ArrayList<Floor>> getStairByAreaBldName(@Field("areaId") String note, @Field("bldName") String type, @Field("stair") String CompanyId);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreanDetailInfo")
    Observable<AreaDetailModel> getAreanDetailInfo(@Field("AreaId") String areaId);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetIntentCustomers")
    Observable<ArrayList<IntentClient>> getIntentCustomers(@Field("zsRoomRecordId") String zsRoomRecordId, @Field("userId") String userId,
                                                           @Field("pageSize") String pageSize, @Field("pageIndex") String pageIndex,
                                                           @Field("searchWord") String searchWord, @Field("areaId") String areaId);

    /**
     * The Code field carries the areaId argument and Province carries the fundSource argument.
     * pathType picks the route prefix, so the same slide list can be fetched under either prefix.
     */
    @FormUrlEncoded
    @POST("{pathType}/GetSlideList")
    Observable<ArrayList<ScreenPictureUrl>> GetSlideList(@Path("pathType") String pathType, @Field("Type") String type,
                                                         @Field("Code") String areaId, @Field("Province") String fundSource,
                                                         @Field("City") String city);

    //POST 新直客
    @POST("WDTM/AddIntentCustomerList")
    Observable<String> addIntentCustomerList(@Body IntentClientForPort client);

    //POST 关注
    @FormUrlEncoded
    @POST("{pathType}/AddOrCancelIntentionProject")
    Observable<String> addOrCancelIntentionProject(@Path("pathType") String pathType, @Field("AreaName") String areaName,
                                                   @Field("AreaId") String areaId, @Field("FaId") String faId,
                                                   @Field("OperateType") String operateType, @Field("UserId") String userId);


    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreaFiles")
    Observable<ArrayList<AreaFile>> getAreaFiles(@Field("AreaId") String companyId);

    //POST 楼盘动态，类型名为空时取全部
    @FormUrlEncoded
    @POST("WDTM/GetDynamicList")
    Observable<ArrayList<BuildingDynamic>> getDynamicList(@Field("AreaId") String areaId, @Field("RiseTypeName") String riseTypeName);

    //POST
    @FormUrlEncoded
    @POST("{Type}/GetCommissionsLog")
    Observable<ArrayList<CommissionLog>> getCommissionsLog(@Path("Type") String type, @Field("KeyId") String houseUsername);


    /**
     * When the argument is a String, Java overload resolution picks this version. Any other
     * CharSequence, such as text from an input widget, goes to the overload below. Both post the
     * same CompanyID field.
     */
    @FormUrlEncoded
    @POST("WDTM/GetCompanyInfo")
    Observable<Signing> getCompanyInfo(@Field("CompanyID") String companyId);

    /**
     * Retrofit turns the CharSequence into the field text with toString, so editable text can be
     * passed without converting it first.
     */
    @FormUrlEncoded
    @POST("WDTM/GetCompanyInfo")
    Observable<Signing> getCompanyInfo(@Field("CompanyID") CharSequence companyId);

    /**
     * Registration under the WDTM prefix. The converter serializes the model into the body, and
     * the reply is read as a String.
     */
    @POST("WDTM/Regist")
    Observable<String> wdRegist(@Body RegisterModel model);

    /**
     * Takes the same RegisterModel as wdRegist but posts to the tmh prefix, so the caller chooses
     * the route by choosing the method.
     */
    @POST("tmh/Regist")
    Observable<String> fxRegister(@Body RegisterModel model);

    /**
     * Location goes as the City and Province text fields. The reply is a single HotSale object
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("WDTM/GetAroundHotSale")
    Observable<HotSale> getAroundHotSale(@Field("City") String city, @Field("Province") String province);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreaListByCity")
    Observable<List<Area>> getAreaListByCity(@Field("City") String city, @Field("Province") String province);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetRegionListByCity")
    Observable<List<String>> getRegionListByCity(@Field("City") String city);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreaListByAreaType")
    Observable<List<Area>> getAreaListByAreaType(@Field("AreaType") String areaId, @Field("City") String fundSourceId,
                                                 @Field("Province") String city);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetRecommendAreaList")
    Observable<List<Area>> getRecommendAreaList(@Field("City") String areaId, @Field("Province") String fundSourceId);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetRecommendMsgByTel")
    Observable<RecommandMsg> getRecommendMsgByTel(@Field("RecommendTel") String phone);


    //POST
    @FormUrlEncoded
    @POST("WDTM/GetAreaRuleList")
    Observable<GuideCustomersRule> getAreaRuleList(@Field("AreaId") String keyWord);

    //POST
    @POST("WDTM/AddOrUpdateReceivables")
    Observable<String> addOrUpdateReceivables(@Body CollectionInfoModel model);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetReceivablesList")
    Observable<CollectionInfoModel> getReceivablesList(@Field("CompanyId") String companyId);

    //POST
    @FormUrlEncoded
    @POST("WDTM_6/GetTotalMoney")
    Observable<WalletTotalMoney> GetTotalMoney(@Field("CompanyId") String companyId);

    //POST
    @FormUrlEncoded
    @POST("WDTM_6/GetMoneyDetail")
    Observable<ArrayList<WalletItem>> GetMoneyDetail(@Field("CompanyId") String companyId, @Field("Year") String year);

    /**
     * Uses a relay endpoint where the Route field selects the remote operation. The reply is read
     * as a list of ConfessToRaise.
     */
    @FormUrlEncoded
    @POST("WDTM/InvokePhoenixCloundApi")
    Observable<ArrayList<ConfessToRaise>> getSubscriptionModule(@Field("Route") String route);


    @POST("WDTM/GetPicturesUrl")
    Observable<ArrayList<ScreenOnPictureUrl>> getPicturesUrl();

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetWalletList")
    Observable<Wallet> getWalletList(@Field("Year") String year, @Field("PageIndex") String pageIdx,
                                     @Field("PageSize") String pageSize, @Field("UserId") String userId);


    //POST
    @FormUrlEncoded
    @POST("WDTM/GetWxInfoByUnionId")
    Observable<WechartInfoModel> getWxInfoByUnionId(@Field("Unionid") String unionId);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetWithdrawCashBank")
    Observable<WithdrawalCashBank> getWithdrawCashBank(@Field("CompanyId") String companyId);

    /**
     * Posts a whole Signing as the body. getCompanyInfo returns the same type, so a loaded object
     * can be edited and sent back.
     */
    @POST("WDTM/CompleteData")
    Observable<String> completeData(@Body Signing s);

    //POST
    @FormUrlEncoded
    @POST("WDTM/GetWithdrawCashDetail")
    Observable<WalletDetail> getWithdrawCashDetail(@Field("RecordId") String recordId);

    /**
     * Amount is a double, so the form value is Double's string form. For example, 100 becomes
     * "100.0", and 12345678.9 becomes "1.23456789E7" because that form switches to scientific
     * notation from 10^7 upward.
     */
    @FormUrlEncoded
    @POST("WDTM/WithdrawCash")
    Observable<String> withdrawCash(@Field("Amount") double amount, @Field("PayAway") String payAway, @Field("UserId") String userId);

    /**
     * Searches companies through a single form field named a. getCompanyDataList hits the same
     * endpoint with keyword and paging fields instead.
     */
    @FormUrlEncoded
    @POST("WDTM/GetCompanyList")
    Observable<ArrayList<FindCompany>> getCompanyList(@Field("a") String key);


    /**
     * Uses the InvokeAsmApi relay, where Route chooses the operation and the area id travels in
     * BussinessData. GetRoomByAreaBldId shares this endpoint, so the Route value alone decides
     * what comes back.
     */
    @FormUrlEncoded
    @POST("WDTM/InvokeAsmApi")
    Observable<ArrayList<Building>> getBldNameByAreaId2(@Field("Route") String Route,
                                                        @Field("BussinessData") String areaId);


    /**
     * Takes a CharSequence so the phone number can come straight from an input field. Retrofit
     * sends its toString value as HandTel.
     */
    @FormUrlEncoded
    @POST("WDTM/RegistSendcode")
    Observable<String> registerSendcode(@Field("HandTel") CharSequence key);

    /**
     * All four values go as plain form fields. CardPic is sent as text, not as a multipart file
     * part.
     */
    @FormUrlEncoded
    @POST("WDTM/ApplyJoinCompany")
    Observable<String> applyJoinCompany(@Field("CompanyId") String companyId, @Field("HandTel") String tel, @Field("UserName") String name, @Field("CardPic") String cardPic);

    /**
     * The second caller of the InvokeAsmApi relay. The caller supplies both the Route and the
     * BussinessData string, and the reply is decoded as a list of Floor.
     */
    @FormUrlEncoded
    @POST("WDTM/InvokeAsmApi")
    Observable<ArrayList<Floor>> GetRoomByAreaBldId(@Field("Route") String route, @Field("BussinessData") String data);

    /**
     * The reply for the given UserId is decoded into one CheckIfCompleteSign object.
     */
    @FormUrlEncoded
    @POST("WDTM/CheckIsCompleteSign")
    Observable<CheckIfCompleteSign> checkIsCompleteSign(@Field("UserId") String userId);

    /**
     * pageIndex is an int sent as decimal text (2 becomes "2"), while pageSize is already a
     * String. The keyword field carries the mobileNumber argument.
     */
    @FormUrlEncoded
    @POST("WDTM/GetCompanyList")
    Observable<ArrayList<FindCompany>> getCompanyDataList(@Field("keyword") String mobileNumber, @Field("pageIndex") int
            pageRank, @Field("pageSize") String pageSize);

    /**
     * The boolean goes under IsView as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("WDTM/SetIsViewCommission")
    Observable<String> setIsViewCommission(@Field("CompanyId") String condId, @Field("IsView") boolean
            needCash);

    /**
     * EventTimes is passed as text, and IsCumulative as "true" or "false". The UserId field
     * carries the argument named code.
     */
    @FormUrlEncoded
    @POST("WDTM/AddCreditEventRecord")
    Observable<String> addCreditEventRecord(@Field("EventType") String type, @Field("CompanyId") String condId, @Field("UserId") String
            code, @Field("EventTimes") String time, @Field("IsCumulative") boolean needCash);

    /**
     * Cancel, reject and pass all send the same CompanyId and HandTel pair and differ only in
     * path, so the choice of method is the whole decision.
     */
    @FormUrlEncoded
    @POST("WDTM/CancleJoinCompany")
    Observable<String> cancleJoinCompany(@Field("CompanyId") String condId,
                                         @Field("HandTel") String noticeNumber);

    /**
     * Same two fields as cancleJoinCompany, posted to the reject path.
     */
    @FormUrlEncoded
    @POST("WDTM/RejectJoinCompany")
    Observable<String> rejectJoinCompany(@Field("CompanyId") String condId,
                                         @Field("HandTel") String noticeNumber);

    /**
     * Same two fields again, posted to the pass path. The reply is kept as a String.
     */
    @FormUrlEncoded
    @POST("WDTM/PassJoinCompany")
    Observable<String> passJoinCompany(@Field("CompanyId") String condId,
                                       @Field("HandTel") String noticeNumber);

    /**
     * Sends only HandTel. bindBankCard below sends a Code field together with the same HandTel
     * key.
     */
    @FormUrlEncoded
    @POST("WDTM/BindCardSendCode")
    Observable<String> bindCardSendCode(@Field("HandTel") String appPhone);

    /**
     * Eight string fields in one form. Retrofit omits any field whose value is null, so a null
     * argument drops that key instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("WDTM/BindBankCard")
    Observable<String> bindBankCard(@Field("BankName") String BankName,
                                    @Field("AccountName") String accountName,
                                    @Field("AccountNo") String accountNo,
                                    @Field("CardUserId") String cardUserId,
                                    @Field("UserId") String userId,
                                    @Field("Code") String code,
                                    @Field("HandTel") String handTel,
                                    @Field("CompanyId") String companyId);

    /**
     * The CharSequence is sent through toString, so card-number text from an input field can be
     * passed as is.
     */
    @FormUrlEncoded
    @POST("WDTM/GetBankNameFromNo")
    Observable<String> getBankNameFromNo(@Field("BankNo") CharSequence bankNo);

    /**
     * 身份识别
     */
    @Headers("DES: EMPTY")
    @POST("https://sit-api.example/crm9000/ASHX/RecognizeLicense.ashx")
    Observable<String> upload(@Body MultipartBody file);

    /**
     * Posts a RealNameAuthentic body and decodes the reply as a CompleteInfoRegister.
     * completeComfirm takes the same body type.
     */
    @POST("WDTM/GetPrevRegistMsg")
    Observable<CompleteInfoRegister> getPrevRegistMsg(
            @Body RealNameAuthentic realNameAuthentic);

    /**
     * UserID and CstName go as form fields, and the reply stays a String.
     */
    @FormUrlEncoded
    @POST("WDTM/UserInfoComfirm")
    Observable<String> userInfoComfirm(@Field("UserID") String userID, @Field("CstName") String name);

    //锁定并实名--自然客
    @Headers("DES: com.evlenor.tmh.net.service.DESForLogin")
    @POST("WDTM/CompleteComfirm")
    Observable<String> completeComfirm(@Body RealNameAuthentic authentic);

    /**
     * Body-only request: the converter serializes the ProtocolSupplyment object whole.
     */
    @POST("WDTM/EditPromiseAndLegalManMsg")
    Observable<String> editPromiseAndLegalManMsg(
            @Body ProtocolSupplyment protocolSupplyment);

    /**
     * pathType picks the route prefix. All six values are text, and a null argument leaves its
     * field out of the form.
     */
    @FormUrlEncoded
    @POST("{pathType}/GetShareLink")
    Observable<String> getShareLink(@Path("pathType") String pathType, @Field("AreaId") String areaId,
                                    @Field("RoomId") String roomId, @Field("ShareUserId") String shareUserId,
                                    @Field("ShareCompanyId") String shareCompanyId,
                                    @Field("Tel") String handTel, @Field("ShowProject") String showProject);


    /**
     * Uses the BringNewPeople prefix instead of WDTM. Number is an int sent as decimal text, and
     * the reply is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("BringNewPeople/Operate")
    Observable<Object> Operate(@Field("CompanyId") String companyId,@Field("UserId") String userId,@Field("Number") int type);

    /**
     * Both photo values are text fields. The reply is typed Object, so callers get whatever the
     * converter yields for that type.
     */
    @FormUrlEncoded
    @POST("WDTM/VetifyIdentityAndHandTel")
    Observable<Object> vetifyIdentityAndHandTel(@Field("IdPhotoA") String IdPhotoA, @Field("IdPhotoB") String IdPhotoB, @Field("UserId") String UserId);

    /**
     * The count comes back as a String. The CompanyId field carries the argument named
     * phoneNumber.
     */
    @FormUrlEncoded
    @POST("{pathType}/GetUnRemindVisitorCount")
    Observable<String> getUnRemindVisitorCount(@Path("pathType") String pathType, @Field("UserId") String
            userId, @Field("CompanyId") String phoneNumber);

    /**
     * Paged list under the chosen prefix. PageIndex is an int sent as decimal text, while PageSize
     * is already text.
     */
    @FormUrlEncoded
    @POST("{pathType}/GetUnRemindVisitorList")
    Observable<ArrayList<UnRemindVisitor>> getUnRemindVisitorList(@Path("pathType") String pathType,
                                                                  @Field("UserId") String
                                                                          userId,
                                                                  @Field("CompanyId") String condId,
                                                                  @Field("PageIndex") int pageRank,
                                                                  @Field("PageSize") String pageSize);

    /**
     * 系统更新
     */
    @POST("https://api.example/tmh-api/tmh/GetConfig")
    Observable<WebViewConfig> checkVersion();

    /**
     * HeadImage is a form field, so the image is passed in as text rather than as a multipart
     * part.
     */
    @FormUrlEncoded
    @POST("{pathType}/UploadUserHeadImg")
    Observable<String> uploadUserHeadImg(@Path("pathType") String pathType, @Field("UserId") String userId,
                                         @Field("CompanyId") String companyId, @Field("HeadImage") String headImage);

    /**
     * params is typed Object, so the converter picks the body layout from the runtime type, for
     * example a Map or a model instance.
     */
    @POST("{pathType}/SetVisitorRemind")
    Observable<String> setVisitorRemind(@Path("pathType") String pathType, @Body Object params);

    /**
     * Reply for the AreaId and CompanyId pair is returned as a raw String.
     */
    @FormUrlEncoded
    @POST("WDTM/GetBrokenInfo")
    Observable<String> getBrokenInfo(@Field("AreaId") String areaId, @Field("CompanyId") String companyId);

    //车列表
    @FormUrlEncoded
    @POST("SpecialCar/GetSpecialCarRoom")
    Observable<ArrayList<ProjectWithCarList>> getSpecialCarRoom(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize, @Field("getMode") String getMode,
                                                                @Field("companyId") String companyId, @Field("userid") String userid,
                                                                @Field("isAdmin") String isAdmin, @Field("status") String status,
                                                                @Field("handtel") String handTel, @Field("recordId") String recordId);

    //车列表
    @FormUrlEncoded
    @POST("SpecialCar/GetSpecialCarRoom")
    Observable<ProjectWithCarList> getSpecialCarRoom2(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize, @Field("getMode") String getMode,
                                                      @Field("companyId") String companyId, @Field("userid") String userid,
                                                      @Field("isAdmin") String isAdmin, @Field("status") String status,
                                                      @Field("handtel") String handTel, @Field("recordId") String recordId);

    /**
     * Field names here are lowercase, as in the SpecialCar calls above. pageIndex and pageSize are
     * passed as text.
     */
    @FormUrlEncoded
    @POST("WDTM/GetSpecialCarIntentAreaList")
    Observable<ArrayList<Area>> getSpecialCarIntentAreaList(@Field("companyId") String companyId, @Field("userid") String userId,
                                                            @Field("city") String city, @Field("pageIndex") String pageIndex,
                                                            @Field("pageSize") String pageSize);

    //添加车
    @FormUrlEncoded
    @POST("SpecialCar/AddRoom")
    Observable<String> addRoom(@Field("recordId") String recordId, @Field("companyId") String companyId, @Field("userid") String id, @Field("projectId") String value,
                               @Field("cstId") String cstId, @Field("username") String username, @Field("boardingLocation") String boardingLocation,
                               @Field("boardingNumber") String boardingNumber, @Field("boardingTime") String boardingTime);

    //绑定客户到车
    @POST("WDTM/BindCustomerToZsRoom")
    Observable<String> bindCustomerToZsRoom(@Body BindCustomerToRoom bindCustomerToRoom);

    //获取绑定客户的列表
    @FormUrlEncoded
    @POST("WDTM/GetBindZsRoomCustomers")
    Observable<ArrayList<IntentClient>> getBindZsRoomCustomers(@Field("UserId") String userId, @Field("RecordId") String recordId);

    /**
     * Whatever the parameter names, the first argument fills recordIds and the second fills
     * status. remark is sent as given.
     */
    @FormUrlEncoded
    @POST("SpecialCar/SetRoomStatus")
    Observable<String> setRoomStatus(@Field("recordIds") String userId, @Field("status") String recordId, @Field("remark") String remark);

    //获取区域下的所有楼栋
    @FormUrlEncoded
    @POST("WDTM/GetAllRoomMsgByAreaId")
    Observable<ArrayList<ExclusiveBuilding>> getAllRoomMsgByAreaId(@Field("areaId") String areaId);

    /**
     * Posts a whole IntentClient as the body, the same type that getIntentCustomers and
     * getBindZsRoomCustomers return.
     */
    @POST("WDTM/UpdateIntentCustomer")
    Observable<String> updateIntentCustomer(@Body IntentClient intentClient);

    /**
     * Generic form POST. url replaces the annotated path and may be relative to the base URL or
     * absolute. Each map value is sent through toString, and Retrofit rejects a null map, key or
     * value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> fieldMap);

    /**
     * Generic body POST to any URL. The converter serializes fields from its runtime type, so maps
     * and model objects both work where the converter supports them.
     */
    @POST
    Observable<String> postBody(@Url String url, @Body Object fields);

}
