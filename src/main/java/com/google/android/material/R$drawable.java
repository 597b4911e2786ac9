/*
 * Holds int constants in the com.google.android.material package, each naming one drawable
 * resource that Android code passes to a resource lookup such as Resources.getDrawable or
 * ContextCompat.getDrawable to load the matching image, shape, selector or animated vector. There
 * are no methods and no mutable state: callers only read these static final fields. Each field is
 * a compile-time constant, so the Java compiler copies its value into every class that references
 * it. If a value here changes, callers compiled earlier keep the old number until they are
 * recompiled.
 */
package com.google.android.material;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated; it
 * serves purely as a namespace for the static fields below.
 */
public final class R$drawable {
    /**
     * Down this list, names run in alphabetical order and values rise strictly with them, from
     * 2131230727 here to 2131232299 for tooltip_frame_light at the end. So no two names share a
     * value, and any of them can safely be a case label in one switch. The values are not
     * contiguous, though, so code must never derive one id from another by adding or subtracting.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * This entry and the next differ by one (2131230732 and 2131230733), yet the numeric suffixes
     * in their names are 000 and 015. Adjacent values say nothing about how the named resources
     * relate.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * Here the sequence skips: abc_spinner_textfield_background_material above is 2131230789, but
     * this one is 2131230792. Two values in between belong to no name in this class, which is why
     * arithmetic on ids is unsafe.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap: abc_text_cursor_material is 2131230796 and this is 2131230800, so three values
     * are skipped.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The abc_ run ends at abc_vector_test (2131230805) and this name starts at 2131230837, a jump
     * of 32. A code path that only accepts one prefix cannot test membership with a numeric range
     * taken from these fields.
     */
    public static final int avd_hide_password = 2131230837;
    public static final int avd_show_password = 2131230838;
    /**
     * The largest jump in the class comes here: avd_show_password is 2131230838 and this is
     * 2131231327. The spacing of values carries no meaning for callers.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231327;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231328;
    public static final int btn_checkbox_unchecked_mtrl = 2131231329;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231330;
    public static final int btn_radio_off_mtrl = 2131231339;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231340;
    public static final int btn_radio_on_mtrl = 2131231341;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231342;
    /**
     * The design_ names take six consecutive values, 2131231423 through 2131231428, with no gaps
     * inside the group.
     */
    public static final int design_bottom_navigation_item_background = 2131231423;
    public static final int design_fab_background = 2131231424;
    public static final int design_ic_visibility = 2131231425;
    public static final int design_ic_visibility_off = 2131231426;
    public static final int design_password_eye = 2131231427;
    public static final int design_snackbar_background = 2131231428;
    /**
     * The two ic_ names before ic_mtrl_checked_circle are far apart, 2131231600 and 2131231626.
     * Only the exact constant identifies a resource.
     */
    public static final int ic_clock_black_24dp = 2131231600;
    public static final int ic_keyboard_black_24dp = 2131231626;
    public static final int ic_mtrl_checked_circle = 2131231634;
    public static final int ic_mtrl_chip_checked_black = 2131231635;
    public static final int ic_mtrl_chip_checked_circle = 2131231636;
    public static final int ic_mtrl_chip_close_circle = 2131231637;
    /**
     * From here the material_ names run without gaps, from 2131231866 to 2131231875, and the mtrl_
     * group below continues the pattern from 2131231888 to 2131231896.
     */
    public static final int material_cursor_drawable = 2131231866;
    public static final int material_ic_calendar_black_24dp = 2131231867;
    public static final int material_ic_clear_black_24dp = 2131231868;
    public static final int material_ic_edit_black_24dp = 2131231869;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231870;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231871;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231872;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231873;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231874;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231875;
    public static final int mtrl_dialog_background = 2131231888;
    public static final int mtrl_dropdown_arrow = 2131231889;
    public static final int mtrl_ic_arrow_drop_down = 2131231890;
    public static final int mtrl_ic_arrow_drop_up = 2131231891;
    public static final int mtrl_ic_cancel = 2131231892;
    public static final int mtrl_ic_error = 2131231893;
    public static final int mtrl_popupmenu_background = 2131231894;
    public static final int mtrl_popupmenu_background_dark = 2131231895;
    public static final int mtrl_tabs_default_indicator = 2131231896;
    public static final int navigation_empty_icon = 2131231905;
    /**
     * The notification_ and notify_ names occupy the unbroken range 2131231911 to 2131231922.
     * notify_panel_notification_icon_bg sorts after every notification_ name and so gets the last
     * value in the range.
     */
    public static final int notification_action_background = 2131231911;
    public static final int notification_bg = 2131231912;
    public static final int notification_bg_low = 2131231913;
    public static final int notification_bg_low_normal = 2131231914;
    public static final int notification_bg_low_pressed = 2131231915;
    public static final int notification_bg_normal = 2131231916;
    public static final int notification_bg_normal_pressed = 2131231917;
    public static final int notification_icon_background = 2131231918;
    public static final int notification_template_icon_bg = 2131231919;
    public static final int notification_template_icon_low_bg = 2131231920;
    public static final int notification_tile_bg = 2131231921;
    public static final int notify_panel_notification_icon_bg = 2131231922;
    /**
     * test_custom_background jumps to 2131232282, well past the notify_ value 2131231922. The two
     * tooltip_ names then end the class at 2131232298 and 2131232299.
     */
    public static final int test_custom_background = 2131232282;
    public static final int tooltip_frame_dark = 2131232298;
    public static final int tooltip_frame_light = 2131232299;

    /**
     * This empty private constructor is the only one, so no instance can be created from outside.
     * Code reaches the fields statically, as in R$drawable.mtrl_ic_error.
     */
    private R$drawable() {
    }
}
