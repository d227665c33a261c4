/*
 * Holds the relative request paths of the server API, grouped by their first segment: /user, /sys,
 * /job, /accout, /file and /im. Each path starts with "/" and is joined to whatever host the
 * caller uses. The fields are static but not final, so they are not compile-time constants. They
 * can't appear in annotation values, and any code can reassign them at runtime.
 */
package com.teltevik.jgkz.api;

public class ApiUrl {

	public static String USER_LOGOUT = "/user/logout";
	public static String USER_MEMBER_CONFIG = "/user/getUserMemberConfig";
	public static String USER_PHONE_NO = "/user/phoneBinds/getNo";

	/**
	 * The /user/identity paths follow; USER_IDENTITY_CMPIDENTITY maps to getCmpIdentity, so read
	 * the value, not the constant name.
	 */
	public static String USER_IDENTITY_GETBUSINESS = "/user/identity/getBusiness";
	public static String USER_IDENTITY_STARTFACE = "/user/identity/startFace";
	public static String USER_IDENTITY_CMPFACE = "/user/identity/cmpFace";
	public static String USER_IDENTITY_SUBMITCMP = "/user/identity/submitCmp";
	public static String USER_IDENTITY_GETUSERIDENTITY = "/user/identity/getUserIdentity";
	public static String USER_IDENTITY_CMPIDENTITY = "/user/identity/getCmpIdentity";
	/**
	 * Despite the USER_ prefix this path lives under /sys.
	 */
	public static String USER_PRJ_PAGE_URL = "/sys/getPrjUrl";
	public static String USER_IDENTITY_VERIFYLP = "/user/identity/verifyLp";
	public static String USER_BASE_INFO = "/user/base/getInfo";
	public static String USER_BASE_SAVE_INFO = "/user/base/saveInfo";
	/**
	 * USER_CENTER_DATA and USER_CENTER_DATA2 sit under /user/base, while USER_CENTER_STORE is the
	 * different path /user/getCenterData.
	 */
	public static String USER_CENTER_DATA = "/user/base/getCenterData";
	public static String USER_CENTER_DATA2 = "/user/base/getCenterData2";
	public static String USER_CENTER_STORE = "/user/getCenterData";
	public static String USER_RECIEVE_FEE = "/user/pkg/recieveFee";
	public static String USER_QUERY_USER_CONFIG = "/user/queryUserConfig";

	public static String USER_SAVE_CONCAT = "/user/saveConcat";
	public static String USER_EVAL_USER = "/user/eval/evalUser";
	public static String USER_UPDATE_PWD = "/user/updatePwd";
	public static String USER_SIMPLE_INFO = "/user/simpleInfo";
	public static String USER_UPDATE_INFO = "/user/updateInfo";
	public static String JOB_SUB_APPLY_DETAIL = "/job/sub/getApplyDetail";
	public static String JOB_SUB_APPLY_LIST = "/job/sub/queryApplyList";
	public static String JOB_SUB_GETBUTTONURL = "/job/sub/getButtonUrl";

	public static String SYS_START_AD = "/sys/startApp";
	public static String SYS_FEEDBACK_SAVE = "/sys/feedback/save";
	public static String SYS_QUERY_CITY = "/sys/queryAllCity";
	public static String SYS_QUERY_HOT_CITY = "/sys/queryHotCitys";
	public static String SYS_QUERY_COMMON = "/sys/queryUserCommons";
	public static String SYS_SAVE_COMMON = "/sys/saveUserCommons";
	public static String SYS_SMS_VERIFYCODE = "/sys/sms/verifyCode";
	public static String SYS_SMS_SEND = "/sys/sms/send";
	public static String SYS_APPVERSION = "/sys/appVersion";
	public static String SYS_HOST_CHECK = "/sys/hostChange/check";
	public static String SYS_QUERY_SCHOOLS = "/sys/querySchoolsList";
	/**
	 * Both login paths sit under /user even though they are listed among the /sys entries.
	 */
	public static String CHANGE_ROLE_LOGIN = "/user/changeRolelogin";
	public static String LOGIN_URL = "/user/login";

	public static String JOB_QUERY_WEEK = "/job/sub/queryWeekJobs";
	public static String JOB_SUB_FIRST = "/job/sub/first";
	public static String JOB_SUB_SHARE_INFO = "/job/sub/getShareInfo";
	public static String JOB_SUB_COVER_DETAIL = "/job/sub/queryCoverDetail";
	public static String JOB_SUB_MINI_PARAM = "/job/sub/getMiniParam";

    public static String JOB_SUB_APPLY = "/job/sub/applyJob";
	public static String JOB_SUB_APPLY_GIVE_UP = "/job/sub/giveUpApply";
	public static String JOB_AC_LIST = "/job/jobActivity/list";
	public static String JOB_AC_ICO = "/job/jobActivity/getIcos";
	/**
	 * JOB_SUB_QUERY_JOB and JOB_PUB_QUERY_JOB_LIST share the action name queryJobList but differ
	 * in the sub/pub segment, so they are separate endpoints.
	 */
	public static String JOB_SUB_QUERY_JOB = "/job/sub/queryJobList";

	/**
	 * Every path in this group uses the segment "/accout", including ACCOUNT_PAY_REFRESH whose
	 * constant name is spelled differently. The path text has to match the server exactly.
	 */
	public static String ACCOUT_UP_MEMBER = "/accout/preUpMember";
	public static String ACCOUT_CONFIRM_UP = "/accout/confirmUp"; // 会员升级支付确认
	public static String ACCOUNT_PAY_REFRESH = "/accout/payRefresh";
	public static String ACCOUT_CHARGE_MEMBER = "/accout/chargeMember"; // 会员充值
	public static String ACCOUT_JOB_PAY = "/accout/jobPay"; // 岗位付费

	public static String SYS_QUERY_LINE = "/sys/querySwLine";
	public static String JOB_BACK_CONCAT_INFO = "/job/back/getConcatInfo";
	/**
	 * JOB_UPDATE_CONCAT points under /job/pub, not /job/back like the constant above it.
	 */
	public static String JOB_UPDATE_CONCAT = "/job/pub/updateConcatInfo";

	public static String JOB_PUB_TYPE_LIST = "/job/pub/typeList";// 职位发布的菜单
	public static String JOB_PUB_TYPE_COUNT = "/job/pub/queryTypeCountList";
	public static String JOB_PUB_SAVE_JOB_INFO = "/job/pub/saveJobInfo";
	public static String JOB_PUB_DETAIL = "/job/pub/getDetail";
	public static String JOB_PUB_SIGN_RESUME = "/job/pub/signUserResume";
	public static String JOB_PUB_RESUME = "/job/pub/getResume";

	public static String JOB_PUB_TPL_LIST = "/job/pub/tplList";
	public static String JOB_PUB_TPL_DETAIL = "/job/pub/getTplDetail";
	public static String JOB_PUB_QUERY_JOB_LIST = "/job/pub/queryJobList";
	public static String JOB_PUB_CHECK_CAN = "/job/pub/checkCanPub";
	public static String JOB_PUB_JOB_SUB_LIST = "/job/pub/queryJobSubList";
	public static String JOB_PUB_QUERY_JOBVIEWS = "/job/pub/queryJobViews";
	public static String JOB_SUB_DETAIL = "/job/sub/getDetail";
	public static String JOB_SUB_DISCOVERY = "/job/sub/queryDiscovery";
	public static String JOB_PUB_OPJOB = "/job/pub/opJob";
    public static String JOB_PUB_SEARCH_TYPE_LIST = "/job/pub/searchTypeList";  // 查询搜索列表
	public static String JOB_PUB_ADMISSION_APPLY = "/job/pub/admissionApply";
	public static String JOB_SUB_SEARCH = "/job/sub/getSearchList";
	public static String JOB_REFRESH_DATA = "/job/refresh/getData"; // 刷新岗位
	public static String JOB_REFRESH_CONFIRM = "/job/refresh/confirm";

	public static String JOB_SUB_SHOP = "/job/sub/getShopInfo";

	/**
	 * This constant carries the JOB_SUB_ prefix but its path is under /job/rels.
	 */
	public static String JOB_SUB_FOOT_PRINT = "/job/rels/queryViewlogs";

	public static String JOB_SUB_MERCHANTS = "/job/sub/popMerchants";

	public static String SYS_CONFIG = "/sys/config";

	public static String GET_CREDENTIALS = "/file/getCredentials";

	public static String GET_CONFIG = "/sys/getConfig";

    /**
     * Paths for the /job/rels operation plus the collect and follow lists; JOB_USER_PUB_INFO in
     * between is under /job/pub.
     */
    public static String JOB_RELS_OP =  "/job/rels/op";
	public static String JOB_QUERY_COLLECTS = "/job/rels/queryCollects"; // 收藏
	public static String JOB_USER_PUB_INFO = "/job/pub/getUserPubInfo";
	public static String JOB_QUERY_FOLLOW = "/job/rels/queryFollowList";

	/**
	 * From here through IM_CUST_UNREAD every path is under /im, and the entries after it return to
	 * /user and /sys.
	 */
	public static String IM_PUSH_BIND ="/im/push/bind";
	public static String IM_QUERY_COMPLAINT ="/im/queryComplaintTypes";
	public static String IM_QUERY_SESSION_TYPE ="/im/querySessionByType";
	public static String IM_CHECK_CAN_TALK ="/im/checkCanTalk";
	public static String IM_SESSION_RESULT ="/im/sessionResult";
	public static String IM_QUERY_SESSIONS ="/im/querySessions";
	public static String IM_QUERY_SERVER ="/im/queryImserverList";
	public static String IM_QUERY_SYSLIST ="/im/querySysList";
	public static String IM_MSG_COUNT ="/im/getUnreadMsgCount";
	public static String IM_REL_STATUS ="/im/getRelStatus";
	public static String IM_AGREE_REQUET ="/im/agreeRequet";
	public static String IM_CANCLE_MSG ="/im/cancleMsg";
	public static String IM_QUERY_BY_SESSION ="/im/queryTsIdBySessionId";
	public static String IM_QUERY_MSG ="/im/queryMsgList";
	public static String IM_QUERY_SESSION_USERS ="/im/querySessionUsers";
	public static String IM_SEND_MSG ="/im/sendMsg";
	public static String IM_UPDATE_READ ="/im/updateRead";
	public static String IM_CLOSE_SESSION ="/im/closeSession";
	public static String IM_CUST_UNREAD ="/im/getCustUnread";
	/**
	 * The path segment here is "cancleAccout", as the server expects it, not the constant's
	 * spelling.
	 */
	public static String USER_CANCLE = "/user/cancleAccout";
	public static String SYS_QUERY_REGION_LIST = "/sys/queryRegionList";
	public static String SYS_UPDATE_TYPE = "/sys/updateListType";
	public static String SYS_SELECTS = "/sys/selects";
	public static String SYS_DEL_SELECT = "/sys/delSelect";
	public static String SYS_NOTICE_LIST = "/sys/notice/list";
	public static String USER_CUST_INFOURL = "/user/getCustInfoUrl";
}
