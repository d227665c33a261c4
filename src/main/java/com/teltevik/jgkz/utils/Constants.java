package com.teltevik.jgkz.utils;

import com.teltevik.jgkz.bean.VitaInfoBean;

/**
 * These fields are public static and not final, so any class can reassign them at runtime.
 */
public class Constants {

    //intent参数键
    public static String encryptedKey = "intent_wx";
    public static String encryptedBlob = "xcIV5mbfc7tpB9MoL+W6x6+6vZSUZo6K39woomt/uM6VU2cgm1jmJbkmJ7hwapwQvqC1gyqmN7k46CmVQ5yXu5xj0Yf7auGraweOWCC/TXobuqbTfQ9xsMFANooMYwoekujjSmlqxZmEbSQMJHaSBt+mrvlGh3yAgVChvq8n0ytw3r9H6dXZrbsVSegXBXAdg6VYjZhKytOiS21arBt1d54iYP4/RcToeyCV49CgOdxQAZ8ysQgAHiFv/wT2EtFjY4URjwKr8SM7Ny6faHEO9mRSEmmSj2RF4UIzTgefODk=";
    //图片地址前缀
    public static String imageBaseUrl = "https://img.media-host.example/";
    //用户信息
    public static String tokenKey = "token";
    public static String userIdKey = "userId";
    public static String isPrivateKey = "IS_PRIVATE";
    public static String intentData = "INTENT_DATA";
    public static int typeOne = 1;
    public static int typeTwo = 2;
    //岗位id
    public static String intentJobId = "intent_job_id";
    //消息数据
    public static String intentJobMsgId = "intent_job_msg_id";
    public static String saveAppId = "save_appid";
    //历史记录
    public static String saveSearchHistory = "save_search_history";
    public static String saveLat = "save_lat";
    public static String saveLongitude = "save_longitude";
    public static String savePbData = "save_pb_data";
    /**
     * Readers match on the stored key text, so keep the string exactly as written even where it
     * differs from the field name.
     */
    public static String savePbTemplate = "save_pb_temple";
    public static String saveLocationCity = "save_location_city";
    public static String intentType = "intent_type";
    //标题
    public static String intentTitle = "intent_title";
    //pb数据
    public static String intentPbType = "intent_pb_type";
    public static String intentSubId = "intent_sub_id";
    //消息
    public static String intentSessionId = "intent_session_id";
    //用户id
    public static String intentUserId = "intent_user_id";
    //对应web跳转携带的链接
    public static String intentWebUrl = "intent_web_url";

    /**
     * 是否企业招聘
     */
    public static String isChatEnt = "isChatEnt";
    public static String intentPosition = "intent_position";
    public static String acId = "ac_id";
    public static String webTopType = "web_top_type";

    public static String isStore = "is_store";


    public static String chatStatus = "chat_status";
    //是否链接IM
    public static String intentConnectIm = "intent_connect_im";
    //奖励相关
    public static String intentRewardId = "intent_reward_id";
    public static String intentRewardCoin = "intent_reward_coin";
    public static String intentRewardType = "intent_reward_type";
    /**
     * The key text is "intent_accout_type". Senders and readers must use this exact string.
     */
    public static String intentAccountType = "intent_accout_type";
    public static String intentRewardVersion = "intent_reward_version";


    public static String defaultString = "";


    public static int flagOne = 1;
    public static int optionOne = 1;
    public static int optionTwo = 2;
    /**
     * optionThree holds 0, not 3. Compare against the field, not a literal.
     */
    public static int optionThree = 0;

    public static String applyJobFilterAction = "broadcast_filter_apply_job";


    public static String isFirstStarKey = "isFirstStar";


    /**
     * Page size used for paged requests, 20 items per page.
     */
    public static int pageSize = 20;

    public static int maxCount = 100;
    //设备是否已领取
    public static String deviceGetKey = "device_is_get";

    // Intent keys under the names AppJumpHelper uses; each is the key its receiver reads.
    public static String INTENT_ID = intentJobId;
    public static String INTENT_TITLE = intentTitle;
    public static String INTENT_TYPE = intentType;
    public static String INTENT_URL = intentWebUrl;
    public static String INTENT_WEB_MODE = webTopType;
    public static String INTENT_PB_MODE = intentPbType;
    // CommonWebActivity reads the member page's tab from intentPosition.
    public static String INTENT_MEMBER_TYPE = intentPosition;
    public static String intentIsStore = isStore;

    // intentPbType values: 0 (pbTypeTemplate) a new job from the saved template, 1 edit the job
    // with INTENT_ID (its id is sent on submit), 2 publish again from that job as a new one.
    public static int pbTypeTemplate = 0;
    public static int PB_STEP_ONE = 1;
    public static int PB_STEP_TWO = 2;

    // Secret of the one-click phone login SDK (a placeholder, like the other app keys).
    public static String authSecretInfo = "YOUR_AUTH_SECRET";

    /**
     * Null until some code assigns it. It is shared across the whole process and is lost when the
     * process is killed.
     */
    public static VitaInfoBean vitaInfo;

}
