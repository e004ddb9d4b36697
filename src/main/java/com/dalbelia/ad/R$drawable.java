package com.dalbelia.ad;

/**
 * Table of drawable resource IDs used with the Android resource APIs, for example getDrawable or
 * setImageResource. Each value follows the standard 0xPPTTEEEE layout: package byte, type byte,
 * then a 16-bit entry index. All fields here share the prefix 0x7f07, so they have the same
 * package and the same type. Because the constant fields are copied into callers at compile time,
 * any class that uses them must be recompiled whenever these values change. Otherwise the callers
 * keep the old numbers.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006. Two fields
   * must never hold the same value, because the ID alone selects the drawable.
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
  
  public static final int ad_bg_white_c10 = 0x7f07005c;
  
  public static final int ad_close_black = 0x7f07005d;
  
  public static final int ad_close_white = 0x7f07005e;
  
  public static final int adsettings_back_icon = 0x7f07005f;
  
  /**
   * The entry index jumps from 0x005f to 0x0062 here, and similar gaps appear further down. Fields
   * are in name order and do not cover every entry. Never derive one ID from another by adding an
   * offset; always refer to the named field.
   */
  public static final int avd_hide_password = 0x7f070062;
  
  public static final int avd_show_password = 0x7f070063;
  
  public static final int base_ban = 0x7f070064;
  
  public static final int base_data_permission = 0x7f070065;
  
  public static final int base_ic_kkry = 0x7f070066;
  
  /**
   * The value 0x7f070069 follows 0x7f070066 on the previous field. This is another gap, so
   * neighbouring names do not mean neighbouring IDs.
   */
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
  
  public static final int design_bottom_navigation_item_background = 0x7f0700a0;
  
  public static final int design_fab_background = 0x7f0700a1;
  
  public static final int design_ic_visibility = 0x7f0700a2;
  
  public static final int design_ic_visibility_off = 0x7f0700a3;
  
  public static final int design_password_eye = 0x7f0700a4;
  
  public static final int design_snackbar_background = 0x7f0700a5;
  
  /**
   * fanhui_black and fanhui_white are 0x7f0700e2 and 0x7f0700e4. Entry 0x00e3 is not listed in
   * this class, so a value between two fields is not guaranteed to be any field here.
   */
  public static final int fanhui_black = 0x7f0700e2;
  
  public static final int fanhui_white = 0x7f0700e4;
  
  /**
   * Declared without an initializer. The static block below assigns this field exactly once when
   * the class is initialized, so any read from another class sees the assigned value.
   */
  public static final int guan;
  
  public static final int ic_close = 0x7f0700fc;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070102;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070103;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070104;
  
  /**
   * Like guan, this field gets its value in the static block below, not here, and is not a
   * constant expression.
   */
  public static final int kai;
  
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
  
  public static final int switch_style_ad = 0x7f0701d2;
  
  public static final int tooltip_frame_dark = 0x7f0701ea;
  
  public static final int tooltip_frame_light = 0x7f0701eb;
  
  public static final int tt_appdownloader_action_bg = 0x7f0701ec;
  
  public static final int tt_appdownloader_action_new_bg = 0x7f0701ed;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0701ee;
  
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0701ef;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0701f0;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0701f1;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0701f2;
  
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0701f3;
  
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0701f4;
  
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0701f5;
  
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0701f6;
  
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0701f7;
  
  public static final int ttdownloader_bg_transparent = 0x7f0701f8;
  
  public static final int ttdownloader_bg_white_corner = 0x7f0701f9;
  
  public static final int ttdownloader_dash_line = 0x7f0701fa;
  
  public static final int ttdownloader_icon_back_arrow = 0x7f0701fb;
  
  public static final int ttdownloader_icon_download = 0x7f0701fc;
  
  public static final int ttdownloader_icon_yes = 0x7f0701fd;
  
  /**
   * The largest entry in this class is 0x022b. Since the 16-bit index ranges from 0x0000 to
   * 0xffff, 0x7f07022b is well inside the limit.
   */
  public static final int utils_toast_bg = 0x7f07022b;
  
  static {
    // These two values are assigned here instead of in their declarations, so guan and kai are not
    // compile-time constants. Other classes read them from this class at run time, while every
    // other field's value is copied into the code that uses it when that code is compiled. Because
    // of this, guan and kai cannot be used as case labels in a switch, and the other fields can.
    guan = 0x7f0700ef;
    kai = 0x7f070145;
  }
  
  /**
   * Private so that the class cannot be instantiated. It only holds static IDs.
   */
  private R$drawable() {}
}
