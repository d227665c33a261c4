/*
 * Holds the integer resource IDs for the app's mipmap images as compile-time constants, one per
 * image name, for use with Android's resource lookups. Every value shares the upper 16 bits 0x7f0e
 * and differs only in the low 16 bits. These run from 0x0000 to 0x01ba, rising by exactly one on
 * each line, which gives 443 constants. Names appear in plain string order, and each ID follows
 * its name's place in that order. The class has no state and no behaviour, and its only
 * constructor is private, so nothing is ever instantiated and no call order applies.
 */
package com.teltevik.jgkz;

/**
 * The class is final, has a private constructor and has only static members, so it acts purely as
 * a namespace. Every field is a static final int set from a constant, so javac inlines each value
 * into the classes that use it. A number changed here reaches those callers only when they are
 * recompiled as well.
 */
public final class R$mipmap {
    /**
     * Under the standard Android resource ID layout, the top byte 0x7f is the app's own package
     * and the next byte 0x0e is the resource type shared by every entry here. The low 16 bits are
     * the entry index. This first entry has index 0, and each later line adds exactly one, so any
     * constant's index equals its zero-based position in this list.
     */
    public static final int bbjg_add_photo=0x7f0e0000;
    public static final int bbjg_add_video=0x7f0e0001;
    /**
     * The five numbered arrow entries take consecutive IDs 0x7f0e0002 through 0x7f0e0006. Within
     * the shown values, arrow_right_N therefore equals 0x7f0e0001 + N; for example, N = 3 gives
     * 0x7f0e0004.
     */
    public static final int bbjg_arrow_right_1=0x7f0e0002;
    public static final int bbjg_arrow_right_2=0x7f0e0003;
    public static final int bbjg_arrow_right_3=0x7f0e0004;
    public static final int bbjg_arrow_right_4=0x7f0e0005;
    public static final int bbjg_arrow_right_5=0x7f0e0006;
    public static final int bbjg_back_2=0x7f0e0007;
    public static final int bbjg_back_down=0x7f0e0008;
    public static final int bbjg_bx_bg_zp=0x7f0e0009;
    public static final int bbjg_bx_bg_zp_small=0x7f0e000a;
    public static final int bbjg_bx_safe=0x7f0e000b;
    public static final int bbjg_chat_add=0x7f0e000c;
    public static final int bbjg_chat_circle=0x7f0e000d;
    public static final int bbjg_chat_download=0x7f0e000e;
    public static final int bbjg_chat_good=0x7f0e000f;
    public static final int bbjg_chat_good_bg=0x7f0e0010;
    public static final int bbjg_chat_info=0x7f0e0011;
    public static final int bbjg_chat_info_orange=0x7f0e0012;
    public static final int bbjg_chat_lacation=0x7f0e0013;
    public static final int bbjg_chat_mobile=0x7f0e0014;
    public static final int bbjg_chat_mobile_orange=0x7f0e0015;
    public static final int bbjg_chat_more_ops=0x7f0e0016;
    public static final int bbjg_chat_op_back=0x7f0e0017;
    public static final int bbjg_chat_op_copy=0x7f0e0018;
    public static final int bbjg_chat_report=0x7f0e0019;
    public static final int bbjg_chat_sel_photo=0x7f0e001a;
    public static final int bbjg_chat_tag_black=0x7f0e001b;
    public static final int bbjg_chat_tag_white=0x7f0e001c;
    public static final int bbjg_chat_tip=0x7f0e001d;
    public static final int bbjg_chat_video_play=0x7f0e001e;
    public static final int bbjg_chat_video_stop=0x7f0e001f;
    public static final int bbjg_chat_wechat=0x7f0e0020;
    public static final int bbjg_chat_wechat_orange=0x7f0e0021;
    public static final int bbjg_chat_word_delete=0x7f0e0022;
    public static final int bbjg_chat_word_edit=0x7f0e0023;
    public static final int bbjg_chat_word_move=0x7f0e0024;
    public static final int bbjg_chat_work_logo=0x7f0e0025;
    public static final int bbjg_clean_all_msg=0x7f0e0026;
    /**
     * Names are ordered as strings, not as numbers. That is why close_10, close_12 and close_13
     * come before close_2 and take the lower IDs 0x7f0e0027 to 0x7f0e0029, while close_2 gets
     * 0x7f0e002a. There is no close_1, close_8 or close_11, and the order is not numeric, so no
     * arithmetic on the numeric suffix gives these IDs; callers must name each constant directly.
     */
    public static final int bbjg_close_10=0x7f0e0027;
    public static final int bbjg_close_12=0x7f0e0028;
    public static final int bbjg_close_13=0x7f0e0029;
    public static final int bbjg_close_2=0x7f0e002a;
    public static final int bbjg_close_3=0x7f0e002b;
    public static final int bbjg_close_4=0x7f0e002c;
    public static final int bbjg_close_5=0x7f0e002d;
    public static final int bbjg_close_6=0x7f0e002e;
    public static final int bbjg_close_7=0x7f0e002f;
    public static final int bbjg_close_9=0x7f0e0030;
    public static final int bbjg_cmp_open=0x7f0e0031;
    public static final int bbjg_coin_reward_bg=0x7f0e0032;
    public static final int bbjg_coin_reward_lab=0x7f0e0033;
    public static final int bbjg_company_info_1=0x7f0e0034;
    public static final int bbjg_company_info_2=0x7f0e0035;
    public static final int bbjg_detail_coin=0x7f0e0036;
    public static final int bbjg_detail_down=0x7f0e0037;
    public static final int bbjg_detail_left=0x7f0e0038;
    public static final int bbjg_detail_reward_coin=0x7f0e0039;
    public static final int bbjg_dg_location=0x7f0e003a;
    public static final int bbjg_ds_gold=0x7f0e003b;
    public static final int bbjg_ds_info=0x7f0e003c;
    public static final int bbjg_ds_organ_bg=0x7f0e003d;
    public static final int bbjg_ds_safe=0x7f0e003e;
    public static final int bbjg_ds_safe_arrow=0x7f0e003f;
    public static final int bbjg_ds_safe_name=0x7f0e0040;
    public static final int bbjg_ds_warn=0x7f0e0041;
    public static final int bbjg_ds_welfare=0x7f0e0042;
    public static final int bbjg_empty=0x7f0e0043;
    /**
     * The _normal and _sel variants sort next to each other and sit one apart, 0x7f0e0044 and
     * 0x7f0e0045. Each is a separate resource entry, and code that switches between the two states
     * has to pick one of the two constants.
     */
    public static final int bbjg_evaluate_normal=0x7f0e0044;
    public static final int bbjg_evaluate_sel=0x7f0e0045;
    public static final int bbjg_exit=0x7f0e0046;
    public static final int bbjg_exit_sign=0x7f0e0047;
    public static final int bbjg_face_fail=0x7f0e0048;
    public static final int bbjg_filter_down=0x7f0e0049;
    public static final int bbjg_filter_up=0x7f0e004a;
    public static final int bbjg_find_bg=0x7f0e004b;
    public static final int bbjg_find_company=0x7f0e004c;
    public static final int bbjg_find_message=0x7f0e004d;
    public static final int bbjg_find_personal=0x7f0e004e;
    public static final int bbjg_find_search=0x7f0e004f;
    public static final int bbjg_follow_check_black=0x7f0e0050;
    public static final int bbjg_gray_map=0x7f0e0051;
    public static final int bbjg_home_bg=0x7f0e0052;
    public static final int bbjg_home_map=0x7f0e0053;
    public static final int bbjg_home_notice=0x7f0e0054;
    public static final int bbjg_home_online=0x7f0e0055;
    public static final int bbjg_home_pb=0x7f0e0056;
    public static final int bbjg_home_recommend=0x7f0e0057;
    public static final int bbjg_home_white_down=0x7f0e0058;
    /**
     * The img_ group covers IDs 0x7f0e0059 through 0x7f0e00d5, which is 125 consecutive entries,
     * all sharing the bbjg_img_ prefix.
     */
    public static final int bbjg_img_admin_simple=0x7f0e0059;
    public static final int bbjg_img_back=0x7f0e005a;
    public static final int bbjg_img_back_white=0x7f0e005b;
    public static final int bbjg_img_camera=0x7f0e005c;
    public static final int bbjg_img_chat_about=0x7f0e005d;
    public static final int bbjg_img_chat_add=0x7f0e005e;
    public static final int bbjg_img_chat_circle=0x7f0e005f;
    public static final int bbjg_img_chat_lacation=0x7f0e0060;
    public static final int bbjg_img_chat_left=0x7f0e0061;
    public static final int bbjg_img_chat_mobile=0x7f0e0062;
    public static final int bbjg_img_chat_more=0x7f0e0063;
    public static final int bbjg_img_chat_photo=0x7f0e0064;
    public static final int bbjg_img_chat_right=0x7f0e0065;
    public static final int bbjg_img_chat_set=0x7f0e0066;
    public static final int bbjg_img_chat_shot=0x7f0e0067;
    public static final int bbjg_img_chat_wechat=0x7f0e0068;
    public static final int bbjg_img_check=0x7f0e0069;
    public static final int bbjg_img_check_default_1=0x7f0e006a;
    public static final int bbjg_img_check_sel_1=0x7f0e006b;
    public static final int bbjg_img_company_timple=0x7f0e006c;
    public static final int bbjg_img_del_school=0x7f0e006d;
    public static final int bbjg_img_delete=0x7f0e006e;
    public static final int bbjg_img_delete_history=0x7f0e006f;
    public static final int bbjg_img_delete_orange=0x7f0e0070;
    public static final int bbjg_img_detail_check_blue=0x7f0e0071;
    public static final int bbjg_img_detail_check_orange=0x7f0e0072;
    /**
     * The collect entries come in three spellings: plain at 0x7f0e0073, _sel at 0x7f0e0074 and
     * _white at 0x7f0e0075. Each suffix is its own entry with its own ID rather than a variant
     * worked out at runtime, and the same holds for the _c partners of date, job, location,
     * people, purchase and time below.
     */
    public static final int bbjg_img_detail_collect=0x7f0e0073;
    public static final int bbjg_img_detail_collect_sel=0x7f0e0074;
    public static final int bbjg_img_detail_collect_white=0x7f0e0075;
    public static final int bbjg_img_detail_contact=0x7f0e0076;
    public static final int bbjg_img_detail_contact_store=0x7f0e0077;
    public static final int bbjg_img_detail_contact_white=0x7f0e0078;
    public static final int bbjg_img_detail_data=0x7f0e0079;
    public static final int bbjg_img_detail_date=0x7f0e007a;
    public static final int bbjg_img_detail_date_c=0x7f0e007b;
    public static final int bbjg_img_detail_ds=0x7f0e007c;
    public static final int bbjg_img_detail_identy=0x7f0e007d;
    public static final int bbjg_img_detail_job=0x7f0e007e;
    public static final int bbjg_img_detail_job_c=0x7f0e007f;
    public static final int bbjg_img_detail_location=0x7f0e0080;
    public static final int bbjg_img_detail_location_c=0x7f0e0081;
    public static final int bbjg_img_detail_map=0x7f0e0082;
    public static final int bbjg_img_detail_people=0x7f0e0083;
    public static final int bbjg_img_detail_people_c=0x7f0e0084;
    public static final int bbjg_img_detail_process=0x7f0e0085;
    public static final int bbjg_img_detail_purchase=0x7f0e0086;
    public static final int bbjg_img_detail_purchase_c=0x7f0e0087;
    public static final int bbjg_img_detail_report=0x7f0e0088;
    public static final int bbjg_img_detail_report_white=0x7f0e0089;
    public static final int bbjg_img_detail_requirement=0x7f0e008a;
    public static final int bbjg_img_detail_school=0x7f0e008b;
    public static final int bbjg_img_detail_share=0x7f0e008c;
    public static final int bbjg_img_detail_share_white=0x7f0e008d;
    public static final int bbjg_img_detail_time=0x7f0e008e;
    public static final int bbjg_img_detail_time_c=0x7f0e008f;
    public static final int bbjg_img_ds_company=0x7f0e0090;
    public static final int bbjg_img_dt_abandon=0x7f0e0091;
    public static final int bbjg_img_dt_admission=0x7f0e0092;
    public static final int bbjg_img_dt_admission_hover=0x7f0e0093;
    public static final int bbjg_img_dt_admission_not=0x7f0e0094;
    public static final int bbjg_img_dt_comment=0x7f0e0095;
    public static final int bbjg_img_dt_comment_hover=0x7f0e0096;
    public static final int bbjg_img_dt_end=0x7f0e0097;
    public static final int bbjg_img_dt_end_hover=0x7f0e0098;
    public static final int bbjg_img_dt_fail=0x7f0e0099;
    public static final int bbjg_img_dt_location=0x7f0e009a;
    public static final int bbjg_img_dt_online=0x7f0e009b;
    public static final int bbjg_img_dt_school=0x7f0e009c;
    public static final int bbjg_img_dt_signup=0x7f0e009d;
    public static final int bbjg_img_dt_signup_hover=0x7f0e009e;
    public static final int bbjg_img_dt_work=0x7f0e009f;
    public static final int bbjg_img_evaluate_hand=0x7f0e00a0;
    public static final int bbjg_img_evluate_down=0x7f0e00a1;
    public static final int bbjg_img_evluate_up=0x7f0e00a2;
    public static final int bbjg_img_filter_refresh=0x7f0e00a3;
    public static final int bbjg_img_follow_check=0x7f0e00a4;
    public static final int bbjg_img_grant=0x7f0e00a5;
    public static final int bbjg_img_header_boy=0x7f0e00a6;
    public static final int bbjg_img_header_girl=0x7f0e00a7;
    public static final int bbjg_img_job_black=0x7f0e00a8;
    public static final int bbjg_img_location_2=0x7f0e00a9;
    public static final int bbjg_img_me_change=0x7f0e00aa;
    public static final int bbjg_img_me_change_store=0x7f0e00ab;
    public static final int bbjg_img_me_contact=0x7f0e00ac;
    public static final int bbjg_img_me_contact_store=0x7f0e00ad;
    public static final int bbjg_img_me_fk=0x7f0e00ae;
    public static final int bbjg_img_me_help=0x7f0e00af;
    public static final int bbjg_img_me_report=0x7f0e00b0;
    public static final int bbjg_img_me_set=0x7f0e00b1;
    public static final int bbjg_img_msg_system=0x7f0e00b2;
    public static final int bbjg_img_pay_alipay=0x7f0e00b3;
    public static final int bbjg_img_pay_wx=0x7f0e00b4;
    public static final int bbjg_img_pb_lacation=0x7f0e00b5;
    public static final int bbjg_img_pb_service=0x7f0e00b6;
    public static final int bbjg_img_pb_type_intership=0x7f0e00b7;
    public static final int bbjg_img_pb_type_job=0x7f0e00b8;
    public static final int bbjg_img_pb_type_parttimejob=0x7f0e00b9;
    public static final int bbjg_img_real_company=0x7f0e00ba;
    public static final int bbjg_img_real_header=0x7f0e00bb;
    public static final int bbjg_img_real_personal=0x7f0e00bc;
    public static final int bbjg_img_reason_check=0x7f0e00bd;
    public static final int bbjg_img_refresh=0x7f0e00be;
    public static final int bbjg_img_search=0x7f0e00bf;
    public static final int bbjg_img_search_school=0x7f0e00c0;
    /**
     * Paired names only get neighbouring IDs when they sort side by side. img_select here is
     * 0x7f0e00c1, but its partner img_unselect is 0x7f0e00d1 because other img_ names fall between
     * them, so no fixed offset links the two states.
     */
    public static final int bbjg_img_select=0x7f0e00c1;
    public static final int bbjg_img_share_qq=0x7f0e00c2;
    public static final int bbjg_img_share_qzone=0x7f0e00c3;
    public static final int bbjg_img_share_wechat=0x7f0e00c4;
    public static final int bbjg_img_share_wx_friend=0x7f0e00c5;
    public static final int bbjg_img_sign_abandon=0x7f0e00c6;
    public static final int bbjg_img_sign_check=0x7f0e00c7;
    public static final int bbjg_img_sign_comment=0x7f0e00c8;
    public static final int bbjg_img_sign_error=0x7f0e00c9;
    public static final int bbjg_img_sign_purchase=0x7f0e00ca;
    public static final int bbjg_img_sign_wait=0x7f0e00cb;
    public static final int bbjg_img_start_bottom=0x7f0e00cc;
    public static final int bbjg_img_start_logo=0x7f0e00cd;
    public static final int bbjg_img_success=0x7f0e00ce;
    public static final int bbjg_img_tyc=0x7f0e00cf;
    public static final int bbjg_img_uncheck_1=0x7f0e00d0;
    public static final int bbjg_img_unselect=0x7f0e00d1;
    public static final int bbjg_img_up=0x7f0e00d2;
    public static final int bbjg_img_user_logo=0x7f0e00d3;
    public static final int bbjg_img_user_logo_store=0x7f0e00d4;
    public static final int bbjg_img_white_back=0x7f0e00d5;
    public static final int bbjg_line_bus=0x7f0e00d6;
    public static final int bbjg_location_blue=0x7f0e00d7;
    public static final int bbjg_location_gps_black=0x7f0e00d8;
    public static final int bbjg_location_gps_green=0x7f0e00d9;
    public static final int bbjg_location_on_map=0x7f0e00da;
    public static final int bbjg_login_bg_light=0x7f0e00db;
    public static final int bbjg_login_bg_purplt=0x7f0e00dc;
    public static final int bbjg_login_enter=0x7f0e00dd;
    public static final int bbjg_login_hello=0x7f0e00de;
    public static final int bbjg_login_mobile=0x7f0e00df;
    public static final int bbjg_login_welcome=0x7f0e00e0;
    public static final int bbjg_logo_name=0x7f0e00e1;
    public static final int bbjg_me_all=0x7f0e00e2;
    public static final int bbjg_me_banner_vip=0x7f0e00e3;
    public static final int bbjg_me_bg_info=0x7f0e00e4;
    public static final int bbjg_me_bg_money=0x7f0e00e5;
    public static final int bbjg_me_doing=0x7f0e00e6;
    public static final int bbjg_me_edit=0x7f0e00e7;
    public static final int bbjg_me_finish=0x7f0e00e8;
    public static final int bbjg_me_home_suggestion=0x7f0e00e9;
    public static final int bbjg_me_identy=0x7f0e00ea;
    public static final int bbjg_me_look=0x7f0e00eb;
    public static final int bbjg_me_question=0x7f0e00ec;
    public static final int bbjg_me_set=0x7f0e00ed;
    public static final int bbjg_me_sign=0x7f0e00ee;
    public static final int bbjg_me_suggestion_store=0x7f0e00ef;
    public static final int bbjg_meal_free_add=0x7f0e00f0;
    public static final int bbjg_meal_free_banner=0x7f0e00f1;
    public static final int bbjg_meal_free_child_fg=0x7f0e00f2;
    public static final int bbjg_meal_free_close=0x7f0e00f3;
    public static final int bbjg_meal_free_pb=0x7f0e00f4;
    public static final int bbjg_meal_free_ref=0x7f0e00f5;
    public static final int bbjg_meal_free_sure=0x7f0e00f6;
    public static final int bbjg_meal_free_title=0x7f0e00f7;
    public static final int bbjg_msg_complaint=0x7f0e00f8;
    public static final int bbjg_msg_jz=0x7f0e00f9;
    public static final int bbjg_msg_system=0x7f0e00fa;
    public static final int bbjg_msg_tz=0x7f0e00fb;
    public static final int bbjg_notification_logo=0x7f0e00fc;
    public static final int bbjg_pay_offline=0x7f0e00fd;
    public static final int bbjg_pb_time_down=0x7f0e00fe;
    public static final int bbjg_pb_time_open=0x7f0e00ff;
    public static final int bbjg_reserve=0x7f0e0100;
    public static final int bbjg_resume_info=0x7f0e0101;
    public static final int bbjg_resume_internship=0x7f0e0102;
    public static final int bbjg_resume_job=0x7f0e0103;
    public static final int bbjg_resume_practice=0x7f0e0104;
    public static final int bbjg_resume_school=0x7f0e0105;
    public static final int bbjg_resume_sign=0x7f0e0106;
    public static final int bbjg_resume_sign_red=0x7f0e0107;
    public static final int bbjg_resume_skill=0x7f0e0108;
    public static final int bbjg_role_job_wanted=0x7f0e0109;
    public static final int bbjg_role_left=0x7f0e010a;
    public static final int bbjg_role_recruit=0x7f0e010b;
    public static final int bbjg_role_right=0x7f0e010c;
    public static final int bbjg_search=0x7f0e010d;
    public static final int bbjg_search_2=0x7f0e010e;
    public static final int bbjg_search_3=0x7f0e010f;
    public static final int bbjg_search_delete=0x7f0e0110;
    public static final int bbjg_search_hot=0x7f0e0111;
    public static final int bbjg_search_white=0x7f0e0112;
    public static final int bbjg_share_bg=0x7f0e0113;
    public static final int bbjg_share_location=0x7f0e0114;
    public static final int bbjg_share_online=0x7f0e0115;
    /**
     * sign_admission_hover sorts first in the sign_ group because 'a' comes before every other
     * first letter used there. The remaining sign_ entries follow at 0x7f0e0117 through 0x7f0e011c
     * in the same string order.
     */
    public static final int bbjg_sign_admission_hover=0x7f0e0116;
    public static final int bbjg_sign_dd=0x7f0e0117;
    public static final int bbjg_sign_gzh=0x7f0e0118;
    public static final int bbjg_sign_ohter=0x7f0e0119;
    public static final int bbjg_sign_phone=0x7f0e011a;
    public static final int bbjg_sign_qq=0x7f0e011b;
    public static final int bbjg_sign_wx=0x7f0e011c;
    public static final int bbjg_start_look_job=0x7f0e011d;
    public static final int bbjg_start_pb_job=0x7f0e011e;
    public static final int bbjg_system_red=0x7f0e011f;
    public static final int bbjg_tab_bg=0x7f0e0120;
    /**
     * Each tab image has a _pre partner whose ID is exactly one higher. For example, tab_candidate
     * is 0x7f0e0121 and tab_candidate_pre is 0x7f0e0122, and tab_my_store is 0x7f0e012d with its
     * _pre at 0x7f0e012e. This holds for all nine pairs from here down to tab_position_store_pre.
     * tab_sign at 0x7f0e0133 has no _pre partner.
     */
    public static final int bbjg_tab_candidate=0x7f0e0121;
    public static final int bbjg_tab_candidate_pre=0x7f0e0122;
    public static final int bbjg_tab_find=0x7f0e0123;
    public static final int bbjg_tab_find_pre=0x7f0e0124;
    public static final int bbjg_tab_home=0x7f0e0125;
    public static final int bbjg_tab_home_pre=0x7f0e0126;
    public static final int bbjg_tab_msg=0x7f0e0127;
    public static final int bbjg_tab_msg_pre=0x7f0e0128;
    /**
     * The _store pairs sort right after their plain counterparts because the shared prefix matches
     * and the name is longer. So tab_msg at 0x7f0e0127 is followed by tab_msg_pre at 0x7f0e0128,
     * then tab_msg_store at 0x7f0e0129 and tab_msg_store_pre at 0x7f0e012a.
     */
    public static final int bbjg_tab_msg_store=0x7f0e0129;
    public static final int bbjg_tab_msg_store_pre=0x7f0e012a;
    public static final int bbjg_tab_my=0x7f0e012b;
    public static final int bbjg_tab_my_pre=0x7f0e012c;
    public static final int bbjg_tab_my_store=0x7f0e012d;
    public static final int bbjg_tab_my_store_pre=0x7f0e012e;
    public static final int bbjg_tab_position=0x7f0e012f;
    public static final int bbjg_tab_position_pre=0x7f0e0130;
    public static final int bbjg_tab_position_store=0x7f0e0131;
    public static final int bbjg_tab_position_store_pre=0x7f0e0132;
    public static final int bbjg_tab_sign=0x7f0e0133;
    public static final int bbjg_title_job=0x7f0e0134;
    public static final int bbjg_title_recommend=0x7f0e0135;
    public static final int bbjg_triangle_grey=0x7f0e0136;
    public static final int bbjg_triangle_orange=0x7f0e0137;
    public static final int bbjg_upgrade=0x7f0e0138;
    /**
     * The numbered vip entries take 0x7f0e0139 to 0x7f0e013c. They sort before the named ones
     * because digits come before letters, and the four named vip entries then follow in
     * alphabetical order at 0x7f0e013d to 0x7f0e0140.
     */
    public static final int bbjg_vip_1=0x7f0e0139;
    public static final int bbjg_vip_2=0x7f0e013a;
    public static final int bbjg_vip_3=0x7f0e013b;
    public static final int bbjg_vip_4=0x7f0e013c;
    public static final int bbjg_vip_brozen=0x7f0e013d;
    public static final int bbjg_vip_gold=0x7f0e013e;
    public static final int bbjg_vip_masonry=0x7f0e013f;
    public static final int bbjg_vip_platinum=0x7f0e0140;
    public static final int bbjg_wx_edit=0x7f0e0141;
    /**
     * This is the last bbjg_ entry, at index 0x0142 = 322, so the bbjg_ prefix holds 323 entries
     * from index 0 through 322.
     */
    public static final int bbjg_zql_loading=0x7f0e0142;
    /**
     * The bbjz_ prefix sorts after bbjg_ because 'z' follows 'g', so its five entries take the
     * next IDs, 0x7f0e0143 through 0x7f0e0147.
     */
    public static final int bbjz_ad_arrow=0x7f0e0143;
    public static final int bbjz_ad_close=0x7f0e0144;
    public static final int bbjz_ad_down=0x7f0e0145;
    public static final int bbjz_ad_dz=0x7f0e0146;
    public static final int bbjz_ad_up=0x7f0e0147;
    /**
     * The five dtf_ entries follow at 0x7f0e0148 through 0x7f0e014c, after every bb-prefixed name,
     * since 'd' sorts after 'b'.
     */
    public static final int dtf_audio_off=0x7f0e0148;
    public static final int dtf_audio_on=0x7f0e0149;
    public static final int dtf_back_arrow=0x7f0e014a;
    public static final int dtf_face_black_close=0x7f0e014b;
    public static final int dtf_face_nothing=0x7f0e014c;
    /**
     * icon_logo at 0x7f0e014d comes before the bubble frames because "icon_l" sorts before
     * "icon_p".
     */
    public static final int icon_logo=0x7f0e014d;
    /**
     * The bubble frames run 000 to 108, which is 109 entries with consecutive IDs. The suffix is
     * zero-padded to three digits, so string order matches numeric order, unlike the close_ group.
     * Frame n is therefore 0x7f0e014e + n; for example, frame 108 is 0x014e + 108 = 334 + 108 =
     * 442 = 0x01ba, the last ID in the file.
     */
    public static final int icon_pttmessage_bubble000=0x7f0e014e;
    public static final int icon_pttmessage_bubble001=0x7f0e014f;
    public static final int icon_pttmessage_bubble002=0x7f0e0150;
    public static final int icon_pttmessage_bubble003=0x7f0e0151;
    public static final int icon_pttmessage_bubble004=0x7f0e0152;
    public static final int icon_pttmessage_bubble005=0x7f0e0153;
    public static final int icon_pttmessage_bubble006=0x7f0e0154;
    public static final int icon_pttmessage_bubble007=0x7f0e0155;
    public static final int icon_pttmessage_bubble008=0x7f0e0156;
    public static final int icon_pttmessage_bubble009=0x7f0e0157;
    public static final int icon_pttmessage_bubble010=0x7f0e0158;
    public static final int icon_pttmessage_bubble011=0x7f0e0159;
    public static final int icon_pttmessage_bubble012=0x7f0e015a;
    public static final int icon_pttmessage_bubble013=0x7f0e015b;
    public static final int icon_pttmessage_bubble014=0x7f0e015c;
    public static final int icon_pttmessage_bubble015=0x7f0e015d;
    public static final int icon_pttmessage_bubble016=0x7f0e015e;
    public static final int icon_pttmessage_bubble017=0x7f0e015f;
    public static final int icon_pttmessage_bubble018=0x7f0e0160;
    public static final int icon_pttmessage_bubble019=0x7f0e0161;
    public static final int icon_pttmessage_bubble020=0x7f0e0162;
    public static final int icon_pttmessage_bubble021=0x7f0e0163;
    public static final int icon_pttmessage_bubble022=0x7f0e0164;
    public static final int icon_pttmessage_bubble023=0x7f0e0165;
    public static final int icon_pttmessage_bubble024=0x7f0e0166;
    public static final int icon_pttmessage_bubble025=0x7f0e0167;
    public static final int icon_pttmessage_bubble026=0x7f0e0168;
    public static final int icon_pttmessage_bubble027=0x7f0e0169;
    public static final int icon_pttmessage_bubble028=0x7f0e016a;
    public static final int icon_pttmessage_bubble029=0x7f0e016b;
    public static final int icon_pttmessage_bubble030=0x7f0e016c;
    public static final int icon_pttmessage_bubble031=0x7f0e016d;
    public static final int icon_pttmessage_bubble032=0x7f0e016e;
    public static final int icon_pttmessage_bubble033=0x7f0e016f;
    public static final int icon_pttmessage_bubble034=0x7f0e0170;
    public static final int icon_pttmessage_bubble035=0x7f0e0171;
    public static final int icon_pttmessage_bubble036=0x7f0e0172;
    public static final int icon_pttmessage_bubble037=0x7f0e0173;
    public static final int icon_pttmessage_bubble038=0x7f0e0174;
    public static final int icon_pttmessage_bubble039=0x7f0e0175;
    public static final int icon_pttmessage_bubble040=0x7f0e0176;
    public static final int icon_pttmessage_bubble041=0x7f0e0177;
    public static final int icon_pttmessage_bubble042=0x7f0e0178;
    public static final int icon_pttmessage_bubble043=0x7f0e0179;
    public static final int icon_pttmessage_bubble044=0x7f0e017a;
    public static final int icon_pttmessage_bubble045=0x7f0e017b;
    public static final int icon_pttmessage_bubble046=0x7f0e017c;
    public static final int icon_pttmessage_bubble047=0x7f0e017d;
    public static final int icon_pttmessage_bubble048=0x7f0e017e;
    public static final int icon_pttmessage_bubble049=0x7f0e017f;
    /**
     * This is the midpoint check of that rule: 0x014e + 50 = 334 + 50 = 384 = 0x0180, which
     * matches the value here.
     */
    public static final int icon_pttmessage_bubble050=0x7f0e0180;
    public static final int icon_pttmessage_bubble051=0x7f0e0181;
    public static final int icon_pttmessage_bubble052=0x7f0e0182;
    public static final int icon_pttmessage_bubble053=0x7f0e0183;
    public static final int icon_pttmessage_bubble054=0x7f0e0184;
    public static final int icon_pttmessage_bubble055=0x7f0e0185;
    public static final int icon_pttmessage_bubble056=0x7f0e0186;
    public static final int icon_pttmessage_bubble057=0x7f0e0187;
    public static final int icon_pttmessage_bubble058=0x7f0e0188;
    public static final int icon_pttmessage_bubble059=0x7f0e0189;
    public static final int icon_pttmessage_bubble060=0x7f0e018a;
    public static final int icon_pttmessage_bubble061=0x7f0e018b;
    public static final int icon_pttmessage_bubble062=0x7f0e018c;
    public static final int icon_pttmessage_bubble063=0x7f0e018d;
    public static final int icon_pttmessage_bubble064=0x7f0e018e;
    public static final int icon_pttmessage_bubble065=0x7f0e018f;
    public static final int icon_pttmessage_bubble066=0x7f0e0190;
    public static final int icon_pttmessage_bubble067=0x7f0e0191;
    public static final int icon_pttmessage_bubble068=0x7f0e0192;
    public static final int icon_pttmessage_bubble069=0x7f0e0193;
    public static final int icon_pttmessage_bubble070=0x7f0e0194;
    public static final int icon_pttmessage_bubble071=0x7f0e0195;
    public static final int icon_pttmessage_bubble072=0x7f0e0196;
    public static final int icon_pttmessage_bubble073=0x7f0e0197;
    public static final int icon_pttmessage_bubble074=0x7f0e0198;
    public static final int icon_pttmessage_bubble075=0x7f0e0199;
    public static final int icon_pttmessage_bubble076=0x7f0e019a;
    public static final int icon_pttmessage_bubble077=0x7f0e019b;
    public static final int icon_pttmessage_bubble078=0x7f0e019c;
    public static final int icon_pttmessage_bubble079=0x7f0e019d;
    public static final int icon_pttmessage_bubble080=0x7f0e019e;
    public static final int icon_pttmessage_bubble081=0x7f0e019f;
    public static final int icon_pttmessage_bubble082=0x7f0e01a0;
    public static final int icon_pttmessage_bubble083=0x7f0e01a1;
    public static final int icon_pttmessage_bubble084=0x7f0e01a2;
    public static final int icon_pttmessage_bubble085=0x7f0e01a3;
    public static final int icon_pttmessage_bubble086=0x7f0e01a4;
    public static final int icon_pttmessage_bubble087=0x7f0e01a5;
    public static final int icon_pttmessage_bubble088=0x7f0e01a6;
    public static final int icon_pttmessage_bubble089=0x7f0e01a7;
    public static final int icon_pttmessage_bubble090=0x7f0e01a8;
    public static final int icon_pttmessage_bubble091=0x7f0e01a9;
    public static final int icon_pttmessage_bubble092=0x7f0e01aa;
    public static final int icon_pttmessage_bubble093=0x7f0e01ab;
    public static final int icon_pttmessage_bubble094=0x7f0e01ac;
    public static final int icon_pttmessage_bubble095=0x7f0e01ad;
    public static final int icon_pttmessage_bubble096=0x7f0e01ae;
    public static final int icon_pttmessage_bubble097=0x7f0e01af;
    public static final int icon_pttmessage_bubble098=0x7f0e01b0;
    public static final int icon_pttmessage_bubble099=0x7f0e01b1;
    public static final int icon_pttmessage_bubble100=0x7f0e01b2;
    public static final int icon_pttmessage_bubble101=0x7f0e01b3;
    public static final int icon_pttmessage_bubble102=0x7f0e01b4;
    public static final int icon_pttmessage_bubble103=0x7f0e01b5;
    public static final int icon_pttmessage_bubble104=0x7f0e01b6;
    public static final int icon_pttmessage_bubble105=0x7f0e01b7;
    public static final int icon_pttmessage_bubble106=0x7f0e01b8;
    public static final int icon_pttmessage_bubble107=0x7f0e01b9;
    /**
     * This is the highest ID in the file, index 442, which confirms 443 constants from 0x7f0e0000
     * upward. Any number in this type above 0x7f0e01ba has no constant here.
     */
    public static final int icon_pttmessage_bubble108=0x7f0e01ba;

    /**
     * The private, empty constructor keeps the class from being instantiated. All access goes
     * through the static constants, so no object of this type is ever needed.
     */
    private R$mipmap() {
    }
}
