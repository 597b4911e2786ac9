/*
 * Names a set of int identifiers, one public static final field per name, inside a single final
 * class that has no methods and no mutable state, so callers only read the fields and no call
 * order matters. Every shown value has the form 0x7f09xxxx. Across the shown entries the values
 * rise as the names run in character-code order, so digits and upper-case letters sort ahead of
 * underscore and lower-case letters. Each field is a compile-time constant, so Java copies its
 * number into every class that reads it, and a changed number reaches those readers only after
 * they are recompiled.
 */
package me.galsaren.app.gupiaozhitou;

/**
 * The class declares no constructor and no instance fields, so an instance would hold nothing and
 * all use goes through the static fields; final keeps any subclass from adding look-alike
 * constants under this type.
 */
public final class R$id  {

    /**
     * 0x7f090000 is 2131296256 in decimal and is the lowest value here. Any other entry in decimal
     * is this number plus its low hex digits, so VISIBLE at 0x7f090025 prints as 2131296256 + 37 =
     * 2131296293 in a log or debugger.
     */
    public static final int ALL_HOLLOW = 0x7f090000;

    public static final int ALT = 0x7f090001;

    public static final int BOTH = 0x7f090002;

    /**
     * BOTTOM (0x7f090003) and the lower-case bottom (0x7f0900f6) are two separate fields because
     * Java names are case-sensitive. Picking the wrong one still compiles but passes a different
     * int.
     */
    public static final int BOTTOM = 0x7f090003;

    public static final int BOTTOM_END = 0x7f090004;

    public static final int BOTTOM_START = 0x7f090005;

    /**
     * The BaseQuickAdapter_* names follow BOTTOM_START because 'a' (0x61) sorts after 'O' (0x4F).
     * The four of them hold 0x7f090006 to 0x7f090009 in a row, matching their character order.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

    public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

    public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM are plain sequence numbers, not bit flags. For
     * example, OR-ing ALT (0x7f090001) with CTRL (0x7f09000a) gives 0x7f09000b, which is
     * DECREASE_HOLLOW, so combining them bitwise silently produces another field's value.
     */
    public static final int CTRL = 0x7f09000a;

    public static final int DECREASE_HOLLOW = 0x7f09000b;

    public static final int FILL = 0x7f09000c;

    public static final int FUNCTION = 0x7f09000d;

    /**
     * FixedBehind and FixedFront come after FUNCTION because 'i' (0x69) sorts after 'U' (0x55),
     * and their values 0x7f09000e and 0x7f09000f are adjacent.
     */
    public static final int FixedBehind = 0x7f09000e;

    public static final int FixedFront = 0x7f09000f;

    /**
     * GONE, INVISIBLE and VISIBLE here (0x7f090010, 0x7f090012, 0x7f090025) are not the values
     * View.setVisibility takes (0, 4 and 8). Passing R$id.GONE there would hand it 2131296272, and
     * the lower-case gone at 0x7f0904fa is yet another number.
     */
    public static final int GONE = 0x7f090010;

    public static final int INCREASE_HOLLOW = 0x7f090011;

    public static final int INVISIBLE = 0x7f090012;

    public static final int META = 0x7f090013;

    public static final int MatchLayout = 0x7f090014;

    public static final int NONE = 0x7f090015;

    public static final int NONE_HOLLOW = 0x7f090016;

    public static final int NO_DEBUG = 0x7f090017;

    /**
     * ONE, TWO and ZERO hold 0x7f090018, 0x7f090023 and 0x7f090027. They rise in spelling order,
     * which makes ZERO the largest, so none of them can stand in for the count its name reads as.
     */
    public static final int ONE = 0x7f090018;

    public static final int SHIFT = 0x7f090019;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS follow one another at 0x7f09001a to 0x7f09001c because
     * 'A' < 'P' after the shared SHOW_ prefix.
     */
    public static final int SHOW_ALL = 0x7f09001a;

    public static final int SHOW_PATH = 0x7f09001b;

    public static final int SHOW_PROGRESS = 0x7f09001c;

    public static final int STROKE = 0x7f09001d;

    public static final int SYM = 0x7f09001e;

    /**
     * Scale (0x7f09001f) and scale (0x7f090b73) differ only in the case of the first letter. The
     * capital puts Scale among the upper-case names near the start, far from its lower-case twin.
     */
    public static final int Scale = 0x7f09001f;

    /**
     * TOP_END precedes TOP_START because 'E' precedes 'S'. The same rule puts BOTTOM_END
     * (0x7f090004) before BOTTOM_START (0x7f090005), so END and START partners always sit in that
     * order here.
     */
    public static final int TOP = 0x7f090020;

    public static final int TOP_END = 0x7f090021;

    public static final int TOP_START = 0x7f090022;

    public static final int TWO = 0x7f090023;

    public static final int Translate = 0x7f090024;

    public static final int VISIBLE = 0x7f090025;

    /**
     * X5webview sits between VISIBLE and ZERO because 'X' (0x58) falls between 'V' and 'Z'; the
     * digit in second place does not move it past ZERO, giving 0x7f090026.
     */
    public static final int X5webview = 0x7f090026;

    public static final int ZERO = 0x7f090027;

    /**
     * The first lower-case name follows ZERO directly at 0x7f090028, because every upper-case
     * initial (0x41 to 0x5A) sorts before every lower-case one in this order.
     */
    public static final int about_feedback = 0x7f090028;

    public static final int about_update = 0x7f090029;

    public static final int about_us = 0x7f09002a;

    public static final int about_version = 0x7f09002b;

    public static final int about_version_code = 0x7f09002c;

    public static final int accelerate = 0x7f09002d;

    public static final int accessibility_action_clickable_span = 0x7f09002e;

    /**
     * The 32 entries _0 to _31 are ordered as strings, so _1 (0x7f090030) is followed by _10
     * (0x7f090031) rather than _2. An index cannot be added to _0's value to reach _n; pick the
     * named field or keep an explicit table.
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
     * _2 sits eleven places after _1 because the ten names _10 to _19 come between them:
     * 0x7f090030 + 1 + 10 = 0x7f09003b.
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
     * _3 follows _29 because both share the prefix and '3' (0x33) sorts after '2'. So _3 is
     * 0x7f090046, and _30 and _31 come after it at 0x7f090047 and 0x7f090048.
     */
    public static final int accessibility_custom_action_3 = 0x7f090046;

    public static final int accessibility_custom_action_30 = 0x7f090047;

    public static final int accessibility_custom_action_31 = 0x7f090048;

    public static final int accessibility_custom_action_4 = 0x7f090049;

    public static final int accessibility_custom_action_5 = 0x7f09004a;

    public static final int accessibility_custom_action_6 = 0x7f09004b;

    public static final int accessibility_custom_action_7 = 0x7f09004c;

    public static final int accessibility_custom_action_8 = 0x7f09004d;

    /**
     * The last accessibility entry is _9, not _31. _9 ends the run at 0x7f09004e, which is 0x4e -
     * 0x2f + 1 = 32 values after _0 counting both ends, one for each suffix.
     */
    public static final int accessibility_custom_action_9 = 0x7f09004e;

    public static final int account = 0x7f09004f;

    public static final int achievement_reason = 0x7f090050;

    public static final int achievement_time = 0x7f090051;

    public static final int achievement_type = 0x7f090052;

    public static final int action = 0x7f090053;

    /**
     * action0 follows action and precedes action_back because '0' (0x30) sorts before '_' (0x5F),
     * giving 0x7f090054 between 0x7f090053 and 0x7f090055.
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

    /**
     * activity_header_right is followed directly by right1 and right2, so the three form one run
     * from 0x7f090070 to 0x7f090072, and activity_header_share then takes 0x7f090073.
     */
    public static final int activity_header_right1 = 0x7f090071;

    public static final int activity_header_right2 = 0x7f090072;

    public static final int activity_header_share = 0x7f090073;

    public static final int activity_header_title = 0x7f090074;

    public static final int activity_pilot = 0x7f090075;

    public static final int activity_report = 0x7f090076;

    /**
     * adImage precedes add because 'I' (0x49) sorts before 'd' (0x64), so the two hold 0x7f090077
     * and 0x7f090078.
     */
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

    /**
     * aniulive comes after every aniu_* name because '_' (0x5F) sorts before 'l' (0x6C). It takes
     * 0x7f090089, one past aniu_special_tab.
     */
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

    /**
     * anzt_sdzd_zq_1 to _5 are five contiguous values. With single-digit suffixes the string order
     * equals the numeric order, so _k = _1 + (k - 1) holds; for example _5 = 0x7f090099 + 4 =
     * 0x7f09009d.
     */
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

    /**
     * asConfigured lands between article_zan_number and askCount. It follows the article_ names
     * because 'r' < 's' at the second letter, and it precedes askCount because 'C' (0x43) < 'k' at
     * the third; the values are 0x7f0900bb and 0x7f0900bc.
     */
    public static final int asConfigured = 0x7f0900bb;

    public static final int askCount = 0x7f0900bc;

    public static final int ask_head_checkbox = 0x7f0900bd;

    public static final int ask_head_invite = 0x7f0900be;

    public static final int ask_head_owner = 0x7f0900bf;

    public static final int ask_online_discount_layout = 0x7f0900c0;

    /**
     * asker_head_1 to _3 are consecutive (0x7f0900c1 to 0x7f0900c3), so asker_head_1 + (k - 1)
     * gives head k for k from 1 to 3. Any fourth head would need its own field.
     */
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

    /**
     * author_status1 sits right after author_status, and author_status_top comes after it because
     * '1' (0x31) sorts before '_'. So author_status1 is 0x7f0900cf and author_status_top is
     * 0x7f0900d0.
     */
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

    /**
     * big_order is followed by ten big_order_* names ending at big_order_xdlrp. Together they span
     * 0x7f0900e9 to 0x7f0900f3, eleven values counting big_order itself.
     */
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

    /**
     * btnAsk to btnSubmit come after bt_confirm because '_' (0x5F) sorts before 'n' at the third
     * letter. They come before btn_Lottery_commit because upper-case 'A' to 'S' sort before '_' at
     * the fourth, so btnSubmit is 0x7f090104 and btn_Lottery_commit is 0x7f090105.
     */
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

    /**
     * buy1 to buy5 each own four consecutive values (the base, _bg, _num and _price), so buyK =
     * 0x7f090122 + 4 * (K - 1) and each suffix adds 0 to 3 to that base.
     */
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

    /**
     * Worked trace of that stride: buy5 = 0x7f090122 + 4 * 4 = 0x7f090132, and buy5_price = buy5 +
     * 3 = 0x7f090135, matching the field three lines below.
     */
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
     * cancel (0x7f090144) and cancle (0x7f09014c) are different fields eight apart, with the seven
     * cancel_* names between them. app_cancle at 0x7f09009e is a third distinct value, so each
     * spelling reaches only its own int.
     */
    public static final int cancel = 0x7f090144;

    public static final int cancel_action = 0x7f090145;

    public static final int cancel_bg = 0x7f090146;

    public static final int cancel_button = 0x7f090147;

    public static final int cancel_exit = 0x7f090148;

    public static final int cancel_imageview = 0x7f090149;

    public static final int cancel_rtc_apply = 0x7f09014a;

    public static final int cancel_tv = 0x7f09014b;

    public static final int cancle = 0x7f09014c;

    /**
     * cbAgree precedes every cb_* name because 'A' (0x41) sorts before '_' (0x5F), so it takes
     * 0x7f09014d, right after cancle.
     */
    public static final int cbAgree = 0x7f09014d;

    public static final int cb_daily_limit_culling = 0x7f09014e;

    public static final int cb_guarantee = 0x7f09014f;

    public static final int cb_information_ensure = 0x7f090150;

    public static final int cb_msg_vibrate = 0x7f090151;

    public static final int cb_msg_voice = 0x7f090152;

    /**
     * cb_multi_0 to cb_multi_5 run from 0x7f090153 to 0x7f090158. Because the suffixes are single
     * digits, cb_multi_0 + k gives entry k for k from 0 to 5.
     */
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

    /**
     * checkbox is 0x7f09017b, and checkbox1 to checkbox3 follow at 0x7f09017c to 0x7f09017e, so
     * checkbox + k gives checkboxk for k from 1 to 3. checked then takes 0x7f09017f.
     */
    public static final int checkbox = 0x7f09017b;

    public static final int checkbox1 = 0x7f09017c;

    public static final int checkbox2 = 0x7f09017d;

    public static final int checkbox3 = 0x7f09017e;

    public static final int checked = 0x7f09017f;

    public static final int chip = 0x7f090180;

    /**
     * chip_group (0x7f090184) follows chip3 rather than chip because digits sort before '_'. The
     * bare chip, chip1 to chip3 and chip_group therefore form one run from 0x7f090180 upward.
     */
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

    /**
     * column and column_reverse are adjacent (0x7f09019f and 0x7f0901a0), but row and row_reverse
     * at 0x7f090b44 and 0x7f090b46 have row_index_key between them. No fixed offset links a name
     * to its _reverse partner.
     */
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

    /**
     * When one of these ints is passed to findViewById, only the number is compared. Two fields
     * with equal values would be indistinguishable, and the strictly rising values here keep each
     * name's number apart, as container, content and contentPanel show at 0x7f0901e2 to
     * 0x7f0901e4.
     */
    public static final int container = 0x7f0901e2;

    public static final int content = 0x7f0901e3;

    /**
     * contentPanel is 0x7f0901e4, decimal 2131296256 + 484 = 2131296740.
     */
    public static final int contentPanel = 0x7f0901e4;

    /**
     * find_living_single_status is 0x7f09039f, decimal 2131296256 + 927 = 2131297183. From here
     * each following field is exactly one higher than the one before it, up to id_count_down_time.
     */
    public static final int find_living_single_status=0x7f09039f;
    public static final int find_living_single_time=0x7f0903a0;
    public static final int find_new_living_layout=0x7f0903a1;
    public static final int find_new_living_point=0x7f0903a2;
    public static final int find_new_living_viewPager=0x7f0903a3;
    /**
     * find_rise_top1 has five entries (the base, _candle_view, _name, _percent and _view), while
     * top2 to top5 have three each. So top2 is top1 + 5 (0x7f0903a9), and top3, top4 and top5
     * follow at steps of 3: 0x7f0903ac, 0x7f0903af and 0x7f0903b2.
     */
    public static final int find_rise_top1=0x7f0903a4;
    public static final int find_rise_top1_candle_view=0x7f0903a5;
    public static final int find_rise_top1_name=0x7f0903a6;
    public static final int find_rise_top1_percent=0x7f0903a7;
    public static final int find_rise_top1_view=0x7f0903a8;
    public static final int find_rise_top2=0x7f0903a9;
    public static final int find_rise_top2_percent=0x7f0903aa;
    public static final int find_rise_top2_text=0x7f0903ab;
    public static final int find_rise_top3=0x7f0903ac;
    public static final int find_rise_top3_percent=0x7f0903ad;
    public static final int find_rise_top3_text=0x7f0903ae;
    public static final int find_rise_top4=0x7f0903af;
    public static final int find_rise_top4_percent=0x7f0903b0;
    public static final int find_rise_top4_text=0x7f0903b1;
    public static final int find_rise_top5=0x7f0903b2;
    public static final int find_rise_top5_percent=0x7f0903b3;
    public static final int find_rise_top5_text=0x7f0903b4;
    public static final int find_sort_fragment=0x7f0903b5;
    public static final int find_sort_index_arrow=0x7f0903b6;
    public static final int find_sort_stock_arrow=0x7f0903b7;
    public static final int find_up_down_index=0x7f0903b8;
    public static final int find_up_down_index_layout=0x7f0903b9;
    public static final int find_up_down_layout=0x7f0903ba;
    public static final int find_up_down_more_layout=0x7f0903bb;
    public static final int find_up_down_stock=0x7f0903bc;
    public static final int find_up_down_stock_layout=0x7f0903bd;
    public static final int find_vip_living_cover=0x7f0903be;
    public static final int find_vip_living_img_1=0x7f0903bf;
    public static final int find_vip_living_img_2=0x7f0903c0;
    public static final int find_vip_living_name_1=0x7f0903c1;
    public static final int find_vip_living_name_2=0x7f0903c2;
    public static final int find_vip_living_subscribe=0x7f0903c3;
    public static final int find_vip_living_time=0x7f0903c4;
    public static final int find_vip_living_time_img=0x7f0903c5;
    public static final int find_vip_living_title=0x7f0903c6;
    public static final int fitToContents=0x7f0903c7;
    public static final int fixed=0x7f0903c8;
    /**
     * fk_btn_day precedes fk_btn_min by character order, 'd' before 'm', so they are 0x7f0903c9
     * and 0x7f0903ca.
     */
    public static final int fk_btn_day=0x7f0903c9;
    public static final int fk_btn_min=0x7f0903ca;
    public static final int fk_chart=0x7f0903cb;
    public static final int fk_chart_viewPager=0x7f0903cc;
    public static final int fk_first_time=0x7f0903cd;
    /**
     * A stride of 3 holds from fk_fk to fk_hg to fk_index (0x7f0903ce, 0x7f0903d1, 0x7f0903d4).
     * fk_kChartView, fk_rise and fk_status then fall before fk_tg_layout, which lands at
     * 0x7f0903da rather than 0x7f0903d7.
     */
    public static final int fk_fk_layout=0x7f0903ce;
    public static final int fk_fk_point=0x7f0903cf;
    public static final int fk_fk_text=0x7f0903d0;
    public static final int fk_hg_layout=0x7f0903d1;
    public static final int fk_hg_point=0x7f0903d2;
    public static final int fk_hg_text=0x7f0903d3;
    public static final int fk_index_layout=0x7f0903d4;
    public static final int fk_index_point=0x7f0903d5;
    public static final int fk_index_text=0x7f0903d6;
    public static final int fk_kChartView=0x7f0903d7;
    public static final int fk_rise=0x7f0903d8;
    public static final int fk_status=0x7f0903d9;
    public static final int fk_tg_layout=0x7f0903da;
    public static final int fk_tg_point=0x7f0903db;
    public static final int fk_tg_text=0x7f0903dc;
    public static final int fl=0x7f0903dd;
    public static final int fl_content=0x7f0903de;
    public static final int fl_item=0x7f0903df;
    public static final int fl_select_tab=0x7f0903e0;
    public static final int fl_tab=0x7f0903e1;
    public static final int flex_end=0x7f0903e2;
    public static final int flex_start=0x7f0903e3;
    public static final int flip=0x7f0903e4;
    public static final int float_check=0x7f0903e5;
    public static final int float_line=0x7f0903e6;
    public static final int float_living_close=0x7f0903e7;
    public static final int float_living_guest=0x7f0903e8;
    public static final int float_living_pause=0x7f0903e9;
    public static final int float_living_start=0x7f0903ea;
    public static final int float_living_title=0x7f0903eb;
    public static final int floating=0x7f0903ec;
    public static final int floating_layout=0x7f0903ed;
    public static final int flowLikeView=0x7f0903ee;
    public static final int foot_view=0x7f0903ef;
    public static final int foot_view_text=0x7f0903f0;
    public static final int forever=0x7f0903f1;
    public static final int fragment_constact=0x7f0903f2;
    public static final int fragment_container_view_tag=0x7f0903f3;
    public static final int fragment_content=0x7f0903f4;
    public static final int fragment_news=0x7f0903f5;
    public static final int fragment_setting=0x7f0903f6;
    public static final int frameLayout=0x7f0903f7;
    public static final int frameLayout_select_stock=0x7f0903f8;
    public static final int frame_layout_player=0x7f0903f9;
    public static final int fullscreen=0x7f0903fa;
    public static final int fund_asset_configure_bond=0x7f0903fb;
    public static final int fund_asset_configure_bond_point=0x7f0903fc;
    public static final int fund_asset_configure_bond_text=0x7f0903fd;
    public static final int fund_asset_configure_cash=0x7f0903fe;
    public static final int fund_asset_configure_cash_point=0x7f0903ff;
    public static final int fund_asset_configure_cash_text=0x7f090400;
    public static final int fund_asset_configure_fund=0x7f090401;
    public static final int fund_asset_configure_fund_point=0x7f090402;
    public static final int fund_asset_configure_fund_text=0x7f090403;
    public static final int fund_asset_configure_layout=0x7f090404;
    public static final int fund_asset_configure_recycler=0x7f090405;
    public static final int fund_asset_configure_scale=0x7f090406;
    public static final int fund_asset_configure_scale_point=0x7f090407;
    public static final int fund_asset_configure_scale_text=0x7f090408;
    public static final int fund_asset_configure_stock=0x7f090409;
    public static final int fund_asset_configure_stock_point=0x7f09040a;
    /**
     * fund_asset_configure_stock has four entries, not three like bond, cash, fund and scale,
     * because _stock_present sorts between _stock_point and _stock_text ('o' < 'r' after 'p', then
     * 'p' < 't'). _stock_text is therefore 0x7f09040c.
     */
    public static final int fund_asset_configure_stock_present=0x7f09040b;
    public static final int fund_asset_configure_stock_text=0x7f09040c;
    public static final int fund_asset_configure_view=0x7f09040d;
    public static final int fund_bonus_empty_layout=0x7f09040e;
    public static final int fund_bonus_recycler=0x7f09040f;
    public static final int fund_detail_analysis_bond=0x7f090410;
    public static final int fund_detail_analysis_bond_line=0x7f090411;
    public static final int fund_detail_analysis_bond_text=0x7f090412;
    public static final int fund_detail_analysis_empty=0x7f090413;
    public static final int fund_detail_analysis_filter_layout=0x7f090414;
    public static final int fund_detail_analysis_name=0x7f090415;
    public static final int fund_detail_analysis_out=0x7f090416;
    public static final int fund_detail_analysis_price=0x7f090417;
    public static final int fund_detail_analysis_recycler=0x7f090418;
    public static final int fund_detail_analysis_show_all=0x7f090419;
    public static final int fund_detail_analysis_stoke=0x7f09041a;
    public static final int fund_detail_analysis_stoke_line=0x7f09041b;
    public static final int fund_detail_analysis_stoke_text=0x7f09041c;
    public static final int fund_detail_analysis_time=0x7f09041d;
    public static final int fund_detail_analysis_yjgy=0x7f09041e;
    public static final int fund_detail_analysis_yjgy_layout=0x7f09041f;
    public static final int fund_detail_analysis_yjgy_time=0x7f090420;
    public static final int fund_detail_analysis_zero=0x7f090421;
    public static final int fund_detail_appbar=0x7f090422;
    public static final int fund_detail_benchmarks=0x7f090423;
    public static final int fund_detail_bonus_amount=0x7f090424;
    public static final int fund_detail_bonus_date=0x7f090425;
    public static final int fund_detail_bonus_register=0x7f090426;
    public static final int fund_detail_code=0x7f090427;
    public static final int fund_detail_compare_text=0x7f090428;
    public static final int fund_detail_fund_dw=0x7f090429;
    public static final int fund_detail_fund_dw_point=0x7f09042a;
    public static final int fund_detail_fund_fbtc=0x7f09042b;
    public static final int fund_detail_fund_fbtc_point=0x7f09042c;
    public static final int fund_detail_fund_lj=0x7f09042d;
    public static final int fund_detail_fund_lj_point=0x7f09042e;
    public static final int fund_detail_fund_value=0x7f09042f;
    public static final int fund_detail_hide_layout=0x7f090430;
    public static final int fund_detail_hold_bond=0x7f090431;
    public static final int fund_detail_hold_bond_line=0x7f090432;
    public static final int fund_detail_hold_bond_text=0x7f090433;
    public static final int fund_detail_hold_name=0x7f090434;
    public static final int fund_detail_hold_price=0x7f090435;
    public static final int fund_detail_hold_stoke=0x7f090436;
    public static final int fund_detail_hold_stoke_line=0x7f090437;
    public static final int fund_detail_hold_stoke_recycler=0x7f090438;
    public static final int fund_detail_hold_stoke_text=0x7f090439;
    public static final int fund_detail_hold_time=0x7f09043a;
    public static final int fund_detail_index_point=0x7f09043b;
    public static final int fund_detail_index_text=0x7f09043c;
    public static final int fund_detail_index_value=0x7f09043d;
    public static final int fund_detail_industry_layout=0x7f09043e;
    public static final int fund_detail_industry_text=0x7f09043f;
    public static final int fund_detail_industry_view=0x7f090440;
    public static final int fund_detail_manager_recycler=0x7f090441;
    public static final int fund_detail_more_info=0x7f090442;
    public static final int fund_detail_name=0x7f090443;
    public static final int fund_detail_pager=0x7f090444;
    public static final int fund_detail_profit_left=0x7f090445;
    public static final int fund_detail_profit_month=0x7f090446;
    /**
     * _month_3 (0x7f090447) and _month_3_value sort before _month_value (0x7f090449) because '3'
     * (0x33) precedes 'v', so the plain month value is not adjacent to _month.
     */
    public static final int fund_detail_profit_month_3=0x7f090447;
    public static final int fund_detail_profit_month_3_value=0x7f090448;
    public static final int fund_detail_profit_month_value=0x7f090449;
    public static final int fund_detail_profit_title=0x7f09044a;
    public static final int fund_detail_profit_year=0x7f09044b;
    public static final int fund_detail_profit_year_3=0x7f09044c;
    public static final int fund_detail_profit_year_3_value=0x7f09044d;
    /**
     * _year_3 and _year_half sort before _year_value because '3' and 'h' precede 'v'. That makes
     * _year_value the last of the six _year entries, at 0x7f090450.
     */
    public static final int fund_detail_profit_year_half=0x7f09044e;
    public static final int fund_detail_profit_year_half_value=0x7f09044f;
    public static final int fund_detail_profit_year_value=0x7f090450;
    public static final int fund_detail_range=0x7f090451;
    public static final int fund_detail_range_text=0x7f090452;
    public static final int fund_detail_range_year=0x7f090453;
    public static final int fund_detail_range_year_text=0x7f090454;
    public static final int fund_detail_report_date=0x7f090455;
    public static final int fund_detail_risk=0x7f090456;
    public static final int fund_detail_risk_text=0x7f090457;
    public static final int fund_detail_risk_value=0x7f090458;
    public static final int fund_detail_scale=0x7f090459;
    /**
     * fund_detail_stage_Risk must be written with its capital R. It sorts on 'st' after
     * fund_detail_scale ('c' < 't') and before fund_detail_strategy_text ('a' < 'r'), landing at
     * 0x7f09045a.
     */
    public static final int fund_detail_stage_Risk=0x7f09045a;
    public static final int fund_detail_strategy_text=0x7f09045b;
    public static final int fund_detail_strategy_value=0x7f09045c;
    public static final int fund_detail_style=0x7f09045d;
    public static final int fund_detail_tab_layout=0x7f09045e;
    public static final int fund_detail_target=0x7f09045f;
    public static final int fund_detail_time=0x7f090460;
    public static final int fund_detail_trade_status=0x7f090461;
    public static final int fund_detail_valuation=0x7f090462;
    public static final int fund_detail_valuation_frame=0x7f090463;
    public static final int fund_detail_valuation_risk_value=0x7f090464;
    public static final int fund_detail_valuation_tab_layout=0x7f090465;
    public static final int fund_detail_valuation_text=0x7f090466;
    public static final int fund_detail_valuation_time_tab_layout=0x7f090467;
    public static final int fund_detail_valuation_value=0x7f090468;
    public static final int fund_detail_valuation_view=0x7f090469;
    public static final int fund_detail_valuation_worth_text=0x7f09046a;
    public static final int fund_detail_valuation_worth_time=0x7f09046b;
    public static final int fund_detail_valuation_worth_value=0x7f09046c;
    public static final int fund_detail_worth=0x7f09046d;
    public static final int fund_detail_worth_date=0x7f09046e;
    public static final int fund_detail_worth_text=0x7f09046f;
    public static final int fund_detail_worth_value=0x7f090470;
    public static final int fund_detail_xg_ability=0x7f090471;
    public static final int fund_detail_xg_ability_layout=0x7f090472;
    public static final int fund_filter_result_colum=0x7f090473;
    public static final int fund_filter_result_colum_arrow=0x7f090474;
    public static final int fund_filter_result_colum_layout=0x7f090475;
    public static final int fund_filter_result_recycler=0x7f090476;
    public static final int fund_filter_result_rise=0x7f090477;
    public static final int fund_filter_result_time=0x7f090478;
    public static final int fund_hold_layout=0x7f090479;
    public static final int fund_holder=0x7f09047a;
    /**
     * fund_holder_layout interrupts the triples. _gr and _jg start at 0x7f09047b and 0x7f09047e,
     * three apart, but _nb starts at 0x7f090482, four after _jg, because _layout falls between 'j'
     * and 'n'.
     */
    public static final int fund_holder_gr=0x7f09047b;
    public static final int fund_holder_gr_point=0x7f09047c;
    public static final int fund_holder_gr_text=0x7f09047d;
    public static final int fund_holder_jg=0x7f09047e;
    public static final int fund_holder_jg_point=0x7f09047f;
    public static final int fund_holder_jg_text=0x7f090480;
    public static final int fund_holder_layout=0x7f090481;
    public static final int fund_holder_nb=0x7f090482;
    public static final int fund_holder_nb_point=0x7f090483;
    public static final int fund_holder_nb_text=0x7f090484;
    public static final int fund_industry_change_layout=0x7f090485;
    public static final int fund_industry_change_text=0x7f090486;
    public static final int fund_industry_change_view=0x7f090487;
    public static final int fund_industry_first_layout=0x7f090488;
    public static final int fund_industry_first_point=0x7f090489;
    public static final int fund_industry_first_text=0x7f09048a;
    public static final int fund_industry_layout=0x7f09048b;
    public static final int fund_industry_sec_layout=0x7f09048c;
    public static final int fund_industry_sec_point=0x7f09048d;
    public static final int fund_industry_sec_text=0x7f09048e;
    public static final int fund_industry_view=0x7f09048f;
    public static final int fund_list_content_empty=0x7f090490;
    public static final int fund_list_content_normal=0x7f090491;
    public static final int fund_list_content_recycler=0x7f090492;
    public static final int fund_list_content_scroll=0x7f090493;
    public static final int fund_list_pager=0x7f090494;
    public static final int fund_list_self_head=0x7f090495;
    public static final int fund_list_tab_layout=0x7f090496;
    public static final int fund_list_tab_rec=0x7f090497;
    public static final int fund_list_title_recycler=0x7f090498;
    public static final int fund_list_type_scrollview=0x7f090499;
    public static final int fund_list_type_tab_recycler=0x7f09049a;
    public static final int fund_manager_combined_point=0x7f09049b;
    public static final int fund_manager_combined_text=0x7f09049c;
    public static final int fund_manager_detail=0x7f09049d;
    public static final int fund_manager_detail_company=0x7f09049e;
    public static final int fund_manager_detail_current_fund=0x7f09049f;
    public static final int fund_manager_detail_current_recycler=0x7f0904a0;
    public static final int fund_manager_detail_head=0x7f0904a1;
    public static final int fund_manager_detail_intro=0x7f0904a2;
    public static final int fund_manager_detail_layout=0x7f0904a3;
    public static final int fund_manager_detail_name=0x7f0904a4;
    public static final int fund_manager_detail_scale=0x7f0904a5;
    public static final int fund_manager_detail_scale_max=0x7f0904a6;
    public static final int fund_manager_detail_scale_value=0x7f0904a7;
    public static final int fund_manager_detail_skilled=0x7f0904a8;
    public static final int fund_manager_detail_skilled_value=0x7f0904a9;
    public static final int fund_manager_detail_years=0x7f0904aa;
    public static final int fund_manager_detail_years_value=0x7f0904ab;
    public static final int fund_manager_fund_evaluate=0x7f0904ac;
    public static final int fund_manager_fund_repay=0x7f0904ad;
    public static final int fund_manager_fund_time=0x7f0904ae;
    public static final int fund_manager_head=0x7f0904af;
    /**
     * fund_manager_hs300, _rqgmbh, _rzhb and _tlpj each pair a base with _value and _view in a run
     * of three. However, fund_manager_layout, _more_info and _name sit between hs300_view
     * (0x7f0904b2) and rqgmbh (0x7f0904b6), so the runs are not evenly spaced.
     */
    public static final int fund_manager_hs300=0x7f0904b0;
    public static final int fund_manager_hs300_value=0x7f0904b1;
    public static final int fund_manager_hs300_view=0x7f0904b2;
    public static final int fund_manager_layout=0x7f0904b3;
    public static final int fund_manager_more_info=0x7f0904b4;
    public static final int fund_manager_name=0x7f0904b5;
    public static final int fund_manager_rqgmbh=0x7f0904b6;
    public static final int fund_manager_rqgmbh_value=0x7f0904b7;
    public static final int fund_manager_rqgmbh_view=0x7f0904b8;
    public static final int fund_manager_rzhb=0x7f0904b9;
    public static final int fund_manager_rzhb_value=0x7f0904ba;
    public static final int fund_manager_rzhb_view=0x7f0904bb;
    public static final int fund_manager_tlpj=0x7f0904bc;
    public static final int fund_manager_tlpj_value=0x7f0904bd;
    public static final int fund_manager_tlpj_view=0x7f0904be;
    public static final int fund_manager_work_time=0x7f0904bf;
    public static final int fund_master_code=0x7f0904c0;
    public static final int fund_master_copy=0x7f0904c1;
    public static final int fund_master_qrcode=0x7f0904c2;
    public static final int fund_master_save=0x7f0904c3;
    public static final int fund_master_title=0x7f0904c4;
    public static final int fund_notice_content=0x7f0904c5;
    public static final int fund_pager=0x7f0904c6;
    public static final int fund_profit_layout=0x7f0904c7;
    public static final int fund_rate_buy_date=0x7f0904c8;
    public static final int fund_rate_buy_empty_layout=0x7f0904c9;
    public static final int fund_rate_buy_recycler=0x7f0904ca;
    public static final int fund_rate_buy_status=0x7f0904cb;
    public static final int fund_rate_deposit_recycler=0x7f0904cc;
    public static final int fund_rate_sell_date=0x7f0904cd;
    public static final int fund_rate_sell_empty_layout=0x7f0904ce;
    public static final int fund_rate_sell_recycler=0x7f0904cf;
    public static final int fund_rate_sell_status=0x7f0904d0;
    public static final int fund_score_five_dimension=0x7f0904d1;
    public static final int fund_score_layout=0x7f0904d2;
    public static final int fund_score_month=0x7f0904d3;
    public static final int fund_score_month_layout=0x7f0904d4;
    public static final int fund_score_rank=0x7f0904d5;
    public static final int fund_search=0x7f0904d6;
    public static final int fund_select_recycler=0x7f0904d7;
    /**
     * fund_select_type_1 to _4 each own three values (the base, _line and _text), so type_K =
     * 0x7f0904d8 + 3 * (K - 1).
     */
    public static final int fund_select_type_1=0x7f0904d8;
    public static final int fund_select_type_1_line=0x7f0904d9;
    public static final int fund_select_type_1_text=0x7f0904da;
    public static final int fund_select_type_2=0x7f0904db;
    public static final int fund_select_type_2_line=0x7f0904dc;
    public static final int fund_select_type_2_text=0x7f0904dd;
    public static final int fund_select_type_3=0x7f0904de;
    public static final int fund_select_type_3_line=0x7f0904df;
    public static final int fund_select_type_3_text=0x7f0904e0;
    /**
     * Worked trace of that stride: type_4 = 0x7f0904d8 + 3 * 3 = 0x7f0904e1, and type_4_text =
     * type_4 + 2 = 0x7f0904e3.
     */
    public static final int fund_select_type_4=0x7f0904e1;
    public static final int fund_select_type_4_line=0x7f0904e2;
    public static final int fund_select_type_4_text=0x7f0904e3;
    public static final int fund_split_empty_layout=0x7f0904e4;
    public static final int fund_split_recycler=0x7f0904e5;
    public static final int fund_stage_Risk_layout=0x7f0904e6;
    public static final int fund_tab_layout=0x7f0904e7;
    public static final int fund_theme_first_layout=0x7f0904e8;
    public static final int fund_theme_first_point=0x7f0904e9;
    public static final int fund_theme_first_text=0x7f0904ea;
    public static final int fund_theme_group=0x7f0904eb;
    public static final int fund_theme_group_line=0x7f0904ec;
    public static final int fund_theme_group_text=0x7f0904ed;
    public static final int fund_theme_layout=0x7f0904ee;
    public static final int fund_theme_normal=0x7f0904ef;
    public static final int fund_theme_normal_line=0x7f0904f0;
    public static final int fund_theme_normal_text=0x7f0904f1;
    public static final int fund_theme_sec_layout=0x7f0904f2;
    public static final int fund_theme_sec_point=0x7f0904f3;
    public static final int fund_theme_sec_text=0x7f0904f4;
    public static final int fund_theme_view=0x7f0904f5;
    public static final int get_sms_code=0x7f0904f6;
    public static final int ghost_view=0x7f0904f7;
    public static final int ghost_view_holder=0x7f0904f8;
    public static final int glide_custom_view_target_tag=0x7f0904f9;
    /**
     * gone here is 0x7f0904fa, decimal 2131296256 + 1274 = 2131297530, which is unrelated to GONE
     * at 0x7f090010 near the top.
     */
    public static final int gone=0x7f0904fa;
    public static final int graph=0x7f0904fb;
    public static final int graph_wrap=0x7f0904fc;
    public static final int gridview=0x7f0904fd;
    public static final int group_divider=0x7f0904fe;
    public static final int group_indicator=0x7f0904ff;
    public static final int group_item_layout=0x7f090500;
    public static final int group_name=0x7f090501;
    public static final int groups=0x7f090502;
    public static final int guest_broadcast_img=0x7f090503;
    public static final int guest_broadcast_title=0x7f090504;
    public static final int guest_head=0x7f090505;
    public static final int guest_home_aniu=0x7f090506;
    public static final int guest_home_page_appbar=0x7f090507;
    public static final int guest_home_page_funs=0x7f090508;
    public static final int guest_home_page_goods=0x7f090509;
    public static final int guest_home_page_img=0x7f09050a;
    public static final int guest_home_page_intro=0x7f09050b;
    public static final int guest_home_page_layout=0x7f09050c;
    public static final int guest_home_page_money=0x7f09050d;
    public static final int guest_home_page_name=0x7f09050e;
    public static final int guest_home_page_number=0x7f09050f;
    public static final int guest_home_page_pager=0x7f090510;
    public static final int guest_home_page_popularity=0x7f090511;
    public static final int guest_home_page_subscribe=0x7f090512;
    public static final int guest_home_page_tab=0x7f090513;
    public static final int guest_home_page_tips=0x7f090514;
    public static final int guest_home_page_title_subscribe=0x7f090515;
    public static final int guest_home_praise=0x7f090516;
    public static final int guest_home_subtitle=0x7f090517;
    public static final int guest_intro=0x7f090518;
    public static final int guest_more_detail=0x7f090519;
    public static final int guest_name=0x7f09051a;
    public static final int guest_number=0x7f09051b;
    public static final int guest_subscribe=0x7f09051c;
    /**
     * guide_line (0x7f09051d), guide_line_horizontal (0x7f09051e) and guideline (0x7f09051f) are
     * three distinct ints. The underscore spellings sort first because '_' precedes 'l'.
     */
    public static final int guide_line=0x7f09051d;
    public static final int guide_line_horizontal=0x7f09051e;
    public static final int guideline=0x7f09051f;
    public static final int hc=0x7f090520;
    public static final int head=0x7f090521;
    public static final int headImg=0x7f090522;
    public static final int headRecyclerView=0x7f090523;
    public static final int head_arrowImageView=0x7f090524;
    public static final int head_contentLayout=0x7f090525;
    public static final int head_lastUpdatedTextView=0x7f090526;
    public static final int head_living_img=0x7f090527;
    public static final int head_living_name=0x7f090528;
    public static final int head_progressBar=0x7f090529;
    public static final int head_tipsTextView=0x7f09052a;
    public static final int header_rg=0x7f09052b;
    public static final int header_title=0x7f09052c;
    public static final int help_center=0x7f09052d;
    public static final int hideable=0x7f09052e;
    public static final int highest=0x7f09052f;
    public static final int highest_value=0x7f090530;
    public static final int hms_message_text=0x7f090531;
    public static final int hms_progress_bar=0x7f090532;
    public static final int hms_progress_text=0x7f090533;
    public static final int home=0x7f090534;
    public static final int homeAsUp=0x7f090535;
    public static final int honorRequest=0x7f090536;
    public static final int hor_item_scrollview=0x7f090537;
    public static final int hor_scrollview=0x7f090538;
    /**
     * horizontalScrollView1 (0x7f09053a) sits between horizontal and horizontal_divide because
     * upper-case 'S' (0x53) sorts before '_'.
     */
    public static final int horizontal=0x7f090539;
    public static final int horizontalScrollView1=0x7f09053a;
    public static final int horizontal_divide=0x7f09053b;
    public static final int hotspot=0x7f09053c;
    public static final int hung_up_rtc=0x7f09053d;
    public static final int hv_user_portrait=0x7f09053e;
    public static final int icon=0x7f09053f;
    public static final int icon_group=0x7f090540;
    public static final int id_add_new_url=0x7f090541;
    public static final int id_cancel=0x7f090542;
    public static final int id_chat_bottom=0x7f090543;
    public static final int id_choose_dialog_cancel=0x7f090544;
    public static final int id_choose_dialog_line=0x7f090545;
    public static final int id_choose_dialog_ok=0x7f090546;
    public static final int id_code_add=0x7f090547;
    /**
     * id_count_down_time is 0x7f090548, decimal 2131296256 + 1352 = 2131297608, the highest value
     * in this run.
     */
    public static final int id_count_down_time=0x7f090548;

  /**
   * questioner_avatar is 0x7f090aa0, decimal 2131296256 + 2720 = 2131298976, and each following
   * field rises from here in steps of one.
   */
  public static final int questioner_avatar = 0x7f090aa0;

  public static final int questioner_content = 0x7f090aa1;

  public static final int questioner_name = 0x7f090aa2;

  public static final int questioner_time = 0x7f090aa3;

  public static final int questionnaire_list = 0x7f090aa4;

  public static final int questionnaire_title = 0x7f090aa5;

  public static final int quit = 0x7f090aa6;

  public static final int radarView = 0x7f090aa7;

  public static final int radio = 0x7f090aa8;

  public static final int ratio = 0x7f090aa9;

  /**
   * rb_double_0 and _1 (0x7f090aaa, 0x7f090aab) are followed at once by rb_multi_0 to _5
   * (0x7f090aac to 0x7f090ab1). So rb_multi_0 + k reaches entry k for k from 0 to 5, the same
   * pattern as cb_multi_0 at 0x7f090153.
   */
  public static final int rb_double_0 = 0x7f090aaa;

  public static final int rb_double_1 = 0x7f090aab;

  public static final int rb_multi_0 = 0x7f090aac;

  public static final int rb_multi_1 = 0x7f090aad;

  public static final int rb_multi_2 = 0x7f090aae;

  public static final int rb_multi_3 = 0x7f090aaf;

  public static final int rb_multi_4 = 0x7f090ab0;

  public static final int rb_multi_5 = 0x7f090ab1;

  public static final int rc_lists = 0x7f090ab2;

  public static final int reanswer_rb = 0x7f090ab3;

  public static final int reason = 0x7f090ab4;

  public static final int rec_class_author = 0x7f090ab5;

  public static final int rec_class_icon = 0x7f090ab6;

  public static final int rec_class_price = 0x7f090ab7;

  public static final int rec_class_sell = 0x7f090ab8;

  public static final int rec_class_title = 0x7f090ab9;

  public static final int rec_contract_product = 0x7f090aba;

  public static final int rec_dis_content = 0x7f090abb;

  public static final int rec_dis_cover = 0x7f090abc;

  public static final int rec_dis_time = 0x7f090abd;

  public static final int rec_dis_title = 0x7f090abe;

  public static final int rec_hot_topic = 0x7f090abf;

  public static final int recommend_cash = 0x7f090ac0;

  public static final int recommend_coupon = 0x7f090ac1;

  public static final int recommend_line = 0x7f090ac2;

  public static final int recommend_status = 0x7f090ac3;

  public static final int recommend_strategy_refresh = 0x7f090ac4;

  public static final int recommend_time = 0x7f090ac5;

  public static final int recommend_title = 0x7f090ac6;

  public static final int record_amount = 0x7f090ac7;

  public static final int record_fail_reason = 0x7f090ac8;

  public static final int record_status = 0x7f090ac9;

  public static final int record_time = 0x7f090aca;

  public static final int record_time_title = 0x7f090acb;

  public static final int record_title = 0x7f090acc;

  public static final int rectangle = 0x7f090acd;

  public static final int rectangles = 0x7f090ace;

  public static final int recx = 0x7f090acf;

  public static final int recyclerContent = 0x7f090ad0;

  /**
   * recyclerView (0x7f090ad1) and recycleview1 to recycleview4 (0x7f090ad8 to 0x7f090adb) are
   * separate fields. The recycleview names sort after every recycler name because 'v' is compared
   * against 'r' at the eighth letter.
   */
  public static final int recyclerView = 0x7f090ad1;

  public static final int recyclerViewBottom = 0x7f090ad2;

  public static final int recyclerView_content = 0x7f090ad3;

  public static final int recyclerView_palte = 0x7f090ad4;

  public static final int recyclerView_stock = 0x7f090ad5;

  public static final int recycler_product = 0x7f090ad6;

  /**
   * recyclerview_item_list sorts after the recyclerView_ and recycler_ names: lower-case 'v'
   * (0x76) follows both 'V' (0x56) and '_' (0x5F). That gives it 0x7f090ad7, six above
   * recyclerView.
   */
  public static final int recyclerview_item_list = 0x7f090ad7;

  public static final int recycleview1 = 0x7f090ad8;

  public static final int recycleview2 = 0x7f090ad9;

  public static final int recycleview3 = 0x7f090ada;

  public static final int recycleview4 = 0x7f090adb;

  public static final int refresh = 0x7f090adc;

  public static final int refresh_layout = 0x7f090add;

  public static final int register = 0x7f090ade;

  public static final int register_complete = 0x7f090adf;

  public static final int replay_current_time = 0x7f090ae0;

  public static final int replay_dot_layout = 0x7f090ae1;

  public static final int replay_duration = 0x7f090ae2;

  public static final int replay_land_bottom_layout = 0x7f090ae3;

  public static final int replay_land_current_time = 0x7f090ae4;

  public static final int replay_land_duration = 0x7f090ae5;

  public static final int replay_land_play_icon = 0x7f090ae6;

  public static final int replay_land_progressbar = 0x7f090ae7;

  public static final int replay_land_quality = 0x7f090ae8;

  public static final int replay_land_speed = 0x7f090ae9;

  /**
   * replay_one, replay_three and replay_two take 0x7f090aea, 0x7f090af0 and 0x7f090af1 in spelling
   * order, so their values do not follow the counts their names read as.
   */
  public static final int replay_one = 0x7f090aea;

  public static final int replay_play_icon = 0x7f090aeb;

  public static final int replay_port_bottom_layout = 0x7f090aec;

  public static final int replay_progressbar = 0x7f090aed;

  public static final int replay_room_layout = 0x7f090aee;

  public static final int replay_speed = 0x7f090aef;

  public static final int replay_three = 0x7f090af0;

  public static final int replay_two = 0x7f090af1;

  public static final int replay_video_view = 0x7f090af2;

  public static final int report_author_layout = 0x7f090af3;

  public static final int report_bottom_code = 0x7f090af4;

  public static final int report_bottom_name = 0x7f090af5;

  public static final int report_content = 0x7f090af6;

  public static final int report_guest_gu = 0x7f090af7;

  public static final int report_guest_guan = 0x7f090af8;

  public static final int report_guest_head = 0x7f090af9;

  public static final int report_guest_head_vip = 0x7f090afa;

  public static final int report_guest_name = 0x7f090afb;

  public static final int report_guest_vip = 0x7f090afc;

  public static final int report_scroll = 0x7f090afd;

  public static final int report_time = 0x7f090afe;

  public static final int report_title = 0x7f090aff;

  public static final int restart_preview = 0x7f090b00;

  public static final int result_amount = 0x7f090b01;

  public static final int result_content = 0x7f090b02;

  public static final int result_know = 0x7f090b03;

  public static final int result_layout = 0x7f090b04;

  public static final int result_suggest = 0x7f090b05;

  public static final int result_time = 0x7f090b06;

  public static final int return_scan_result = 0x7f090b07;

  public static final int reverseSawtooth = 0x7f090b08;

  public static final int rg_infos_tag = 0x7f090b09;

  public static final int rg_qs_double = 0x7f090b0a;

  public static final int rg_qs_multi = 0x7f090b0b;

  /**
   * right is 0x7f090b0c, decimal 2131296256 + 2828 = 2131299084. rightToLeft and rightTv follow
   * because upper-case letters sort before '_'.
   */
  public static final int right = 0x7f090b0c;

  public static final int rightToLeft = 0x7f090b0d;

  public static final int rightTv = 0x7f090b0e;

  public static final int right_btn = 0x7f090b0f;

  public static final int right_container_listview = 0x7f090b10;

  public static final int right_icon = 0x7f090b11;

  public static final int right_root = 0x7f090b12;

  public static final int right_side = 0x7f090b13;

  public static final int right_summary_progressBar = 0x7f090b14;

  public static final int rl = 0x7f090b15;

  public static final int rlAD = 0x7f090b16;

  public static final int rl_attention = 0x7f090b17;

  public static final int rl_chat = 0x7f090b18;

  public static final int rl_collect = 0x7f090b19;

  public static final int rl_constact = 0x7f090b1a;

  public static final int rl_histroy = 0x7f090b1b;

  public static final int rl_large_root = 0x7f090b1c;

  public static final int rl_layout_item_list = 0x7f090b1d;

  public static final int rl_lottery_nav = 0x7f090b1e;

  public static final int rl_lottery_remind_root = 0x7f090b1f;

  public static final int rl_msg = 0x7f090b20;

  public static final int rl_msg_vibrate = 0x7f090b21;

  public static final int rl_msg_voice = 0x7f090b22;

  public static final int rl_na_title = 0x7f090b23;

  public static final int rl_pc_live_top_layout = 0x7f090b24;

  public static final int rl_pc_portrait_layout = 0x7f090b25;

  public static final int rl_portrait_live_bottom_layout = 0x7f090b26;

  public static final int rl_portrait_live_top_layout = 0x7f090b27;

  public static final int rl_qa_input_layout = 0x7f090b28;

  /**
   * rl_qs_double_select_0 starts a run of fourteen consecutive values: two _double_, six _mulit_
   * and six _single_ entries, from 0x7f090b29 to 0x7f090b36. For example, rl_qs_single_select_3 =
   * 0x7f090b31 + 3 = 0x7f090b34.
   */
  public static final int rl_qs_double_select_0 = 0x7f090b29;

  public static final int rl_qs_double_select_1 = 0x7f090b2a;

  public static final int rl_qs_mulit_select_0 = 0x7f090b2b;

  public static final int rl_qs_mulit_select_1 = 0x7f090b2c;

  public static final int rl_qs_mulit_select_2 = 0x7f090b2d;

  public static final int rl_qs_mulit_select_3 = 0x7f090b2e;

  public static final int rl_qs_mulit_select_4 = 0x7f090b2f;

  public static final int rl_qs_mulit_select_5 = 0x7f090b30;

  public static final int rl_qs_single_select_0 = 0x7f090b31;

  public static final int rl_qs_single_select_1 = 0x7f090b32;

  public static final int rl_qs_single_select_2 = 0x7f090b33;

  public static final int rl_qs_single_select_3 = 0x7f090b34;

  public static final int rl_qs_single_select_4 = 0x7f090b35;

  public static final int rl_qs_single_select_5 = 0x7f090b36;

  public static final int rl_retrying_root = 0x7f090b37;

  public static final int rl_search = 0x7f090b38;

  public static final int rl_sign = 0x7f090b39;

  public static final int rl_small_root = 0x7f090b3a;

  public static final int rl_text = 0x7f090b3b;

  public static final int rl_user = 0x7f090b3c;

  public static final int rl_video_container = 0x7f090b3d;

  public static final int rl_vote = 0x7f090b3e;

  public static final int rl_water = 0x7f090b3f;

  public static final int rollcall_end = 0x7f090b40;

  public static final int rollcall_reverse_time = 0x7f090b41;

  public static final int root = 0x7f090b42;

  public static final int rounded = 0x7f090b43;

  public static final int row = 0x7f090b44;

  public static final int row_index_key = 0x7f090b45;

  public static final int row_reverse = 0x7f090b46;

  public static final int rqhb = 0x7f090b47;

  public static final int rtc_applying = 0x7f090b48;

  public static final int rtc_applying_desc = 0x7f090b49;

  public static final int rtc_choose_layout = 0x7f090b4a;

  public static final int rtc_ing = 0x7f090b4b;

  public static final int rtc_ing_time = 0x7f090b4c;

  public static final int rtc_layout = 0x7f090b4d;

  public static final int rule_content = 0x7f090b4e;

  /**
   * rv_Strategy (0x7f090b4f) and rv_strategy (0x7f090b5f) differ only in the case of one letter
   * and are sixteen apart. The capital S puts rv_Strategy ahead of every lower-case rv_ name.
   */
  public static final int rv_Strategy = 0x7f090b4f;

  public static final int rv_indicators = 0x7f090b50;

  public static final int rv_item_right = 0x7f090b51;

  public static final int rv_item_title = 0x7f090b52;

  public static final int rv_label = 0x7f090b53;

  public static final int rv_lottery_users = 0x7f090b54;

  public static final int rv_price = 0x7f090b55;

  public static final int rv_qa_container = 0x7f090b56;

  public static final int rv_question_option = 0x7f090b57;

  public static final int rv_screen = 0x7f090b58;

  public static final int rv_search_all = 0x7f090b59;

  public static final int rv_search_part_item = 0x7f090b5a;

  public static final int rv_search_part_tab = 0x7f090b5b;

  public static final int rv_series = 0x7f090b5c;

  public static final int rv_stock = 0x7f090b5d;

  public static final int rv_stock_detail = 0x7f090b5e;

  public static final int rv_strategy = 0x7f090b5f;

  public static final int rv_top_tab_ = 0x7f090b60;

  public static final int sa_compare_revenue = 0x7f090b61;

  /**
   * sa_down_up (0x7f090b62), sa_down_up_copy (0x7f090b63) and sa_downup (0x7f090b64) are three
   * different ints. The underscore forms sort first because '_' precedes 'u'.
   */
  public static final int sa_down_up = 0x7f090b62;

  public static final int sa_down_up_copy = 0x7f090b63;

  public static final int sa_downup = 0x7f090b64;

  public static final int sa_fundamental_date = 0x7f090b65;

  public static final int sa_index_peratio = 0x7f090b66;

  public static final int sa_new = 0x7f090b67;

  public static final int sa_new_price = 0x7f090b68;

  public static final int sa_one_year_change = 0x7f090b69;

  public static final int sa_op_turnoverrate = 0x7f090b6a;

  public static final int sa_price = 0x7f090b6b;

  public static final int sa_total_market_value = 0x7f090b6c;

  public static final int sa_up_down = 0x7f090b6d;

  public static final int sa_value = 0x7f090b6e;

  public static final int sa_worth = 0x7f090b6f;

  public static final int save_non_transition_alpha = 0x7f090b70;

  public static final int save_overlay_view = 0x7f090b71;

  public static final int sawtooth = 0x7f090b72;

  public static final int scale = 0x7f090b73;

  public static final int scan_ercode = 0x7f090b74;

  public static final int scan_light = 0x7f090b75;

  public static final int scan_pic = 0x7f090b76;

  public static final int screen = 0x7f090b77;

  public static final int scroll = 0x7f090b78;

  public static final int scrollIndicatorDown = 0x7f090b79;

  public static final int scrollIndicatorUp = 0x7f090b7a;

  public static final int scrollView = 0x7f090b7b;

  public static final int scroll_layout = 0x7f090b7c;

  public static final int scroll_web_layout = 0x7f090b7d;

  public static final int scrollable = 0x7f090b7e;

  /**
   * scroll_layout, scroll_web_layout and scrollable come before scroollContainter because 'l'
   * (0x6C) precedes 'o' at the fifth letter, so this name takes 0x7f090b7f.
   */
  public static final int scroollContainter = 0x7f090b7f;

  public static final int search = 0x7f090b80;

  public static final int search_badge = 0x7f090b81;

  public static final int search_bar = 0x7f090b82;

  public static final int search_book_contents_failed = 0x7f090b83;

  public static final int search_book_contents_succeeded = 0x7f090b84;

  public static final int search_button = 0x7f090b85;

  public static final int search_close_btn = 0x7f090b86;

  public static final int search_edit_frame = 0x7f090b87;

  public static final int search_go_btn = 0x7f090b88;

  public static final int search_haokan_empty = 0x7f090b89;

  public static final int search_haokan_living = 0x7f090b8a;

  public static final int search_key = 0x7f090b8b;

  public static final int search_list = 0x7f090b8c;

  public static final int search_mag_icon = 0x7f090b8d;

  public static final int search_plate = 0x7f090b8e;

  public static final int search_src_text = 0x7f090b8f;

  public static final int search_voice_btn = 0x7f090b90;

  public static final int second_guest_head = 0x7f090b91;

  public static final int second_guest_layout = 0x7f090b92;

  public static final int second_guest_name = 0x7f090b93;

  public static final int second_guest_praise = 0x7f090b94;

  public static final int secret_living_share = 0x7f090b95;

  public static final int seekBar = 0x7f090b96;

  public static final int seekBar1 = 0x7f090b97;

  public static final int seekBar2 = 0x7f090b98;

  public static final int seek_root = 0x7f090b99;

  public static final int select_count = 0x7f090b9a;

  public static final int select_dialog_listview = 0x7f090b9b;

  public static final int select_photo_tv = 0x7f090b9c;

  public static final int select_precent = 0x7f090b9d;

  public static final int select_proportion = 0x7f090b9e;

  public static final int selected = 0x7f090b9f;

  public static final int selected_view = 0x7f090ba0;

  public static final int selection_type = 0x7f090ba1;

  public static final int self_prize = 0x7f090ba2;

  public static final int self_qa_invisible = 0x7f090ba3;

  public static final int self_select = 0x7f090ba4;

  /**
   * sell1 to sell5 repeat the four-per-level layout of buy1 to buy5 (the base, _bg, _num and
   * _price), so sellK = 0x7f090ba5 + 4 * (K - 1).
   */
  public static final int sell1 = 0x7f090ba5;

  public static final int sell1_bg = 0x7f090ba6;

  public static final int sell1_num = 0x7f090ba7;

  public static final int sell1_price = 0x7f090ba8;

  public static final int sell2 = 0x7f090ba9;

  public static final int sell2_bg = 0x7f090baa;

  public static final int sell2_num = 0x7f090bab;

  public static final int sell2_price = 0x7f090bac;

  public static final int sell3 = 0x7f090bad;

  public static final int sell3_bg = 0x7f090bae;

  public static final int sell3_num = 0x7f090baf;

  public static final int sell3_price = 0x7f090bb0;

  public static final int sell4 = 0x7f090bb1;

  public static final int sell4_bg = 0x7f090bb2;

  public static final int sell4_num = 0x7f090bb3;

  public static final int sell4_price = 0x7f090bb4;

  /**
   * Worked trace of that stride: sell5 = 0x7f090ba5 + 4 * 4 = 0x7f090bb5, and sell5_price = sell5
   * + 3 = 0x7f090bb8.
   */
  public static final int sell5 = 0x7f090bb5;

  public static final int sell5_bg = 0x7f090bb6;

  public static final int sell5_num = 0x7f090bb7;

  public static final int sell5_price = 0x7f090bb8;

  public static final int send_sms = 0x7f090bb9;

  public static final int sendmail = 0x7f090bba;

  public static final int sh_top = 0x7f090bbb;

  public static final int shareView = 0x7f090bbc;

  public static final int shares_content = 0x7f090bbd;

  public static final int shares_name = 0x7f090bbe;

  public static final int shares_risk = 0x7f090bbf;

  public static final int shares_risk_btn = 0x7f090bc0;

  public static final int shares_score = 0x7f090bc1;

  public static final int shares_score_text = 0x7f090bc2;

  public static final int shares_type = 0x7f090bc3;

  public static final int shares_up = 0x7f090bc4;

  public static final int shortcut = 0x7f090bc5;

  public static final int showCustom = 0x7f090bc6;

  public static final int showHome = 0x7f090bc7;

  public static final int showTitle = 0x7f090bc8;

  public static final int showWithClose = 0x7f090bc9;

  public static final int showWithTouch = 0x7f090bca;

  public static final int sign_content = 0x7f090bcb;

  public static final int signature_view = 0x7f090bcc;

  public static final int sin = 0x7f090bcd;

  public static final int size_layout = 0x7f090bce;

  public static final int skipCollapsed = 0x7f090bcf;

  public static final int sl_view = 0x7f090bd0;

  public static final int slide = 0x7f090bd1;

  public static final int smallLabel = 0x7f090bd2;

  public static final int snackbar_action = 0x7f090bd3;

  public static final int snackbar_text = 0x7f090bd4;

  public static final int snap = 0x7f090bd5;

  public static final int snapMargins = 0x7f090bd6;

  public static final int source_author = 0x7f090bd7;

  public static final int source_buy_count = 0x7f090bd8;

  public static final int source_cover = 0x7f090bd9;

  public static final int source_has_buy = 0x7f090bda;

  public static final int source_label = 0x7f090bdb;

  public static final int source_name = 0x7f090bdc;

  public static final int source_price = 0x7f090bdd;

  public static final int space_around = 0x7f090bde;

  public static final int space_between = 0x7f090bdf;

  public static final int space_evenly = 0x7f090be0;

  public static final int spacer = 0x7f090be1;

  public static final int special_effects_controller_view_tag = 0x7f090be2;

  public static final int speed_2_0 = 0x7f090be3;

  public static final int spline = 0x7f090be4;

  public static final int split = 0x7f090be5;

  public static final int split_action_bar = 0x7f090be6;

  public static final int spr_scale_type = 0x7f090be7;

  public static final int spread = 0x7f090be8;

  public static final int spread_inside = 0x7f090be9;

  public static final int square = 0x7f090bea;

  public static final int src_atop = 0x7f090beb;

  public static final int src_in = 0x7f090bec;

  public static final int src_over = 0x7f090bed;

  public static final int srl_classics_arrow = 0x7f090bee;

  public static final int srl_classics_center = 0x7f090bef;

  public static final int srl_classics_progress = 0x7f090bf0;

  public static final int srl_classics_title = 0x7f090bf1;

  public static final int srl_classics_update = 0x7f090bf2;

  public static final int srl_tag = 0x7f090bf3;

  public static final int ss_search_edit = 0x7f090bf4;

  public static final int sszt_status = 0x7f090bf5;

  public static final int standard = 0x7f090bf6;

  /**
   * The low 16 bits (value & 0xFFFF) give the position-like part of each id. For start it is
   * 0x0bf7, which is 3063, while the upper 16 bits are 0x7f09 for every shown field.
   */
  public static final int start = 0x7f090bf7;

  public static final int startHorizontal = 0x7f090bf8;

  public static final int startToEnd = 0x7f090bf9;

  public static final int startVertical = 0x7f090bfa;

  public static final int start_play = 0x7f090bfb;

  public static final int state_after = 0x7f090bfc;

  public static final int state_before = 0x7f090bfd;

  public static final int state_layout = 0x7f090bfe;

  public static final int staticLayout = 0x7f090bff;

  public static final int staticPostLayout = 0x7f090c00;

  public static final int statis_list = 0x7f090c01;

  public static final int status_bar_latest_event_content = 0x7f090c02;

  public static final int status_bar_place_holder = 0x7f090c03;

  public static final int status_btn = 0x7f090c04;

  public static final int statusbar_image_view_offset = 0x7f090c05;

  public static final int statusbar_status_bar_view = 0x7f090c06;

  public static final int stickyHeadContainer = 0x7f090c07;

  public static final int stockName = 0x7f090c08;

  public static final int stockRecyclerView = 0x7f090c09;

  public static final int stockScrollView = 0x7f090c0a;

  public static final int stock_code = 0x7f090c0b;

  public static final int stock_downup = 0x7f090c0c;

  public static final int stock_market_all = 0x7f090c0d;

  public static final int stock_market_bz = 0x7f090c0e;

  public static final int stock_market_cyb = 0x7f090c0f;

  public static final int stock_market_hs = 0x7f090c10;

  public static final int stock_market_kcb = 0x7f090c11;

  public static final int stock_market_sz = 0x7f090c12;

  public static final int stock_market_viewpager = 0x7f090c13;

  public static final int stock_name = 0x7f090c14;

  public static final int stock_nickname = 0x7f090c15;

  public static final int stoke_compare_clear = 0x7f090c16;

  public static final int stoke_compare_text = 0x7f090c17;

  public static final int stoke_fast_compare = 0x7f090c18;

  public static final int stoke_layout = 0x7f090c19;

  public static final int stoke_scroll_top = 0x7f090c1a;

  public static final int stop = 0x7f090c1b;

  public static final int stop_fullscreen = 0x7f090c1c;

  public static final int strategy_adjust_code_edit = 0x7f090c1d;

  public static final int strategy_adjust_code_end = 0x7f090c1e;

  public static final int strategy_adjust_code_query = 0x7f090c1f;

  public static final int strategy_adjust_code_start = 0x7f090c20;

  public static final int strategy_adjust_drzdf = 0x7f090c21;

  public static final int strategy_adjust_more = 0x7f090c22;

  public static final int strategy_adjust_recycler = 0x7f090c23;

  public static final int strategy_adjust_time = 0x7f090c24;

  public static final int strategy_chat_comment = 0x7f090c25;

  /**
   * strategy_detail_1m, _1y, _3m, _3y and _6m take 0x7f090c26 to 0x7f090c2a in character order,
   * not by period length. Code that steps through periods by adding to _1m would visit 1y before
   * 3m.
   */
  public static final int strategy_detail_1m = 0x7f090c26;

  public static final int strategy_detail_1y = 0x7f090c27;

  public static final int strategy_detail_3m = 0x7f090c28;

  public static final int strategy_detail_3y = 0x7f090c29;

  public static final int strategy_detail_6m = 0x7f090c2a;

  public static final int strategy_detail_add_push = 0x7f090c2b;

  public static final int strategy_detail_add_select = 0x7f090c2c;

  public static final int strategy_detail_all = 0x7f090c2d;

  public static final int strategy_detail_appbar = 0x7f090c2e;

  public static final int strategy_detail_big_data_industry = 0x7f090c2f;

  public static final int strategy_detail_big_data_recycler = 0x7f090c30;

  public static final int strategy_detail_big_data_theme = 0x7f090c31;

  public static final int strategy_detail_big_data_theme_recycler = 0x7f090c32;

  public static final int strategy_detail_buy_layout = 0x7f090c33;

  public static final int strategy_detail_buy_line = 0x7f090c34;

  public static final int strategy_detail_collect = 0x7f090c35;

  public static final int strategy_detail_connect = 0x7f090c36;

  public static final int strategy_detail_create_time = 0x7f090c37;

  public static final int strategy_detail_hide_layout = 0x7f090c38;

  public static final int strategy_detail_hs = 0x7f090c39;

  public static final int strategy_detail_hs_text = 0x7f090c3a;

  public static final int strategy_detail_industry_layout = 0x7f090c3b;

  public static final int strategy_detail_industry_year_layout = 0x7f090c3c;

  public static final int strategy_detail_level = 0x7f090c3d;

  public static final int strategy_detail_level_layout = 0x7f090c3e;

  public static final int strategy_detail_level_text = 0x7f090c3f;

  public static final int strategy_detail_lljz = 0x7f090c40;

  public static final int strategy_detail_lljz_contract = 0x7f090c41;

  public static final int strategy_detail_lljz_text = 0x7f090c42;

  public static final int strategy_detail_max_stoke = 0x7f090c43;

  public static final int strategy_detail_middle = 0x7f090c44;

  public static final int strategy_detail_middle_text = 0x7f090c45;

  public static final int strategy_detail_name = 0x7f090c46;

  public static final int strategy_detail_product = 0x7f090c47;

  public static final int strategy_detail_product_intro = 0x7f090c48;

  public static final int strategy_detail_product_layout = 0x7f090c49;

  public static final int strategy_detail_range = 0x7f090c4a;

  public static final int strategy_detail_relay = 0x7f090c4b;

  public static final int strategy_detail_relay_3y = 0x7f090c4c;

  public static final int strategy_detail_relay_text = 0x7f090c4d;

  public static final int strategy_detail_return_3y = 0x7f090c4e;

  public static final int strategy_detail_risk = 0x7f090c4f;

  public static final int strategy_detail_risk_text = 0x7f090c50;

  public static final int strategy_detail_theme_layout = 0x7f090c51;

  public static final int strategy_detail_theme_year_layout = 0x7f090c52;

  public static final int strategy_detail_valuation_layout = 0x7f090c53;

  public static final int strategy_detail_ysl_3y = 0x7f090c54;

  public static final int strategy_dragon_head = 0x7f090c55;

  public static final int strategy_dragon_head_index = 0x7f090c56;

  public static final int strategy_dragon_head_index_line = 0x7f090c57;

  public static final int strategy_dragon_head_index_text = 0x7f090c58;

  public static final int strategy_dragon_head_layout = 0x7f090c59;

  public static final int strategy_dragon_head_program = 0x7f090c5a;

  public static final int strategy_dragon_head_rise = 0x7f090c5b;

  public static final int strategy_dragon_head_rise_point = 0x7f090c5c;

  public static final int strategy_dragon_head_rise_text = 0x7f090c5d;

  public static final int strategy_dragon_head_year = 0x7f090c5e;

  public static final int strategy_dragon_head_year_line = 0x7f090c5f;

  public static final int strategy_dragon_head_year_text = 0x7f090c60;

  public static final int strategy_edit = 0x7f090c61;

  public static final int strategy_explain = 0x7f090c62;

  public static final int strategy_explain_head = 0x7f090c63;

  public static final int strategy_explain_layout = 0x7f090c64;

  public static final int strategy_five_dimension = 0x7f090c65;

  public static final int strategy_guest_open_wx = 0x7f090c66;

  public static final int strategy_guest_wx_code = 0x7f090c67;

  public static final int strategy_guest_wx_copy = 0x7f090c68;

  public static final int strategy_his_adjust_more = 0x7f090c69;

  public static final int strategy_his_adjust_rec = 0x7f090c6a;

  public static final int strategy_hold_share_recycler = 0x7f090c6b;

  public static final int strategy_hold_share_value = 0x7f090c6c;

  public static final int strategy_list_pager = 0x7f090c6d;

  public static final int strategy_list_tab_layout = 0x7f090c6e;

  public static final int strategy_month_statistic = 0x7f090c6f;

  public static final int strategy_month_statistic_layout = 0x7f090c70;

  public static final int strategy_month_statistic_program = 0x7f090c71;

  public static final int strategy_new_hide = 0x7f090c72;

  public static final int strategy_new_order_calculate = 0x7f090c73;

  public static final int strategy_new_order_calculate_tab = 0x7f090c74;

  public static final int strategy_new_order_cancel = 0x7f090c75;

  public static final int strategy_new_order_date = 0x7f090c76;

  public static final int strategy_new_order_edit = 0x7f090c77;

  public static final int strategy_new_order_number = 0x7f090c78;

  public static final int strategy_new_order_recycler = 0x7f090c79;

  public static final int strategy_new_order_time = 0x7f090c7a;

  public static final int strategy_new_order_tips = 0x7f090c7b;

  public static final int strategy_product_collect = 0x7f090c7c;

  public static final int strategy_product_communicate = 0x7f090c7d;

  public static final int strategy_product_img = 0x7f090c7e;

  public static final int strategy_refresh = 0x7f090c7f;

  public static final int strategy_search_guest = 0x7f090c80;

  public static final int strategy_search_name = 0x7f090c81;

  public static final int strategy_stoke_pool_days = 0x7f090c82;

  public static final int strategy_stoke_pool_days_more = 0x7f090c83;

  public static final int strategy_stoke_pool_detail_day = 0x7f090c84;

  public static final int strategy_stoke_pool_detail_recycler = 0x7f090c85;

  public static final int strategy_stoke_pool_recycler = 0x7f090c86;

  public static final int strategy_stoke_pool_rise = 0x7f090c87;

  public static final int strategy_stoke_pool_up_ratio = 0x7f090c88;

  public static final int strategy_stoke_pool_win = 0x7f090c89;

  public static final int stretch = 0x7f090c8a;

  public static final int stroke_anchor_avatar = 0x7f090c8b;

  public static final int stub_view_error = 0x7f090c8c;

  public static final int stub_view_login = 0x7f090c8d;

  public static final int subject_content = 0x7f090c8e;

  public static final int subject_edit = 0x7f090c8f;

  public static final int subject_index = 0x7f090c90;

  public static final int subject_type = 0x7f090c91;

  public static final int submenuarrow = 0x7f090c92;

  public static final int submit_area = 0x7f090c93;

  public static final int subscription_pager = 0x7f090c94;

  public static final int subscription_tab = 0x7f090c95;

  public static final int sure = 0x7f090c96;

  public static final int surfaceView = 0x7f090c97;

  public static final int sv_year = 0x7f090c98;

  public static final int svg = 0x7f090c99;

  public static final int svr_local_render = 0x7f090c9a;

  public static final int svr_remote_render = 0x7f090c9b;

  public static final int swipe_content = 0x7f090c9c;

  public static final int swipe_left = 0x7f090c9d;

  public static final int swipe_right = 0x7f090c9e;

  public static final int swith_layer = 0x7f090c9f;

  public static final int sys_time = 0x7f090ca0;

  public static final int tabMode = 0x7f090ca1;

  public static final int tabStripSortArrow = 0x7f090ca2;

  /**
   * tabStripSortArrow, ...2 and ...3 run from 0x7f090ca2 to 0x7f090ca4. The unnumbered name takes
   * the first slot, so ...2 is the base plus 1, not plus 2.
   */
  public static final int tabStripSortArrow2 = 0x7f090ca3;

  public static final int tabStripSortArrow3 = 0x7f090ca4;

  public static final int tabView = 0x7f090ca5;

  /**
   * tabView0 follows the bare tabView at 0x7f090ca6, so tabViewK = tabView + 1 + K for K from 0 to
   * 3.
   */
  public static final int tabView0 = 0x7f090ca6;

  public static final int tabView1 = 0x7f090ca7;

  public static final int tabView2 = 0x7f090ca8;

  public static final int tabView3 = 0x7f090ca9;

  public static final int tab_bar = 0x7f090caa;

  public static final int tab_content = 0x7f090cab;

  public static final int tab_fund_home = 0x7f090cac;

  public static final int tab_fund_manager = 0x7f090cad;

  public static final int tab_fund_select = 0x7f090cae;

  public static final int tab_fund_self = 0x7f090caf;

  public static final int tab_home = 0x7f090cb0;

  public static final int tab_item_line = 0x7f090cb1;

  public static final int tab_item_text = 0x7f090cb2;

  public static final int tab_layout = 0x7f090cb3;

  public static final int tab_live = 0x7f090cb4;

  public static final int tab_me = 0x7f090cb5;

  public static final int tab_pro = 0x7f090cb6;

  public static final int tab_select_time = 0x7f090cb7;

  public static final int tab_select_time_content = 0x7f090cb8;

  public static final int tab_self_stock = 0x7f090cb9;

  public static final int tab_setting = 0x7f090cba;

  public static final int tab_strip = 0x7f090cbb;

  public static final int tab_time = 0x7f090cbc;

  public static final int tab_time_content = 0x7f090cbd;

  public static final int tack_pic = 0x7f090cbe;

  public static final int tag_accessibility_actions = 0x7f090cbf;

  public static final int tag_accessibility_clickable_spans = 0x7f090cc0;

  public static final int tag_accessibility_heading = 0x7f090cc1;

  public static final int tag_accessibility_pane_title = 0x7f090cc2;

  public static final int tag_on_apply_window_listener = 0x7f090cc3;

  public static final int tag_on_receive_content_listener = 0x7f090cc4;

  public static final int tag_on_receive_content_mime_types = 0x7f090cc5;

  public static final int tag_screen_reader_focusable = 0x7f090cc6;

  public static final int tag_state_description = 0x7f090cc7;

  public static final int tag_transition_group = 0x7f090cc8;

  public static final int tag_unhandled_key_event_manager = 0x7f090cc9;

  public static final int tag_unhandled_key_listeners = 0x7f090cca;

  public static final int tag_window_insets_animation_callback = 0x7f090ccb;

  public static final int take_photo_tv = 0x7f090ccc;

  public static final int test_checkbox_android_button_tint = 0x7f090ccd;

  public static final int test_checkbox_app_button_tint = 0x7f090cce;

  public static final int test_five = 0x7f090ccf;

  public static final int test_radiobutton_android_button_tint = 0x7f090cd0;

  public static final int test_radiobutton_app_button_tint = 0x7f090cd1;

  public static final int text = 0x7f090cd2;

  public static final int text1 = 0x7f090cd3;

  public static final int text2 = 0x7f090cd4;

  public static final int textEnd = 0x7f090cd5;

  public static final int textSpacerNoButtons = 0x7f090cd6;

  public static final int textSpacerNoTitle = 0x7f090cd7;

  public static final int textStart = 0x7f090cd8;

  public static final int textTop = 0x7f090cd9;

  public static final int textView = 0x7f090cda;

  /**
   * textView1 (0x7f090cdb) is followed by textView10 and textView11 before textView2 (0x7f090cde),
   * so textView1 + 1 is textView10, not textView2.
   */
  public static final int textView1 = 0x7f090cdb;

  public static final int textView10 = 0x7f090cdc;

  public static final int textView11 = 0x7f090cdd;

  public static final int textView2 = 0x7f090cde;

  public static final int textView3 = 0x7f090cdf;

  public static final int textView4 = 0x7f090ce0;

  public static final int textView5 = 0x7f090ce1;

  public static final int textView6 = 0x7f090ce2;

  public static final int textView7 = 0x7f090ce3;

  /**
   * textView79 sits between textView7 and textView9 because it shares the prefix textView7. That
   * makes textView9 0x7f090ce5, two above textView7 at 0x7f090ce3.
   */
  public static final int textView79 = 0x7f090ce4;

  public static final int textView9 = 0x7f090ce5;

  public static final int textWatcher = 0x7f090ce6;

  public static final int text_banner = 0x7f090ce7;

  public static final int text_id_code = 0x7f090ce8;

  public static final int text_input_end_icon = 0x7f090ce9;

  public static final int text_input_error_icon = 0x7f090cea;

  public static final int text_input_start_icon = 0x7f090ceb;

  public static final int text_item = 0x7f090cec;

  public static final int text_mail = 0x7f090ced;

  public static final int text_switcher = 0x7f090cee;

  public static final int textinput_counter = 0x7f090cef;

  public static final int textinput_error = 0x7f090cf0;

  public static final int textinput_helper_text = 0x7f090cf1;

  public static final int textinput_placeholder = 0x7f090cf2;

  public static final int textinput_prefix_text = 0x7f090cf3;

  public static final int textinput_suffix_text = 0x7f090cf4;

  public static final int third_app_dl_progress_text = 0x7f090cf5;

  public static final int third_app_dl_progressbar = 0x7f090cf6;

  public static final int third_app_warn_text = 0x7f090cf7;

  public static final int third_guest_head = 0x7f090cf8;

  public static final int third_guest_layout = 0x7f090cf9;

  public static final int third_guest_name = 0x7f090cfa;

  public static final int third_guest_praise = 0x7f090cfb;

  public static final int thumb = 0x7f090cfc;

  public static final int tiaozheng = 0x7f090cfd;

  public static final int time = 0x7f090cfe;

  public static final int timer = 0x7f090cff;

  public static final int timesView = 0x7f090d00;

  public static final int tip = 0x7f090d01;

  public static final int tips = 0x7f090d02;

  public static final int tips_loading_image = 0x7f090d03;

  public static final int tips_loading_text = 0x7f090d04;

  public static final int tips_status_text = 0x7f090d05;

  public static final int tips_tab_layout = 0x7f090d06;

  public static final int tips_video_retry_btn = 0x7f090d07;

  public static final int tips_video_retry_msg = 0x7f090d08;

  /**
   * Because title and its neighbours are compile-time constants, they can serve as case labels in
   * a switch. Two labels with equal values would be rejected at compile time, which the distinct
   * values here avoid.
   */
  public static final int title = 0x7f090d09;

  public static final int titleDividerNoCustom = 0x7f090d0a;

  public static final int title_bar = 0x7f090d0b;

  public static final int title_btn_left = 0x7f090d0c;

  public static final int title_btn_right = 0x7f090d0d;

  public static final int title_container = 0x7f090d0e;

  public static final int title_horsv = 0x7f090d0f;

  public static final int title_template = 0x7f090d10;

  public static final int title_tv = 0x7f090d11;

  public static final int title_txt = 0x7f090d12;

  public static final int tlpj = 0x7f090d13;

  public static final int today_open = 0x7f090d14;

  public static final int today_open_value = 0x7f090d15;

  public static final int toggle = 0x7f090d16;

  public static final int toolbar = 0x7f090d17;

  /**
   * top is 0x7f090d18 and sits far from TOP at 0x7f090020. The upper-case name sorts among the
   * first entries, while the lower-case one sorts after tlpj ('l' < 'o').
   */
  public static final int top = 0x7f090d18;

  public static final int topPanel = 0x7f090d19;

  public static final int top_guest_all = 0x7f090d1a;

  public static final int top_guest_head = 0x7f090d1b;

  public static final int top_guest_layout = 0x7f090d1c;

  public static final int top_guest_name = 0x7f090d1d;

  public static final int top_guest_praise = 0x7f090d1e;

  public static final int top_home_frame = 0x7f090d1f;

  public static final int top_iv = 0x7f090d20;

  public static final int top_name = 0x7f090d21;

  /**
   * top_stoke_1 to _3 each own four values (_layout, _name, _time and _value), so
   * top_stoke_K_layout = 0x7f090d22 + 4 * (K - 1), giving 0x7f090d26 and 0x7f090d2a for 2 and 3.
   */
  public static final int top_stoke_1_layout = 0x7f090d22;

  public static final int top_stoke_1_name = 0x7f090d23;

  public static final int top_stoke_1_time = 0x7f090d24;

  public static final int top_stoke_1_value = 0x7f090d25;

  public static final int top_stoke_2_layout = 0x7f090d26;

  public static final int top_stoke_2_name = 0x7f090d27;

  public static final int top_stoke_2_time = 0x7f090d28;

  public static final int top_stoke_2_value = 0x7f090d29;

  public static final int top_stoke_3_layout = 0x7f090d2a;

  public static final int top_stoke_3_name = 0x7f090d2b;

  public static final int top_stoke_3_time = 0x7f090d2c;

  public static final int top_stoke_3_value = 0x7f090d2d;

  public static final int topic_assistant_invite = 0x7f090d2e;

  public static final int topic_assistant_invited = 0x7f090d2f;

  public static final int topic_detail_back = 0x7f090d30;

  public static final int topic_detail_bg = 0x7f090d31;

  public static final int topic_detail_collect = 0x7f090d32;

  public static final int topic_detail_content = 0x7f090d33;

  public static final int topic_detail_content_layout = 0x7f090d34;

  public static final int topic_detail_cover = 0x7f090d35;

  public static final int topic_detail_mAppbar = 0x7f090d36;

  public static final int topic_detail_master_btn = 0x7f090d37;

  public static final int topic_detail_master_head = 0x7f090d38;

  public static final int topic_detail_master_layout = 0x7f090d39;

  public static final int topic_detail_master_name = 0x7f090d3a;

  public static final int topic_detail_number = 0x7f090d3b;

  public static final int topic_detail_recycler = 0x7f090d3c;

  public static final int topic_detail_share = 0x7f090d3d;

  public static final int topic_detail_stoke_layout = 0x7f090d3e;

  public static final int topic_detail_stoke_name = 0x7f090d3f;

  public static final int topic_detail_title = 0x7f090d40;

  public static final int topic_detail_top_layout = 0x7f090d41;

  /**
   * topic_detail_top_stoke_0 to _2 each own four values (the base, _code, _name and _rise), so
   * stoke_K = 0x7f090d42 + 4 * K, giving 0x7f090d46 and 0x7f090d4a.
   */
  public static final int topic_detail_top_stoke_0 = 0x7f090d42;

  public static final int topic_detail_top_stoke_0_code = 0x7f090d43;

  public static final int topic_detail_top_stoke_0_name = 0x7f090d44;

  public static final int topic_detail_top_stoke_0_rise = 0x7f090d45;

  public static final int topic_detail_top_stoke_1 = 0x7f090d46;

  public static final int topic_detail_top_stoke_1_code = 0x7f090d47;

  public static final int topic_detail_top_stoke_1_name = 0x7f090d48;

  public static final int topic_detail_top_stoke_1_rise = 0x7f090d49;

  public static final int topic_detail_top_stoke_2 = 0x7f090d4a;

  public static final int topic_detail_top_stoke_2_code = 0x7f090d4b;

  public static final int topic_detail_top_stoke_2_name = 0x7f090d4c;

  public static final int topic_detail_top_stoke_2_rise = 0x7f090d4d;

  public static final int topic_detail_top_title = 0x7f090d4e;

  public static final int topic_detail_video_layout = 0x7f090d4f;

  public static final int topic_detail_video_name = 0x7f090d50;

  public static final int topic_detail_video_recycler = 0x7f090d51;

  public static final int topic_set_dd_img = 0x7f090d52;

  public static final int topic_set_dd_num = 0x7f090d53;

  public static final int topic_set_dd_save = 0x7f090d54;

  public static final int topic_set_name = 0x7f090d55;

  public static final int total_time = 0x7f090d56;

  public static final int touch_outside = 0x7f090d57;

  public static final int transitionToEnd = 0x7f090d58;

  public static final int transitionToStart = 0x7f090d59;

  public static final int transition_current_scene = 0x7f090d5a;

  public static final int transition_layout_save = 0x7f090d5b;

  public static final int transition_position = 0x7f090d5c;

  public static final int transition_scene_layoutid_cache = 0x7f090d5d;

  public static final int transition_transform = 0x7f090d5e;

  public static final int triangle = 0x7f090d5f;

  public static final int true_flag = 0x7f090d60;

  public static final int ts_underline = 0x7f090d61;

  public static final int tv = 0x7f090d62;

  /**
   * tv1, tv11, tv12, tv2, tv22 and tv3 take 0x7f090d63 to 0x7f090d68 in that order. tv2 is tv1 +
   * 3, not tv1 + 1, because tv11 and tv12 fall between them.
   */
  public static final int tv1 = 0x7f090d63;

  public static final int tv11 = 0x7f090d64;

  public static final int tv12 = 0x7f090d65;

  public static final int tv2 = 0x7f090d66;

  public static final int tv22 = 0x7f090d67;

  public static final int tv3 = 0x7f090d68;

  public static final int tv4 = 0x7f090d69;

  public static final int tv5 = 0x7f090d6a;

  public static final int tv6 = 0x7f090d6b;

  /**
   * tvAgreeNumbers (0x7f090d6c) follows tv6 because digits (0x30 to 0x39) sort before upper-case
   * letters. The camel-case tv names then run to tvYMax (0x7f090dac) before any tv_ name, since
   * 'Z' (0x5A) precedes '_' (0x5F).
   */
  public static final int tvAgreeNumbers = 0x7f090d6c;

  public static final int tvAgreeTips = 0x7f090d6d;

  public static final int tvAsk = 0x7f090d6e;

  public static final int tvAskNumber = 0x7f090d6f;

  public static final int tvAskNums = 0x7f090d70;

  public static final int tvAskOpen = 0x7f090d71;

  public static final int tvBlock = 0x7f090d72;

  public static final int tvButton1 = 0x7f090d73;

  public static final int tvBuy = 0x7f090d74;

  public static final int tvCancel = 0x7f090d75;

  public static final int tvCare = 0x7f090d76;

  public static final int tvChoseCoupon = 0x7f090d77;

  public static final int tvCode = 0x7f090d78;

  public static final int tvContent = 0x7f090d79;

  public static final int tvDay = 0x7f090d7a;

  public static final int tvDealNum = 0x7f090d7b;

  public static final int tvDealNumLiang = 0x7f090d7c;

  public static final int tvDes = 0x7f090d7d;

  public static final int tvEdit = 0x7f090d7e;

  public static final int tvExpertName = 0x7f090d7f;

  public static final int tvExpertSubtitle = 0x7f090d80;

  public static final int tvExpertTitle = 0x7f090d81;

  public static final int tvExtraction = 0x7f090d82;

  public static final int tvId = 0x7f090d83;

  public static final int tvInputTips = 0x7f090d84;

  public static final int tvIntro = 0x7f090d85;

  public static final int tvKSXGdate = 0x7f090d86;

  public static final int tvMax = 0x7f090d87;

  public static final int tvMaxNums = 0x7f090d88;

  public static final int tvMore = 0x7f090d89;

  public static final int tvName = 0x7f090d8a;

  /**
   * tvName1 to tvName4 follow the bare tvName at 0x7f090d8a, so tvNameK = tvName + K for K from 1
   * to 4.
   */
  public static final int tvName1 = 0x7f090d8b;

  public static final int tvName2 = 0x7f090d8c;

  public static final int tvName3 = 0x7f090d8d;

  public static final int tvName4 = 0x7f090d8e;

  public static final int tvNewest = 0x7f090d8f;

  public static final int tvNum = 0x7f090d90;

  public static final int tvNumber = 0x7f090d91;

  /**
   * tvNums1 is not tvNum + 1. tvNumber (0x7f090d91) sorts between them, so tvNums1 is 0x7f090d92
   * and tvNums4 is 0x7f090d95.
   */
  public static final int tvNums1 = 0x7f090d92;

  public static final int tvNums2 = 0x7f090d93;

  public static final int tvNums3 = 0x7f090d94;

  public static final int tvNums4 = 0x7f090d95;

  public static final int tvPlate = 0x7f090d96;

  public static final int tvPrice = 0x7f090d97;

  public static final int tvQRcode = 0x7f090d98;

  public static final int tvQuestionLength = 0x7f090d99;

  public static final int tvReduceMoney = 0x7f090d9a;

  public static final int tvSubscribe = 0x7f090d9b;

  public static final int tvSubtitle = 0x7f090d9c;

  public static final int tvSubtitleCount = 0x7f090d9d;

  public static final int tvSubtitleError = 0x7f090d9e;

  public static final int tvSure = 0x7f090d9f;

  public static final int tvTag = 0x7f090da0;

  public static final int tvTag1 = 0x7f090da1;

  public static final int tvTheme = 0x7f090da2;

  public static final int tvTime = 0x7f090da3;

  public static final int tvTitle = 0x7f090da4;

  public static final int tvTitleCount = 0x7f090da5;

  public static final int tvTitleError = 0x7f090da6;

  public static final int tvTitleRight = 0x7f090da7;

  public static final int tvTotalMoney = 0x7f090da8;

  public static final int tvVipdate = 0x7f090da9;

  public static final int tvWX = 0x7f090daa;

  public static final int tvXMax = 0x7f090dab;

  public static final int tvYMax = 0x7f090dac;

  /**
   * tv_action is 0x7f090dad, decimal 2131296256 + 3501 = 2131299757, and it is the first of the
   * underscore-style tv_ names.
   */
  public static final int tv_action = 0x7f090dad;

  public static final int tv_action_value = 0x7f090dae;

  public static final int tv_actual_unit = 0x7f090daf;

  public static final int tv_add = 0x7f090db0;

  public static final int tv_address = 0x7f090db1;

  public static final int tv_address_detail = 0x7f090db2;

  public static final int tv_advance_notice = 0x7f090db3;

  public static final int tv_album_time = 0x7f090db4;

  public static final int tv_album_title = 0x7f090db5;

  public static final int tv_all_select = 0x7f090db6;

  public static final int tv_amount = 0x7f090db7;

  public static final int tv_anchor_follow = 0x7f090db8;

  public static final int tv_anchor_name = 0x7f090db9;

  public static final int tv_app_name = 0x7f090dba;

  public static final int tv_assessment_content = 0x7f090dbb;

  public static final int tv_assessment_continue = 0x7f090dbc;

  public static final int tv_assessment_hint = 0x7f090dbd;

  public static final int tv_assessment_mark = 0x7f090dbe;

  public static final int tv_assessment_result = 0x7f090dbf;

  public static final int tv_assessment_result_hint = 0x7f090dc0;

  public static final int tv_assessment_success = 0x7f090dc1;

  public static final int tv_attention = 0x7f090dc2;

  public static final int tv_average_rise_fall = 0x7f090dc3;

  public static final int tv_average_rise_fall_value = 0x7f090dc4;

  public static final int tv_back = 0x7f090dc5;

  public static final int tv_banchat_content = 0x7f090dc6;

  public static final int tv_barrage_content = 0x7f090dc7;

  public static final int tv_barrage_full = 0x7f090dc8;

  public static final int tv_barrage_half = 0x7f090dc9;

  public static final int tv_bind_hint = 0x7f090dca;

  public static final int tv_birthday = 0x7f090dcb;

  public static final int tv_bond = 0x7f090dcc;

  public static final int tv_bounty = 0x7f090dcd;

  public static final int tv_bounty_value = 0x7f090dce;

  public static final int tv_buy_again = 0x7f090dcf;

  /**
   * tv_buy_num (0x7f090dd0) and tv_buy_nums (0x7f090dd1) are adjacent but distinct. A one-letter
   * slip between them compiles and yields the neighbouring int.
   */
  public static final int tv_buy_num = 0x7f090dd0;

  public static final int tv_buy_nums = 0x7f090dd1;

  public static final int tv_camera = 0x7f090dd2;

  public static final int tv_cancel = 0x7f090dd3;

  public static final int tv_cancel_subscription = 0x7f090dd4;

  public static final int tv_captcha_hint = 0x7f090dd5;

  public static final int tv_cart = 0x7f090dd6;

  public static final int tv_cernum = 0x7f090dd7;

  public static final int tv_channel = 0x7f090dd8;

  public static final int tv_chat_content = 0x7f090dd9;

  public static final int tv_chat_content1 = 0x7f090dda;

  public static final int tv_chat_label = 0x7f090ddb;

  public static final int tv_chat_time = 0x7f090ddc;

  public static final int tv_chat_time1 = 0x7f090ddd;

  public static final int tv_check_more = 0x7f090dde;

  public static final int tv_check_nums = 0x7f090ddf;

  public static final int tv_class_price = 0x7f090de0;

  public static final int tv_class_type = 0x7f090de1;

  public static final int tv_clear = 0x7f090de2;

  public static final int tv_close = 0x7f090de3;

  public static final int tv_close_voice = 0x7f090de4;

  public static final int tv_cname = 0x7f090de5;

  public static final int tv_code = 0x7f090de6;

  public static final int tv_code1 = 0x7f090de7;

  public static final int tv_code2 = 0x7f090de8;

  public static final int tv_coin = 0x7f090de9;

  public static final int tv_collect = 0x7f090dea;

  public static final int tv_combine_name = 0x7f090deb;

  public static final int tv_combine_status_tag = 0x7f090dec;

  public static final int tv_combine_type = 0x7f090ded;

  public static final int tv_comment = 0x7f090dee;

  public static final int tv_company_notification = 0x7f090def;

  public static final int tv_compare_date = 0x7f090df0;

  public static final int tv_compare_name = 0x7f090df1;

  public static final int tv_compare_revenue = 0x7f090df2;

  public static final int tv_compare_stoke_name = 0x7f090df3;

  public static final int tv_compare_stoke_up = 0x7f090df4;

  public static final int tv_compare_up = 0x7f090df5;

  public static final int tv_comprehensive = 0x7f090df6;

  public static final int tv_confirm = 0x7f090df7;

  public static final int tv_contact_mobile = 0x7f090df8;

  public static final int tv_contact_service = 0x7f090df9;

  /**
   * tv_content1 to tv_content3 (0x7f090dfb to 0x7f090dfd) come before tv_content_first because
   * digits sort before '_', so tv_content_first is 0x7f090dfe.
   */
  public static final int tv_content = 0x7f090dfa;

  public static final int tv_content1 = 0x7f090dfb;

  public static final int tv_content2 = 0x7f090dfc;

  public static final int tv_content3 = 0x7f090dfd;

  public static final int tv_content_first = 0x7f090dfe;

  public static final int tv_content_second = 0x7f090dff;

  public static final int tv_content_third = 0x7f090e00;

  public static final int tv_contract_name = 0x7f090e01;

  public static final int tv_contract_number = 0x7f090e02;

  public static final int tv_contract_time = 0x7f090e03;

  public static final int tv_count = 0x7f090e04;

  public static final int tv_count_down = 0x7f090e05;

  public static final int tv_coupon = 0x7f090e06;

  public static final int tv_coupons = 0x7f090e07;

  public static final int tv_course_content = 0x7f090e08;

  public static final int tv_course_fee = 0x7f090e09;

  public static final int tv_course_person = 0x7f090e0a;

  public static final int tv_course_title = 0x7f090e0b;

  public static final int tv_create_time = 0x7f090e0c;

  public static final int tv_cur_position = 0x7f090e0d;

  public static final int tv_cuser = 0x7f090e0e;

  public static final int tv_customer_info = 0x7f090e0f;

  public static final int tv_data_analyse = 0x7f090e10;

  public static final int tv_data_filter = 0x7f090e11;

  public static final int tv_data_filter_cancel = 0x7f090e12;

  public static final int tv_date = 0x7f090e13;

  public static final int tv_del_optional = 0x7f090e14;

  public static final int tv_delete = 0x7f090e15;

  public static final int tv_detail = 0x7f090e16;

  public static final int tv_discount = 0x7f090e17;

  public static final int tv_discount_value = 0x7f090e18;

  public static final int tv_dot_msg = 0x7f090e19;

  public static final int tv_dzcj = 0x7f090e1a;

  public static final int tv_edit_customer_info = 0x7f090e1b;

  public static final int tv_edit_integral = 0x7f090e1c;

  public static final int tv_edit_new_user = 0x7f090e1d;

  public static final int tv_email = 0x7f090e1e;

  public static final int tv_enhance = 0x7f090e1f;

  public static final int tv_enhance_time = 0x7f090e20;

  public static final int tv_fans = 0x7f090e21;

  public static final int tv_fans_value = 0x7f090e22;

  public static final int tv_filter = 0x7f090e23;

  public static final int tv_filter_condition = 0x7f090e24;

  public static final int tv_follow = 0x7f090e25;

  public static final int tv_free_code = 0x7f090e26;

  public static final int tv_fundamental_date = 0x7f090e27;

  public static final int tv_fuquan = 0x7f090e28;

  public static final int tv_go = 0x7f090e29;

  public static final int tv_gold_stock_package = 0x7f090e2a;

  /**
   * tv_gray1, tv_gray2, tv_green1 and tv_green2 form one run from 0x7f090e2b to 0x7f090e2e, with
   * 'a' before 'e' at the fifth letter of the suffix deciding the order.
   */
  public static final int tv_gray1 = 0x7f090e2b;

  public static final int tv_gray2 = 0x7f090e2c;

  public static final int tv_green1 = 0x7f090e2d;

  public static final int tv_green2 = 0x7f090e2e;

  public static final int tv_guest_detail = 0x7f090e2f;

  public static final int tv_guest_name = 0x7f090e30;

  public static final int tv_help = 0x7f090e31;

  public static final int tv_hint = 0x7f090e32;

  public static final int tv_his = 0x7f090e33;

  public static final int tv_hot = 0x7f090e34;

  public static final int tv_hsl = 0x7f090e35;

  public static final int tv_huan_shou = 0x7f090e36;

  public static final int tv_icontractStatus = 0x7f090e37;

  public static final int tv_income = 0x7f090e38;

  public static final int tv_increase = 0x7f090e39;

  public static final int tv_index_changes = 0x7f090e3a;

  public static final int tv_index_changes_value = 0x7f090e3b;

  public static final int tv_index_peratio = 0x7f090e3c;

  public static final int tv_indicator_title = 0x7f090e3d;

  public static final int tv_industry_belong = 0x7f090e3e;

  public static final int tv_industry_map = 0x7f090e3f;

  public static final int tv_info = 0x7f090e40;

  public static final int tv_information_title = 0x7f090e41;

  public static final int tv_information_warn = 0x7f090e42;

  public static final int tv_input_sms_code = 0x7f090e43;

  public static final int tv_integral = 0x7f090e44;

  public static final int tv_intro = 0x7f090e45;

  public static final int tv_intro_title = 0x7f090e46;

  public static final int tv_introduction = 0x7f090e47;

  public static final int tv_introduction_info = 0x7f090e48;

  public static final int tv_investmentStatus = 0x7f090e49;

  public static final int tv_isrealNameStatus = 0x7f090e4a;

  public static final int tv_item = 0x7f090e4b;

  /**
   * tv_item0 to tv_item4 follow the bare tv_item (0x7f090e4b) at 0x7f090e4c to 0x7f090e50, so
   * tv_itemK = tv_item + 1 + K.
   */
  public static final int tv_item0 = 0x7f090e4c;

  public static final int tv_item1 = 0x7f090e4d;

  public static final int tv_item2 = 0x7f090e4e;

  public static final int tv_item3 = 0x7f090e4f;

  /**
   * tv_item4 holds the largest value shown, 0x7f090e50, decimal 2131299920. Every shown value has
   * a clear top bit and lies below Integer.MAX_VALUE (0x7fffffff), so each is positive and can
   * never equal View.NO_ID (-1).
   */
  public static final int tv_item4 = 0x7f090e50;
}
