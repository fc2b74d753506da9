/*
 * Collects string resource ids as public int constants. Most copy an R.string field; R is
 * unqualified and not imported, so it resolves to com.renrorex.util.R. button_ok,
 * title_dialog_error and title_dialog_info are integer literals instead, which makes them
 * compile-time constants. Java inlines them into any class that reads them, and that class keeps
 * the old number until it is recompiled.
 */
package com.renrorex.util;

public final class StringIds {

    /**
     * Unlike the R.string fields below, this value does not follow regenerated resources.
     * Resources.getString with it finds whatever string carries this exact id, or throws
     * Resources.NotFoundException if none does.
     */
    public static final int button_ok = 2131230901;

    /**
     * A plain copy of the R.string value; it changes whenever that generated field changes.
     */
    public static final int message_dialog_cannot_write_to_folder = R.string.message_dialog_cannot_write_to_folder;
    public static final int message_dialog_select_extsdcard = R.string.message_dialog_select_extsdcard;

    public static final int accept = R.string.accept;
    public static final int decline = R.string.decline;
    public static final int create_calendar_title = R.string.create_calendar_title;
    public static final int create_calendar_message = R.string.create_calendar_message;
    public static final int store_picture_title = R.string.store_picture_title;
    public static final int store_picture_message = R.string.store_picture_message;

    /**
     * The common_ fields are ordinary R.string copies like the rest, taking their values from this
     * package's R.
     */
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    public final static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public final static int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public final static int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
    public final static int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public final static int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public final static int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public final static int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public final static int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public final static int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public final static int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public final static int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    /**
     * The phone and tablet variants on this and the next line are separate ids, so a caller has to
     * pick one.
     */
    public final static int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
    public final static int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
    public final static int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public final static int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public final static int common_open_on_phone = R.string.common_open_on_phone;
    public final static int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
    public final static int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    /**
     * Copied from R.string like the fields above, not a literal.
     */
    public static final int app_name = R.string.app_name;

    /**
     * Hard-coded integers like button_ok; res/values/public.xml pins these three strings to them.
     */
    public static final int title_dialog_error = 2131230955;
    /**
     * Also a literal, so the inlining and fixed-id rules described for button_ok apply here too.
     */
    public static final int title_dialog_info = 2131230956;
}
