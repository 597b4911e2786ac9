package me.galsaren.app.gupiaozhitou;

/**
 * Each constant is an Android resource id for the id type. The values have to match the resource
 * table packaged with the app, because the runtime uses them to look views up. The names appear in
 * character-code order, and each value is one more than the one before, with no gaps: 426 names
 * cover entries 0x039f through 0x0548. Every field is a static final int with a constant
 * initializer, so Java copies the number into each class that uses it when that class is compiled.
 * If a value changes here and the users are not recompiled, they keep the old number.
 */
public final class R$id {
    /**
     * Worked split of the standard resource id layout: 0x7f09039f is package byte 0x7f, type byte
     * 0x09 and entry 0x039f. Every constant in this class shares the 0x7f09 prefix, so only the
     * low 16 bits tell them apart. That leaves room for at most 0x10000 entries of this type.
     */
    public static final int find_living_single_status=0x7f09039f;
    public static final int find_living_single_time=0x7f0903a0;
    public static final int find_new_living_layout=0x7f0903a1;
    public static final int find_new_living_point=0x7f0903a2;
    public static final int find_new_living_viewPager=0x7f0903a3;
    /**
     * This is 0x39f + 5 = 0x3a4, five entries after find_living_single_status, because exactly
     * four names sort between them. Placement follows the name alone, so inserting a name anywhere
     * earlier shifts this value and every later one.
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
    /**
     * Names without a screen prefix share the same numbering as the view names around them. The
     * sequence groups nothing by layout or feature, only by spelling.
     */
    public static final int fitToContents=0x7f0903c7;
    public static final int fixed=0x7f0903c8;
    public static final int fk_btn_day=0x7f0903c9;
    public static final int fk_btn_min=0x7f0903ca;
    public static final int fk_chart=0x7f0903cb;
    public static final int fk_chart_viewPager=0x7f0903cc;
    public static final int fk_first_time=0x7f0903cd;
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
    /**
     * This value goes from 0x7f0903ff to 0x7f090400 as an ordinary carry inside the 16-bit entry
     * field. The package and type bytes stay 0x7f09.
     */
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
    public static final int fund_detail_profit_month_3=0x7f090447;
    public static final int fund_detail_profit_month_3_value=0x7f090448;
    public static final int fund_detail_profit_month_value=0x7f090449;
    public static final int fund_detail_profit_title=0x7f09044a;
    public static final int fund_detail_profit_year=0x7f09044b;
    public static final int fund_detail_profit_year_3=0x7f09044c;
    public static final int fund_detail_profit_year_3_value=0x7f09044d;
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
     * Upper-case letters inside a name do not move it out of order here. The comparison with
     * fund_detail_strategy_text is already settled at 'g' against 'r', before the capital R is
     * reached.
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
    public static final int fund_select_type_1=0x7f0904d8;
    public static final int fund_select_type_1_line=0x7f0904d9;
    public static final int fund_select_type_1_text=0x7f0904da;
    public static final int fund_select_type_2=0x7f0904db;
    public static final int fund_select_type_2_line=0x7f0904dc;
    public static final int fund_select_type_2_text=0x7f0904dd;
    public static final int fund_select_type_3=0x7f0904de;
    public static final int fund_select_type_3_line=0x7f0904df;
    public static final int fund_select_type_3_text=0x7f0904e0;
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
    /**
     * Every id here carries the application package byte 0x7f. View.setTag(int, Object) rejects
     * keys that are not tied to an application package, so a key for that call has to come from a
     * table like this, not from an arbitrary small int.
     */
    public static final int glide_custom_view_target_tag=0x7f0904f9;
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
    public static final int guide_line=0x7f09051d;
    public static final int guide_line_horizontal=0x7f09051e;
    public static final int guideline=0x7f09051f;
    public static final int hc=0x7f090520;
    public static final int head=0x7f090521;
    /**
     * headImg and headRecyclerView come before head_arrowImageView because upper-case letters have
     * lower character codes than the underscore.
     */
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
    /**
     * A name that is a prefix of a longer one sorts first, so home takes the entry just before
     * homeAsUp.
     */
    public static final int homeAsUp=0x7f090535;
    public static final int honorRequest=0x7f090536;
    public static final int hor_item_scrollview=0x7f090537;
    public static final int hor_scrollview=0x7f090538;
    public static final int horizontal=0x7f090539;
    /**
     * horizontalScrollView1 sits between horizontal and horizontal_divide for the same reason: 'S'
     * has a lower character code than '_'.
     */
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
     * This is the highest entry in the range, 0x0548. Since values depend on where names fall in
     * the order, the same name can get a different number when names are added or removed. A
     * stored id therefore only has meaning for the build that wrote it.
     */
    public static final int id_count_down_time=0x7f090548;
}
