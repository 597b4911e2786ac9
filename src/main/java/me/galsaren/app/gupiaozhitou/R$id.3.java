package me.galsaren.app.gupiaozhitou;

/**
 * Table of integer view IDs, one public static final int per name. Each value is a compile-time
 * constant, so Java copies it into every class that reads it when that class is compiled. A
 * changed value here reaches a caller only after that caller is compiled again; until then the two
 * disagree.
 */
public final class R$id {
  /**
   * From entry to entry the values rise by exactly one, following the names in ASCII order.
   * Capitals sort before lowercase letters and before the underscore, so recyclerViewBottom comes
   * before recyclerView_content. Code should compare these IDs only for equality and not depend on
   * their order, spacing or range.
   */
  public static final int questioner_avatar = 0x7f090aa0;

  public static final int questioner_content = 0x7f090aa1;

  public static final int questioner_name = 0x7f090aa2;

  public static final int questioner_time = 0x7f090aa3;

  /**
   * No two names in this table share a value. A switch over these constants relies on that,
   * because two equal case labels do not compile. A lookup keyed by ID would also return the wrong
   * entry if two names collided.
   */
  public static final int questionnaire_list = 0x7f090aa4;

  public static final int questionnaire_title = 0x7f090aa5;

  public static final int quit = 0x7f090aa6;

  public static final int radarView = 0x7f090aa7;

  public static final int radio = 0x7f090aa8;

  public static final int ratio = 0x7f090aa9;

  public static final int rb_double_0 = 0x7f090aaa;

  public static final int rb_double_1 = 0x7f090aab;

  /**
   * The numbered entries rb_multi_0 to rb_multi_5 have consecutive values here. Still, map each
   * index to its own named constant rather than adding the index to rb_multi_0, so the mapping
   * does not depend on the spacing between values.
   */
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

  /**
   * recyclerContent, recyclerView, recyclerViewBottom and recyclerView_content are four separate
   * IDs that differ only in spelling. Picking the wrong one finds a different view, or none, where
   * a lookup runs against a layout that lacks it.
   */
  public static final int recyclerContent = 0x7f090ad0;

  public static final int recyclerView = 0x7f090ad1;

  public static final int recyclerViewBottom = 0x7f090ad2;

  public static final int recyclerView_content = 0x7f090ad3;

  public static final int recyclerView_palte = 0x7f090ad4;

  public static final int recyclerView_stock = 0x7f090ad5;

  public static final int recycler_product = 0x7f090ad6;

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
   * The rl_qs_* series spells single and double as written but mulit for the multiple-choice
   * group. A name built from a pattern must match that spelling, or it will not compile.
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

  /**
   * strategy_list_pager and strategy_list_tab_layout are distinct constants, so each call site
   * must name the one it means. Swapping them still compiles, since both are plain ints.
   */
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
}
