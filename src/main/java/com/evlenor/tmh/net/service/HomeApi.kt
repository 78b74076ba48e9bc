package com.evlenor.tmh.net.service

import com.evlenor.frame.Url
import com.evlenor.model.ExModule
import com.evlenor.model.NewProperty
import com.evlenor.model.SlideList
import com.evlenor.model.User
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 首页模块 Api
 */
interface HomeApi {

    /**
     * 根据用户Id 获取人脸验证数量
     */
    @POST("{api}/GetFaceVerifyCount")
    @FormUrlEncoded
    fun GetFaceVerifyCount(
            @Field("UserId") userId: String? = User.getUser()?.userID,
            @Path("api") api: String = Url.getTypePath()
    ): Observable<String>


    /**
     *  获取轮播广告
     */
    @POST("{api}/GetSlideList")
    fun getSlideList(@Path("api") api: String = Url.getTypePath()): Observable<ArrayList<SlideList>>

    /**
     *  获取未读消息数量（消息中心）
     */
    @POST("{api}/GetAppMsgNoReadCount")
    @FormUrlEncoded
    fun getAppMsgNoReadCount(
            @Path("api") api: String = Url.getTypePath(),
            @Field("UserId") userId: String? = User.getUser()?.userID
    ): Observable<String>

    /**
     *
     * 获取外部模块
     *
     */
    @POST("{api}/GetExModule")
    @FormUrlEncoded
    fun getExModule(@Field("UserId") userId: String? = User.getUser()?.userID,
                    @Path("api") api: String = Url.getTypePath()): Observable<ArrayList<ExModule>>

    /**
     *
     * 批量获取房源信息
     *
     */
    @POST("{api}/GetIntentAreaList")
    @FormUrlEncoded
    fun getNewIntentAreaList(@Field("PageIndex") pageIndex: Int = 1,
                             @Field("City") city: CharSequence? = null,
                             @Field("LicenseNo") licenseNo: String? = User.getUser()?.companyID,
                             @Field("UserId") userId: String? = User.getUser()?.userID,
                             @Field("Limit") limit: Int = 1,
                             @Field("PageSize") pageSize: Int = 2,
                             @Path("api") api: String = Url.getTypePath()
    ): Observable<ArrayList<NewProperty>>

    /**
     *
     * 记录拨打电话
     *
     */
    @POST("{api}/LogCallMsg")
    @FormUrlEncoded
    fun logCallMsg(@Field("PhoneNumber") phoneNumber: CharSequence?,
                   @Field("AreaId") areaId: CharSequence?,
                   @Field("CallDate") callDate: String = System.currentTimeMillis().toString(),
                   @Field("CallMan") callMan: String? = User.getUser()?.name,
                   @Field("LicenseNo") licenseNo: String? = User.getUser()?.companyID,
                   @Path("api") api: String = Url.getTypePath()
    ): Observable<String>

    /**
     *
     * 微信退出
     *
     */
    @POST("{api}/QuitWx")
    @FormUrlEncoded
    fun quitWx(@Field("UserId") userId: String? = User.getUser()?.userID
               , @Path("api") api: String = Url.getTypePath()): Observable<String>
}
