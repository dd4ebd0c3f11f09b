/*
 * Holds a flat table of int constants, one per named layout, which other code reads as layout
 * resource identifiers instead of writing the numbers inline. Two kinds of field sit side by side.
 * Most get a literal at their declaration, which makes them compile-time constants that javac
 * copies into every class that reads them. The rest are blank finals that only receive their value
 * in the static initializer at the end, so reads of those go through this class at runtime and
 * first trigger its initialization. There are no methods and no mutable state, and the values of
 * both groups run in one ascending sequence that follows the character order of the names.
 */
package com.telrotia.smallgamesdk;

/**
 * 布局资源 ID
 */
public final class LayoutIds {

    /**
     * splash_ad_show has no initializer, so it is a blank final. The compiler accepts the class
     * only if the static block assigns it exactly once, and there it gets 2131296420. It is not a
     * constant variable, so callers read it from this class at runtime, and it cannot be used as a
     * switch case label.
     */
    public static final int splash_ad_show;
    /**
     * native_ad carries its literal here, which makes it a compile-time constant. javac inlines
     * 2131296399 into callers, so a new value here reaches already compiled callers only after
     * they are recompiled too.
     */
    public static final int native_ad = 2131296399;
    public static final int native_ad_item;
    public static final int native_insert_ad_layout = 2131296401;
    public static final int activity_splash_tt;
    public static final int activity_main_sdk = 2131296283;



    /**
     * The ksad_ block mixes both kinds of field. For example, ksad_draw_download_bar receives
     * 2131296347 in the static block, while ksad_download_progress_bar, declared further down, is
     * set inline to 2131296343.
     */
    public static final int ksad_draw_download_bar;


    public static final int ksad_splash_screen;

    public static final int ksad_splash_vplush;

    public static final int ksad_app_score;


    /**
     * These four draw layouts are all blank here. The static block gives card_app 2131296345,
     * card_h5 2131296346, layout 2131296348 and video_tailframe 2131296349, so the order of the
     * values follows the names, not the order of these declarations.
     */
    public static final int ksad_draw_layout;
    public static final int ksad_draw_card_h5;
    public static final int ksad_draw_card_app;
    public static final int ksad_draw_video_tailframe;

    /**
     * The eight ksad_feed_text_ fields are assigned in the static block in the opposite order to
     * their declarations here. They run from above_group_image at 2131296354 to right_image at
     * 2131296361, so reordering these lines changes no value.
     */
    public static final int ksad_feed_text_right_image;
    public static final int ksad_feed_text_left_image;
    public static final int ksad_feed_text_immerse_image;
    public static final int ksad_feed_text_below_video;
    public static final int ksad_feed_text_below_image;
    public static final int ksad_feed_text_above_video;
    public static final int ksad_feed_text_above_image;
    public static final int ksad_feed_text_above_group_image;

    public static final int ksad_native_video_layout;
    public static final int ksad_logo_layout;
    public static final int ksad_interstitial_webview;

    public static final int ksad_interstitial_native;

    public static final int ksad_install_tips;
    public static final int ksad_ad_web_card_layout;
    /**
     * ksad_feed_open_h5 is inline at 2131296353. It lies between ksad_feed_label_dislike_bottom
     * (2131296352) and the blank ksad_feed_text_above_group_image (2131296354), which shows that
     * inline and block values share one numbering.
     */
    public static final int ksad_feed_open_h5 = 2131296353;
    public static final int ksad_skip_view;
    /**
     * The three toast constants are declared in reverse name order, but their values follow the
     * names. ksad_content_alliance_toast is 2131296337, the _2 variant is 2131296338 and the
     * _light variant is 2131296339.
     */
    public static final int ksad_content_alliance_toast_light = 2131296339;
    public static final int ksad_content_alliance_toast_2 = 2131296338;
    public static final int ksad_content_alliance_toast = 2131296337;
    /**
     * The three notification layouts take 2131296373 to 2131296375 consecutively. This fits just
     * before the reward toolbars at 2131296376 and 2131296377 declared further down.
     */
    public static final int ksad_notification_download_completed = 2131296373;
    public static final int ksad_notification_download_progress_with_control = 2131296374;
    public static final int ksad_notification_download_progress_without_control = 2131296375;
    public static final int ksad_interstitial_download = 2131296368;

    /**
     * The two dislike labels are adjacent in value, 2131296351 and 2131296352. They follow
     * ksad_feed_app_download at 2131296350, which is declared two lines later.
     */
    public static final int ksad_feed_label_dislike = 2131296351;
    public static final int ksad_feed_label_dislike_bottom = 2131296352;
    public static final int ksad_download_progress_bar = 2131296343;
    public static final int ksad_feed_app_download = 2131296350;

    /**
     * The ten video_tf fields and the close dialog below are all blank here. The static block
     * assigns them the run from 2131296386 to 2131296396, with the close dialog first at
     * 2131296386.
     */
    public static final int ksad_video_tf_bar_h5_portrait_vertical;
    public static final int ksad_video_tf_bar_h5_portrait_horizontal;
    public static final int ksad_video_tf_bar_h5_landscape;
    public static final int ksad_video_tf_bar_app_portrait_vertical;
    public static final int ksad_video_tf_bar_app_portrait_horizontal;
    public static final int ksad_video_tf_bar_app_landscape;
    public static final int ksad_video_tf_view_portrait_vertical;
    public static final int ksad_video_tf_view_portrait_horizontal;
    public static final int ksad_video_tf_view_landscape_horizontal;
    public static final int ksad_video_tf_view_landscape_vertical;
    public static final int ksad_video_close_dialog;

    public static final int ksad_feed_video;
    public static final int ksad_feed_video_palyer_controller;
    public static final int ksad_feed_webview;
    public static final int ksad_download_progress_layout;
    /**
     * These four toolbar constants are inline. The two fullscreen ones, 2131296365 and 2131296366,
     * sit right after the blank ksad_feed_webview (2131296364), and the two reward ones,
     * 2131296376 and 2131296377, sit after the notification group.
     */
    public static final int ksad_fullscreen_detail_top_toolbar = 2131296365;
    public static final int ksad_fullscreen_end_top_toolbar = 2131296366;
    public static final int ksad_reward_detail_top_toolbar = 2131296376;
    public static final int ksad_reward_end_top_toolbar = 2131296377;
    public static final int ksad_activity_ad_video_webview;
    public static final int ksad_activity_ad_webview;
    public static final int ksad_activity_feed_download;
    public static final int ksad_activity_reward_preview;
    public static final int ksad_ad_landingpage_layout;
    /**
     * ksad_aggregate_ad_webview_activity is inline at 2131296335. It falls between two
     * block-assigned neighbours, ksad_ad_web_card_layout at 2131296334 and ksad_app_score at
     * 2131296336.
     */
    public static final int ksad_aggregate_ad_webview_activity = 2131296335;

    public static final int ksad_download_dialog_layout;
    public static final int ksad_detail_webview;
    public static final int ksad_datail_webview_container;
    public static final int ksad_activity_reward_video;

    public static final int ksad_video_actionbar_portrait_horizontal;

    public static final int ksad_video_actionbar_landscape_vertical;
    public static final int ksad_video_actionbar_h5;
    public static final int ksad_video_actionbar_app_portrait;
    public static final int ksad_video_actionbar_app_landscape;
    public static final int ksad_activity_fullscreen_video;

    public static final int ksad_web_exit_intercept_content_layout;
    /**
     * Four of the five ttdownloader_ fields are blank and receive 2131296497 to 2131296500 in the
     * static block. Only ttdownloader_item_permission is inline, at 2131296501, the largest value
     * in the class.
     */
    public static final int ttdownloader_activity_app_detail_info;
    public static final int ttdownloader_dialog_appinfo;
    public static final int ttdownloader_item_permission = 2131296501;
    public static final int ttdownloader_activity_app_privacy_policy;
    public static final int ttdownloader_dialog_select_operation;



    /**
     * The full_image_model values follow a character-by-character comparison of names, in which
     * '3' sorts before '_'. So _173 gets 2131296423 and 2131296424, _33 gets 2131296425 and
     * 2131296426, _3_178 gets 2131296427 and 2131296428, and _3_191 gets 2131296429 and
     * 2131296430, although this listing puts _3_178 first.
     */
    public static final int tt_activity_full_image_model_3_178_h = 2131296427;
    public static final int tt_activity_full_image_model_3_178_v = 2131296428;

    public static final int tt_activity_full_image_model_3_191_h = 2131296429;
    public static final int tt_activity_full_image_model_3_191_v = 2131296430;

    public static final int tt_activity_full_image_model_173_h = 2131296423;
    public static final int tt_activity_full_image_model_173_v = 2131296424;

    public static final int tt_activity_full_image_model_33_h = 2131296425;
    public static final int tt_activity_full_image_model_33_v = 2131296426;

    /**
     * From here down to the final select_dialog entry, every field is inline. These names can
     * therefore be used as switch case labels and are copied into compiled callers.
     */
    public static final int tt_video_ad_cover_layout = 2131296491;
    public static final int tt_native_video_img_cover_layout = 2131296485;
    public static final int tt_native_video_ad_view = 2131296484;
    public static final int tt_app_privacy_dialog = 2131296448;
    public static final int tt_adinfo_dialog_layout = 2131296443;
    public static final int tt_app_detail_dialog = 2131296444;
    public static final int tt_video_play_layout_for_live = 2131296494;

    public static final int tt_app_detail_listview_item = 2131296447;
    public static final int tt_custom_dailog_layout = 2131296469;
    public static final int tt_activity_video_scroll_landingpage = 2131296441;

    public static final int tt_top_reward_dislike_2 = 2131296490;
    public static final int tt_playable_view_layout = 2131296487;
    public static final int tt_playable_loading_layout = 2131296486;
    public static final int tt_app_detail_full_dialog_list_head = 2131296446;
    public static final int tt_video_detail_layout = 2131296492;
    public static final int tt_app_detail_full_dialog = 2131296445;

    /**
     * tt_splash_icon_view at 2131296488 precedes tt_splash_view at 2131296489 in value, though it
     * is declared second.
     */
    public static final int tt_splash_view = 2131296489;
    public static final int tt_splash_icon_view = 2131296488;
    public static final int custom_webview = 2131296325;


    public static final int tt_activity_ttlandingpage = 2131296439;
    public static final int tt_activity_videolandingpage = 2131296442;
    public static final int tt_activity_ttlandingpage_playable = 2131296440;
    public static final int tt_dialog_listview_item = 2131296470;
    public static final int tt_activity_lite_web_layout = 2131296434;
    public static final int dlg_dislike_custom = 2131296326;
    public static final int tt_dislike_dialog_layout = 2131296472;
    public static final int tt_dislike_comment_layout = 2131296471;

    /**
     * The interaction styles are numbered by name, not by their order here. The 16_9 pair is
     * 2131296475 and 2131296476, 1_1 is 2131296477, 2_3 and 2_3_h are 2131296478 and 2131296479,
     * 3_2 and 3_2_h are 2131296480 and 2131296481, and the 9_16 pair is 2131296482 and 2131296483.
     */
    public static final int tt_interaction_style_1_1 = 2131296477;

    public static final int tt_interaction_style_2_3 = 2131296478;

    public static final int tt_interaction_style_3_2 = 2131296480;

    public static final int tt_interaction_style_9_16_h = 2131296482;

    public static final int tt_interaction_style_9_16_v = 2131296483;

    public static final int tt_interaction_style_16_9_h = 2131296475;

    public static final int tt_interaction_style_16_9_v = 2131296476;

    public static final int tt_interaction_style_2_3_h = 2131296479;

    public static final int tt_interaction_style_3_2_h = 2131296481;


    /**
     * The tt_backup_ layouts span 2131296450 (tt_backup_ad2) to 2131296464 (tt_backup_splash). The
     * three banner layouts take 2131296451 to 2131296453, and the three insert layouts take
     * 2131296461 to 2131296463.
     */
    public static final int tt_backup_splash = 2131296464;
    public static final int tt_backup_full_reward = 2131296460;


    public static final int tt_backup_banner_layout1 = 2131296451;
    public static final int tt_backup_banner_layout2 = 2131296452;
    public static final int tt_backup_banner_layout3 = 2131296453;

    public static final int tt_backup_insert_layout1 = 2131296461;
    public static final int tt_backup_insert_layout2 = 2131296462;
    public static final int tt_backup_insert_layout3 = 2131296463;


    public static final int tt_backup_feed_img_small = 2131296457;
    public static final int tt_backup_feed_img_group = 2131296456;

    public static final int tt_backup_draw = 2131296454;
    public static final int tt_backup_feed_video = 2131296459;
    public static final int tt_backup_feed_horizontal = 2131296455;
    public static final int tt_backup_feed_vertical = 2131296458;
    public static final int tt_backup_ad2 = 2131296450;

    public static final int tt_video_draw_btn_layout = 2131296493;
    public static final int tt_video_traffic_tip = 2131296495;
    public static final int tt_video_traffic_tips_layout = 2131296496;
    /**
     * The new_bar variant is declared first but has the higher value, 2131296438, against
     * 2131296437 for tt_activity_reward_and_full_video_bar.
     */
    public static final int tt_activity_reward_and_full_video_new_bar = 2131296438;
    public static final int tt_activity_reward_and_full_video_bar = 2131296437;

    public static final int tt_activity_reward_and_full_endcard = 2131296436;

    public static final int tt_activity_full_video_default_style = 2131296431;

    public static final int tt_activity_full_video_no_bar_style = 2131296433;
    public static final int tt_activity_full_video_new_bar_style = 2131296432;

    public static final int tt_activity_middle_page = 2131296435;
    public static final int tt_appdownloader_notification_layout = 2131296449;

    /**
     * The two titlebar variants are 2131296466 and 2131296467, and the download layout declared
     * after them is 2131296465. Ordering by name puts browser_download before browser_titlebar.
     */
    public static final int tt_browser_titlebar = 2131296466;
    public static final int tt_browser_titlebar_for_dark = 2131296467;
    public static final int tt_common_download_dialog = 2131296468;
    public static final int tt_browser_download_layout = 2131296465;
    public static final int tt_insert_ad_layout = 2131296473;
    public static final int tt_install_dialog_layout = 2131296474;
    public static final int loading_alert = 2131296398;
    /**
     * The abc_ constants hold the lowest values in the class, starting at 2131296256 for
     * abc_action_bar_title_item. They are inline like their neighbours, so a change here needs
     * callers recompiled.
     */
    public static final int abc_screen_toolbar = 2131296279;
    public static final int abc_screen_content_include = 2131296276;
    public static final int abc_screen_simple = 2131296277;
    public static final int abc_screen_simple_overlay_action_mode = 2131296278;

    public static final int abc_alert_dialog_title_material = 2131296267;
    public static final int abc_alert_dialog_material = 2131296266;
    public static final int abc_dialog_title_material = 2131296268;
    public static final int abc_search_dropdown_item_icons_2line = 2131296280;
    public static final int abc_search_view = 2131296281;
    public static final int abc_select_dialog_material = 2131296282;
    public static final int abc_popup_menu_header_item_layout = 2131296274;


    public static final int abc_popup_menu_item_layout = 2131296275;
    public static final int abc_action_menu_item_layout = 2131296259;
    public static final int abc_action_menu_layout = 2131296260;
    public static final int abc_activity_chooser_view = 2131296263;
    public static final int abc_list_menu_item_icon = 2131296271;
    public static final int abc_list_menu_item_checkbox = 2131296270;
    public static final int abc_list_menu_item_radio = 2131296273;
    public static final int abc_action_mode_close_item_material = 2131296262;

    public static final int abc_activity_chooser_view_list_item = 2131296264;
    public static final int abc_expanded_menu_layout = 2131296269;
    public static final int abc_list_menu_item_layout = 2131296272;
    public static final int support_simple_spinner_dropdown_item = 2131296421;
    public static final int tooltip = 2131296422;
    public static final int abc_alert_dialog_button_bar_material = 2131296265;

    public static final int abc_action_mode_bar = 2131296261;
    public static final int abc_action_bar_title_item = 2131296256;
    public static final int abc_action_bar_up_container = 2131296257;
    /**
     * The fifteen notification_ constants form a consecutive run from 2131296402 to 2131296416. It
     * ends just before select_dialog_item_material at 2131296417.
     */
    public static final int notification_action = 2131296402;
    public static final int notification_action_tombstone = 2131296403;
    public static final int notification_media_action = 2131296404;
    public static final int notification_media_cancel_action = 2131296405;
    public static final int notification_template_big_media = 2131296406;
    public static final int notification_template_big_media_custom = 2131296407;
    public static final int notification_template_big_media_narrow = 2131296408;
    public static final int notification_template_big_media_narrow_custom = 2131296409;
    public static final int notification_template_custom_big = 2131296410;
    public static final int notification_template_icon_group = 2131296411;
    public static final int notification_template_lines_media = 2131296412;
    public static final int notification_template_media = 2131296413;
    public static final int notification_template_media_custom = 2131296414;
    public static final int notification_template_part_chronometer = 2131296415;
    public static final int notification_template_part_time = 2131296416;


    /**
     * The anythink_ constants take 2131296285 to 2131296324, between activity_splash_tt
     * (2131296284) and custom_webview (2131296325). The two prefixes anythink_myoffer_ and
     * anythink_plugin_ keep their name order inside this range.
     */
    public static final int anythink_bt_container = 2131296285;
    public static final int anythink_confirm = 2131296287;
    public static final int anythink_more_offer_activity = 2131296288;
    public static final int anythink_myoffer_activity_ad = 2131296289;
    public static final int anythink_myoffer_banner_ad_layout_300x250 = 2131296290;
    public static final int anythink_myoffer_banner_ad_layout_320x50 = 2131296291;
    public static final int anythink_myoffer_banner_ad_layout_320x90 = 2131296292;
    public static final int anythink_myoffer_banner_ad_layout_728x90 = 2131296293;
    public static final int anythink_myoffer_banner_ad_layout_pure_picture = 2131296294;
    public static final int anythink_myoffer_feedback = 2131296295;
    public static final int anythink_myoffer_feedback_land = 2131296296;

    public static final int anythink_myoffer_full_screen = 2131296297;
    public static final int anythink_myoffer_half_screen_horizontal = 2131296298;
    public static final int anythink_myoffer_half_screen_vertical = 2131296299;
    public static final int anythink_myoffer_media_ad_view = 2131296300;
    public static final int anythink_myoffer_panel_view_bottom_banner = 2131296301;
    public static final int anythink_myoffer_panel_view_endcard_horizontal = 2131296302;
    public static final int anythink_myoffer_panel_view_endcard_vertical = 2131296303;
    public static final int anythink_myoffer_panel_view_horizontal = 2131296304;
    public static final int anythink_myoffer_panel_view_vertical = 2131296305;
    public static final int anythink_myoffer_splash_ad_layout_asseblem_land = 2131296306;
    public static final int anythink_myoffer_splash_ad_layout_asseblem_port = 2131296307;
    public static final int anythink_myoffer_splash_ad_layout_single_land = 2131296308;
    public static final int anythink_myoffer_splash_ad_layout_single_port = 2131296309;
    public static final int anythink_playercommon_player_view = 2131296310;

    public static final int anythink_plugin_banner_320x50 = 2131296311;
    public static final int anythink_plugin_banner_640x150 = 2131296312;
    public static final int anythink_plugin_banner_auto = 2131296313;
    public static final int anythink_plugin_splash_ad_layout = 2131296314;

    public static final int anythink_plugin_splash_view_layout = 2131296315;

    public static final int anythink_privace_policy_layout = 2131296316;
    public static final int anythink_reward_activity_video_templete = 2131296317;
    public static final int anythink_reward_activity_video_templete_transparent = 2131296318;
    public static final int anythink_reward_clickable_cta = 2131296319;
    public static final int anythink_reward_endcard_h5 = 2131296320;
    public static final int anythink_reward_endcard_native_hor = 2131296321;
    public static final int anythink_reward_endcard_native_land = 2131296322;
    public static final int anythink_reward_endcard_vast = 2131296323;
    public static final int anythink_reward_videoview_item = 2131296324;

    /**
     * anythink_cm_alertview is declared last in its group, but its value 2131296286 places it
     * right after anythink_bt_container at 2131296285.
     */
    public static final int anythink_cm_alertview = 2131296286;
    /**
     * The three select_dialog_ layouts follow name order, not declaration order. item_material is
     * 2131296417, multichoice 2131296418 and singlechoice 2131296419.
     */
    public static final int select_dialog_multichoice_material = 2131296418;

    public static final int select_dialog_singlechoice_material = 2131296419;

    public static final int select_dialog_item_material = 2131296417;

    static {
        // The static block runs once, when the class is first initialized. It assigns every blank
        // final declared above, and definite-assignment rules make a missing or repeated
        // assignment a compile error. Any code that reads one of these fields while the class is
        // still initializing, for example through a cycle of static initializers, sees 0.
        activity_splash_tt = 2131296284;
        ksad_activity_ad_video_webview = 2131296327;
        ksad_activity_ad_webview = 2131296328;
        ksad_activity_feed_download = 2131296329;
        ksad_activity_fullscreen_video = 2131296330;
        ksad_activity_reward_preview = 2131296331;
        ksad_activity_reward_video = 2131296332;
        ksad_ad_landingpage_layout = 2131296333;
        ksad_ad_web_card_layout = 2131296334;
        ksad_app_score = 2131296336;
        ksad_datail_webview_container = 2131296340;
        ksad_detail_webview = 2131296341;
        ksad_download_dialog_layout = 2131296342;
        ksad_download_progress_layout = 2131296344;
        ksad_draw_card_app = 2131296345;
        ksad_draw_card_h5 = 2131296346;
        ksad_draw_download_bar = 2131296347;
        ksad_draw_layout = 2131296348;
        ksad_draw_video_tailframe = 2131296349;
        // These eight feed_text assignments run in name order, above_group_image through
        // right_image, with consecutive values from 2131296354 to 2131296361.
        ksad_feed_text_above_group_image = 2131296354;
        ksad_feed_text_above_image = 2131296355;
        ksad_feed_text_above_video = 2131296356;
        ksad_feed_text_below_image = 2131296357;
        ksad_feed_text_below_video = 2131296358;
        ksad_feed_text_immerse_image = 2131296359;
        ksad_feed_text_left_image = 2131296360;
        ksad_feed_text_right_image = 2131296361;
        ksad_feed_video = 2131296362;
        ksad_feed_video_palyer_controller = 2131296363;
        ksad_feed_webview = 2131296364;
        ksad_install_tips = 2131296367;
        ksad_interstitial_native = 2131296369;
        ksad_interstitial_webview = 2131296370;
        ksad_logo_layout = 2131296371;
        ksad_native_video_layout = 2131296372;
        ksad_skip_view = 2131296378;
        ksad_splash_screen = 2131296379;
        ksad_splash_vplush = 2131296380;
        ksad_video_actionbar_app_landscape = 2131296381;
        ksad_video_actionbar_app_portrait = 2131296382;
        ksad_video_actionbar_h5 = 2131296383;
        ksad_video_actionbar_landscape_vertical = 2131296384;
        ksad_video_actionbar_portrait_horizontal = 2131296385;
        ksad_video_close_dialog = 2131296386;
        // The video_tf_bar and video_tf_view assignments fill 2131296387 to 2131296396 by name.
        // The bar values come first because "bar" sorts before "view".
        ksad_video_tf_bar_app_landscape = 2131296387;
        ksad_video_tf_bar_app_portrait_horizontal = 2131296388;
        ksad_video_tf_bar_app_portrait_vertical = 2131296389;
        ksad_video_tf_bar_h5_landscape = 2131296390;
        ksad_video_tf_bar_h5_portrait_horizontal = 2131296391;
        ksad_video_tf_bar_h5_portrait_vertical = 2131296392;
        ksad_video_tf_view_landscape_horizontal = 2131296393;
        ksad_video_tf_view_landscape_vertical = 2131296394;
        ksad_video_tf_view_portrait_horizontal = 2131296395;
        ksad_video_tf_view_portrait_vertical = 2131296396;
        ksad_web_exit_intercept_content_layout = 2131296397;
        // native_ad_item at 2131296400 falls between the inline native_ad (2131296399) and
        // native_insert_ad_layout (2131296401).
        native_ad_item = 2131296400;
        // splash_ad_show gets 2131296420, right after the inline
        // select_dialog_singlechoice_material (2131296419).
        splash_ad_show = 2131296420;
        ttdownloader_activity_app_detail_info = 2131296497;
        ttdownloader_activity_app_privacy_policy = 2131296498;
        ttdownloader_dialog_appinfo = 2131296499;
        // This is the last block assignment. It leaves ttdownloader_item_permission, at 2131296501
        // from its declaration, as the only higher value in the class.
        ttdownloader_dialog_select_operation = 2131296500;
    }
}
