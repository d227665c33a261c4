/*
 * Declares, for Retrofit, the HTTP calls the app makes. Each method pairs a verb and a path with a
 * reply type, and Retrofit builds the implementation. No request is sent until the returned RxJava
 * Observable is subscribed, and each subscription sends its own request. For POST methods, the
 * caller's Map is written as the request body by whatever converter the Retrofit instance is built
 * with, and that converter also decodes replies into the bean named in each signature. Paths that
 * begin with a slash resolve against the host of the base URL and replace any path the base URL
 * carries. The interface holds no state, and none of its calls requires another to run first.
 */
package com.teltevik.jgkz.api;

import com.teltevik.jgkz.bean.AdBean;
import com.teltevik.jgkz.bean.AgreementBean;
import com.teltevik.jgkz.bean.AiConfigBean;
import com.teltevik.jgkz.bean.BannerBean;
import com.teltevik.jgkz.bean.CandidateDataBean;
import com.teltevik.jgkz.bean.ChatAgreeBean;
import com.teltevik.jgkz.bean.ChatBackBean;
import com.teltevik.jgkz.bean.ChatSessionBean;
import com.teltevik.jgkz.bean.CheckWordBean;
import com.teltevik.jgkz.bean.CollectionPrBean;
import com.teltevik.jgkz.bean.CompanyIndentityBean;
import com.teltevik.jgkz.bean.CompanyInfoBean;
import com.teltevik.jgkz.bean.ComplaintTypeBean;
import com.teltevik.jgkz.bean.CoverDetailBean;
import com.teltevik.jgkz.bean.Credentials;
import com.teltevik.jgkz.bean.DiscoveryDataBean;
import com.teltevik.jgkz.bean.FaceResultBean;
import com.teltevik.jgkz.bean.FilterPositionBean;
import com.teltevik.jgkz.bean.FirstPageInfo;
import com.teltevik.jgkz.bean.FollowPrBean;
import com.teltevik.jgkz.bean.FootBean;
import com.teltevik.jgkz.bean.HostBean;
import com.teltevik.jgkz.bean.ImPortBean;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.JobHistoryBean;
import com.teltevik.jgkz.bean.JobHomeBean;
import com.teltevik.jgkz.bean.JobListBean;
import com.teltevik.jgkz.bean.JobRefreshBean;
import com.teltevik.jgkz.bean.JobRefreshMoneyBean;
import com.teltevik.jgkz.bean.LoginBean;
import com.teltevik.jgkz.bean.MemberSuperiorBean;
import com.teltevik.jgkz.bean.MetroLineBean;
import com.teltevik.jgkz.bean.MiniParamBean;
import com.teltevik.jgkz.bean.MsgBean;
import com.teltevik.jgkz.bean.MsgProBean;
import com.teltevik.jgkz.bean.NoticeBean;
import com.teltevik.jgkz.bean.OpenBxBean;
import com.teltevik.jgkz.bean.PayResultBean;
import com.teltevik.jgkz.bean.PbIcoBean;
import com.teltevik.jgkz.bean.PhoneNoBean;
import com.teltevik.jgkz.bean.PoiItemBean;
import com.teltevik.jgkz.bean.PoiResultBean;
import com.teltevik.jgkz.bean.PositionContactBean;
import com.teltevik.jgkz.bean.PositionSignPBean;
import com.teltevik.jgkz.bean.PositionTypeBean;
import com.teltevik.jgkz.bean.SchoolBean;
import com.teltevik.jgkz.bean.ShareBean;
import com.teltevik.jgkz.bean.ShopBean;
import com.teltevik.jgkz.bean.SignDetailBean;
import com.teltevik.jgkz.bean.SignSuccessBean;
import com.teltevik.jgkz.bean.StoreDataBean;
import com.teltevik.jgkz.bean.SysMsgBean;
import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.bean.TopShowMsgBean;
import com.teltevik.jgkz.bean.UpMemberBean;
import com.teltevik.jgkz.bean.UserBean;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.bean.UserConcatInfoBean;
import com.teltevik.jgkz.bean.UserIndentityBean;
import com.teltevik.jgkz.bean.UserMealBean;
import com.teltevik.jgkz.bean.UserMsgBean;
import com.teltevik.jgkz.bean.UserSimpleBean;
import com.teltevik.jgkz.bean.VersionBean;
import com.teltevik.jgkz.bean.VitaInfoBean;
import com.teltevik.jgkz.bean.WxContentBean;
import com.teltevik.jgkz.bean.WxStatusBean;
import com.teltevik.jgkz.ui.city.model.City;
import com.teltevik.jgkz.ui.city.model.HotCity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Declares the calls the app makes to its server. Except for searchPlace, searchPlaceAround,
 * queryAdList and activeData, every method takes sign and userAgent as its first two arguments,
 * bound by @Header under exactly those names, so callers must supply both on every call. Request data
 * goes in an untyped Map, so the compiler checks no keys or value types and each caller owns the
 * keys it builds. Replies come wrapped in ResponseTemplate for one value or ResponseTemplateList
 * for a list. The two place searches are the exception: they use PoiTemplate and need their own
 * handling.
 */
public interface IApiService {

    //version
    @GET("/sys/appVersion")
    Observable<ResponseTemplate<VersionBean>> appVersion(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //login config
    @POST("/sys/sms/send")
    Observable<ResponseTemplate> sendSmsCode(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    //login config
    @POST("/sys/sms/verifyCode")
    Observable<ResponseTemplate<Boolean>> verifyCode(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    @GET("/sys/config")
    Observable<ResponseTemplate<AgreementBean>> getAgreement(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //登录
    @POST("user/login")
    Observable<ResponseTemplate<LoginBean>> toLogin(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //热门城市列表
    @GET("/sys/queryHotCitys")
    Observable<ResponseTemplateList<HotCity>> queryHotCitys(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //首页
    @POST("/job/sub/first")
    Observable<ResponseTemplate<FirstPageInfo>> getHomeData(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //首页热门职位
    @POST("/job/sub/queryJobList")
    Observable<ResponseTemplate<JobHomeBean>> queryJobList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //每周职位
    @POST("/job/sub/queryWeekJobs")
    Observable<ResponseTemplate<JobHomeBean>> queryWeekJobs(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //首页搜索 + 全部职位
    @POST("/job/sub/getSearchList")
    Observable<ResponseTemplateList<String>> getSearchList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //首页动图
    @GET("/job/jobActivity/list")
    Observable<ResponseTemplateList<BannerBean>> jobAcList(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //同城热招
    @POST("/job/sub/queryExtendsJobs")
    Observable<ResponseTemplate<JobHomeBean>> queryExtendsJobs(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //地区分类
    @POST("/sys/queryRegionList")
    Observable<ResponseTemplateList<City>> queryRegionList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //筛选list
    @POST("/job/sub/getMiniParam")
    Observable<ResponseTemplate<MiniParamBean>> getMiniParam(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The payload is a boxed Integer, which can be null. Unboxing a null Integer into an int
     * throws NullPointerException, so check the value before using it as a count.
     */
    @GET("/im/getUnreadMsgCount")
    Observable<ResponseTemplate<Integer>> getUnreadMsgCount(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * Uses the raw ResponseTemplate with no type argument, so the converter is given no bean type
     * for the payload. Every other method declared with a raw ResponseTemplate below works the
     * same way.
     */
    @POST("/job/rels/op")
    Observable<ResponseTemplate> option(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //省市区
    @GET("/sys/queryAllCity")
    Observable<ResponseTemplateList<City>> queryAllCity(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST whose body is the caller's Map. Nothing in this signature fixes the key names or
     * value types the endpoint reads.
     */
    @POST("/user/updatePwd")
    Observable<ResponseTemplate> updatePwd(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //收藏
    @POST("/job/rels/queryCollects")
    Observable<ResponseTemplate<CollectionPrBean>> queryCollects(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //我发布的工作
    @POST("/job/pub/queryJobList")
    Observable<ResponseTemplate<JobListBean>> queryPositionJobList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The list comes inside the single-value ResponseTemplate rather than a ResponseTemplateList,
     * so callers take the List from that wrapper's payload. Switching between the two wrapper
     * kinds changes how every caller reads the reply.
     */
    @POST("/im/queryImserverList")
    Observable<ResponseTemplate<List<ImPortBean>>> queryImserverList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //绑定推送的token
    @POST("/im/push/bind")
    Observable<ResponseTemplate> bindToken(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);


    //验证当前的ip
    @POST("/sys/hostChange/check")
    Observable<ResponseTemplate<HostBean>> checkHost(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //打开聊天获取信息
    @GET("/im/querySessions")
    Observable<ResponseTemplateList<UserMsgBean>> querySessions(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //获取session列表
    @POST("/im/querySessionList")
    Observable<ResponseTemplateList<UserMsgBean>> querySessionList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //更新未读
    @POST("/im/updateRead")
    Observable<ResponseTemplate> updateRead(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    //查询发给当前用户的消息
    @POST("/im/queryMsgList")
    Observable<ResponseTemplateList<MsgBean>> queryMsgList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. Which record the request refers to depends only on the keys the
     * caller puts in the Map.
     */
    @POST("/im/closeSession")
    Observable<ResponseTemplate> closeSession(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The path is /user/base/getCenterData. getStoreCenterData further down decodes into the same
     * UserCenterBean but reads /user/getCenterData, so the two methods are not interchangeable.
     */
    @GET("/user/base/getCenterData")
    Observable<ResponseTemplate<UserCenterBean>> getCenterData(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //查询profile
    @GET("/user/base/getInfo")
    Observable<ResponseTemplate<VitaInfoBean>> getInfo(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //保存profile
    @POST("/user/base/saveInfo")
    Observable<ResponseTemplate> saveInfo(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Posts the caller's Map and decodes the payload into a ChatBackBean.
     */
    @POST("/im/getRelStatus")
    Observable<ResponseTemplate<ChatBackBean>> getRelStatus(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET whose payload is decoded into a MemberSuperiorBean.
     */
    @GET("/user/getUserMemberConfig")
    Observable<ResponseTemplate<MemberSuperiorBean>> getUserMemberConfig(@Header("sign") String sign, @Header("userAgent") String userAgent);

    //上线职位
    @POST("/job/pub/opJob")
    Observable<ResponseTemplate> opJob(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Returns a List<PositionTypeBean> wrapped in ResponseTemplate. This is the same reply shape
     * searchTypeList returns, so one reader can handle either method.
     */
    @POST("/job/pub/typeList")
    Observable<ResponseTemplate<List<PositionTypeBean>>> typeList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Same signature and reply type as typeList, but it posts to /job/pub/searchTypeList.
     */
    @POST("/job/pub/searchTypeList")
    Observable<ResponseTemplate<List<PositionTypeBean>>> searchTypeList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes into VitaInfoBean, the payload type getInfo reads by GET. A change to that bean
     * affects both methods.
     */
    @POST("/job/pub/getResume")
    Observable<ResponseTemplate<VitaInfoBean>> getResume(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Posts the caller's Map and decodes the payload into a TemplateBean.
     */
    @POST("/job/pub/getTplDetail")
    Observable<ResponseTemplate<TemplateBean>> getTplDetail(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes into FollowPrBean. The similar queryCollects uses CollectionPrBean instead, so the
     * two replies are read differently.
     */
    @POST("/job/rels/queryFollowList")
    Observable<ResponseTemplate<FollowPrBean>> queryFollowList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. The job data sent is whatever the caller's Map holds.
     */
    @POST("/job/pub/saveJobInfo")
    Observable<ResponseTemplate> saveJobInfo(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The path sits under /file/insure, the same prefix getAlipayUrl uses. The payload is decoded
     * into an OpenBxBean.
     */
    @POST("/file/insure/getInsureOpen")
    Observable<ResponseTemplate<OpenBxBean>> getInsureOpen(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The reply is raw, so the endpoint returns its outcome only through the wrapper and no bean.
     */
    @POST("/im/checkCanTalk")
    Observable<ResponseTemplate> checkCanTalk(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The method name and the path share the spelling agreeRequet. The path string is what the
     * server sees, so renaming the method alone changes nothing on the wire.
     */
    @POST("/im/agreeRequet")
    Observable<ResponseTemplate<ChatAgreeBean>> agreeRequet(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Returns the same ResponseTemplateList<UserMsgBean> as querySessions and querySessionList, so
     * one list adapter can show any of the three.
     */
    @POST("/im/querySessionByType")
    Observable<ResponseTemplateList<UserMsgBean>> querySessionByType(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes a list of SysMsgBean from a ResponseTemplateList.
     */
    @POST("/im/querySysList")
    Observable<ResponseTemplateList<SysMsgBean>> querySysList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. The feedback content is whatever the caller's Map holds.
     */
    @POST("/sys/feedback/save")
    Observable<ResponseTemplate> sendFeedback(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A GET with a raw reply. The request carries nothing but the two headers.
     */
    @GET("/user/logout")
    Observable<ResponseTemplate> logout(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A headers-only GET whose payload is a UserSimpleBean.
     */
    @GET("/user/simpleInfo")
    Observable<ResponseTemplate<UserSimpleBean>> simpleInfo(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * The method is named cancleUser but the path segment is cancleAccout. A text search by one
     * spelling will not find the other.
     */
    @POST("/user/cancleAccout")
    Observable<ResponseTemplate> cancleUser(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET decoded into CompanyIndentityBean.
     */
    @GET("/user/identity/getCmpIdentity")
    Observable<ResponseTemplate<CompanyIndentityBean>> getCmpIdentity(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST whose payload is decoded into CompanyInfoBean.
     */
    @POST("/user/identity/getBusiness")
    Observable<ResponseTemplate<CompanyInfoBean>> getBusiness(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST to /user/identity/submitCmp with a raw reply.
     */
    @POST("/user/identity/submitCmp")
    Observable<ResponseTemplate> submitCmp(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * cancleMsg and cancelMsg on the next line share the verb, the path and the signature, so
     * either one sends an identical request.
     */
    @POST("/im/cancleMsg")
    Observable<ResponseTemplate> cancleMsg(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Sends exactly the request cancleMsg sends. If the path of one is edited and the other is
     * not, the two methods will diverge.
     */
    @POST("/im/cancleMsg")
    Observable<ResponseTemplate> cancelMsg(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes a ResponseTemplateList of SchoolBean from a POST.
     */
    @POST("/sys/querySchoolsList")
    Observable<ResponseTemplateList<SchoolBean>> querySchoolsList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET whose payload is decoded into Credentials.
     */
    @GET("/file/getCredentials")
    Observable<ResponseTemplate<Credentials>> getCredentials(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * Unlike the server calls, this takes no sign or userAgent. Each argument is bound by name
     * through @Query, and the key has to be passed on every call. offset and page are int, so callers
     * cannot pass null for them.
     */
    @GET("/v3/place/text")
    Observable<PoiTemplate<PoiItemBean>> searchPlace(@Query("keywords") String keywords,
                                                            @Query("types") String types,
                                                            @Query("city") String city,
                                                            @Query("offset") int offset,
                                                            @Query("page") int page,
                                                            @Query("key") String key);

    /**
     * Like searchPlace, this method sends no sign or userAgent and puts every value in the query
     * string. offset, page and radius are int, so each is always sent, and passing 0 sends 0
     * rather than leaving the parameter out. The payload type is PoiResultBean, not the
     * PoiItemBean that searchPlace uses.
     */
    @GET("/v3/place/around")
    Observable<PoiTemplate<PoiResultBean>> searchPlaceAround(@Query("location") String location,
                                                                    @Query("types") String types,
                                                                    @Query("offset") int offset,
                                                                    @Query("page") int page,
                                                                    @Query("radius") int radius,
                                                                    @Query("key") String key);

    /**
     * Posts to /user/updateInfo. This is a different path from saveInfo under /user/base, even
     * though both send a caller Map and get a raw reply.
     */
    @POST("/user/updateInfo")
    Observable<ResponseTemplate> updateInfo(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a PhoneNoBean.
     */
    @POST("/user/phoneBinds/getNo")
    Observable<ResponseTemplate<PhoneNoBean>> getNo(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Returns a list of TemplateCommonBean, the same element type as getLabList. saveUserCommons
     * posts to the sibling /sys/saveUserCommons path.
     */
    @POST("/sys/queryUserCommons")
    Observable<ResponseTemplateList<TemplateCommonBean>> queryUserCommons(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply to /job/pub/signUserResume.
     */
    @POST("/job/pub/signUserResume")
    Observable<ResponseTemplate> signUserResume(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes into LoginBean, the same type toLogin returns, so its reply can go through the same
     * handling as a login reply.
     */
    @POST("/user/changeRolelogin")
    Observable<ResponseTemplate<LoginBean>> changeRolelogin(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET decoded into UserConcatInfoBean.
     */
    @GET("/user/queryUserConfig")
    Observable<ResponseTemplate<UserConcatInfoBean>> queryUserConfig(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply. The path segment is saveConcat, spelled as written.
     */
    @POST("/user/saveConcat")
    Observable<ResponseTemplate> saveConcat(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply that pairs, by path, with queryUserCommons under /sys.
     */
    @POST("/sys/saveUserCommons")
    Observable<ResponseTemplate> saveUserCommons(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Reads /user/getCenterData, not the /user/base path of getCenterData. Both decode into
     * UserCenterBean, so the payload shape is the same while the server handler differs.
     */
    @GET("/user/getCenterData")
    Observable<ResponseTemplate<UserCenterBean>> getStoreCenterData(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * The path /sys/selects does not match the method name getLabList. The reply is a list of
     * TemplateCommonBean.
     */
    @POST("/sys/selects")
    Observable<ResponseTemplateList<TemplateCommonBean>> getLabList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Returns a single TemplateCommonBean, not a list, even though the neighbouring /sys calls
     * return lists of that same type.
     */
    @POST("/sys/updateListType")
    Observable<ResponseTemplate<TemplateCommonBean>> updateListType(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * chargeMember, payRefresh and jobPay each decode into PayResultBean, so a single result
     * handler can serve all three.
     */
    @POST("/accout/chargeMember")
    Observable<ResponseTemplate<PayResultBean>> chargeMember(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Posts to /accout/payRefresh and decodes into the shared PayResultBean.
     */
    @POST("/accout/payRefresh")
    Observable<ResponseTemplate<PayResultBean>> payRefresh(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Posts to /accout/jobPay and decodes into the shared PayResultBean.
     */
    @POST("/accout/jobPay")
    Observable<ResponseTemplate<PayResultBean>> jobPay(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * getFoot reads /user/base/getCenterData2 and decodes into FootBean, not the UserCenterBean
     * that getCenterData uses.
     */
    @GET("/user/base/getCenterData2")
    Observable<ResponseTemplate<FootBean>> getFoot(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply under /accout. Compare preUpMember, which returns an UpMemberBean
     * from the same prefix.
     */
    @POST("/accout/confirmUp")
    Observable<ResponseTemplate> confirmUp(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST whose payload is decoded into an UpMemberBean.
     */
    @POST("/accout/preUpMember")
    Observable<ResponseTemplate<UpMemberBean>> preUpMember(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST with a raw reply. The method name and the path share the spelling recieveFee.
     */
    @POST("/user/pkg/recieveFee")
    Observable<ResponseTemplate> recieveFee(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * The method name getData is generic, but the path is /job/refresh/getData and the payload is
     * a JobRefreshBean.
     */
    @POST("/job/refresh/getData")
    Observable<ResponseTemplate<JobRefreshBean>> getData(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Shares the /job/refresh prefix with getData, but decodes into JobRefreshMoneyBean.
     */
    @POST("/job/refresh/confirm")
    Observable<ResponseTemplate<JobRefreshMoneyBean>> refreshConfirm(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Also takes no sign or userAgent. Its parameters are bound through @QueryMap as a Map<String,
     * String>, unlike the raw Map with @Body used elsewhere, so every value must already be a
     * String.
     */
    @GET("/user/adPosition/queryAdList")
    Observable<ResponseTemplateList<AdBean>> queryAdList(@QueryMap Map<String, String> parameters);

    /**
     * Sends neither sign nor userAgent, only the body Map, and gets a raw reply. startAd below
     * posts with both headers.
     */
    @POST("/user/adPosition/activeData")
    Observable<ResponseTemplate> activeData(@Body Map params);

    /**
     * The method is named startAd but posts to /sys/startApp, with both headers and a raw reply.
     */
    @POST("/sys/startApp")
    Observable<ResponseTemplate> startAd(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * The payload is a boxed Integer, as in getUnreadMsgCount, so a null must be handled before
     * unboxing.
     */
    @GET("/im/getCustUnread")
    Observable<ResponseTemplate<Integer>> getCustUnread(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A GET with a raw reply. Only the two headers go with the request, so they are all the server
     * gets to decide what is cleared.
     */
    @GET("/im/clearUnRead")
    Observable<ResponseTemplate> clearUnRead(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * The payload is a plain String, read straight from the wrapper.
     */
    @GET("/user/getCustInfoUrl")
    Observable<ResponseTemplate<String>> getCustInfoUrl(@Header("sign") String sign, @Header("userAgent") String userAgent);



    /**
     * A POST whose payload is decoded into a PbIcoBean.
     */
    @POST("/job/jobActivity/getIcos")
    Observable<ResponseTemplate<PbIcoBean>> getIcos(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST whose payload is decoded into a ShareBean.
     */
    @POST("/job/sub/getShareInfo")
    Observable<ResponseTemplate<ShareBean>> getShareInfo(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Returns a ResponseTemplateList of JobHistoryBean.
     */
    @POST("/job/pub/queryJobViews")
    Observable<ResponseTemplateList<JobHistoryBean>> queryJobViews(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A headers-only GET decoded into TopShowMsgBean. It shares the /sys/dailyPush prefix with
     * rejectJob.
     */
    @GET("/sys/dailyPush/getMsg")
    Observable<ResponseTemplate<TopShowMsgBean>> getTopMsg(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply to /job/sub/giveUpApply.
     */
    @POST("/job/sub/giveUpApply")
    Observable<ResponseTemplate> giveUpApply(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * The only path here under /job/back. The payload is decoded into a PositionContactBean.
     */
    @POST("/job/back/getConcatInfo")
    Observable<ResponseTemplate<PositionContactBean>> getConcatInfo(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A POST whose payload is decoded into a SignDetailBean.
     */
    @POST("/job/sub/getApplyDetail")
    Observable<ResponseTemplate<SignDetailBean>> getApplyDetail(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST with a raw reply to /job/pub/admissionApply.
     */
    @POST("/job/pub/admissionApply")
    Observable<ResponseTemplate> admissionApply(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST with a raw reply, so the outcome comes only from the wrapper.
     */
    @POST("/job/pub/checkCanPub")
    Observable<ResponseTemplate> checkCanPub(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A List<WxContentBean> carried inside ResponseTemplate, not a ResponseTemplateList.
     */
    @POST("/job/pub/queryJobWxList")
    Observable<ResponseTemplate<List<WxContentBean>>> queryJobWxList(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST with a raw reply. It pairs by path with delConcatWX.
     */
    @POST("/job/pub/saveConcatWX")
    Observable<ResponseTemplate> saveConcatWX(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A POST with a raw reply to /job/pub/delConcatWX.
     */
    @POST("/job/pub/delConcatWX")
    Observable<ResponseTemplate> delConcatWX(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * A POST whose payload is decoded into a CheckWordBean.
     */
    @POST("/job/pub/checkSensitiveWords")
    Observable<ResponseTemplate<CheckWordBean>> checkSensitiveWords(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * Reads /job/pub/getDetail, while getDetail reads /job/sub/getDetail. Both decode into
     * JobDetailBean, so one bean carries both replies.
     */
    @POST("/job/pub/getDetail")
    Observable<ResponseTemplate<JobDetailBean>> getPbDetail(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A headers-only GET that returns a ResponseTemplateList of AiConfigBean.
     */
    @GET("/file/aiConfig/list")
    Observable<ResponseTemplateList<AiConfigBean>> getAiConfig(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply under /file/aisender.
     */
    @POST("/file/aisender/sendAI")
    Observable<ResponseTemplate> sendAI(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * Shares the /file/aisender prefix with sendAI. The payload is decoded into a WxStatusBean.
     */
    @POST("/file/aisender/getWxStatus")
    Observable<ResponseTemplate<WxStatusBean>> getWxStatus(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A GET whose List<ComplaintTypeBean> comes inside ResponseTemplate rather than a
     * ResponseTemplateList.
     */
    @GET("/im/queryComplaintTypes")
    Observable<ResponseTemplate<List<ComplaintTypeBean>>> queryComplaintTypes(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST whose payload is decoded into a MsgProBean.
     */
    @POST("/im/sessionResult")
    Observable<ResponseTemplate<MsgProBean>> sessionResult(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The path segment is spelled geAlipaytUrl while the method is getAlipayUrl, and the path is
     * what gets sent. The payload is a String.
     */
    @POST("/file/insure/geAlipaytUrl")
    Observable<ResponseTemplate<String>> getAlipayUrl(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a ShopBean.
     */
    @POST("/job/sub/getShopInfo")
    Observable<ResponseTemplate<ShopBean>> getShopInfo(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Posts to /sys/getConfig with a String payload. This is a different path from getAgreement's
     * GET /sys/config.
     */
    @POST("/sys/getConfig")
    Observable<ResponseTemplate<String>> getConfig(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET whose payload is a String.
     */
    @GET("/sys/getPrjUrl")
    Observable<ResponseTemplate<String>> getPrjPageUrl(@Header("sign") String sign, @Header("userAgent") String userAgent);
    /**
     * A POST with a raw reply to /job/pub/updateConcatInfo.
     */
    @POST("/job/pub/updateConcatInfo")
    Observable<ResponseTemplate> updateConcatInfo(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * The path segment is signnew in lower case, while getSignUrl and cmpSignTask use signNew.
     * Retrofit sends each path exactly as written.
     */
    @POST("/user/signnew/cmpJobView")
    Observable<ResponseTemplate> cmpJobView(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A POST with a raw reply to /user/eval/evalUser.
     */
    @POST("/user/eval/evalUser")
    Observable<ResponseTemplate> evalUser(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);
    /**
     * A POST with a raw reply to /sys/uploadHs.
     */
    @POST("/sys/uploadHs")
    Observable<ResponseTemplate> uploadHs(@Header("sign") String sign, @Header("userAgent") String userAgent,@Body Map params);

    /**
     * Shares the /sys/dailyPush prefix with getTopMsg. The reply is raw.
     */
    @POST("/sys/dailyPush/reject")
    Observable<ResponseTemplate> rejectJob(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. It lives next to getLabList's /sys/selects path.
     */
    @POST("/sys/delSelect")
    Observable<ResponseTemplate> delSelect(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * The method is named opActiveLogs but posts to /job/opTypelogs/postDatas. The reply is raw.
     */
    @POST("/job/opTypelogs/postDatas")
    Observable<ResponseTemplate> opActiveLogs(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);
    /**
     * A headers-only GET whose List<FilterPositionBean> comes inside ResponseTemplate.
     */
    @GET("/job/pub/queryTypeCountList")
    Observable<ResponseTemplate<List<FilterPositionBean>>> queryTypeCountList(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply. Which messages are marked depends on the caller's Map.
     */
    @POST("/im/markMsgRead")
    Observable<ResponseTemplate> markMsgRead(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET decoded into UserIndentityBean.
     */
    @GET("/user/identity/getUserIdentity")
    Observable<ResponseTemplate<UserIndentityBean>> getUserIdentity(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply. It shares the /user/identity prefix with startFace and verifyLp.
     */
    @POST("/user/identity/cmpFace")
    Observable<ResponseTemplate> cmpFace(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes into FaceResultBean, unlike cmpFace, whose reply is raw.
     */
    @POST("/user/identity/startFace")
    Observable<ResponseTemplate<FaceResultBean>> startFace(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply to /user/identity/verifyLp.
     */
    @POST("/user/identity/verifyLp")
    Observable<ResponseTemplate> verifyLp(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply to /im/markerSession.
     */
    @POST("/im/markerSession")
    Observable<ResponseTemplate> markerSession(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a MetroLineBean.
     */
    @POST("/sys/querySwLine")
    Observable<ResponseTemplate<MetroLineBean>> querySwLine(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET whose String payload is read straight from the wrapper.
     */
    @GET("/user/signNew/getSignUrl")
    Observable<ResponseTemplate<String>> getSignUrl(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * Reads /user/ac2/getSignUrl, not the /user/signNew path of getSignUrl. Both return a String
     * payload.
     */
    @GET("/user/ac2/getSignUrl")
    Observable<ResponseTemplate<String>> getVdSignUrl(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST with a raw reply under /user/signNew.
     */
    @POST("/user/signNew/cmpSignTask")
    Observable<ResponseTemplate> cmpSignTask(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. It shares the /user/ac2 prefix with getVdSignUrl.
     */
    @POST("/user/ac2/cmpView")
    Observable<ResponseTemplate> cmpView(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a DiscoveryDataBean.
     */
    @POST("/job/sub/queryDiscovery")
    Observable<ResponseTemplate<DiscoveryDataBean>> queryDiscovery(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a CoverDetailBean.
     */
    @POST("/job/sub/queryCoverDetail")
    Observable<ResponseTemplate<CoverDetailBean>> queryCoverDetail(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a SignSuccessBean.
     */
    @POST("/job/sub/applyJob")
    Observable<ResponseTemplate<SignSuccessBean>> applyJob(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);
    /**
     * A POST whose payload is decoded into a PositionSignPBean.
     */
    @POST("/job/sub/queryApplyList")
    Observable<ResponseTemplate<PositionSignPBean>> queryApplyList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);
    /**
     * Reads /job/sub/getDetail and decodes into the same JobDetailBean as getPbDetail.
     */
    @POST("/job/sub/getDetail")
    Observable<ResponseTemplate<JobDetailBean>> getDetail(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is a String.
     */
    @POST("/job/sub/getButtonUrl")
    Observable<ResponseTemplate<String>> getButtonUrl(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a CandidateDataBean.
     */
    @POST("/job/pub/queryJobSubList")
    Observable<ResponseTemplate<CandidateDataBean>> queryJobSubList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * Decodes into CollectionPrBean, the same type queryCollects uses, so one reader can handle
     * both replies.
     */
    @POST("/job/rels/queryViewlogs")
    Observable<ResponseTemplate<CollectionPrBean>> queryViewLogs(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET whose payload is a String.
     */
    @GET("/user/pkg/getMemberUrl")
    Observable<ResponseTemplate<String>> getMemberUrl(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST that returns a ResponseTemplateList of NoticeBean.
     */
    @POST("/sys/notice/list")
    Observable<ResponseTemplateList<NoticeBean>> getNoticeList(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A headers-only GET decoded into UserMealBean.
     */
    @GET("/job/pub/getUserPubInfo")
    Observable<ResponseTemplate<UserMealBean>> getUserPubInfo(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A headers-only GET that returns a ResponseTemplateList of StoreDataBean.
     */
    @GET("/job/sub/popMerchants")
    Observable<ResponseTemplateList<StoreDataBean>> popMerchants(@Header("sign") String sign, @Header("userAgent") String userAgent);

    /**
     * A POST that returns a ResponseTemplateList of UserBean.
     */
    @POST("/im/querySessionUsers")
    Observable<ResponseTemplateList<UserBean>> querySessionUsers(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST whose payload is decoded into a ChatSessionBean.
     */
    @POST("/im/queryTsIdBySessionId")
    Observable<ResponseTemplate<ChatSessionBean>> queryTsIdBySessionId(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);

    /**
     * A POST with a raw reply. The message content is whatever the caller's Map holds.
     */
    @POST("/im/sendMsg")
    Observable<ResponseTemplate> sendMsg(@Header("sign") String sign, @Header("userAgent") String userAgent, @Body Map params);


}
