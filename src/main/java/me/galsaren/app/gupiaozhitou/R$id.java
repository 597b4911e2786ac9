package me.galsaren.app.gupiaozhitou;

/**
 * Each constant packs three fields into one int. The top byte 0x7f is the application package, the
 * next byte 0x09 is the resource type shared by every entry here, and the low 16 bits are the
 * entry index. For example, 0x7f0901e4 has index 0x01e4, which is 484. Because the fields are
 * static final ints with constant initialisers, Java inlines them into every class that reads
 * them. Changing a value here therefore has no effect on callers that were already compiled until
 * those callers are rebuilt. The same fact lets these names appear as case labels in a switch.
 */
public final class R$id  {

    /**
     * Entry indices start at zero and rise by one per name, in plain character-code order. That
     * puts every name starting with a capital letter ahead of the lowercase ones. Adding or
     * removing a name moves the index of every name after it, so other code should refer to these
     * constants by name rather than copy the numbers.
     */
    public static final int ALL_HOLLOW = 0x7f090000;

    public static final int ALT = 0x7f090001;

    public static final int BOTH = 0x7f090002;

    public static final int BOTTOM = 0x7f090003;

    public static final int BOTTOM_END = 0x7f090004;

    public static final int BOTTOM_START = 0x7f090005;

    public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

    public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

    public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

    public static final int CTRL = 0x7f09000a;

    public static final int DECREASE_HOLLOW = 0x7f09000b;

    public static final int FILL = 0x7f09000c;

    public static final int FUNCTION = 0x7f09000d;

    public static final int FixedBehind = 0x7f09000e;

    public static final int FixedFront = 0x7f09000f;

    public static final int GONE = 0x7f090010;

    public static final int INCREASE_HOLLOW = 0x7f090011;

    public static final int INVISIBLE = 0x7f090012;

    public static final int META = 0x7f090013;

    public static final int MatchLayout = 0x7f090014;

    public static final int NONE = 0x7f090015;

    public static final int NONE_HOLLOW = 0x7f090016;

    public static final int NO_DEBUG = 0x7f090017;

    public static final int ONE = 0x7f090018;

    public static final int SHIFT = 0x7f090019;

    public static final int SHOW_ALL = 0x7f09001a;

    public static final int SHOW_PATH = 0x7f09001b;

    public static final int SHOW_PROGRESS = 0x7f09001c;

    public static final int STROKE = 0x7f09001d;

    public static final int SYM = 0x7f09001e;

    public static final int Scale = 0x7f09001f;

    public static final int TOP = 0x7f090020;

    public static final int TOP_END = 0x7f090021;

    public static final int TOP_START = 0x7f090022;

    public static final int TWO = 0x7f090023;

    public static final int Translate = 0x7f090024;

    public static final int VISIBLE = 0x7f090025;

    public static final int X5webview = 0x7f090026;

    public static final int ZERO = 0x7f090027;

    /**
     * This is the first lowercase name, so its index follows directly after the last capitalised
     * one. ZERO is 0x27 and this entry is 0x28.
     */
    public static final int about_feedback = 0x7f090028;

    public static final int about_update = 0x7f090029;

    public static final int about_us = 0x7f09002a;

    public static final int about_version = 0x7f09002b;

    public static final int about_version_code = 0x7f09002c;

    public static final int accelerate = 0x7f09002d;

    public static final int accessibility_action_clickable_span = 0x7f09002e;

    /**
     * The numbered entries sort as text, not as numbers. So _10 through _19 sit between _1 and _2,
     * and _3 comes after _29. A suffix's numeric value can't be worked out from this constant's
     * position or value, and counting IDs up from _0 does not reach _1, _2, _3 in numeric order.
     */
    public static final int accessibility_custom_action_0 = 0x7f09002f;

    public static final int accessibility_custom_action_1 = 0x7f090030;

    public static final int accessibility_custom_action_10 = 0x7f090031;

    public static final int accessibility_custom_action_11 = 0x7f090032;

    public static final int accessibility_custom_action_12 = 0x7f090033;

    public static final int accessibility_custom_action_13 = 0x7f090034;

    public static final int accessibility_custom_action_14 = 0x7f090035;

    public static final int accessibility_custom_action_15 = 0x7f090036;

    public static final int accessibility_custom_action_16 = 0x7f090037;

    public static final int accessibility_custom_action_17 = 0x7f090038;

    public static final int accessibility_custom_action_18 = 0x7f090039;

    public static final int accessibility_custom_action_19 = 0x7f09003a;

    /**
     * Index 0x3b lands after _19 at 0x3a because "2" sorts after "19" character by character.
     */
    public static final int accessibility_custom_action_2 = 0x7f09003b;

    public static final int accessibility_custom_action_20 = 0x7f09003c;

    public static final int accessibility_custom_action_21 = 0x7f09003d;

    public static final int accessibility_custom_action_22 = 0x7f09003e;

    public static final int accessibility_custom_action_23 = 0x7f09003f;

    public static final int accessibility_custom_action_24 = 0x7f090040;

    public static final int accessibility_custom_action_25 = 0x7f090041;

    public static final int accessibility_custom_action_26 = 0x7f090042;

    public static final int accessibility_custom_action_27 = 0x7f090043;

    public static final int accessibility_custom_action_28 = 0x7f090044;

    public static final int accessibility_custom_action_29 = 0x7f090045;

    /**
     * Here "3" sorts after "29", so this entry comes after the twenties and just before _30.
     */
    public static final int accessibility_custom_action_3 = 0x7f090046;

    public static final int accessibility_custom_action_30 = 0x7f090047;

    public static final int accessibility_custom_action_31 = 0x7f090048;

    public static final int accessibility_custom_action_4 = 0x7f090049;

    public static final int accessibility_custom_action_5 = 0x7f09004a;

    public static final int accessibility_custom_action_6 = 0x7f09004b;

    public static final int accessibility_custom_action_7 = 0x7f09004c;

    public static final int accessibility_custom_action_8 = 0x7f09004d;

    public static final int accessibility_custom_action_9 = 0x7f09004e;

    public static final int account = 0x7f09004f;

    public static final int achievement_reason = 0x7f090050;

    public static final int achievement_time = 0x7f090051;

    public static final int achievement_type = 0x7f090052;

    public static final int action = 0x7f090053;

    /**
     * A name that extends another, such as action0 after action, takes the next index. The
     * underscore names such as action_back come later because '_' has a higher character code than
     * the digits.
     */
    public static final int action0 = 0x7f090054;

    public static final int action_back = 0x7f090055;

    public static final int action_bar = 0x7f090056;

    public static final int action_bar_activity_content = 0x7f090057;

    public static final int action_bar_container = 0x7f090058;

    public static final int action_bar_root = 0x7f090059;

    public static final int action_bar_spinner = 0x7f09005a;

    public static final int action_bar_subtitle = 0x7f09005b;

    public static final int action_bar_title = 0x7f09005c;

    public static final int action_container = 0x7f09005d;

    public static final int action_context_bar = 0x7f09005e;

    public static final int action_divider = 0x7f09005f;

    public static final int action_feedback = 0x7f090060;

    public static final int action_image = 0x7f090061;

    public static final int action_menu_divider = 0x7f090062;

    public static final int action_menu_presenter = 0x7f090063;

    public static final int action_mode_bar = 0x7f090064;

    public static final int action_mode_bar_stub = 0x7f090065;

    public static final int action_mode_close_button = 0x7f090066;

    public static final int action_pager = 0x7f090067;

    public static final int action_text = 0x7f090068;

    public static final int actions = 0x7f090069;

    public static final int activity_chooser_view_content = 0x7f09006a;

    public static final int activity_header_add = 0x7f09006b;

    public static final int activity_header_back = 0x7f09006c;

    public static final int activity_header_back_landscape = 0x7f09006d;

    public static final int activity_header_cancel = 0x7f09006e;

    public static final int activity_header_operation = 0x7f09006f;

    public static final int activity_header_right = 0x7f090070;

    public static final int activity_header_right1 = 0x7f090071;

    public static final int activity_header_right2 = 0x7f090072;

    public static final int activity_header_share = 0x7f090073;

    public static final int activity_header_title = 0x7f090074;

    public static final int activity_pilot = 0x7f090075;

    public static final int activity_report = 0x7f090076;

    public static final int adImage = 0x7f090077;

    public static final int add = 0x7f090078;

    public static final int address_tv = 0x7f090079;

    public static final int ai_enter_camera = 0x7f09007a;

    public static final int ai_enter_photo = 0x7f09007b;

    public static final int alertTitle = 0x7f09007c;

    public static final int aligned = 0x7f09007d;

    public static final int all = 0x7f09007e;

    public static final int allsize_textview = 0x7f09007f;

    public static final int always = 0x7f090080;

    public static final int animateToEnd = 0x7f090081;

    public static final int animateToStart = 0x7f090082;

    public static final int aniu_living_close = 0x7f090083;

    public static final int aniu_player = 0x7f090084;

    public static final int aniu_special_pager = 0x7f090085;

    public static final int aniu_special_search = 0x7f090086;

    public static final int aniu_special_search_layout = 0x7f090087;

    public static final int aniu_special_tab = 0x7f090088;

    public static final int aniulive = 0x7f090089;

    public static final int announce = 0x7f09008a;

    public static final int announce_layout = 0x7f09008b;

    public static final int answer_btn = 0x7f09008c;

    public static final int answer_delete_1 = 0x7f09008d;

    public static final int answer_delete_2 = 0x7f09008e;

    public static final int answer_layout = 0x7f09008f;

    public static final int answer_time = 0x7f090090;

    public static final int answered_rb = 0x7f090091;

    public static final int anzt_index_head = 0x7f090092;

    public static final int anzt_living_share = 0x7f090093;

    public static final int anzt_message = 0x7f090094;

    public static final int anzt_ph_title = 0x7f090095;

    public static final int anzt_sdzd_time = 0x7f090096;

    public static final int anzt_sdzd_title = 0x7f090097;

    public static final int anzt_sdzd_view = 0x7f090098;

    public static final int anzt_sdzd_zq_1 = 0x7f090099;

    public static final int anzt_sdzd_zq_2 = 0x7f09009a;

    public static final int anzt_sdzd_zq_3 = 0x7f09009b;

    public static final int anzt_sdzd_zq_4 = 0x7f09009c;

    public static final int anzt_sdzd_zq_5 = 0x7f09009d;

    public static final int app_cancle = 0x7f09009e;

    public static final int app_change_user = 0x7f09009f;

    public static final int app_exit = 0x7f0900a0;

    public static final int appsize_textview = 0x7f0900a1;

    public static final int arrow_indicator = 0x7f0900a2;

    public static final int article_attention = 0x7f0900a3;

    public static final int article_back = 0x7f0900a4;

    public static final int article_cai = 0x7f0900a5;

    public static final int article_cai_number = 0x7f0900a6;

    public static final int article_comment = 0x7f0900a7;

    public static final int article_comment_collect = 0x7f0900a8;

    public static final int article_comment_num = 0x7f0900a9;

    public static final int article_detail_ad = 0x7f0900aa;

    public static final int article_detail_comment = 0x7f0900ab;

    public static final int article_detail_comment_list = 0x7f0900ac;

    public static final int article_detail_edit = 0x7f0900ad;

    public static final int article_detail_recycler = 0x7f0900ae;

    public static final int article_detail_scroll = 0x7f0900af;

    public static final int article_detail_topic_list = 0x7f0900b0;

    public static final int article_emotion = 0x7f0900b1;

    public static final int article_fuli = 0x7f0900b2;

    public static final int article_shang = 0x7f0900b3;

    public static final int article_share = 0x7f0900b4;

    public static final int article_share_layout = 0x7f0900b5;

    public static final int article_share_pic = 0x7f0900b6;

    public static final int article_time = 0x7f0900b7;

    public static final int article_title = 0x7f0900b8;

    public static final int article_zan = 0x7f0900b9;

    public static final int article_zan_number = 0x7f0900ba;

    public static final int asConfigured = 0x7f0900bb;

    public static final int askCount = 0x7f0900bc;

    public static final int ask_head_checkbox = 0x7f0900bd;

    public static final int ask_head_invite = 0x7f0900be;

    public static final int ask_head_owner = 0x7f0900bf;

    public static final int ask_online_discount_layout = 0x7f0900c0;

    public static final int asker_head_1 = 0x7f0900c1;

    public static final int asker_head_2 = 0x7f0900c2;

    public static final int asker_head_3 = 0x7f0900c3;

    public static final int async = 0x7f0900c4;

    public static final int audio_root = 0x7f0900c5;

    public static final int audio_rtc_choose = 0x7f0900c6;

    public static final int audio_switch = 0x7f0900c7;

    public static final int author_attention = 0x7f0900c8;

    public static final int author_head = 0x7f0900c9;

    public static final int author_head_top = 0x7f0900ca;

    public static final int author_info_layout_top = 0x7f0900cb;

    public static final int author_name = 0x7f0900cc;

    public static final int author_name_top = 0x7f0900cd;

    public static final int author_status = 0x7f0900ce;

    public static final int author_status1 = 0x7f0900cf;

    public static final int author_status_top = 0x7f0900d0;

    public static final int author_status_top1 = 0x7f0900d1;

    public static final int author_vip = 0x7f0900d2;

    public static final int author_vip_top = 0x7f0900d3;

    public static final int auto = 0x7f0900d4;

    public static final int autoComplete = 0x7f0900d5;

    public static final int autoCompleteToEnd = 0x7f0900d6;

    public static final int autoCompleteToStart = 0x7f0900d7;

    public static final int auto_focus = 0x7f0900d8;

    public static final int auto_scroll_view = 0x7f0900d9;

    public static final int back = 0x7f0900da;

    public static final int banner = 0x7f0900db;

    public static final int bannerLayout = 0x7f0900dc;

    public static final int banner_image = 0x7f0900dd;

    public static final int barrage_full_root = 0x7f0900de;

    public static final int barrage_half_root = 0x7f0900df;

    public static final int barrier = 0x7f0900e0;

    public static final int base_header = 0x7f0900e1;

    public static final int baseline = 0x7f0900e2;

    public static final int beginOnFirstDraw = 0x7f0900e3;

    public static final int beginning = 0x7f0900e4;

    public static final int bg_anchor_info = 0x7f0900e5;

    public static final int bg_content_bottom = 0x7f0900e6;

    public static final int bg_living = 0x7f0900e7;

    public static final int bg_title = 0x7f0900e8;

    public static final int big_order = 0x7f0900e9;

    public static final int big_order_ddlc = 0x7f0900ea;

    public static final int big_order_ddlcp = 0x7f0900eb;

    public static final int big_order_ddlr = 0x7f0900ec;

    public static final int big_order_ddlrp = 0x7f0900ed;

    public static final int big_order_empty = 0x7f0900ee;

    public static final int big_order_normal = 0x7f0900ef;

    public static final int big_order_xdlc = 0x7f0900f0;

    public static final int big_order_xdlcp = 0x7f0900f1;

    public static final int big_order_xdlr = 0x7f0900f2;

    public static final int big_order_xdlrp = 0x7f0900f3;

    public static final int blank_layer = 0x7f0900f4;

    public static final int blocking = 0x7f0900f5;

    /**
     * Names are case-sensitive. This is a different ID from BOTTOM, which is 0x7f090003, so the
     * two must not be swapped when looking up a view.
     */
    public static final int bottom = 0x7f0900f6;

    public static final int bottom_container = 0x7f0900f7;

    public static final int bottom_layout = 0x7f0900f8;

    public static final int bottom_pop_btn = 0x7f0900f9;

    public static final int bottom_pop_close = 0x7f0900fa;

    public static final int bottom_pop_layout = 0x7f0900fb;

    public static final int bottom_pop_text = 0x7f0900fc;

    public static final int bottom_progress = 0x7f0900fd;

    public static final int bounce = 0x7f0900fe;

    public static final int bt_cancel = 0x7f0900ff;

    public static final int bt_confirm = 0x7f090100;

    public static final int btnAsk = 0x7f090101;

    public static final int btnNext = 0x7f090102;

    public static final int btnSave = 0x7f090103;

    public static final int btnSubmit = 0x7f090104;

    public static final int btn_Lottery_commit = 0x7f090105;

    public static final int btn_banchat_ok = 0x7f090106;

    public static final int btn_cancel = 0x7f090107;

    public static final int btn_chat_voice = 0x7f090108;

    public static final int btn_close = 0x7f090109;

    public static final int btn_go = 0x7f09010a;

    public static final int btn_huawei_login = 0x7f09010b;

    public static final int btn_id_code = 0x7f09010c;

    public static final int btn_login_live = 0x7f09010d;

    public static final int btn_login_replay = 0x7f09010e;

    public static final int btn_ok = 0x7f09010f;

    public static final int btn_qs_minimize = 0x7f090110;

    public static final int btn_qs_submit = 0x7f090111;

    public static final int btn_rollcall = 0x7f090112;

    public static final int btn_search = 0x7f090113;

    public static final int btn_sign = 0x7f090114;

    public static final int btn_skip = 0x7f090115;

    public static final int btn_start_live = 0x7f090116;

    public static final int btn_start_local_replay = 0x7f090117;

    public static final int btn_start_mix = 0x7f090118;

    public static final int btn_start_replay = 0x7f090119;

    public static final int btn_submit = 0x7f09011a;

    public static final int btn_test = 0x7f09011b;

    public static final int buttom_bar_group = 0x7f09011c;

    public static final int buttom_constact = 0x7f09011d;

    public static final int buttom_news = 0x7f09011e;

    public static final int buttom_setting = 0x7f09011f;

    public static final int button2 = 0x7f090120;

    public static final int buttonPanel = 0x7f090121;

    public static final int buy1 = 0x7f090122;

    public static final int buy1_bg = 0x7f090123;

    public static final int buy1_num = 0x7f090124;

    public static final int buy1_price = 0x7f090125;

    public static final int buy2 = 0x7f090126;

    public static final int buy2_bg = 0x7f090127;

    public static final int buy2_num = 0x7f090128;

    public static final int buy2_price = 0x7f090129;

    public static final int buy3 = 0x7f09012a;

    public static final int buy3_bg = 0x7f09012b;

    public static final int buy3_num = 0x7f09012c;

    public static final int buy3_price = 0x7f09012d;

    public static final int buy4 = 0x7f09012e;

    public static final int buy4_bg = 0x7f09012f;

    public static final int buy4_num = 0x7f090130;

    public static final int buy4_price = 0x7f090131;

    public static final int buy5 = 0x7f090132;

    public static final int buy5_bg = 0x7f090133;

    public static final int buy5_num = 0x7f090134;

    public static final int buy5_price = 0x7f090135;

    public static final int buy_layout = 0x7f090136;

    public static final int buy_status = 0x7f090137;

    public static final int buy_strategy_mouth = 0x7f090138;

    public static final int buy_strategy_quarter = 0x7f090139;

    public static final int buy_strategy_service = 0x7f09013a;

    public static final int buy_time = 0x7f09013b;

    public static final int buyer_name = 0x7f09013c;

    public static final int cache_size_tv = 0x7f09013d;

    public static final int callListView = 0x7f09013e;

    public static final int call_pbone = 0x7f09013f;

    public static final int call_pbone_line = 0x7f090140;

    public static final int camera_buttom = 0x7f090141;

    public static final int camera_more = 0x7f090142;

    public static final int camera_sd = 0x7f090143;

    /**
     * cancel and cancle are separate constants with different values. Code that looks up one will
     * not find a view registered under the other.
     */
    public static final int cancel = 0x7f090144;

    public static final int cancel_action = 0x7f090145;

    public static final int cancel_bg = 0x7f090146;

    public static final int cancel_button = 0x7f090147;

    public static final int cancel_exit = 0x7f090148;

    public static final int cancel_imageview = 0x7f090149;

    public static final int cancel_rtc_apply = 0x7f09014a;

    public static final int cancel_tv = 0x7f09014b;

    /**
     * This spelling is its own entry and is distinct from cancel at 0x7f090144.
     */
    public static final int cancle = 0x7f09014c;

    public static final int cbAgree = 0x7f09014d;

    public static final int cb_daily_limit_culling = 0x7f09014e;

    public static final int cb_guarantee = 0x7f09014f;

    public static final int cb_information_ensure = 0x7f090150;

    public static final int cb_msg_vibrate = 0x7f090151;

    public static final int cb_msg_voice = 0x7f090152;

    public static final int cb_multi_0 = 0x7f090153;

    public static final int cb_multi_1 = 0x7f090154;

    public static final int cb_multi_2 = 0x7f090155;

    public static final int cb_multi_3 = 0x7f090156;

    public static final int cb_multi_4 = 0x7f090157;

    public static final int cb_multi_5 = 0x7f090158;

    public static final int cb_privacy = 0x7f090159;

    public static final int cb_risk_disclosure = 0x7f09015a;

    public static final int cb_st_culling = 0x7f09015b;

    public static final int cb_switch_4gplay = 0x7f09015c;

    public static final int cb_user_protocol = 0x7f09015d;

    /**
     * The same holds here: center and other lowercase layout words are independent of any
     * capitalised entries, and each has its own index.
     */
    public static final int center = 0x7f09015e;

    public static final int center_container = 0x7f09015f;

    public static final int center_horizontal = 0x7f090160;

    public static final int center_vertical = 0x7f090161;

    public static final int chain = 0x7f090162;

    public static final int chains = 0x7f090163;

    public static final int change_view = 0x7f090164;

    public static final int chart = 0x7f090165;

    public static final int chart1 = 0x7f090166;

    public static final int chart_face_gv = 0x7f090167;

    public static final int chart_from_container = 0x7f090168;

    public static final int chart_to_container = 0x7f090169;

    public static final int chat_add_container = 0x7f09016a;

    public static final int chat_container = 0x7f09016b;

    public static final int chat_face_container = 0x7f09016c;

    public static final int chat_item_layout = 0x7f09016d;

    public static final int chat_main = 0x7f09016e;

    public static final int chat_time = 0x7f09016f;

    public static final int chatfrom_content = 0x7f090170;

    public static final int chatfrom_icon = 0x7f090171;

    public static final int chatfrom_img = 0x7f090172;

    public static final int chatfrom_location = 0x7f090173;

    public static final int chatto_content = 0x7f090174;

    public static final int chatto_icon = 0x7f090175;

    public static final int chatto_img = 0x7f090176;

    public static final int chatto_location = 0x7f090177;

    public static final int check = 0x7f090178;

    public static final int check_img = 0x7f090179;

    public static final int check_img_seat = 0x7f09017a;

    public static final int checkbox = 0x7f09017b;

    public static final int checkbox1 = 0x7f09017c;

    public static final int checkbox2 = 0x7f09017d;

    public static final int checkbox3 = 0x7f09017e;

    public static final int checked = 0x7f09017f;

    public static final int chip = 0x7f090180;

    public static final int chip1 = 0x7f090181;

    public static final int chip2 = 0x7f090182;

    public static final int chip3 = 0x7f090183;

    public static final int chip_group = 0x7f090184;

    public static final int choose_type_desc = 0x7f090185;

    public static final int chose_dxzy_product = 0x7f090186;

    public static final int chronometer = 0x7f090187;

    public static final int circle = 0x7f090188;

    public static final int circle_center = 0x7f090189;

    public static final int circle_progress = 0x7f09018a;

    public static final int cl_chat_content = 0x7f09018b;

    public static final int cl_chat_content1 = 0x7f09018c;

    public static final int cl_d_x_b_y = 0x7f09018d;

    public static final int cl_d_z_g_t = 0x7f09018e;

    public static final int cl_dot = 0x7f09018f;

    public static final int cl_info = 0x7f090190;

    public static final int cl_selected_indicators = 0x7f090191;

    public static final int cl_w_d_c_l = 0x7f090192;

    public static final int cl_z_n_g_t = 0x7f090193;

    public static final int clean_cache = 0x7f090194;

    public static final int clear_text = 0x7f090195;

    public static final int click_ll = 0x7f090196;

    public static final int clip_horizontal = 0x7f090197;

    public static final int clip_vertical = 0x7f090198;

    public static final int clockwise = 0x7f090199;

    public static final int close = 0x7f09019a;

    public static final int close_announce = 0x7f09019b;

    public static final int cname = 0x7f09019c;

    public static final int code = 0x7f09019d;

    public static final int collapseActionView = 0x7f09019e;

    public static final int column = 0x7f09019f;

    public static final int column_reverse = 0x7f0901a0;

    public static final int comment_alias = 0x7f0901a1;

    public static final int comment_bottom_layout = 0x7f0901a2;

    public static final int comment_content = 0x7f0901a3;

    public static final int comment_delete = 0x7f0901a4;

    public static final int comment_posts_author = 0x7f0901a5;

    public static final int comment_posts_child = 0x7f0901a6;

    public static final int comment_posts_content = 0x7f0901a7;

    public static final int comment_posts_layout = 0x7f0901a8;

    public static final int comment_posts_pic = 0x7f0901a9;

    public static final int comment_posts_title = 0x7f0901aa;

    public static final int comment_reply = 0x7f0901ab;

    public static final int comment_time = 0x7f0901ac;

    public static final int comment_user_head = 0x7f0901ad;

    public static final int comment_user_layout = 0x7f0901ae;

    public static final int comment_user_name = 0x7f0901af;

    public static final int common_constact = 0x7f0901b0;

    public static final int community_all_topic_frame = 0x7f0901b1;

    public static final int community_collect_topic = 0x7f0901b2;

    public static final int community_collect_user = 0x7f0901b3;

    public static final int community_frame = 0x7f0901b4;

    public static final int community_head_master = 0x7f0901b5;

    public static final int community_head_master_more = 0x7f0901b6;

    public static final int community_head_topic = 0x7f0901b7;

    public static final int community_head_topic_more = 0x7f0901b8;

    public static final int community_post_layout = 0x7f0901b9;

    public static final int community_post_line = 0x7f0901ba;

    public static final int community_post_text = 0x7f0901bb;

    public static final int community_search_layout = 0x7f0901bc;

    public static final int community_search_name = 0x7f0901bd;

    public static final int community_topic_layout = 0x7f0901be;

    public static final int community_topic_line = 0x7f0901bf;

    public static final int community_topic_text = 0x7f0901c0;

    public static final int community_user_back = 0x7f0901c1;

    public static final int community_user_comment = 0x7f0901c2;

    public static final int community_user_cover = 0x7f0901c3;

    public static final int community_user_draft = 0x7f0901c4;

    public static final int community_user_name = 0x7f0901c5;

    public static final int community_user_posts = 0x7f0901c6;

    public static final int community_user_tab = 0x7f0901c7;

    public static final int compare_chose_layout = 0x7f0901c8;

    public static final int compare_chose_stoke = 0x7f0901c9;

    public static final int compare_index_layout = 0x7f0901ca;

    public static final int compare_index_line = 0x7f0901cb;

    public static final int compare_index_text = 0x7f0901cc;

    public static final int compare_layout = 0x7f0901cd;

    public static final int compare_stoke_cancel = 0x7f0901ce;

    public static final int compare_stoke_edit = 0x7f0901cf;

    public static final int compare_stoke_edit_clear = 0x7f0901d0;

    public static final int compare_stoke_icon = 0x7f0901d1;

    public static final int compare_stoke_layout = 0x7f0901d2;

    public static final int compare_stoke_line = 0x7f0901d3;

    public static final int compare_stoke_list = 0x7f0901d4;

    public static final int compare_stoke_text = 0x7f0901d5;

    public static final int complete_container = 0x7f0901d6;

    public static final int complete_count_down = 0x7f0901d7;

    public static final int confirm = 0x7f0901d8;

    public static final int confirm_button = 0x7f0901d9;

    public static final int confirm_exit = 0x7f0901da;

    public static final int confirm_stop = 0x7f0901db;

    public static final int confirm_tv = 0x7f0901dc;

    public static final int constact_all = 0x7f0901dd;

    public static final int constact_group = 0x7f0901de;

    public static final int contact_list_item_name = 0x7f0901df;

    public static final int contact_mobile_et = 0x7f0901e0;

    public static final int contact_us = 0x7f0901e1;

    public static final int container = 0x7f0901e2;

    public static final int content = 0x7f0901e3;

    /**
     * This is the highest index in the class. With the 0x7f09 prefix, the 16-bit entry field still
     * leaves plenty of room before the next type byte would be affected.
     */
    public static final int contentPanel = 0x7f0901e4;
}
