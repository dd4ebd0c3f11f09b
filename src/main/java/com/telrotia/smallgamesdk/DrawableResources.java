/*
 * Maps 481 names to distinct int identifiers, one public static final field each, in a final class
 * with no methods and no instance state. Names run in ascending character order and the values
 * rise by exactly one with them, from 2131099648 to 2131100128. So any name's value is 2131099648
 * plus its position in the list. Every initializer is a plain literal, so no field depends on
 * another and declaration order has no effect at run time.
 */
package com.telrotia.smallgamesdk;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing; read the fields statically. Each
 * field is a constant variable, so javac copies its number into every class that names it. Such
 * reads do not trigger this class's initialization, and a changed value only reaches code
 * recompiled against it.
 */
public final class DrawableResources {
    /**
     * Index 0 of the run: 2131099648 is 0x7F060000 in hex. For every entry the upper 16 bits stay
     * 0x7F06 (32518), because the largest offset, 480 or 0x01E0, fits in the low 16 bits. So value
     * & 0xFFFF equals the entry's position and value >>> 16 is always 32518.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
    public static final int abc_action_bar_item_background_material = 2131099649;
    public static final int abc_btn_borderless_material = 2131099650;
    public static final int abc_btn_check_material = 2131099651;
    /**
     * Numeric suffixes such as _000 and _015 are ordered as characters, not numbers. Here they
     * agree because both suffixes have the same width: '0' sorts before '1', so _000 takes
     * 2131099652 and _015 the next value, 2131099653.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099652;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099653;
    public static final int abc_btn_colored_material = 2131099654;
    public static final int abc_btn_default_mtrl_shape = 2131099655;
    public static final int abc_btn_radio_material = 2131099656;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099657;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099658;
    /**
     * Same-width suffix pair again: _00001 sorts before _00012 because '0' precedes '1' at the
     * fourth digit. They get 2131099659 and 2131099660, offsets 11 and 12 from the base.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099659;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099660;
    public static final int abc_cab_background_internal_bg = 2131099661;
    public static final int abc_cab_background_top_material = 2131099662;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099663;
    public static final int abc_control_background_material = 2131099664;
    public static final int abc_dialog_material_background = 2131099665;
    public static final int abc_edit_text_material = 2131099666;
    public static final int abc_ic_ab_back_material = 2131099667;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099668;
    public static final int abc_ic_clear_material = 2131099669;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099670;
    public static final int abc_ic_go_search_api_material = 2131099671;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099672;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099673;
    public static final int abc_ic_menu_overflow_material = 2131099674;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099675;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099676;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099677;
    public static final int abc_ic_search_api_material = 2131099678;
    /**
     * The 16dp, 36dp and 48dp variants follow character order '1' < '3' < '4'. They take offsets
     * 31, 32 and 33 (2131099679 to 2131099681), and the star_half variants follow at 34 to 36.
     */
    public static final int abc_ic_star_black_16dp = 2131099679;
    public static final int abc_ic_star_black_36dp = 2131099680;
    public static final int abc_ic_star_black_48dp = 2131099681;
    public static final int abc_ic_star_half_black_16dp = 2131099682;
    public static final int abc_ic_star_half_black_36dp = 2131099683;
    public static final int abc_ic_star_half_black_48dp = 2131099684;
    public static final int abc_ic_voice_search_api_material = 2131099685;
    public static final int abc_item_background_holo_dark = 2131099686;
    public static final int abc_item_background_holo_light = 2131099687;
    public static final int abc_list_divider_mtrl_alpha = 2131099688;
    public static final int abc_list_focused_holo = 2131099689;
    public static final int abc_list_longpressed_holo = 2131099690;
    public static final int abc_list_pressed_holo_dark = 2131099691;
    public static final int abc_list_pressed_holo_light = 2131099692;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099693;
    public static final int abc_list_selector_background_transition_holo_light = 2131099694;
    public static final int abc_list_selector_disabled_holo_dark = 2131099695;
    public static final int abc_list_selector_disabled_holo_light = 2131099696;
    public static final int abc_list_selector_holo_dark = 2131099697;
    public static final int abc_list_selector_holo_light = 2131099698;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099699;
    public static final int abc_popup_background_mtrl_mult = 2131099700;
    public static final int abc_ratingbar_indicator_material = 2131099701;
    public static final int abc_ratingbar_material = 2131099702;
    public static final int abc_ratingbar_small_material = 2131099703;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099704;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099705;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099706;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099707;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099708;
    public static final int abc_seekbar_thumb_material = 2131099709;
    public static final int abc_seekbar_tick_mark_material = 2131099710;
    public static final int abc_seekbar_track_material = 2131099711;
    public static final int abc_spinner_mtrl_am_alpha = 2131099712;
    public static final int abc_spinner_textfield_background_material = 2131099713;
    public static final int abc_switch_thumb_material = 2131099714;
    public static final int abc_switch_track_mtrl_alpha = 2131099715;
    public static final int abc_tab_indicator_material = 2131099716;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099717;
    public static final int abc_text_cursor_material = 2131099718;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099719;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099720;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099721;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099722;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099723;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099724;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099725;
    public static final int abc_textfield_default_mtrl_alpha = 2131099726;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099727;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099728;
    public static final int abc_textfield_search_material = 2131099729;
    /**
     * Last of the 83 entries prefixed abc_, which fill offsets 0 to 82. Its value is 2131099648 +
     * 82 = 2131099730; the next value, 2131099731, opens the following prefix.
     */
    public static final int abc_vector_test = 2131099730;

    /**
     * The extra space after '=' does not change the constant. "ab" sorts before "ad", so every
     * abc_ entry precedes this one, and it sits at offset 83: 2131099648 + 83 = 2131099731.
     */
    public static final int ad_close =  2131099731;

    /**
     * Offset 84. "ad_logo" sorts before "anythink_" because 'd' precedes 'n' at the second
     * character, so it takes 2131099732, one below the first anythink_ value.
     */
    public static final int ad_logo = 2131099732;
    /**
     * The anythink_ prefix holds 113 entries at offsets 85 to 197, values 2131099733 to
     * 2131099845, with no gaps. Within the prefix, browser_ entries come first, then cm_,
     * confirm_, core_, expressad_, myoffer_, plugin_, reward_ and video_common_.
     */
    public static final int anythink_browser_close_icon = 2131099733;
    public static final int anythink_browser_left_icon = 2131099734;
    public static final int anythink_browser_refresh_icon = 2131099735;
    public static final int anythink_browser_right_icon = 2131099736;
    public static final int anythink_browser_unleft_icon = 2131099737;
    public static final int anythink_browser_unright_icon = 2131099738;
    /**
     * The cm_ entries take offsets 91 to 105 (2131099739 to 2131099753). Their disabled, nor and
     * selected suffixes follow plain character order, so backward_disabled precedes backward_nor.
     */
    public static final int anythink_cm_backward_disabled = 2131099739;
    public static final int anythink_cm_backward_nor = 2131099740;
    public static final int anythink_cm_backward_selected = 2131099741;
    public static final int anythink_cm_end_animation = 2131099742;
    public static final int anythink_cm_exits_nor = 2131099743;
    public static final int anythink_cm_exits_selected = 2131099744;
    public static final int anythink_cm_forward_disabled = 2131099745;
    public static final int anythink_cm_forward_nor = 2131099746;
    public static final int anythink_cm_forward_selected = 2131099747;
    public static final int anythink_cm_head = 2131099748;
    public static final int anythink_cm_highlight = 2131099749;
    public static final int anythink_cm_progress = 2131099750;
    public static final int anythink_cm_refresh_nor = 2131099751;
    public static final int anythink_cm_refresh_selected = 2131099752;
    public static final int anythink_cm_tail = 2131099753;
    public static final int anythink_confirm_dialog_btn_cta = 2131099754;
    public static final int anythink_core_icon_close = 2131099755;
    public static final int anythink_core_loading = 2131099756;
    /**
     * The expressad_ entries start at offset 109 (2131099757). alertview_cancel_bg precedes
     * alertview_cancel_bg_nor because a name that is a prefix of another always sorts first. So
     * the bare name and its _nor and _pressed forms get three consecutive values.
     */
    public static final int anythink_expressad_alertview_bg = 2131099757;
    public static final int anythink_expressad_alertview_cancel_bg = 2131099758;
    public static final int anythink_expressad_alertview_cancel_bg_nor = 2131099759;
    public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131099760;
    public static final int anythink_expressad_alertview_confirm_bg = 2131099761;
    public static final int anythink_expressad_alertview_confirm_bg_nor = 2131099762;
    public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131099763;
    public static final int anythink_expressad_backward = 2131099764;
    public static final int anythink_expressad_exits = 2131099765;
    public static final int anythink_expressad_forward = 2131099766;
    public static final int anythink_expressad_progress_drawable = 2131099767;
    public static final int anythink_expressad_refresh = 2131099768;
    /**
     * The myoffer_ entries start at offset 121 (2131099769). bg_feedback_button_normal precedes
     * bg_feedback_button_normal_half_screen by the prefix rule, so they are 2131099775 and
     * 2131099776.
     */
    public static final int anythink_myoffer_bg_banner = 2131099769;
    public static final int anythink_myoffer_bg_banner_ad_choice = 2131099770;
    public static final int anythink_myoffer_bg_bottom_banner = 2131099771;
    public static final int anythink_myoffer_bg_btn_cta = 2131099772;
    public static final int anythink_myoffer_bg_btn_cta_banner = 2131099773;
    public static final int anythink_myoffer_bg_feedback_button = 2131099774;
    public static final int anythink_myoffer_bg_feedback_button_normal = 2131099775;
    public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 2131099776;
    public static final int anythink_myoffer_bg_feedback_button_pressed = 2131099777;
    public static final int anythink_myoffer_bg_feedback_dialog = 2131099778;
    public static final int anythink_myoffer_bg_feedback_submit = 2131099779;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131099780;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131099781;
    public static final int anythink_myoffer_bg_feedback_textview = 2131099782;
    public static final int anythink_myoffer_bg_feedback_textview_color = 2131099783;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131099784;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131099785;
    public static final int anythink_myoffer_btn_close = 2131099786;
    public static final int anythink_myoffer_btn_close_pressed = 2131099787;
    public static final int anythink_myoffer_feedback_dialog_close = 2131099788;
    public static final int anythink_myoffer_full_screen_btn_video_mute = 2131099789;
    public static final int anythink_myoffer_half_screen_bg_feedback_button = 2131099790;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 2131099791;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 2131099792;
    /**
     * Offset 145 (2131099793). half_screen_bg_feedback_button entries come before
     * half_screen_bg_feedback_normal because 'b' precedes 'n' after "feedback_". So the three
     * button variants take offsets 142 to 144 first.
     */
    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131099793;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131099794;
    public static final int anythink_myoffer_half_screen_btn_video_mute = 2131099795;
    public static final int anythink_myoffer_half_screen_close = 2131099796;
    public static final int anythink_myoffer_half_screen_close_normal = 2131099797;
    public static final int anythink_myoffer_half_screen_close_pressed = 2131099798;
    public static final int anythink_myoffer_half_screen_video_mute = 2131099799;
    public static final int anythink_myoffer_half_screen_video_no_mute = 2131099800;
    public static final int anythink_myoffer_loading = 2131099801;
    public static final int anythink_myoffer_splash_ad_bg = 2131099802;
    public static final int anythink_myoffer_splash_ad_bg_single = 2131099803;
    public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 2131099804;
    public static final int anythink_myoffer_splash_bg_btn_cta_single = 2131099805;
    public static final int anythink_myoffer_splash_bg_skip_single = 2131099806;
    public static final int anythink_myoffer_splash_btn = 2131099807;
    public static final int anythink_myoffer_splash_land_bottom_bg = 2131099808;
    public static final int anythink_myoffer_splash_skip_bg = 2131099809;
    public static final int anythink_myoffer_splash_star = 2131099810;
    public static final int anythink_myoffer_splash_star_gray = 2131099811;
    public static final int anythink_myoffer_video_close = 2131099812;
    public static final int anythink_myoffer_video_mute = 2131099813;
    public static final int anythink_myoffer_video_no_mute = 2131099814;
    /**
     * The plugin_ entries start at offset 167 (2131099815). They are separate constants from the
     * myoffer_ splash names above, so similar-looking names such as splash_star resolve to
     * different numbers: 2131099810 here against 2131099824 for plugin_splash_star.
     */
    public static final int anythink_plugin_banner_ad_bg = 2131099815;
    public static final int anythink_plugin_banner_cta_bg = 2131099816;
    public static final int anythink_plugin_banner_icon_close = 2131099817;
    public static final int anythink_plugin_splash_ad_bg = 2131099818;
    public static final int anythink_plugin_splash_ad_logo = 2131099819;
    public static final int anythink_plugin_splash_btn = 2131099820;
    public static final int anythink_plugin_splash_btn_bg = 2131099821;
    public static final int anythink_plugin_splash_default_bg = 2131099822;
    public static final int anythink_plugin_splash_skip_bg = 2131099823;
    public static final int anythink_plugin_splash_star = 2131099824;
    public static final int anythink_plugin_splash_star_gray = 2131099825;
    /**
     * The reward_ entries start at offset 178 (2131099826). The single entry whose name continues
     * with activity_ comes before reward_close because 'a' precedes 'c'.
     */
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131099826;
    public static final int anythink_reward_close = 2131099827;
    public static final int anythink_reward_close_ec = 2131099828;
    public static final int anythink_reward_end_close_shape_oval = 2131099829;
    public static final int anythink_reward_end_land_shape = 2131099830;
    public static final int anythink_reward_end_pager_logo = 2131099831;
    public static final int anythink_reward_end_shape_oval = 2131099832;
    public static final int anythink_reward_flag_cn = 2131099833;
    public static final int anythink_reward_flag_en = 2131099834;
    public static final int anythink_reward_notice = 2131099835;
    public static final int anythink_reward_shape_end_pager = 2131099836;
    public static final int anythink_reward_shape_progress = 2131099837;
    public static final int anythink_reward_sound_close = 2131099838;
    public static final int anythink_reward_sound_open = 2131099839;
    public static final int anythink_reward_user = 2131099840;
    public static final int anythink_reward_vast_end_close = 2131099841;
    public static final int anythink_reward_vast_end_ok = 2131099842;
    public static final int anythink_video_common_full_star = 2131099843;
    public static final int anythink_video_common_full_while_star = 2131099844;
    /**
     * Last anythink_ entry, offset 197: 2131099648 + 197 = 2131099845. The three unprefixed names
     * that follow take offsets 198 to 200.
     */
    public static final int anythink_video_common_half_star = 2131099845;
    /**
     * Offset 198 (2131099846). It is a different field from tt_circle_solid_mian further down,
     * which holds 2131100019, 173 higher. Code comparing against one number never matches the
     * other.
     */
    public static final int circle_solid_main = 2131099846;
    public static final int close_icon = 2131099847;
    /**
     * Offset 200 (2131099848). tt_dislike_icon, a different field, holds 2131100032, so swapping
     * one name for the other changes the number a caller receives.
     */
    public static final int dislike_icon = 2131099848;
    /**
     * The gdt_ prefix holds 28 entries at offsets 201 to 228, values 2131099849 to 2131099876.
     * gdt_ic_express_ names sort after gdt_ic_exit_ because "exp" follows "exi", and before
     * gdt_ic_gesture_ because 'e' precedes 'g'.
     */
    public static final int gdt_ic_back = 2131099849;
    public static final int gdt_ic_browse = 2131099850;
    public static final int gdt_ic_download = 2131099851;
    public static final int gdt_ic_enter_fullscreen = 2131099852;
    public static final int gdt_ic_exit_fullscreen = 2131099853;
    public static final int gdt_ic_express_back_to_port = 2131099854;
    public static final int gdt_ic_express_close = 2131099855;
    public static final int gdt_ic_express_enter_fullscreen = 2131099856;
    public static final int gdt_ic_express_pause = 2131099857;
    public static final int gdt_ic_express_play = 2131099858;
    public static final int gdt_ic_express_volume_off = 2131099859;
    public static final int gdt_ic_express_volume_on = 2131099860;
    public static final int gdt_ic_gesture_arrow_down = 2131099861;
    public static final int gdt_ic_gesture_arrow_right = 2131099862;
    public static final int gdt_ic_gesture_hand = 2131099863;
    public static final int gdt_ic_native_back = 2131099864;
    public static final int gdt_ic_native_download = 2131099865;
    public static final int gdt_ic_native_volume_off = 2131099866;
    public static final int gdt_ic_native_volume_on = 2131099867;
    public static final int gdt_ic_pause = 2131099868;
    public static final int gdt_ic_play = 2131099869;
    public static final int gdt_ic_progress_thumb_normal = 2131099870;
    public static final int gdt_ic_replay = 2131099871;
    public static final int gdt_ic_seekbar_background = 2131099872;
    public static final int gdt_ic_seekbar_progress = 2131099873;
    public static final int gdt_ic_video_detail_close = 2131099874;
    public static final int gdt_ic_volume_off = 2131099875;
    public static final int gdt_ic_volume_on = 2131099876;
    /**
     * The ksad_ prefix holds 96 entries at offsets 229 to 324, values 2131099877 to 2131099972.
     * Because every field has its own value, any subset of these constants can serve as case
     * labels in one switch; a repeated value would make such a switch fail to compile.
     */
    public static final int ksad_ad_dislike_bottom = 2131099877;
    public static final int ksad_ad_dislike_gray = 2131099878;
    public static final int ksad_ad_dislike_white = 2131099879;
    public static final int ksad_app_score_gray = 2131099880;
    public static final int ksad_app_score_half = 2131099881;
    public static final int ksad_app_score_yellow = 2131099882;
    public static final int ksad_arrow_left = 2131099883;
    public static final int ksad_content_logo_bg = 2131099884;
    public static final int ksad_default_app_icon = 2131099885;
    public static final int ksad_download_progress_mask_bg = 2131099886;
    public static final int ksad_draw_bottom_bg = 2131099887;
    public static final int ksad_draw_card_close = 2131099888;
    public static final int ksad_draw_card_white_bg = 2131099889;
    public static final int ksad_draw_concert_light_bg = 2131099890;
    public static final int ksad_draw_convert_light_press = 2131099891;
    public static final int ksad_draw_convert_light_unpress = 2131099892;
    public static final int ksad_draw_convert_normal_bg = 2131099893;
    public static final int ksad_draw_download_progress = 2131099894;
    public static final int ksad_draw_float_white_bg = 2131099895;
    public static final int ksad_feed_app_download_before_bg = 2131099896;
    public static final int ksad_feed_download_progress = 2131099897;
    public static final int ksad_feed_immerse_image_bg = 2131099898;
    public static final int ksad_install_tips_bg = 2131099899;
    public static final int ksad_install_tips_btn_install_bg = 2131099900;
    public static final int ksad_install_tips_ic_close = 2131099901;
    public static final int ksad_interstitial_mute = 2131099902;
    public static final int ksad_interstitial_play = 2131099903;
    public static final int ksad_interstitial_unmute = 2131099904;
    public static final int ksad_loading_entry = 2131099905;
    public static final int ksad_logo_gray = 2131099906;
    public static final int ksad_logo_white = 2131099907;
    /**
     * Offset 260 (2131099908). message_toast_2_bg sorts before message_toast_bg because '2' (0x32)
     * precedes 'b' (0x62). So the name with the extra digit gets the lower value.
     */
    public static final int ksad_message_toast_2_bg = 2131099908;
    public static final int ksad_message_toast_bg = 2131099909;
    public static final int ksad_native_video_duration_bg = 2131099910;
    public static final int ksad_navi_back_selector = 2131099911;
    public static final int ksad_navi_close_selector = 2131099912;
    /**
     * Offset 265 (2131099913). navigation_back comes after navi_close_selector because, after
     * "navi", '_' (0x5F) precedes 'g' (0x67). So both navi_ selectors get the two values below
     * this one.
     */
    public static final int ksad_navigation_back = 2131099913;
    public static final int ksad_navigation_back_pressed = 2131099914;
    public static final int ksad_navigation_close = 2131099915;
    public static final int ksad_navigation_close_pressed = 2131099916;
    public static final int ksad_notification_control_btn_bg_checked = 2131099917;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131099918;
    public static final int ksad_notification_default_icon = 2131099919;
    public static final int ksad_notification_install_bg = 2131099920;
    public static final int ksad_notification_progress = 2131099921;
    public static final int ksad_notification_small_icon = 2131099922;
    public static final int ksad_page_close = 2131099923;
    public static final int ksad_photo_default_author_icon = 2131099924;
    public static final int ksad_realted_video_cover_bg = 2131099925;
    public static final int ksad_reward_call_bg = 2131099926;
    public static final int ksad_reward_icon_detail = 2131099927;
    public static final int ksad_reward_icon_end = 2131099928;
    public static final int ksad_sdk_logo = 2131099929;
    public static final int ksad_skip_view_bg = 2131099930;
    public static final int ksad_splash_logo = 2131099931;
    public static final int ksad_splash_logo_bg = 2131099932;
    public static final int ksad_splash_mute = 2131099933;
    public static final int ksad_splash_mute_pressed = 2131099934;
    public static final int ksad_splash_preload = 2131099935;
    public static final int ksad_splash_sound_selector = 2131099936;
    public static final int ksad_splash_unmute = 2131099937;
    public static final int ksad_splash_unmute_pressed = 2131099938;
    public static final int ksad_splash_vplus_close = 2131099939;
    public static final int ksad_toast_text = 2131099940;
    public static final int ksad_trend_panel_item_cover_bg = 2131099941;
    public static final int ksad_tube_episode_cover_bg = 2131099942;
    public static final int ksad_video_actionbar_app_progress = 2131099943;
    public static final int ksad_video_actionbar_cover_bg = 2131099944;
    public static final int ksad_video_actionbar_cover_normal = 2131099945;
    public static final int ksad_video_actionbar_cover_pressed = 2131099946;
    public static final int ksad_video_actionbar_h5_bg = 2131099947;
    /**
     * The 12, 16 and 20 variants take offsets 300 to 302 (2131099948 to 2131099950). Character and
     * numeric order agree here only because all three numbers have two digits.
     */
    public static final int ksad_video_app_12_bg = 2131099948;
    public static final int ksad_video_app_16_bg = 2131099949;
    public static final int ksad_video_app_20_bg = 2131099950;
    public static final int ksad_video_btn_bg = 2131099951;
    public static final int ksad_video_closedialog_bg = 2131099952;
    public static final int ksad_video_install_bg = 2131099953;
    public static final int ksad_video_play = 2131099954;
    public static final int ksad_video_player_back_btn = 2131099955;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131099956;
    public static final int ksad_video_player_fullscreen_btn = 2131099957;
    public static final int ksad_video_player_pause_btn = 2131099958;
    public static final int ksad_video_player_pause_center = 2131099959;
    public static final int ksad_video_player_play_btn = 2131099960;
    public static final int ksad_video_player_play_center = 2131099961;
    public static final int ksad_video_progress = 2131099962;
    public static final int ksad_video_progress_normal = 2131099963;
    public static final int ksad_video_reward_icon = 2131099964;
    public static final int ksad_video_skip_icon = 2131099965;
    public static final int ksad_video_sound_close = 2131099966;
    public static final int ksad_video_sound_open = 2131099967;
    public static final int ksad_video_sound_selector = 2131099968;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131099969;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131099970;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131099971;
    public static final int ksad_web_tip_bar_close_button = 2131099972;
    /**
     * The notification_ entries take offsets 325 to 335 (2131099973 to 2131099983). The single
     * notify_ entry follows at 336, since "notifi" sorts before "notify".
     */
    public static final int notification_action_background = 2131099973;
    public static final int notification_bg = 2131099974;
    public static final int notification_bg_low = 2131099975;
    public static final int notification_bg_low_normal = 2131099976;
    public static final int notification_bg_low_pressed = 2131099977;
    public static final int notification_bg_normal = 2131099978;
    public static final int notification_bg_normal_pressed = 2131099979;
    public static final int notification_icon_background = 2131099980;
    public static final int notification_template_icon_bg = 2131099981;
    public static final int notification_template_icon_low_bg = 2131099982;
    public static final int notification_tile_bg = 2131099983;
    public static final int notify_panel_notification_icon_bg = 2131099984;
    /**
     * Four splash_ entries at offsets 337 to 340 (2131099985 to 2131099988). They are distinct
     * from the ksad_splash_, anythink_ splash and tt_splash_ fields, whose values lie elsewhere in
     * the run.
     */
    public static final int splash_back_landscape = 2131099985;
    public static final int splash_back_portrait = 2131099986;
    public static final int splash_land_back = 2131099987;
    public static final int splash_vertical_back = 2131099988;
    public static final int tooltip_frame_dark = 2131099989;
    public static final int tooltip_frame_light = 2131099990;
    /**
     * The tt_ prefix holds 127 entries at offsets 343 to 469, values 2131099991 to 2131100117. It
     * is the largest group, and it precedes ttdownloader_ because '_' (0x5F) sorts before 'd'
     * (0x64) after "tt".
     */
    public static final int tt_ad_backup_bk = 2131099991;
    public static final int tt_ad_backup_bk2 = 2131099992;
    public static final int tt_ad_cover_btn_begin_bg = 2131099993;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131099994;
    public static final int tt_ad_download_progress_bar_horizontal = 2131099995;
    public static final int tt_ad_logo = 2131099996;
    public static final int tt_ad_logo_background = 2131099997;
    public static final int tt_ad_logo_new = 2131099998;
    public static final int tt_ad_logo_small = 2131099999;
    /**
     * Offset 352. The decimal value carries from 2131099999 at offset 351 to 2131100000 here, but
     * the hex low half just steps from 0x015F to 0x0160. The value & 0xFFFF position rule holds
     * unchanged.
     */
    public static final int tt_ad_skip_btn_bg = 2131100000;
    public static final int tt_adinfo_dialog_corner_bg = 2131100001;
    public static final int tt_adx_logo_bg = 2131100002;
    public static final int tt_app_detail_back_btn = 2131100003;
    public static final int tt_app_detail_bg = 2131100004;
    public static final int tt_app_detail_black = 2131100005;
    public static final int tt_app_detail_info = 2131100006;
    public static final int tt_appdownloader_action_bg = 2131100007;
    public static final int tt_appdownloader_action_new_bg = 2131100008;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131100009;
    public static final int tt_appdownloader_detail_download_success_bg = 2131100010;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131100011;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131100012;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131100013;
    public static final int tt_back_video = 2131100014;
    public static final int tt_backup_btn_1 = 2131100015;
    public static final int tt_backup_btn_2 = 2131100016;
    public static final int tt_browser_download_selector = 2131100017;
    public static final int tt_browser_progress_style = 2131100018;
    public static final int tt_circle_solid_mian = 2131100019;
    public static final int tt_close_move_detail = 2131100020;
    public static final int tt_close_move_details_normal = 2131100021;
    public static final int tt_close_move_details_pressed = 2131100022;
    public static final int tt_comment_tv = 2131100023;
    public static final int tt_common_download_bg = 2131100024;
    public static final int tt_common_download_btn_bg = 2131100025;
    public static final int tt_custom_dialog_bg = 2131100026;
    public static final int tt_detail_video_btn_bg = 2131100027;
    public static final int tt_dislike_bottom_seletor = 2131100028;
    public static final int tt_dislike_cancle_bg_selector = 2131100029;
    public static final int tt_dislike_dialog_bg = 2131100030;
    public static final int tt_dislike_flowlayout_tv_bg = 2131100031;
    public static final int tt_dislike_icon = 2131100032;
    /**
     * Offset 385 (2131100033). tt_dislike_icon2 comes right after tt_dislike_icon by the prefix
     * rule, and before tt_dislike_icon_inter_night because '2' (0x32) precedes '_' (0x5F).
     */
    public static final int tt_dislike_icon2 = 2131100033;
    public static final int tt_dislike_icon_inter_night = 2131100034;
    public static final int tt_dislike_icon_night = 2131100035;
    public static final int tt_dislike_middle_seletor = 2131100036;
    public static final int tt_dislike_son_tag = 2131100037;
    public static final int tt_dislike_top_bg = 2131100038;
    public static final int tt_dislike_top_seletor = 2131100039;
    public static final int tt_download_btn_bg = 2131100040;
    public static final int tt_download_corner_bg = 2131100041;
    public static final int tt_download_dialog_btn_bg = 2131100042;
    public static final int tt_draw_back_bg = 2131100043;
    public static final int tt_enlarge_video = 2131100044;
    public static final int tt_forward_video = 2131100045;
    public static final int tt_install_bk = 2131100046;
    public static final int tt_install_btn_bk = 2131100047;
    /**
     * Offset 400 (2131100048). leftbackbutton and leftbackicon entries come before lefterbackicon
     * entries because 'b' precedes 'e' after "left".
     */
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131100048;
    public static final int tt_leftbackicon_selector = 2131100049;
    public static final int tt_leftbackicon_selector_for_dark = 2131100050;
    public static final int tt_lefterbackicon_titlebar = 2131100051;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131100052;
    public static final int tt_lefterbackicon_titlebar_press = 2131100053;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131100054;
    public static final int tt_mute = 2131100055;
    public static final int tt_mute_btn_bg = 2131100056;
    public static final int tt_new_pause_video = 2131100057;
    public static final int tt_new_pause_video_press = 2131100058;
    public static final int tt_new_play_video = 2131100059;
    public static final int tt_normalscreen_loading = 2131100060;
    public static final int tt_open_app_detail_download_btn_bg = 2131100061;
    public static final int tt_open_app_detail_list_item = 2131100062;
    public static final int tt_play_movebar_textpage = 2131100063;
    public static final int tt_playable_btn_bk = 2131100064;
    public static final int tt_playable_l_logo = 2131100065;
    public static final int tt_playable_progress_style = 2131100066;
    public static final int tt_refreshing_video_textpage = 2131100067;
    public static final int tt_refreshing_video_textpage_normal = 2131100068;
    public static final int tt_refreshing_video_textpage_pressed = 2131100069;
    public static final int tt_reward_countdown_bg = 2131100070;
    public static final int tt_reward_dislike_icon = 2131100071;
    public static final int tt_reward_full_new_bar_bg = 2131100072;
    public static final int tt_reward_full_new_bar_btn_bg = 2131100073;
    public static final int tt_reward_full_video_backup_btn_bg = 2131100074;
    public static final int tt_reward_video_download_btn_bg = 2131100075;
    public static final int tt_right_arrow = 2131100076;
    /**
     * The tt_seek_ entries take offsets 429 to 435 (2131100077 to 2131100083).
     * seek_thumb_fullscreen and its _press and _selector forms sit between seek_thumb and
     * seek_thumb_normal because 'f' precedes 'n'.
     */
    public static final int tt_seek_progress = 2131100077;
    public static final int tt_seek_thumb = 2131100078;
    public static final int tt_seek_thumb_fullscreen = 2131100079;
    public static final int tt_seek_thumb_fullscreen_press = 2131100080;
    public static final int tt_seek_thumb_fullscreen_selector = 2131100081;
    public static final int tt_seek_thumb_normal = 2131100082;
    public static final int tt_seek_thumb_press = 2131100083;
    public static final int tt_shadow_btn_back = 2131100084;
    public static final int tt_shadow_btn_back_withoutnight = 2131100085;
    public static final int tt_shadow_fullscreen_top = 2131100086;
    public static final int tt_shadow_lefterback_titlebar = 2131100087;
    public static final int tt_shadow_lefterback_titlebar_press = 2131100088;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131100089;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131100090;
    public static final int tt_shrink_fullscreen = 2131100091;
    public static final int tt_shrink_video = 2131100092;
    public static final int tt_skip_text_bg = 2131100093;
    public static final int tt_splash_ad_backup_bg = 2131100094;
    public static final int tt_splash_ad_backup_btn_bg = 2131100095;
    public static final int tt_splash_click_bar_go = 2131100096;
    public static final int tt_splash_click_bar_style = 2131100097;
    public static final int tt_splash_mute = 2131100098;
    public static final int tt_splash_unmute = 2131100099;
    public static final int tt_star_empty_bg = 2131100100;
    public static final int tt_star_full_bg = 2131100101;
    public static final int tt_stop_movebar_textpage = 2131100102;
    public static final int tt_suggestion_logo = 2131100103;
    /**
     * The titlebar_close entries take offsets 456 to 461 (2131100104 to 2131100109). Each
     * _for_dark form directly follows its plain counterpart by the prefix rule.
     */
    public static final int tt_titlebar_close_drawable = 2131100104;
    public static final int tt_titlebar_close_for_dark = 2131100105;
    public static final int tt_titlebar_close_press = 2131100106;
    public static final int tt_titlebar_close_press_for_dark = 2131100107;
    public static final int tt_titlebar_close_seletor = 2131100108;
    public static final int tt_titlebar_close_seletor_for_dark = 2131100109;
    public static final int tt_unmute = 2131100110;
    public static final int tt_video_black_desc_gradient = 2131100111;
    public static final int tt_video_close_drawable = 2131100112;
    public static final int tt_video_loading_progress_bar = 2131100113;
    public static final int tt_video_progress_drawable = 2131100114;
    public static final int tt_video_traffic_continue_play_bg = 2131100115;
    public static final int tt_white_lefterbackicon_titlebar = 2131100116;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131100117;
    /**
     * The ttdownloader_ prefix holds 11 entries at offsets 470 to 480, values 2131100118 to
     * 2131100128, closing the run.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131100118;
    public static final int ttdownloader_bg_appinfo_dialog = 2131100119;
    public static final int ttdownloader_bg_button_blue_corner = 2131100120;
    public static final int ttdownloader_bg_kllk_btn1 = 2131100121;
    public static final int ttdownloader_bg_kllk_btn2 = 2131100122;
    public static final int ttdownloader_bg_transparent = 2131100123;
    public static final int ttdownloader_bg_white_corner = 2131100124;
    public static final int ttdownloader_dash_line = 2131100125;
    public static final int ttdownloader_icon_back_arrow = 2131100126;
    public static final int ttdownloader_icon_download = 2131100127;
    /**
     * Last entry, offset 480: 2131099648 + 480 = 2131100128, or 0x7F0601E0. It sits 16,383,519
     * below Integer.MAX_VALUE (2147483647), so the arithmetic here cannot overflow int. A constant
     * added after it that keeps the one-step run would take 2131100129.
     */
    public static final int ttdownloader_icon_yes = 2131100128;
}
