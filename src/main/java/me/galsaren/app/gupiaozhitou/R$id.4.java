package me.galsaren.app.gupiaozhitou;

/**
 * View ID constants, one per distinct ID name, all in the app package (top byte 0x7f). Every field
 * is a static final int compile-time constant, so javac copies the number into each class that
 * reads it. Changing a value here does not reach classes already compiled against the old one. The
 * whole table has to match the resource table packaged with the app, or findViewById and similar
 * lookups will resolve to the wrong view or to none.
 */
public final class R$id {
  /**
   * Each value splits into three bytes: package, type and entry index. For 0x7f090c78 that is
   * package 0x7f, type 0x09 and entry 0x0c78, which is 3192. Every entry in this table shares the
   * 0x7f09 prefix, and the entries rise by exactly one from field to field.
   */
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

  public static final int tabStripSortArrow2 = 0x7f090ca3;

  public static final int tabStripSortArrow3 = 0x7f090ca4;

  public static final int tabView = 0x7f090ca5;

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

  /**
   * The fields from here to tag_window_insets_animation_callback are ordinary IDs whose names
   * begin with tag_. View.setTag(int, Object) rejects keys that are not application resource IDs
   * by throwing IllegalArgumentException. Any of these values passes that check, because the top
   * byte is 0x7f. A plain literal such as 1 would throw.
   */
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

  public static final int textView1 = 0x7f090cdb;

  /**
   * Entries follow plain string order, not numeric order, so textView10 and textView11 come before
   * textView2. Adding a new name that sorts earlier moves every later entry up by one. For
   * example, a name placed between textView1 and textView10 would push textView10 from 0x7f090cdc
   * to 0x7f090cdd. Nothing should store these numbers where they must be read back by a build with
   * a different set of names.
   */
  public static final int textView10 = 0x7f090cdc;

  public static final int textView11 = 0x7f090cdd;

  public static final int textView2 = 0x7f090cde;

  public static final int textView3 = 0x7f090cdf;

  public static final int textView4 = 0x7f090ce0;

  public static final int textView5 = 0x7f090ce1;

  public static final int textView6 = 0x7f090ce2;

  public static final int textView7 = 0x7f090ce3;

  /**
   * textView79 sits between textView7 and textView9 for the same reason: the character '7'
   * followed by '9' sorts before '9'.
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
   * A single name gives a single int, however many layouts declare it. Every layout that uses
   * title shares 0x7f090d09. findViewById on a parent returns the first matching descendant it
   * reaches. If two included layouts in one hierarchy both use this ID, only one of them can be
   * reached through it.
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
   * The numbered groups top_stoke_1 to top_stoke_3, and topic_detail_top_stoke_0 to
   * topic_detail_top_stoke_2 further down, each hold separate constants for the same role. The
   * numbers are not contiguous in a way code can rely on: top_stoke_1_value is 0x7f090d25 and
   * top_stoke_2_layout is 0x7f090d26. Computing one group's ID by adding an offset to another's
   * only works while no other name sorts between them.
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
   * Here the order inside each group is the base name, then _code, _name and _rise, because that
   * is their string order. Arithmetic on these values would break as soon as a field such as
   * _price is added, since it sorts between _name and _rise.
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

  /**
   * Short names like tv and tv1 get their own entries, separate from the longer tv_ names that
   * follow. Uppercase letters sort before the underscore, so the tvX... fields come before
   * tv_action. That is why tvYMax (0x7f090dac) is directly followed by tv_action (0x7f090dad).
   */
  public static final int tv = 0x7f090d62;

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
   * Because these fields are final constants, they can serve as case labels in a switch over
   * View.getId(). Two labels in one switch can never collide, since no two fields here share a
   * value.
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

  public static final int tvName1 = 0x7f090d8b;

  public static final int tvName2 = 0x7f090d8c;

  public static final int tvName3 = 0x7f090d8d;

  public static final int tvName4 = 0x7f090d8e;

  public static final int tvNewest = 0x7f090d8f;

  public static final int tvNum = 0x7f090d90;

  public static final int tvNumber = 0x7f090d91;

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

  public static final int tv_item0 = 0x7f090e4c;

  public static final int tv_item1 = 0x7f090e4d;

  public static final int tv_item2 = 0x7f090e4e;

  public static final int tv_item3 = 0x7f090e4f;

  /**
   * This is the last field in the table. From 0x0c78 to 0x0e50 inclusive there are 0x1d9 = 473
   * entries, one per field above. Resources.getResourceEntryName on any of these values returns
   * the field name as it is written here, which can be used to check that a number found at run
   * time maps to the view that was intended.
   */
  public static final int tv_item4 = 0x7f090e50;
}
