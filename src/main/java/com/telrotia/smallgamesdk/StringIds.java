/*
 * Maps readable names to fixed int ids, one public static final int per name, with no behavior
 * beyond holding the numbers. Values rise steadily down the list, and the names appear grouped by
 * prefix: abc_, anythink_, the single app_name, ksad_, two unprefixed names, then tt_. Most fields
 * are compile-time constants, so the compiler copies their values into any class that reads them.
 * The four ksad_ fields declared without an initializer are the exception: the static block at the
 * end assigns them when the class initializes, so they are always read from this class.
 */
package com.telrotia.smallgamesdk;

/* String resource ids. */
public final class StringIds {

    /**
     * Lowest id in the class; every later value is larger, so the list can be read as an ascending
     * table. Because this is a compile-time constant, a class using it holds 2131492864 directly,
     * and changing it here has no effect there until that class is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131492864;

    /**
     * Ids are not strictly consecutive: the previous value is 2131492864 and this one is
     * 2131492867, so 2131492865 and 2131492866 belong to no field here. Code must not compute an
     * id by adding an offset to a neighbor.
     */
    public static final int abc_action_bar_up_description = 2131492867;

    public static final int abc_action_menu_overflow_description = 2131492868;

    public static final int abc_action_mode_done = 2131492869;

    public static final int abc_activity_chooser_view_see_all = 2131492870;

    public static final int abc_activitychooserview_choose_application = 2131492871;

    /**
     * From here to the end of the abc_ group the ids run without gaps, one more per field, ending
     * at 2131492894.
     */
    public static final int abc_capital_off = 2131492872;

    public static final int abc_capital_on = 2131492873;

    /**
     * The abc_font_family_ names form a run of consecutive ids, 2131492874 through 2131492885, in
     * the same order as the fields.
     */
    public static final int abc_font_family_body_1_material = 2131492874;

    public static final int abc_font_family_body_2_material = 2131492875;

    public static final int abc_font_family_button_material = 2131492876;

    public static final int abc_font_family_caption_material = 2131492877;

    public static final int abc_font_family_display_1_material = 2131492878;

    public static final int abc_font_family_display_2_material = 2131492879;

    public static final int abc_font_family_display_3_material = 2131492880;

    public static final int abc_font_family_display_4_material = 2131492881;

    public static final int abc_font_family_headline_material = 2131492882;

    public static final int abc_font_family_menu_material = 2131492883;

    public static final int abc_font_family_subhead_material = 2131492884;

    public static final int abc_font_family_title_material = 2131492885;

    /**
     * The abc_search and abc_searchview entries continue the same run, 2131492886 through
     * 2131492891, with no gap before or after.
     */
    public static final int abc_search_hint = 2131492886;

    public static final int abc_searchview_description_clear = 2131492887;

    public static final int abc_searchview_description_query = 2131492888;

    public static final int abc_searchview_description_search = 2131492889;

    public static final int abc_searchview_description_submit = 2131492890;

    public static final int abc_searchview_description_voice = 2131492891;

    public static final int abc_shareactionprovider_share_with = 2131492892;

    public static final int abc_shareactionprovider_share_with_application = 2131492893;

    public static final int abc_toolbar_collapse_description = 2131492894;

    /**
     * The anythink_ group starts right after the last abc_ id, 2131492894, and is fully
     * contiguous: its 33 fields hold 2131492895 through 2131492927, since 2131492927 minus
     * 2131492895 plus 1 is 33.
     */
    public static final int anythink_basead_click_empty = 2131492895;

    public static final int anythink_basead_click_fail = 2131492896;

    public static final int anythink_confirm_dialog_application_permission = 2131492897;

    public static final int anythink_confirm_dialog_download_now = 2131492898;

    public static final int anythink_confirm_dialog_give_up = 2131492899;

    public static final int anythink_confirm_dialog_privacy_agreement = 2131492900;

    public static final int anythink_confirm_dialog_publisher = 2131492901;

    public static final int anythink_confirm_dialog_version = 2131492902;

    /**
     * The anythink_myoffer_ names fill 2131492903 through 2131492920 without a break, so lookups
     * indexed by position within this sub-range stay valid only while no field is inserted.
     */
    public static final int anythink_myoffer_cta_install_now = 2131492903;

    public static final int anythink_myoffer_cta_learn_more = 2131492904;

    public static final int anythink_myoffer_feedback_abnormal = 2131492905;

    public static final int anythink_myoffer_feedback_black_white_screen = 2131492906;

    public static final int anythink_myoffer_feedback_can_not_close = 2131492907;

    public static final int anythink_myoffer_feedback_fraud_ads = 2131492908;

    public static final int anythink_myoffer_feedback_hint = 2131492909;

    public static final int anythink_myoffer_feedback_induce_click = 2131492910;

    public static final int anythink_myoffer_feedback_not_interesting = 2131492911;

    public static final int anythink_myoffer_feedback_plagiarism = 2131492912;

    public static final int anythink_myoffer_feedback_report = 2131492913;

    public static final int anythink_myoffer_feedback_submit = 2131492914;

    public static final int anythink_myoffer_feedback_suggestion = 2131492915;

    public static final int anythink_myoffer_feedback_text = 2131492916;

    public static final int anythink_myoffer_feedback_video_freeze = 2131492917;

    public static final int anythink_myoffer_feedback_violation_of_laws = 2131492918;

    public static final int anythink_myoffer_feedback_vulgar_porn = 2131492919;

    /**
     * This value and the next differ by one, as everywhere inside the anythink_ group.
     */
    public static final int anythink_myoffer_splash_skip_text = 2131492920;

    public static final int anythink_plugin_splash_skip_text = 2131492921;

    /**
     * The anythink_reward_ entries close the group at 2131492927 with anythink_reward_install.
     */
    public static final int anythink_reward_appdesc = 2131492922;

    public static final int anythink_reward_apptitle = 2131492923;

    public static final int anythink_reward_clickable_cta_btntext = 2131492924;

    public static final int anythink_reward_endcard_ad = 2131492925;

    public static final int anythink_reward_endcard_vast_notice = 2131492926;

    public static final int anythink_reward_install = 2131492927;

    /**
     * A single unprefixed name sits between the anythink_ and ksad_ groups, and its value follows
     * directly after the group before it.
     */
    public static final int app_name = 2131492928;

    /**
     * Another gap: app_name is 2131492928 and this is 2131492931, so 2131492929 and 2131492930 are
     * unused here. From this point the ksad_ group has 48 fields covering 2131492931 through
     * 2131492978 with no holes, counting the four set in the static block.
     */
    public static final int ksad_ad_default_adDescription_normal = 2131492931;

    public static final int ksad_ad_default_author = 2131492932;

    public static final int ksad_ad_default_username = 2131492933;

    public static final int ksad_ad_default_username_normal = 2131492934;

    public static final int ksad_ad_function_disable = 2131492935;

    public static final int ksad_click_to_next_video = 2131492936;

    public static final int ksad_data_error_toast = 2131492937;

    public static final int ksad_default_no_more_tip_or_toast_txt = 2131492938;

    /**
     * Like the other ksad_ entries, this is an ordinary compile-time constant; the name alone does
     * not change how the int behaves.
     */
    public static final int ksad_entry_tab_like_format = 2131492939;

    public static final int ksad_half_page_loading_error_tip = 2131492940;

    public static final int ksad_half_page_loading_no_comment_tip = 2131492941;

    public static final int ksad_half_page_loading_no_related_tip = 2131492942;

    /**
     * Blank final, so it is not a compile-time constant: it cannot appear as a switch case label
     * or an annotation value, and readers see it only after this class has been initialized. Its
     * value, 2131492943, fits the gap between 2131492942 just above and 2131492945 just below.
     */
    public static final int ksad_install_tips;

    /**
     * Also assigned in the static block, to 2131492944, which keeps the ksad_ sequence unbroken.
     */
    public static final int ksad_launch_tips;

    /**
     * Resumes the directly initialized constants at 2131492945, one past the static-block value
     * above.
     */
    public static final int ksad_look_related_button = 2131492945;

    public static final int ksad_look_related_title = 2131492946;

    public static final int ksad_network_dataFlow_tip = 2131492947;

    public static final int ksad_network_error_toast = 2131492948;

    public static final int ksad_page_load_more_tip = 2131492949;

    public static final int ksad_page_load_no_more_tip = 2131492950;

    public static final int ksad_page_loading_data_error_sub_title = 2131492951;

    public static final int ksad_page_loading_data_error_title = 2131492952;

    public static final int ksad_page_loading_data_limit_error_title = 2131492953;

    public static final int ksad_page_loading_error_retry = 2131492954;

    public static final int ksad_page_loading_network_error_sub_title = 2131492955;

    public static final int ksad_page_loading_network_error_title = 2131492956;

    public static final int ksad_photo_hot_enter_label_text = 2131492957;

    /**
     * Value 2131492958, consecutive with its neighbors; inserting a field here would require
     * shifting every later id to keep the run contiguous.
     */
    public static final int ksad_photo_hot_enter_watch_count_format = 2131492958;

    public static final int ksad_photo_hot_scroll_more_hot_label = 2131492959;

    /**
     * The third of the four static-block fields, set to 2131492960, between 2131492959 above and
     * 2131492962 below.
     */
    public static final int ksad_reward_default_tip;

    /**
     * The last static-block field, 2131492961. The same blank-final rules apply: no use in switch
     * labels, and the value is read at run time.
     */
    public static final int ksad_reward_success_tip;

    /**
     * Back to initialized constants; 2131492962 continues directly from the static-block values.
     */
    public static final int ksad_slide_left_tips = 2131492962;

    public static final int ksad_slide_up_tips = 2131492963;

    public static final int ksad_text_placeholder = 2131492964;

    public static final int ksad_trend_is_no_valid = 2131492965;

    /**
     * Part of the unbroken ksad_ run; this group never skips a number between its first and last
     * entries.
     */
    public static final int ksad_trend_list_item_photo_count_format = 2131492966;

    public static final int ksad_trend_list_panel_title = 2131492967;

    public static final int ksad_trend_title_info_format = 2131492968;

    public static final int ksad_tube_author_name_label_text = 2131492969;

    public static final int ksad_tube_enter_paly_count = 2131492970;

    public static final int ksad_tube_episode_index = 2131492971;

    public static final int ksad_tube_hot_list_label_string = 2131492972;

    public static final int ksad_tube_more_episode = 2131492973;

    public static final int ksad_tube_update_default = 2131492974;

    public static final int ksad_tube_update_finished_format_text = 2131492975;

    public static final int ksad_tube_update_unfinished_format_text = 2131492976;

    /**
     * Second-to-last ksad_ entry at 2131492977; the group ends one later.
     */
    public static final int ksad_video_no_found = 2131492977;

    public static final int ksad_watch_next_video = 2131492978;

    /**
     * Gap again: the last ksad_ id is 2131492978 and this is 2131492981, leaving 2131492979 and
     * 2131492980 unassigned here.
     */
    public static final int search_menu_title = 2131492981;

    /**
     * Skips 2131492982, so these two unprefixed ids are not adjacent.
     */
    public static final int status_bar_notification_info_overflow = 2131492983;

    /**
     * Starts the tt_ group, the largest block. It is contiguous from 2131492984 to 2131493097, 114
     * fields in a row, because 2131493097 minus 2131492984 plus 1 is 114.
     */
    public static final int tt_00_00 = 2131492984;

    public static final int tt_ad = 2131492985;

    public static final int tt_ad_logo_txt = 2131492986;

    public static final int tt_app_name = 2131492987;

    public static final int tt_app_privacy_dialog_title = 2131492988;

    /**
     * The tt_appdownloader_ names take 2131492989 through 2131493037 with no gaps, keeping the
     * list in order.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131492989;

    public static final int tt_appdownloader_button_queue_for_wifi = 2131492990;

    public static final int tt_appdownloader_button_start_now = 2131492991;

    public static final int tt_appdownloader_download_percent = 2131492992;

    public static final int tt_appdownloader_download_remaining = 2131492993;

    public static final int tt_appdownloader_download_unknown_title = 2131492994;

    public static final int tt_appdownloader_duration_hours = 2131492995;

    public static final int tt_appdownloader_duration_minutes = 2131492996;

    public static final int tt_appdownloader_duration_seconds = 2131492997;

    public static final int tt_appdownloader_jump_unknown_source = 2131492998;

    public static final int tt_appdownloader_label_cancel = 2131492999;

    public static final int tt_appdownloader_label_cancel_directly = 2131493000;

    public static final int tt_appdownloader_label_ok = 2131493001;

    public static final int tt_appdownloader_label_reserve_wifi = 2131493002;

    /**
     * The tt_appdownloader_notification_ subset spans 2131493003 through 2131493031, one id per
     * field.
     */
    public static final int tt_appdownloader_notification_download = 2131493003;

    public static final int tt_appdownloader_notification_download_complete_open = 2131493004;

    public static final int tt_appdownloader_notification_download_complete_with_install = 2131493005;

    public static final int tt_appdownloader_notification_download_complete_without_install = 2131493006;

    public static final int tt_appdownloader_notification_download_continue = 2131493007;

    public static final int tt_appdownloader_notification_download_delete = 2131493008;

    public static final int tt_appdownloader_notification_download_failed = 2131493009;

    public static final int tt_appdownloader_notification_download_install = 2131493010;

    public static final int tt_appdownloader_notification_download_open = 2131493011;

    public static final int tt_appdownloader_notification_download_pause = 2131493012;

    public static final int tt_appdownloader_notification_download_restart = 2131493013;

    public static final int tt_appdownloader_notification_download_resume = 2131493014;

    public static final int tt_appdownloader_notification_download_space_failed = 2131493015;

    public static final int tt_appdownloader_notification_download_waiting_net = 2131493016;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131493017;

    public static final int tt_appdownloader_notification_downloading = 2131493018;

    public static final int tt_appdownloader_notification_install_finished_open = 2131493019;

    public static final int tt_appdownloader_notification_insufficient_space_error = 2131493020;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131493021;

    public static final int tt_appdownloader_notification_no_internet_error = 2131493022;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131493023;

    public static final int tt_appdownloader_notification_paused_in_background = 2131493024;

    public static final int tt_appdownloader_notification_pausing = 2131493025;

    public static final int tt_appdownloader_notification_prepare = 2131493026;

    public static final int tt_appdownloader_notification_request_btn_no = 2131493027;

    public static final int tt_appdownloader_notification_request_btn_yes = 2131493028;

    public static final int tt_appdownloader_notification_request_message = 2131493029;

    public static final int tt_appdownloader_notification_request_title = 2131493030;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131493031;

    public static final int tt_appdownloader_resume_in_wifi = 2131493032;

    public static final int tt_appdownloader_tip = 2131493033;

    public static final int tt_appdownloader_wifi_recommended_body = 2131493034;

    public static final int tt_appdownloader_wifi_recommended_title = 2131493035;

    public static final int tt_appdownloader_wifi_required_body = 2131493036;

    public static final int tt_appdownloader_wifi_required_title = 2131493037;

    /**
     * After the tt_appdownloader_ run ends at 2131493037, this entry continues at 2131493038 with
     * no gap.
     */
    public static final int tt_auto_play_cancel_text = 2131493038;

    public static final int tt_cancel = 2131493039;

    public static final int tt_click_replay = 2131493040;

    public static final int tt_comment_num = 2131493041;

    public static final int tt_comment_num_backup = 2131493042;

    public static final int tt_comment_score = 2131493043;

    public static final int tt_common_download_app_detail = 2131493044;

    public static final int tt_common_download_app_privacy = 2131493045;

    public static final int tt_common_download_cancel = 2131493046;

    public static final int tt_confirm_download = 2131493047;

    public static final int tt_confirm_download_have_app_name = 2131493048;

    public static final int tt_dislike_comment_hint = 2131493049;

    /**
     * The tt_dislike_ entries occupy 2131493049 through 2131493056, still consecutive.
     */
    public static final int tt_dislike_feedback_repeat = 2131493050;

    public static final int tt_dislike_feedback_success = 2131493051;

    public static final int tt_dislike_header_tv_back = 2131493052;

    public static final int tt_dislike_header_tv_title = 2131493053;

    public static final int tt_dislike_other_suggest = 2131493054;

    public static final int tt_dislike_other_suggest_out = 2131493055;

    public static final int tt_dislike_submit = 2131493056;

    public static final int tt_download = 2131493057;

    public static final int tt_download_finish = 2131493058;

    public static final int tt_feedback = 2131493059;

    /**
     * Consecutive with the neighboring tt_ ids, 2131493059 before it and 2131493061 after it.
     */
    public static final int tt_full_screen_skip_tx = 2131493060;

    public static final int tt_image_download_apk = 2131493061;

    public static final int tt_install = 2131493062;

    public static final int tt_label_cancel = 2131493063;

    public static final int tt_label_ok = 2131493064;

    public static final int tt_no_network = 2131493065;

    public static final int tt_open_app_detail_developer = 2131493066;

    public static final int tt_open_app_detail_privacy = 2131493067;

    public static final int tt_open_app_detail_privacy_list = 2131493068;

    public static final int tt_open_app_name = 2131493069;

    public static final int tt_open_app_version = 2131493070;

    public static final int tt_open_landing_page_app_name = 2131493071;

    /**
     * Id 2131493072; the tt_request_permission_ entries that follow take the next three values,
     * 2131493075 through 2131493077.
     */
    public static final int tt_permission_denied = 2131493072;

    public static final int tt_playable_btn_play = 2131493073;

    public static final int tt_quit = 2131493074;

    public static final int tt_request_permission_descript_external_storage = 2131493075;

    public static final int tt_request_permission_descript_location = 2131493076;

    public static final int tt_request_permission_descript_read_phone_state = 2131493077;

    public static final int tt_reward_feedback = 2131493078;

    public static final int tt_reward_screen_skip_tx = 2131493079;

    public static final int tt_splash_backup_ad_btn = 2131493080;

    public static final int tt_splash_backup_ad_title = 2131493081;

    public static final int tt_splash_click_bar_text = 2131493082;

    public static final int tt_splash_skip_tv_text = 2131493083;

    public static final int tt_tip = 2131493084;

    public static final int tt_unlike = 2131493085;

    /**
     * The three tt_video_bytesize names differ only by suffix, but they are separate constants
     * with ids 2131493086, 2131493087 and 2131493088.
     */
    public static final int tt_video_bytesize = 2131493086;

    public static final int tt_video_bytesize_M = 2131493087;

    public static final int tt_video_bytesize_MB = 2131493088;

    public static final int tt_video_continue_play = 2131493089;

    public static final int tt_video_dial_phone = 2131493090;

    public static final int tt_video_dial_replay = 2131493091;

    public static final int tt_video_download_apk = 2131493092;

    public static final int tt_video_mobile_go_detail = 2131493093;

    public static final int tt_video_retry_des_txt = 2131493094;

    public static final int tt_video_without_wifi_tips = 2131493095;

    /**
     * Next-to-last entry; its value is one below the maximum.
     */
    public static final int tt_web_title_default = 2131493096;

    /**
     * Highest id in the class, 2131493097. Any new field added with a larger value would extend
     * the range beyond this point.
     */
    public static final int tt_will_play = 2131493097;

    static {
        // Runs once, when the class is initialized, and gives each blank final its only
        // assignment. Java requires exactly one assignment to each blank static final on every
        // path through this block; removing a line here stops compilation.
        ksad_install_tips = 2131492943;
        // Order among these four assignments does not matter, since none reads another.
        ksad_launch_tips = 2131492944;
        // These two values fall between ksad_photo_hot_scroll_more_hot_label, 2131492959, and
        // ksad_slide_left_tips, 2131492962, which keeps the ksad_ ids strictly ascending in
        // listing order.
        ksad_reward_default_tip = 2131492960;
        // Last assignment; after this block all fields hold their final values.
        ksad_reward_success_tip = 2131492961;
    }
}
