/*
 * Holds a flat table of named int identifiers, so other code can refer to each number by a field
 * name instead of by its raw value. Every member is a public static final int. Most get their
 * value where they are declared, while twenty-three are declared blank and assigned once in the
 * static initializer at the end. The two forms behave differently for callers. Fields set at
 * declaration are compile-time constants that the compiler copies into each class that uses them,
 * whereas the blank ones are read from this class at run time, which first makes the static
 * initializer run.
 */
package com.renrorex.recorder;

/**
 * Declared final so no subclass can extend or shadow the table. It holds no instance state, so
 * every use goes through the static fields and no object is ever needed.
 */
public final class ResourceIds {
    /**
     * Because this field is a constant expression, a reference such as
     * ResourceIds.abc_action_bar_home_description in another class compiles to the literal
     * 2131230720. Editing the number here changes nothing in that class until it is recompiled as
     * well.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    /**
     * Field order follows the names, not the values. This entry holds 2131230871, while
     * abc_search_hint a few lines down holds 2131230730, so nothing may assume that a later field
     * has a larger number or that a range of values matches a run of adjacent fields.
     */
    public static final int abc_font_family_body_1_material = 2131230871;
    public static final int abc_font_family_body_2_material = 2131230872;
    public static final int abc_font_family_button_material = 2131230873;
    public static final int abc_font_family_caption_material = 2131230874;
    public static final int abc_font_family_display_1_material = 2131230875;
    public static final int abc_font_family_display_2_material = 2131230876;
    public static final int abc_font_family_display_3_material = 2131230877;
    public static final int abc_font_family_display_4_material = 2131230878;
    public static final int abc_font_family_headline_material = 2131230879;
    public static final int abc_font_family_menu_material = 2131230880;
    public static final int abc_font_family_subhead_material = 2131230881;
    public static final int abc_font_family_title_material = 2131230882;
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    public static final int abc_toolbar_collapse_description = 2131230738;
    public static final int accept = 2131230883;
    public static final int action_name_delete = 2131230760;
    public static final int action_name_share = 2131230761;
    public static final int activity_title_setting = 2131230762;
    /**
     * The ads_admob_* entries run from 2131230885 to 2131230898. The blank interstitial fields
     * below get 2131230893 through 2131230896 in the static block, filling the gap between
     * ads_admob_banner_setting_product_2 at 2131230892 and ads_admob_native_setting at 2131230897.
     */
    public static final int ads_admob_banner_box_manager = 2131230885;
    public static final int ads_admob_banner_file_manager = 2131230886;
    public static final int ads_admob_banner_folder_chooser = 2131230887;
    public static final int ads_admob_banner_player = 2131230888;
    public static final int ads_admob_banner_recorder = 2131230889;
    public static final int ads_admob_banner_recorder_land = 2131230890;
    public static final int ads_admob_banner_setting = 2131230891;
    public static final int ads_admob_banner_setting_product_2 = 2131230892;
    /**
     * Blank final: Java requires exactly one assignment to it in the static initializer, so
     * removing that assignment or adding a second one is a compile error. Because it is not a
     * constant expression, it cannot be a case label in a switch, unlike neighbours such as
     * ads_admob_native_setting.
     */
    public static final int ads_admob_interstitial_back_pressed;
    public static final int ads_admob_interstitial_open_setting;
    public static final int ads_admob_interstitial_open_video_viewer;
    public static final int ads_admob_interstitial_single;
    public static final int ads_admob_native_setting = 2131230897;
    public static final int ads_appodeal_app_id = 2131230898;
    /**
     * Read at run time rather than inlined. The first access from another class triggers
     * initialization of ResourceIds, and the static block assigns 2131230763 before the value is
     * returned.
     */
    public static final int altitude;
    public static final int app_name = 2131230764;
    public static final int appbar_scrolling_view_behavior = 2131230899;
    public static final int audio = 2131230765;
    public static final int bottom_sheet_behavior = 2131230900;
    public static final int button_ok = 2131230901;
    public static final int camera_rec_param_btn_done = 2131230766;
    /**
     * Worked case: a switch on an int may use case ResourceIds.button_ok because that field is
     * initialized at its declaration. The compiler rejects case ResourceIds.cancel, since cancel
     * only receives 2131230767 in the static block.
     */
    public static final int cancel;
    public static final int character_counter_pattern = 2131230902;
    public static final int common_google_play_services_enable_button = 2131230739;
    public static final int common_google_play_services_enable_text = 2131230740;
    public static final int common_google_play_services_enable_title = 2131230741;
    public static final int common_google_play_services_install_button = 2131230742;
    public static final int common_google_play_services_install_text_phone = 2131230743;
    public static final int common_google_play_services_install_text_tablet = 2131230744;
    public static final int common_google_play_services_install_title = 2131230745;
    public static final int common_google_play_services_notification_ticker = 2131230746;
    public static final int common_google_play_services_unknown_issue = 2131230747;
    public static final int common_google_play_services_unsupported_text = 2131230748;
    public static final int common_google_play_services_unsupported_title = 2131230749;
    public static final int common_google_play_services_update_button = 2131230750;
    public static final int common_google_play_services_update_text = 2131230751;
    public static final int common_google_play_services_update_title = 2131230752;
    public static final int common_google_play_services_updating_text = 2131230753;
    public static final int common_google_play_services_updating_title = 2131230754;
    public static final int common_google_play_services_wear_update_text = 2131230755;
    public static final int common_open_on_phone = 2131230756;
    public static final int common_signin_button_text = 2131230757;
    public static final int common_signin_button_text_long = 2131230758;
    /**
     * Gets 2131230768 in the static initializer, one past cancel's 2131230767. Within this class,
     * a field initializer above the static block that read create would be rejected by the
     * compiler, because a blank final may not be used before it is definitely assigned.
     */
    public static final int create;
    public static final int create_calendar_message = 2131230904;
    public static final int create_calendar_title = 2131230905;
    public static final int decline = 2131230906;
    public static final int dialog_box_manager_clear_video = 2131230769;
    public static final int dialog_file_action_title = 2131230770;
    public static final int dialog_file_chooser_btn_delete = 2131230771;
    public static final int dialog_file_chooser_btn_send_to = 2131230772;
    /**
     * dialog_msg_create_folder and dialog_title_create_folder below take 2131230773 and 2131230778
     * only in the static block. When searching for a number, check that block as well as the
     * declarations.
     */
    public static final int dialog_msg_create_folder;
    public static final int dialog_msg_enable_pro_feature_message = 2131230774;
    public static final int dialog_msg_enable_pro_feature_write_to_external_storage = 2131230775;
    public static final int dialog_msg_external_storage = 2131230776;
    public static final int dialog_send_file_msg = 2131230777;
    public static final int dialog_title_create_folder;
    public static final int dialog_title_external_storage = 2131230779;
    public static final int dialog_title_what_display_speed = 2131230780;
    public static final int edit_folder_name_dialog_title = 2131230781;
    public static final int enable = 2131230782;
    public static final int error_not_create_dir_external_mode;
    public static final int folder_chooser_choose_btn = 2131230784;
    public static final int folder_chooser_plus = 2131230909;
    public static final int font_path_light = 2131230910;
    public static final int gps_info_view_alt = 2131230785;
    public static final int gps_info_view_lat = 2131230786;
    public static final int gps_info_view_lon = 2131230787;
    public static final int gps_info_view_overload_label = 2131230916;
    public static final int hour_short = 2131230788;
    public static final int later = 2131230789;
    /**
     * latitude (2131230790) and longitude (2131230791) are set in the static block. The
     * gps_info_view_lat and gps_info_view_lon fields above are separate constants at 2131230786
     * and 2131230787, so comparisons must name the exact field and not assume that related names
     * share a value.
     */
    public static final int latitude;
    public static final int logging = 2131230870;
    public static final int logging_normal = 2131230917;
    public static final int logging_verbose = 2131230918;
    public static final int longitude;
    public static final int main_activity_exit_msg = 2131230792;
    public static final int main_activity_timer_def = 2131230919;
    public static final int memory_box_manager_btn_cancel = 2131230793;
    public static final int memory_box_manager_btn_files = 2131230794;
    public static final int memory_box_manager_btn_save = 2131230795;
    public static final int memory_box_manager_title = 2131230796;
    public static final int menu_title_delete_video = 2131230797;
    public static final int message_dialog_cannot_write_to_folder;
    public static final int message_dialog_select_extsdcard;
    public static final int new_version_dialog_message = 2131230798;
    public static final int new_version_dialog_title = 2131230799;
    public static final int no = 2131230800;
    public static final int notification_msg_recording = 2131230801;
    public static final int off = 2131230802;
    public static final int ok = 2131230922;
    public static final int player_timer_def_value = 2131230923;
    public static final int player_timer_separator = 2131230924;
    /**
     * The pref_* group runs from pref_is_pro_version_enabled at 2131230925 to
     * pref_key_video_viewer_counter at 2131230950 and mixes both forms. The blank members, such as
     * this one and pref_key_camera_params, pref_key_geo_speed_unit, pref_key_path_record_video,
     * pref_key_path_save_video and pref_key_uri_save_video, cannot serve as switch labels, so
     * dispatching on them needs if-else comparisons.
     */
    public static final int pref_is_pro_version_enabled;
    public static final int pref_key_back_pressed_counter = 2131230926;
    public static final int pref_key_camera_params;
    public static final int pref_key_camera_params_supported_size = 2131230928;
    public static final int pref_key_delete_old_files = 2131230929;
    public static final int pref_key_display_toast = 2131230930;
    public static final int pref_key_extra_phone_number = 2131230931;
    public static final int pref_key_first_run = 2131230932;
    public static final int pref_key_first_run_time = 2131230933;
    public static final int pref_key_g_sensor_recorder = 2131230934;
    public static final int pref_key_geo_speed_unit;
    public static final int pref_key_loop_recorder = 2131230936;
    public static final int pref_key_motion_sensor_recorder = 2131230937;
    public static final int pref_key_new_version_showed = 2131230938;
    public static final int pref_key_new_version_showed_time = 2131230939;
    public static final int pref_key_new_version_ttl = 2131230940;
    /**
     * pref_key_path_record_video and pref_key_path_save_video take the consecutive values
     * 2131230941 and 2131230942. These sit between pref_key_new_version_ttl at 2131230940 and
     * pref_key_screen at 2131230943 among the declared constants.
     */
    public static final int pref_key_path_record_video;
    public static final int pref_key_path_save_video;
    public static final int pref_key_screen = 2131230943;
    public static final int pref_key_settings_counter = 2131230944;
    public static final int pref_key_shutter_sound = 2131230945;
    public static final int pref_key_stabilization = 2131230946;
    /**
     * Assigned 2131230947 in the static block, between pref_key_stabilization at 2131230946 and
     * pref_key_use_mic at 2131230948.
     */
    public static final int pref_key_uri_save_video;
    public static final int pref_key_use_mic = 2131230948;
    public static final int pref_key_use_vibro = 2131230949;
    public static final int pref_key_video_viewer_counter = 2131230950;
    public static final int retry = 2131230803;
    public static final int seek_with_counter_max = 2131230951;
    public static final int seek_with_counter_min = 2131230952;
    public static final int send_feedback_title = 2131230804;
    public static final int setting_box_manager_available_title = 2131230805;
    public static final int setting_box_manager_btn_clear = 2131230806;
    public static final int setting_box_manager_size_title = 2131230807;
    public static final int setting_box_manager_used_title = 2131230808;
    public static final int setting_camera_effects_title = 2131230809;
    public static final int setting_camera_focus_mode_title = 2131230810;
    public static final int setting_camera_orientation = 2131230811;
    public static final int setting_camera_quality_camera_title = 2131230812;
    public static final int setting_camera_quality_title = 2131230813;
    public static final int setting_camera_scene_mode_title = 2131230814;
    public static final int setting_camera_title = 2131230815;
    public static final int setting_camera_white_balance_title = 2131230816;
    public static final int setting_category_camera = 2131230817;
    public static final int setting_category_memory = 2131230818;
    public static final int setting_category_other = 2131230819;
    public static final int setting_category_recording = 2131230820;
    public static final int setting_item_delete_old_file_subtitle = 2131230821;
    public static final int setting_item_delete_old_file_title = 2131230822;
    public static final int setting_item_display_toast_subtitle = 2131230823;
    public static final int setting_item_display_toast_title = 2131230824;
    public static final int setting_item_loop_subtitle = 2131230825;
    public static final int setting_item_loop_title = 2131230826;
    public static final int setting_item_motion_sensor_subtitle = 2131230827;
    public static final int setting_item_motion_sensor_title = 2131230828;
    public static final int setting_item_purchase_subtitle = 2131230829;
    public static final int setting_item_purchase_title = 2131230830;
    public static final int setting_item_rotate_title = 2131230831;
    public static final int setting_item_screen_subtitle = 2131230832;
    public static final int setting_item_screen_title = 2131230833;
    public static final int setting_item_stabilisation_subtitle = 2131230834;
    public static final int setting_item_stabilisation_title = 2131230835;
    public static final int setting_item_use_microphone_subtitle = 2131230836;
    public static final int setting_item_use_microphone_title = 2131230837;
    public static final int setting_item_use_overload_sensor_subtitle = 2131230838;
    public static final int setting_item_use_overload_sensor_title = 2131230839;
    public static final int setting_item_use_shutter_sound_subtitle = 2131230840;
    public static final int setting_item_use_shutter_sound_title = 2131230841;
    public static final int setting_item_use_vibro_subtitle = 2131230842;
    public static final int setting_item_use_vibro_title = 2131230843;
    public static final int setting_memory_item_available_on_box_title = 2131230844;
    public static final int setting_memory_saved_path_title = 2131230845;
    public static final int setting_menu_action_rate_us_title = 2131230846;
    /**
     * speed is assigned 2131230847 in the static block. That places it between
     * setting_menu_action_rate_us_title at 2131230846 and start_activity_please_wait at 2131230848
     * among the declared values.
     */
    public static final int speed;
    public static final int start_activity_please_wait = 2131230848;
    public static final int status_bar_notification_info_overflow = 2131230759;
    public static final int title_dialog_error = 2131230955;
    public static final int title_dialog_info = 2131230956;
    /**
     * title_file_viewer and title_folder_chooser get 2131230849 and 2131230850 in the static
     * block. This keeps the run of values unbroken up to toast_msg_access_error at 2131230851.
     */
    public static final int title_file_viewer;
    public static final int title_folder_chooser;
    public static final int toast_msg_access_error = 2131230851;
    public static final int toast_msg_box_size_more_sd = 2131230852;
    public static final int toast_msg_failed_access_camera = 2131230853;
    public static final int toast_msg_no_sd_card = 2131230854;
    public static final int toast_msg_not_have_camera = 2131230855;
    public static final int toast_msg_old_file_deleted = 2131230856;
    public static final int toast_msg_please_clear_memory_box_full = 2131230857;
    public static final int toast_msg_please_clear_memory_remaining = 2131230858;
    public static final int toast_msg_please_clear_memory_video_files = 2131230859;
    public static final int toast_msg_record_continue = 2131230860;
    public static final int toast_msg_recording_will_be_save = 2131230861;
    public static final int toast_msg_rotated_left = 2131230862;
    public static final int toast_msg_rotated_right = 2131230863;
    public static final int toast_msg_save_video = 2131230864;
    public static final int toast_msg_unsupported_feature = 2131230865;
    public static final int toast_msg_video_removed = 2131230866;
    public static final int video = 2131230867;
    public static final int widget_btn_close = 2131230868;
    public static final int yes = 2131230869;
    /**
     * These last two entries break the name order of the list and hold 2131230953 and 2131230954,
     * just below title_dialog_error at 2131230955. Their position in the file has no effect on
     * use, since each is reached by name.
     */
    public static final int store_picture_message = 2131230953;
    public static final int store_picture_title = 2131230954;

    static {
        // Runs once, on the first access that initializes the class, and assigns each of the
        // twenty-three blank finals declared above. The JVM's class-initialization lock makes any
        // other thread wait until the block finishes, so readers from other classes see these
        // numbers rather than the default 0.
        ads_admob_interstitial_back_pressed = 2131230893;
        ads_admob_interstitial_open_setting = 2131230894;
        ads_admob_interstitial_open_video_viewer = 2131230895;
        ads_admob_interstitial_single = 2131230896;
        // The order of assignments here does not matter, because none of them reads another field.
        // A new blank final added above needs its own line in this block, or the class will not
        // compile.
        altitude = 2131230763;
        cancel = 2131230767;
        create = 2131230768;
        dialog_msg_create_folder = 2131230773;
        dialog_title_create_folder = 2131230778;
        error_not_create_dir_external_mode = 2131230783;
        latitude = 2131230790;
        longitude = 2131230791;
        message_dialog_cannot_write_to_folder = 2131230920;
        message_dialog_select_extsdcard = 2131230921;
        pref_is_pro_version_enabled = 2131230925;
        pref_key_camera_params = 2131230927;
        pref_key_geo_speed_unit = 2131230935;
        pref_key_path_record_video = 2131230941;
        pref_key_path_save_video = 2131230942;
        pref_key_uri_save_video = 2131230947;
        speed = 2131230847;
        title_file_viewer = 2131230849;
        title_folder_chooser = 2131230850;
    }
}
