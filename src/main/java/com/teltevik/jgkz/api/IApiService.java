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

import j7.e_2;

import java.util.List;
import java.util.Map;

import o8.a_2;
import o8.f_2;
import o8.i_2;
import o8.o_2;
import o8.t_2;
import o8.u_2;

/**
 * Declares the calls the app makes to its server. Except for searchPlace, searchPlaceAround,
 * queryAdList and activeData, every method takes sign and userAgent as its first two arguments,
 * bound by i_2 under exactly those names, so callers must supply both on every call. Request data
 * goes in an untyped Map, so the compiler checks no keys or value types and each caller owns the
 * keys it builds. Replies come wrapped in ResponseTemplate for one value or ResponseTemplateList
 * for a list. The two place searches are the exception: they use PoiTemplate and need their own
 * handling.
 */
public interface IApiService {

    //version
    @f_2("/sys/appVersion")
    e_2<ResponseTemplate<VersionBean>> appVersion(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //login config
    @o_2("/sys/sms/send")
    e_2<ResponseTemplate> sendSmsCode(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    //login config
    @o_2("/sys/sms/verifyCode")
    e_2<ResponseTemplate<Boolean>> verifyCode(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * This is /sys/config, which returns AgreementBean. It is not the same call as getConfig,
     * which posts to /sys/getConfig and returns a String.
     */
    @f_2("/sys/config")
    e_2<ResponseTemplate<AgreementBean>> getAgreement(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //登录
    @o_2("user/login")
    e_2<ResponseTemplate<LoginBean>> toLogin(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //热门城市列表
    @f_2("/sys/queryHotCitys")
    e_2<ResponseTemplateList<HotCity>> queryHotCitys(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //首页
    @o_2("/job/sub/first")
    e_2<ResponseTemplate<FirstPageInfo>> getHomeData(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //首页热门职位
    @o_2("/job/sub/queryJobList")
    e_2<ResponseTemplate<JobHomeBean>> queryJobList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //每周职位
    @o_2("/job/sub/queryWeekJobs")
    e_2<ResponseTemplate<JobHomeBean>> queryWeekJobs(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //首页搜索 + 全部职位
    @o_2("/job/sub/getSearchList")
    e_2<ResponseTemplateList<String>> getSearchList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //首页动图
    @f_2("/job/jobActivity/list")
    e_2<ResponseTemplateList<BannerBean>> jobAcList(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //同城热招
    @o_2("/job/sub/queryExtendsJobs")
    e_2<ResponseTemplate<JobHomeBean>> queryExtendsJobs(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //地区分类
    @o_2("/sys/queryRegionList")
    e_2<ResponseTemplateList<City>> queryRegionList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //筛选list
    @o_2("/job/sub/getMiniParam")
    e_2<ResponseTemplate<MiniParamBean>> getMiniParam(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The count is a boxed Integer. Unboxing it to int without a null check throws if the reply
     * carries no value.
     */
    @f_2("/im/getUnreadMsgCount")
    e_2<ResponseTemplate<Integer>> getUnreadMsgCount(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/job/rels/op")
    e_2<ResponseTemplate> option(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //省市区
    @f_2("/sys/queryAllCity")
    e_2<ResponseTemplateList<City>> queryAllCity(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/user/updatePwd")
    e_2<ResponseTemplate> updatePwd(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //收藏
    @o_2("/job/rels/queryCollects")
    e_2<ResponseTemplate<CollectionPrBean>> queryCollects(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //我发布的工作
    @o_2("/job/pub/queryJobList")
    e_2<ResponseTemplate<JobListBean>> queryPositionJobList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The list sits inside ResponseTemplate<List<...>>, not ResponseTemplateList. typeList,
     * searchTypeList, queryJobWxList, queryComplaintTypes and queryTypeCountList are wrapped the
     * same way. Switching the wrapper type changes how the reply is read.
     */
    @o_2("/im/queryImserverList")
    e_2<ResponseTemplate<List<ImPortBean>>> queryImserverList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //绑定推送的token
    @o_2("/im/push/bind")
    e_2<ResponseTemplate> bindToken(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);


    //验证当前的ip
    @o_2("/sys/hostChange/check")
    e_2<ResponseTemplate<HostBean>> checkHost(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //打开聊天获取信息
    @f_2("/im/querySessions")
    e_2<ResponseTemplateList<UserMsgBean>> querySessions(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //获取session列表
    @o_2("/im/querySessionList")
    e_2<ResponseTemplateList<UserMsgBean>> querySessionList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //更新未读
    @o_2("/im/updateRead")
    e_2<ResponseTemplate> updateRead(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    //查询发给当前用户的消息
    @o_2("/im/queryMsgList")
    e_2<ResponseTemplateList<MsgBean>> queryMsgList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/closeSession")
    e_2<ResponseTemplate> closeSession(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Both this method and getStoreCenterData return UserCenterBean, but from different paths:
     * /user/base/getCenterData here and /user/getCenterData there. Changing the bean affects both.
     */
    @f_2("/user/base/getCenterData")
    e_2<ResponseTemplate<UserCenterBean>> getCenterData(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //查询profile
    @f_2("/user/base/getInfo")
    e_2<ResponseTemplate<VitaInfoBean>> getInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //保存profile
    @o_2("/user/base/saveInfo")
    e_2<ResponseTemplate> saveInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/getRelStatus")
    e_2<ResponseTemplate<ChatBackBean>> getRelStatus(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @f_2("/user/getUserMemberConfig")
    e_2<ResponseTemplate<MemberSuperiorBean>> getUserMemberConfig(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    //上线职位
    @o_2("/job/pub/opJob")
    e_2<ResponseTemplate> opJob(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/pub/typeList")
    e_2<ResponseTemplate<List<PositionTypeBean>>> typeList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/pub/searchTypeList")
    e_2<ResponseTemplate<List<PositionTypeBean>>> searchTypeList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns the same VitaInfoBean as getInfo, but it is read from /job/pub and takes a params
     * map, while getInfo takes none.
     */
    @o_2("/job/pub/getResume")
    e_2<ResponseTemplate<VitaInfoBean>> getResume(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/pub/getTplDetail")
    e_2<ResponseTemplate<TemplateBean>> getTplDetail(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/rels/queryFollowList")
    e_2<ResponseTemplate<FollowPrBean>> queryFollowList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/pub/saveJobInfo")
    e_2<ResponseTemplate> saveJobInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/file/insure/getInsureOpen")
    e_2<ResponseTemplate<OpenBxBean>> getInsureOpen(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/checkCanTalk")
    e_2<ResponseTemplate> checkCanTalk(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The method name follows the path spelling, agreeRequet.
     */
    @o_2("/im/agreeRequet")
    e_2<ResponseTemplate<ChatAgreeBean>> agreeRequet(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns the same UserMsgBean list type as querySessions and querySessionList.
     */
    @o_2("/im/querySessionByType")
    e_2<ResponseTemplateList<UserMsgBean>> querySessionByType(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * System messages come as SysMsgBean, separate from the MsgBean returned by queryMsgList.
     */
    @o_2("/im/querySysList")
    e_2<ResponseTemplateList<SysMsgBean>> querySysList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/sys/feedback/save")
    e_2<ResponseTemplate> sendFeedback(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @f_2("/user/logout")
    e_2<ResponseTemplate> logout(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @f_2("/user/simpleInfo")
    e_2<ResponseTemplate<UserSimpleBean>> simpleInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * The method name is cancleUser, while the path segment is cancleAccout. Searching by either
     * one alone will not find the other.
     */
    @o_2("/user/cancleAccout")
    e_2<ResponseTemplate> cancleUser(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @f_2("/user/identity/getCmpIdentity")
    e_2<ResponseTemplate<CompanyIndentityBean>> getCmpIdentity(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Returns CompanyInfoBean. getCmpIdentity returns CompanyIndentityBean, with no params.
     */
    @o_2("/user/identity/getBusiness")
    e_2<ResponseTemplate<CompanyInfoBean>> getBusiness(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/user/identity/submitCmp")
    e_2<ResponseTemplate> submitCmp(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/cancleMsg")
    e_2<ResponseTemplate> cancleMsg(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Uses the same path, /im/cancleMsg, as cancleMsg, and the two methods have identical
     * signatures. A change to that path has to be made in both.
     */
    @o_2("/im/cancleMsg")
    e_2<ResponseTemplate> cancelMsg(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/sys/querySchoolsList")
    e_2<ResponseTemplateList<SchoolBean>> querySchoolsList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Takes no params and returns a Credentials object.
     */
    @f_2("/file/getCredentials")
    e_2<ResponseTemplate<Credentials>> getCredentials(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Unlike the server calls, this takes no sign or userAgent. Each argument is bound by name
     * through t_2, and the key has to be passed on every call. offset and page are int, so callers
     * cannot pass null for them.
     */
    @f_2("/v3/place/text")
    e_2<PoiTemplate<PoiItemBean>> searchPlace(@t_2("keywords") String keywords,
                                                            @t_2("types") String types,
                                                            @t_2("city") String city,
                                                            @t_2("offset") int offset,
                                                            @t_2("page") int page,
                                                            @t_2("key") String key);

    /**
     * Shares the envelope and key handling of searchPlace, but takes a location string and an int
     * radius instead of keywords and city, and returns PoiResultBean rather than PoiItemBean.
     */
    @f_2("/v3/place/around")
    e_2<PoiTemplate<PoiResultBean>> searchPlaceAround(@t_2("location") String location,
                                                                    @t_2("types") String types,
                                                                    @t_2("offset") int offset,
                                                                    @t_2("page") int page,
                                                                    @t_2("radius") int radius,
                                                                    @t_2("key") String key);

    @o_2("/user/updateInfo")
    e_2<ResponseTemplate> updateInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns PhoneNoBean from the /user/phoneBinds prefix.
     */
    @o_2("/user/phoneBinds/getNo")
    e_2<ResponseTemplate<PhoneNoBean>> getNo(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/sys/queryUserCommons")
    e_2<ResponseTemplateList<TemplateCommonBean>> queryUserCommons(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/pub/signUserResume")
    e_2<ResponseTemplate> signUserResume(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns the same LoginBean type as toLogin. Code that handles a login reply must also accept
     * this one.
     */
    @o_2("/user/changeRolelogin")
    e_2<ResponseTemplate<LoginBean>> changeRolelogin(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @f_2("/user/queryUserConfig")
    e_2<ResponseTemplate<UserConcatInfoBean>> queryUserConfig(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/user/saveConcat")
    e_2<ResponseTemplate> saveConcat(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/sys/saveUserCommons")
    e_2<ResponseTemplate> saveUserCommons(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Reads from /user/getCenterData, without the base segment that getCenterData uses. The result
     * type is the same.
     */
    @f_2("/user/getCenterData")
    e_2<ResponseTemplate<UserCenterBean>> getStoreCenterData(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * The path is /sys/selects. delSelect and saveUserCommons are separate calls.
     */
    @o_2("/sys/selects")
    e_2<ResponseTemplateList<TemplateCommonBean>> getLabList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns one TemplateCommonBean, while getLabList and queryUserCommons return lists of that
     * type.
     */
    @o_2("/sys/updateListType")
    e_2<ResponseTemplate<TemplateCommonBean>> updateListType(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * chargeMember, payRefresh and jobPay post to three different paths, but all return
     * PayResultBean.
     */
    @o_2("/accout/chargeMember")
    e_2<ResponseTemplate<PayResultBean>> chargeMember(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/accout/payRefresh")
    e_2<ResponseTemplate<PayResultBean>> payRefresh(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/accout/jobPay")
    e_2<ResponseTemplate<PayResultBean>> jobPay(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * The path is getCenterData2, yet the reply is a FootBean, not a UserCenterBean.
     */
    @f_2("/user/base/getCenterData2")
    e_2<ResponseTemplate<FootBean>> getFoot(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/accout/confirmUp")
    e_2<ResponseTemplate> confirmUp(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/accout/preUpMember")
    e_2<ResponseTemplate<UpMemberBean>> preUpMember(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/user/pkg/recieveFee")
    e_2<ResponseTemplate> recieveFee(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * Despite its general name, this call reads only /job/refresh/getData.
     */
    @o_2("/job/refresh/getData")
    e_2<ResponseTemplate<JobRefreshBean>> getData(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * Returns JobRefreshMoneyBean, which differs from the JobRefreshBean returned by getData under
     * /job/refresh.
     */
    @o_2("/job/refresh/confirm")
    e_2<ResponseTemplate<JobRefreshMoneyBean>> refreshConfirm(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * Also takes no sign or userAgent. Its parameters are bound through u_2 as a Map<String,
     * String>, unlike the raw Map with a_2 used elsewhere, so every value must already be a
     * String.
     */
    @f_2("/user/adPosition/queryAdList")
    e_2<ResponseTemplateList<AdBean>> queryAdList(@u_2 Map<String, String> parameters);

    /**
     * Sends only a body map, with no sign or userAgent arguments.
     */
    @o_2("/user/adPosition/activeData")
    e_2<ResponseTemplate> activeData(@a_2 Map params);

    @o_2("/sys/startApp")
    e_2<ResponseTemplate> startAd(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * Like getUnreadMsgCount, this returns a boxed Integer, so check for null before unboxing.
     */
    @f_2("/im/getCustUnread")
    e_2<ResponseTemplate<Integer>> getCustUnread(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @f_2("/im/clearUnRead")
    e_2<ResponseTemplate> clearUnRead(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * The customer info URL comes back as a plain String.
     */
    @f_2("/user/getCustInfoUrl")
    e_2<ResponseTemplate<String>> getCustInfoUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent);



    @o_2("/job/jobActivity/getIcos")
    e_2<ResponseTemplate<PbIcoBean>> getIcos(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/sub/getShareInfo")
    e_2<ResponseTemplate<ShareBean>> getShareInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/pub/queryJobViews")
    e_2<ResponseTemplateList<JobHistoryBean>> queryJobViews(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @f_2("/sys/dailyPush/getMsg")
    e_2<ResponseTemplate<TopShowMsgBean>> getTopMsg(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/job/sub/giveUpApply")
    e_2<ResponseTemplate> giveUpApply(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/back/getConcatInfo")
    e_2<ResponseTemplate<PositionContactBean>> getConcatInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    @o_2("/job/sub/getApplyDetail")
    e_2<ResponseTemplate<SignDetailBean>> getApplyDetail(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/pub/admissionApply")
    e_2<ResponseTemplate> admissionApply(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/pub/checkCanPub")
    e_2<ResponseTemplate> checkCanPub(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    /**
     * The list of WxContentBean is inside ResponseTemplate, not ResponseTemplateList.
     */
    @o_2("/job/pub/queryJobWxList")
    e_2<ResponseTemplate<List<WxContentBean>>> queryJobWxList(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * Posts to /job/pub/saveConcatWX. delConcatWX, on the same prefix, takes the opposite step.
     */
    @o_2("/job/pub/saveConcatWX")
    e_2<ResponseTemplate> saveConcatWX(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    @o_2("/job/pub/delConcatWX")
    e_2<ResponseTemplate> delConcatWX(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/job/pub/checkSensitiveWords")
    e_2<ResponseTemplate<CheckWordBean>> checkSensitiveWords(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    /**
     * Uses /job/pub/getDetail. getDetail uses /job/sub/getDetail. Both return JobDetailBean, so
     * that bean has to fit both replies.
     */
    @o_2("/job/pub/getDetail")
    e_2<ResponseTemplate<JobDetailBean>> getPbDetail(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    /**
     * Takes no params map. The reply is a ResponseTemplateList of AiConfigBean.
     */
    @f_2("/file/aiConfig/list")
    e_2<ResponseTemplateList<AiConfigBean>> getAiConfig(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/file/aisender/sendAI")
    e_2<ResponseTemplate> sendAI(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    /**
     * Returns WxStatusBean from the same /file/aisender prefix as sendAI.
     */
    @o_2("/file/aisender/getWxStatus")
    e_2<ResponseTemplate<WxStatusBean>> getWxStatus(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    /**
     * Takes no params map. The list of types is wrapped in ResponseTemplate.
     */
    @f_2("/im/queryComplaintTypes")
    e_2<ResponseTemplate<List<ComplaintTypeBean>>> queryComplaintTypes(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/im/sessionResult")
    e_2<ResponseTemplate<MsgProBean>> sessionResult(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The method is named getAlipayUrl, but the path segment is geAlipaytUrl. Search by the exact
     * path string when matching this call to the server.
     */
    @o_2("/file/insure/geAlipaytUrl")
    e_2<ResponseTemplate<String>> getAlipayUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/sub/getShopInfo")
    e_2<ResponseTemplate<ShopBean>> getShopInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    /**
     * The reply is a plain String. getAgreement, which uses /sys/config, returns a structured bean
     * instead.
     */
    @o_2("/sys/getConfig")
    e_2<ResponseTemplate<String>> getConfig(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The method is getPrjPageUrl, but the path segment is getPrjUrl.
     */
    @f_2("/sys/getPrjUrl")
    e_2<ResponseTemplate<String>> getPrjPageUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent);
    @o_2("/job/pub/updateConcatInfo")
    e_2<ResponseTemplate> updateConcatInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/user/signnew/cmpJobView")
    e_2<ResponseTemplate> cmpJobView(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    @o_2("/user/eval/evalUser")
    e_2<ResponseTemplate> evalUser(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);
    @o_2("/sys/uploadHs")
    e_2<ResponseTemplate> uploadHs(@i_2("sign") String sign, @i_2("userAgent") String userAgent,@a_2 Map params);

    @o_2("/sys/dailyPush/reject")
    e_2<ResponseTemplate> rejectJob(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/sys/delSelect")
    e_2<ResponseTemplate> delSelect(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/opTypelogs/postDatas")
    e_2<ResponseTemplate> opActiveLogs(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);
    /**
     * Takes no params. The list of FilterPositionBean is wrapped in ResponseTemplate.
     */
    @f_2("/job/pub/queryTypeCountList")
    e_2<ResponseTemplate<List<FilterPositionBean>>> queryTypeCountList(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/im/markMsgRead")
    e_2<ResponseTemplate> markMsgRead(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @f_2("/user/identity/getUserIdentity")
    e_2<ResponseTemplate<UserIndentityBean>> getUserIdentity(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    @o_2("/user/identity/cmpFace")
    e_2<ResponseTemplate> cmpFace(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * startFace returns FaceResultBean. cmpFace and verifyLp return only the bare
     * ResponseTemplate.
     */
    @o_2("/user/identity/startFace")
    e_2<ResponseTemplate<FaceResultBean>> startFace(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/user/identity/verifyLp")
    e_2<ResponseTemplate> verifyLp(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/markerSession")
    e_2<ResponseTemplate> markerSession(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns a single MetroLineBean, not a list.
     */
    @o_2("/sys/querySwLine")
    e_2<ResponseTemplate<MetroLineBean>> querySwLine(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * getSignUrl and getVdSignUrl both return a String URL, from /user/signNew and /user/ac2
     * respectively.
     */
    @f_2("/user/signNew/getSignUrl")
    e_2<ResponseTemplate<String>> getSignUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Uses the /user/ac2 prefix, the same prefix as cmpView.
     */
    @f_2("/user/ac2/getSignUrl")
    e_2<ResponseTemplate<String>> getVdSignUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * This path uses the signNew segment. cmpJobView uses signnew, and each path stays exactly as
     * written.
     */
    @o_2("/user/signNew/cmpSignTask")
    e_2<ResponseTemplate> cmpSignTask(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/user/ac2/cmpView")
    e_2<ResponseTemplate> cmpView(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/sub/queryDiscovery")
    e_2<ResponseTemplate<DiscoveryDataBean>> queryDiscovery(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/job/sub/queryCoverDetail")
    e_2<ResponseTemplate<CoverDetailBean>> queryCoverDetail(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns SignSuccessBean, while queryApplyList returns PositionSignPBean for the same area.
     */
    @o_2("/job/sub/applyJob")
    e_2<ResponseTemplate<SignSuccessBean>> applyJob(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);
    @o_2("/job/sub/queryApplyList")
    e_2<ResponseTemplate<PositionSignPBean>> queryApplyList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);
    /**
     * This is the sub-side counterpart of getPbDetail and returns the same JobDetailBean type.
     */
    @o_2("/job/sub/getDetail")
    e_2<ResponseTemplate<JobDetailBean>> getDetail(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The button URL comes back as a plain String.
     */
    @o_2("/job/sub/getButtonUrl")
    e_2<ResponseTemplate<String>> getButtonUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns CandidateDataBean from /job/pub, the publisher side of job calls.
     */
    @o_2("/job/pub/queryJobSubList")
    e_2<ResponseTemplate<CandidateDataBean>> queryJobSubList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Returns the same CollectionPrBean type as queryCollects, from a different path.
     */
    @o_2("/job/rels/queryViewlogs")
    e_2<ResponseTemplate<CollectionPrBean>> queryViewLogs(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The member URL comes back as a plain String and takes no params.
     */
    @f_2("/user/pkg/getMemberUrl")
    e_2<ResponseTemplate<String>> getMemberUrl(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Notices come back through ResponseTemplateList, not ResponseTemplate<List<...>>.
     */
    @o_2("/sys/notice/list")
    e_2<ResponseTemplateList<NoticeBean>> getNoticeList(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * Takes no params and returns UserMealBean.
     */
    @f_2("/job/pub/getUserPubInfo")
    e_2<ResponseTemplate<UserMealBean>> getUserPubInfo(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Takes no params map and returns a list of StoreDataBean.
     */
    @f_2("/job/sub/popMerchants")
    e_2<ResponseTemplateList<StoreDataBean>> popMerchants(@i_2("sign") String sign, @i_2("userAgent") String userAgent);

    /**
     * Returns a list of UserBean, while the other session queries return UserMsgBean.
     */
    @o_2("/im/querySessionUsers")
    e_2<ResponseTemplateList<UserBean>> querySessionUsers(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    /**
     * The method name says TsId, but the reply is a whole ChatSessionBean.
     */
    @o_2("/im/queryTsIdBySessionId")
    e_2<ResponseTemplate<ChatSessionBean>> queryTsIdBySessionId(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);

    @o_2("/im/sendMsg")
    e_2<ResponseTemplate> sendMsg(@i_2("sign") String sign, @i_2("userAgent") String userAgent, @a_2 Map params);


}
