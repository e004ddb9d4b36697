package org.bribevik.android_3d_model_engine;

/**
 * Holds the integer IDs of drawable resources as static final int fields. Every field is a
 * compile-time constant, so a class that reads one keeps its own copy of the number from when it
 * was built. A changed value here does not reach code built earlier against the old value. The
 * fields can also serve as switch case labels. Pass a value to Resources or ContextCompat to get
 * the drawable; the number has no other meaning to the app.
 */
public final class R$drawable {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 2131165190 is 0x7F070006, which is package 0x7F,
     * type 0x07 and entry 6. Every field in this class shares the 0x7F07 prefix, which starts at
     * 2131165184 (0x7F070000). The highest value, 2131165792, is entry 608, well under the 16-bit
     * limit.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * The numbering jumps from 2131165275 (entry 91) to 2131165282 (entry 98), so no field here
     * holds entries 92 to 97. The IDs are not contiguous. Code that walks a numeric range and
     * treats every value in it as one of these drawables would pass IDs this class never declares.
     */
    public static final int avd_hide_password = 2131165282;
    public static final int avd_show_password = 2131165283;
    /**
     * Names are in alphabetical order and the IDs rise in the same order: avd_show_password is
     * 2131165283 and base_ban is 2131165284. The numbers hold only for one build of the resource
     * set and can be reassigned when resources are added or removed. Store the resource name, not
     * the number, in anything saved across app versions.
     */
    public static final int base_ban = 2131165284;
    public static final int base_data_permission = 2131165285;
    public static final int base_ic_kkry = 2131165286;
    public static final int bdian = 2131165287;
    public static final int bfanhui = 2131165288;
    public static final int bg_bgcolor_c10 = 2131165289;
    public static final int bg_bgcolor_c30 = 2131165290;
    public static final int bg_bgcolor_c6 = 2131165291;
    public static final int bg_loading = 2131165302;
    public static final int bg_main2_c30 = 2131165303;
    public static final int bg_main2_c6 = 2131165304;
    public static final int bg_main_c10 = 2131165305;
    public static final int bg_main_c10_t = 2131165306;
    public static final int bg_main_c30 = 2131165307;
    public static final int bg_main_c6 = 2131165308;
    public static final int bg_maint_c30 = 2131165309;
    public static final int bg_menu_gradient_hui = 2131165310;
    public static final int bg_menu_gradient_main = 2131165311;
    public static final int bg_menu_gradient_white = 2131165312;
    public static final int bg_stroke_bg_c30_2dp = 2131165317;
    public static final int bg_stroke_bg_c6_2dp = 2131165318;
    public static final int bg_white_c10 = 2131165322;
    public static final int bg_white_c10_b = 2131165323;
    /**
     * This is a drawable ID with type byte 0x07. Color IDs use a different type byte, so this
     * value cannot be passed where a color resource ID is expected, even though the name is the
     * same.
     */
    public static final int black = 2131165325;
    public static final int brvah_sample_footer_loading = 2131165326;
    public static final int brvah_sample_footer_loading_progress = 2131165327;
    public static final int btn_checkbox_checked_mtrl = 2131165329;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165330;
    public static final int btn_checkbox_unchecked_mtrl = 2131165331;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165332;
    public static final int btn_radio_off_mtrl = 2131165333;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165334;
    public static final int btn_radio_on_mtrl = 2131165335;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165336;
    public static final int design_bottom_navigation_item_background = 2131165344;
    public static final int design_fab_background = 2131165345;
    public static final int design_ic_visibility = 2131165346;
    public static final int design_ic_visibility_off = 2131165347;
    public static final int design_password_eye = 2131165348;
    public static final int design_snackbar_background = 2131165349;
    public static final int details_dengeguang_icon = 2131165350;
    public static final int details_dengguang_icon = 2131165351;
    public static final int details_euengeguang_icon = 2131165352;
    public static final int details_fangdda_icon = 2131165353;
    public static final int details_fenxiang_icon = 2131165354;
    public static final int details_guanjaindian_icon = 2131165355;
    public static final int details_huengeguang_icon = 2131165356;
    public static final int details_iuengeguang_icon = 2131165357;
    public static final int details_qfuanp_icon = 2131165358;
    public static final int details_quengeguang_icon = 2131165359;
    public static final int details_right_icon = 2131165360;
    public static final int details_rotating_icon = 2131165361;
    public static final int details_suoxiao_icon = 2131165362;
    public static final int details_suxoiao_icon = 2131165363;
    public static final int details_yengeguang_icon = 2131165364;
    public static final int details_yuengeguang_icon = 2131165365;
    public static final int details_zhaundong_icon = 2131165366;
    public static final int details_zhaundong_xz_icon = 2131165367;
    public static final int dian = 2131165369;
    public static final int fanhui_black = 2131165410;
    public static final int fanhui_left = 2131165411;
    public static final int fanhui_white = 2131165412;
    public static final int fd = 2131165413;
    public static final int fd_bs = 2131165414;
    public static final int fhjt = 2131165415;
    public static final int fx_bs = 2131165419;
    public static final int gd1 = 2131165421;
    public static final int gd2 = 2131165422;
    public static final int home_cole_icon = 2131165425;
    public static final int home_dengguang_icon = 2131165426;
    public static final int home_fenxi_icon = 2131165427;
    public static final int home_fuz_icon = 2131165428;
    public static final int home_gengduo_icon = 2131165429;
    public static final int home_harrow_icon = 2131165430;
    public static final int home_narrow_icon = 2131165431;
    public static final int home_screen_icon = 2131165432;
    public static final int home_share_icon_menu = 2131165433;
    public static final int home_shezhi_icon = 2131165434;
    public static final int ic_close = 2131165436;
    public static final int ic_mtrl_chip_checked_black = 2131165442;
    public static final int ic_mtrl_chip_checked_circle = 2131165443;
    public static final int ic_mtrl_chip_close_circle = 2131165444;
    public static final int ic_rv_no = 2131165447;
    public static final int ic_rv_yes = 2131165448;
    public static final int ic_sanjiao = 2131165449;
    /**
     * The widest gap in the list falls here: from 2131165449 (entry 265) to 2131165617 (entry
     * 433). The entries in between have no field in this class. A lookup table sized from the
     * smallest and largest value here would be mostly empty.
     */
    public static final int mtrl_snackbar_background = 2131165617;
    public static final int mtrl_tabs_default_indicator = 2131165618;
    public static final int navigation_empty_icon = 2131165619;
    public static final int notification_action_background = 2131165620;
    public static final int notification_bg = 2131165621;
    public static final int notification_bg_low = 2131165622;
    public static final int notification_bg_low_normal = 2131165623;
    public static final int notification_bg_low_pressed = 2131165624;
    public static final int notification_bg_normal = 2131165625;
    public static final int notification_bg_normal_pressed = 2131165626;
    public static final int notification_icon_background = 2131165627;
    public static final int notification_template_icon_bg = 2131165628;
    public static final int notification_template_icon_low_bg = 2131165629;
    public static final int notification_tile_bg = 2131165630;
    public static final int notify_panel_notification_icon_bg = 2131165631;
    public static final int preview_ontinue_button = 2131165633;
    public static final int preview_pressed_ontinue_button = 2131165634;
    public static final int quanping = 2131165639;
    public static final int quanpingtuichu = 2131165640;
    public static final int rb_bg = 2131165641;
    public static final int sanjiao = 2131165643;
    public static final int sx = 2131165651;
    public static final int sx_bs = 2131165652;
    public static final int sy_b3ds = 2131165653;
    public static final int sy_basat = 2131165654;
    public static final int sy_bdae = 2131165655;
    public static final int sy_bdwg = 2131165656;
    public static final int sy_bdwt = 2131165657;
    public static final int sy_bdxf = 2131165658;
    public static final int sy_bfbx = 2131165659;
    public static final int sy_bglb = 2131165660;
    public static final int sy_bgltf = 2131165661;
    public static final int sy_bifc = 2131165662;
    public static final int sy_bmax = 2131165663;
    public static final int sy_bobj = 2131165664;
    public static final int sy_bsat = 2131165665;
    public static final int sy_bskp = 2131165666;
    public static final int sy_bstl = 2131165667;
    public static final int sy_logo = 2131165668;
    public static final int tooltip_frame_dark = 2131165674;
    public static final int tooltip_frame_light = 2131165675;
    public static final int tuichu = 2131165694;
    public static final int tx_gjd = 2131165695;
    public static final int tx_gjd_bs = 2131165696;
    public static final int tx_jgj = 2131165697;
    public static final int tx_jgj_bs = 2131165698;
    public static final int tx_jxt_bs = 2131165699;
    public static final int tx_qb = 2131165700;
    public static final int tx_qb_bs = 2131165701;
    public static final int tz_bgbgy = 2131165702;
    public static final int tz_bgdgy = 2131165703;
    public static final int tz_bhhfx = 2131165704;
    public static final int tz_bhwj = 2131165705;
    public static final int tz_bsc = 2131165706;
    public static final int tz_bsz = 2131165707;
    public static final int tz_bunsc = 2131165708;
    public static final int tz_bxzgy = 2131165709;
    public static final int tz_bzdxz = 2131165710;
    public static final int tz_dian = 2131165711;
    public static final int tz_gbgy = 2131165712;
    public static final int tz_gdgy = 2131165713;
    public static final int tz_ge = 2131165714;
    public static final int tz_guan = 2131165715;
    public static final int tz_hdgqh = 2131165716;
    public static final int tz_hfd = 2131165717;
    public static final int tz_hfx = 2131165718;
    public static final int tz_hhddq = 2131165719;
    public static final int tz_hhfx = 2131165720;
    public static final int tz_hqhms = 2131165721;
    public static final int tz_hsx = 2131165722;
    public static final int tz_hsz = 2131165723;
    public static final int tz_hwj = 2131165724;
    public static final int tz_hwlhrqh = 2131165725;
    public static final int tz_hxz = 2131165726;
    public static final int tz_jgj = 2131165727;
    public static final int tz_jgjd = 2131165728;
    public static final int tz_jsc = 2131165729;
    public static final int tz_jwl = 2131165730;
    public static final int tz_jxt = 2131165731;
    public static final int tz_kai = 2131165732;
    public static final int tz_msqb = 2131165733;
    public static final int tz_qb = 2131165734;
    public static final int tz_unsc = 2131165735;
    public static final int tz_xzgy = 2131165736;
    public static final int tz_zdxz = 2131165737;
    public static final int tz_zdy = 2131165738;
    public static final int utils_toast_bg = 2131165739;
    public static final int wjxx2 = 2131165742;
    public static final int xr_jsc = 2131165745;
    public static final int xr_jsc_bs = 2131165746;
    public static final int xr_jwl = 2131165747;
    public static final int xr_jwl_bs = 2131165748;
    public static final int xr_qb = 2131165749;
    public static final int xr_qb_bs = 2131165750;
    public static final int xz = 2131165751;
    public static final int xz_bs = 2131165752;
    public static final int yltzjt = 2131165790;
    public static final int zd = 2131165791;
    public static final int zd_bs = 2131165792;

    /**
     * The constructor is private and empty, so the class cannot be instantiated. The class exists
     * only as a holder for the constants above.
     */
    private R$drawable() {
    }
}
