package com.dalbelia.pdflibrary;

/**
 * Holds one int ID per drawable resource, so code can refer to a drawable by field name instead of
 * a raw number. Each field is static final and set to a constant, so Java copies its value into
 * every class that reads it at compile time. If a value here changes, classes built against the
 * old value keep using the old one until they are recompiled too. The values must match the
 * resource table packaged with the app, since lookups such as Resources.getDrawable work from the
 * number alone.
 */
public final class R$drawable {
    /**
     * An ID packs three parts into the int as 0xPPTTEEEE: package byte, type byte and entry index.
     * For 0x7f070006 that is package 0x7f, type 0x07 and entry 0x0006. Every field in this class
     * shares the 0x7f07 prefix, so all of them sit in the same package and type. An int that has
     * no entry in the table is not one of these drawables, and looking it up throws
     * Resources.NotFoundException rather than returning null.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * Entry indices are not contiguous: the field above ends at entry 0x005b and this one starts
     * at 0x0062. Never derive one drawable ID from another by adding or subtracting. Refer to each
     * by its field.
     */
    public static final int avd_hide_password = 0x7f070062;
    public static final int avd_show_password = 0x7f070063;
    public static final int base_ban = 0x7f070064;
    public static final int base_data_permission = 0x7f070065;
    public static final int base_ic_kkry = 0x7f070066;
    public static final int bg_bgcolor_c10 = 0x7f070069;
    public static final int bg_bgcolor_c30 = 0x7f07006a;
    public static final int bg_bgcolor_c6 = 0x7f07006b;
    public static final int bg_loading = 0x7f070076;
    public static final int bg_main2_c30 = 0x7f070077;
    public static final int bg_main2_c6 = 0x7f070078;
    public static final int bg_main_c10 = 0x7f070079;
    public static final int bg_main_c10_t = 0x7f07007a;
    public static final int bg_main_c30 = 0x7f07007b;
    public static final int bg_main_c6 = 0x7f07007c;
    public static final int bg_maint_c30 = 0x7f07007d;
    public static final int bg_stroke_bg_c30_2dp = 0x7f070085;
    public static final int bg_stroke_bg_c6_2dp = 0x7f070086;
    public static final int bg_white_c10 = 0x7f07008a;
    public static final int bg_white_c10_b = 0x7f07008b;
    public static final int brvah_sample_footer_loading = 0x7f07008e;
    public static final int brvah_sample_footer_loading_progress = 0x7f07008f;
    public static final int btn_checkbox_checked_mtrl = 0x7f070091;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070092;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070093;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070094;
    public static final int btn_radio_off_mtrl = 0x7f070095;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070096;
    public static final int btn_radio_on_mtrl = 0x7f070097;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070098;
    public static final int default_scroll_handle_bottom = 0x7f07009b;
    public static final int default_scroll_handle_left = 0x7f07009c;
    public static final int default_scroll_handle_right = 0x7f07009d;
    public static final int default_scroll_handle_top = 0x7f07009e;
    public static final int del = 0x7f07009f;
    public static final int design_bottom_navigation_item_background = 0x7f0700a0;
    public static final int design_fab_background = 0x7f0700a1;
    public static final int design_ic_visibility = 0x7f0700a2;
    public static final int design_ic_visibility_off = 0x7f0700a3;
    public static final int design_password_eye = 0x7f0700a4;
    public static final int design_snackbar_background = 0x7f0700a5;
    /**
     * The index jumps again here, from 0x00a5 to 0x00e2, and the next field skips 0x00e3. A loop
     * over a numeric range of IDs would reach values that have no field in this class.
     */
    public static final int fanhui_black = 0x7f0700e2;
    public static final int fanhui_white = 0x7f0700e4;
    public static final int hide = 0x7f0700f0;
    public static final int ic_close = 0x7f0700fc;
    public static final int ic_del = 0x7f0700fd;
    public static final int ic_mtrl_chip_checked_black = 0x7f070102;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070103;
    public static final int ic_mtrl_chip_close_circle = 0x7f070104;
    public static final int ic_rotate = 0x7f070105;
    public static final int ic_round_rotate = 0x7f070106;
    public static final int mtrl_snackbar_background = 0x7f0701b1;
    public static final int mtrl_tabs_default_indicator = 0x7f0701b2;
    public static final int navigation_empty_icon = 0x7f0701b3;
    public static final int notification_action_background = 0x7f0701b4;
    public static final int notification_bg = 0x7f0701b5;
    public static final int notification_bg_low = 0x7f0701b6;
    public static final int notification_bg_low_normal = 0x7f0701b7;
    public static final int notification_bg_low_pressed = 0x7f0701b8;
    public static final int notification_bg_normal = 0x7f0701b9;
    public static final int notification_bg_normal_pressed = 0x7f0701ba;
    public static final int notification_icon_background = 0x7f0701bb;
    public static final int notification_template_icon_bg = 0x7f0701bc;
    public static final int notification_template_icon_low_bg = 0x7f0701bd;
    public static final int notification_tile_bg = 0x7f0701be;
    public static final int notify_panel_notification_icon_bg = 0x7f0701bf;
    public static final int rotate = 0x7f0701ca;
    public static final int sign = 0x7f0701d0;
    public static final int tooltip_frame_dark = 0x7f0701ea;
    public static final int tooltip_frame_light = 0x7f0701eb;
    public static final int utils_toast_bg = 0x7f07022b;

    /**
     * The private constructor keeps the class from being instantiated, and being final it cannot
     * be subclassed, so it serves only as a holder of constants.
     */
    private R$drawable() {
    }
}
