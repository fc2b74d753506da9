/*
 * Mirrors view ids from R.id as public static final int fields, each carrying the name and value
 * of the entry it copies. R is neither qualified nor imported here, so it resolves to
 * com.renrorex.recorder.R. Code can then look views up through ViewIds, for instance with
 * findViewById or as the viewId passed to AdsHelper.loadAd. There are no methods or instance
 * fields, and every value is fixed once the class is initialized.
 */
package com.renrorex.recorder;

public final class ViewIds {

    public static final int toolbar = R.id.toolbar;
    /**
     * title, action_bar_title and title_template are three distinct ids, so a lookup must use the
     * one given to the view in its layout.
     */
    public static final int title = R.id.title;
    public static final int size = R.id.size;
    public static final int time = R.id.time;
    public static final int date = R.id.date;
    /**
     * Java names are case-sensitive, so checkBox here and checkbox further down are separate
     * fields backed by separate R.id entries. Using the wrong one finds a different view, or null
     * from findViewById.
     */
    public static final int checkBox = R.id.checkBox;
    public static final int icon = R.id.icon;
    /**
     * recyclerView and recView are two different ids, and each matches only the view declared with
     * it.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int videoView = R.id.videoView;
    public static final int ivArrowLeft = R.id.ivArrowLeft;
    public static final int ivArrowRight = R.id.ivArrowRight;
    public static final int seekBar = R.id.seekBar;
    public static final int tvCurrentPos = R.id.tvCurrentPos;
    public static final int textView6 = R.id.textView6;
    public static final int linearLayout = R.id.linearLayout;
    public static final int relative_layout = R.id.relative_layout;
    /**
     * tvDuration and duration, like date and tvDate, are unrelated ids despite the shared word.
     */
    public static final int tvDuration = R.id.tvDuration;
    public static final int duration = R.id.duration;
    /**
     * container is a different id from ads_container and from the other container-like ids below.
     */
    public static final int container = R.id.container;
    public static final int tvSpeed = R.id.tvSpeed;
    public static final int tvDate = R.id.tvDate;
    public static final int tvLongitude = R.id.tvLongitude;
    public static final int tvLatitude = R.id.tvLatitude;
    public static final int tvAltitude = R.id.tvAltitude;
    public static final int frameLayout = R.id.frameLayout;
	/**
	 * Works as the viewId for AdsHelper.loadAd only if the view with this id is an AdView or a
	 * NativeExpressAdView. Any other non-null view type fails the cast there with
	 * ClassCastException.
	 */
	public static final int adView = R.id.adView;
	public static final int folder = R.id.folder;
	public static final int recView = R.id.recView;
    public static final int fab = R.id.fab;
	public static final int delete = R.id.delete;
	public static final int share = R.id.share;
	public static final int createFolder = R.id.createFolder;
	/**
	 * A separate field from android.R.id.home, the platform id with the same name. The two live in
	 * different classes and need not hold equal values, so a comparison must use the one the
	 * reporting code produces.
	 */
	public static final int home = R.id.home;

	/**
	 * Split over two lines only for length; it is copied from R.id like every other field.
	 */
	public static final int item_touch_helper_previous_elevation =
			R.id.item_touch_helper_previous_elevation;

	/**
	 * From here on the ids are grouped by name prefix only; the blank lines carry no meaning for
	 * the values.
	 */
	public static final int action_bar_root = R.id.action_bar_root;
	public static final int action_context_bar = R.id.action_context_bar;
	public static final int action_bar_activity_content = R.id.action_bar_activity_content;

	public static final int action_bar_spinner = R.id.action_bar_spinner;
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	public static final int action_bar_title = R.id.action_bar_title;

	public static final int action_menu_divider = R.id.action_menu_divider;
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	public static final int action_bar_container = R.id.action_bar_container;
	public static final int action_bar = R.id.action_bar;
	public static final int action_mode_bar = R.id.action_mode_bar;
	public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
	public static final int action_mode_close_button = R.id.action_mode_close_button;
	public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
	public static final int default_activity_button = R.id.default_activity_button;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int image = R.id.image;
	public static final int list_item = R.id.list_item;
	public static final int parentPanel = R.id.parentPanel;
	public static final int topPanel = R.id.topPanel;
	public static final int title_template = R.id.title_template;
	public static final int alertTitle = R.id.alertTitle;
	public static final int contentPanel = R.id.contentPanel;
	public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
	public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
	public static final int scrollView = R.id.scrollView;
	public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
	public static final int customPanel = R.id.customPanel;
	public static final int custom = R.id.custom;
	public static final int buttonPanel = R.id.buttonPanel;
	public static final int spacer = R.id.spacer;
	public static final int expanded_menu = R.id.expanded_menu;
	/**
	 * Lower-case counterpart of checkBox above; pick the field whose R.id entry matches the id in
	 * the layout.
	 */
	public static final int checkbox = R.id.checkbox;
	public static final int shortcut = R.id.shortcut;
	public static final int radio = R.id.radio;
	public static final int submenuarrow = R.id.submenuarrow;
	public static final int decor_content_parent = R.id.decor_content_parent;
	/**
	 * A field named view is an ordinary int id and has no link to android.view.View.
	 */
	public static final int view = R.id.view;
	public static final int edit_query = R.id.edit_query;
	public static final int search_bar = R.id.search_bar;
	public static final int search_badge = R.id.search_badge;
	public static final int search_button = R.id.search_button;
	public static final int search_edit_frame = R.id.search_edit_frame;
	public static final int search_mag_icon = R.id.search_mag_icon;
	public static final int search_plate = R.id.search_plate;
	public static final int search_src_text = R.id.search_src_text;
	public static final int search_close_btn = R.id.search_close_btn;
	public static final int submit_area = R.id.submit_area;
	public static final int search_go_btn = R.id.search_go_btn;
	public static final int search_voice_btn = R.id.search_voice_btn;
	public static final int select_dialog_listview = R.id.select_dialog_listview;
	public static final int touch_outside = R.id.touch_outside;
	public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
	public static final int design_menu_item_text = R.id.design_menu_item_text;
	public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
	public static final int navigation_header_container = R.id.navigation_header_container;
	public static final int design_bottom_sheet = R.id.design_bottom_sheet;
	public static final int design_navigation_view = R.id.design_navigation_view;
	public static final int snackbar_text = R.id.snackbar_text;
	public static final int snackbar_action = R.id.snackbar_action;
	public static final int action_divider = R.id.action_divider;
	public static final int action0 = R.id.action0;
	public static final int media_actions = R.id.media_actions;
	public static final int line1 = R.id.line1;
	public static final int text2 = R.id.text2;
	public static final int line3 = R.id.line3;
	public static final int text = R.id.text;
	public static final int info = R.id.info;
	public static final int chronometer = R.id.chronometer;
	public static final int cancel_action = R.id.cancel_action;
	public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
	public static final int end_padder = R.id.end_padder;
	public static final int tabMode = R.id.tabMode;
	public static final int listMode = R.id.listMode;
	public static final int normal = R.id.normal;
	public static final int showHome = R.id.showHome;
	public static final int homeAsUp = R.id.homeAsUp;
	public static final int none = R.id.none;
	public static final int useLogo = R.id.useLogo;
	public static final int showTitle = R.id.showTitle;
	public static final int showCustom = R.id.showCustom;
	public static final int disableHome = R.id.disableHome;
	public static final int up = R.id.up;
	/**
	 * Like every field here, these hold view id ints from R.id. Although their names echo blend
	 * modes, they are not PorterDuff.Mode values.
	 */
	public static final int src_over = R.id.src_over;
	public static final int src_in = R.id.src_in;
	public static final int src_atop = R.id.src_atop;
	public static final int multiply = R.id.multiply;
	public static final int screen = R.id.screen;
	public static final int add = R.id.add;
	public static final int snap = R.id.snap;
	public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
	public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
	public static final int enterAlways = R.id.enterAlways;
	public static final int scroll = R.id.scroll;
	public static final int parallax = R.id.parallax;
	public static final int pin = R.id.pin;
	/**
	 * Names such as top, start, center and fill are just resource id ints here, not Gravity or
	 * layout constants.
	 */
	public static final int top = R.id.top;
	public static final int left = R.id.left;
	public static final int start = R.id.start;
	public static final int right = R.id.right;
	public static final int bottom = R.id.bottom;
	public static final int wrap_content = R.id.wrap_content;
	public static final int center = R.id.center;
	public static final int center_horizontal = R.id.center_horizontal;
	public static final int center_vertical = R.id.center_vertical;
	public static final int end = R.id.end;
	public static final int fill_vertical = R.id.fill_vertical;
	public static final int clip_horizontal = R.id.clip_horizontal;
	public static final int clip_vertical = R.id.clip_vertical;
	public static final int fill = R.id.fill;
	public static final int fill_horizontal = R.id.fill_horizontal;
	public static final int mini = R.id.mini;
	public static final int adjust_width = R.id.adjust_width;
	public static final int adjust_height = R.id.adjust_height;
	public static final int middle = R.id.middle;
	public static final int beginning = R.id.beginning;
	/**
	 * always, never, ifRoom and withText are likewise plain ids; passing them where menu
	 * show-as-action flags are expected would give unrelated numbers.
	 */
	public static final int always = R.id.always;
	public static final int collapseActionView = R.id.collapseActionView;
	public static final int ifRoom = R.id.ifRoom;
	public static final int never = R.id.never;
	public static final int withText = R.id.withText;
	public static final int auto = R.id.auto;
	public static final int icon_only = R.id.icon_only;
	public static final int wide = R.id.wide;
	public static final int light = R.id.light;
	public static final int dark = R.id.dark;
	public static final int standard = R.id.standard;
	public static final int fixed = R.id.fixed;
	public static final int scrollable = R.id.scrollable;
	public static final int progress_circular = R.id.progress_circular;
	public static final int progress_horizontal = R.id.progress_horizontal;
	public static final int split_action_bar = R.id.split_action_bar;
	public static final int view_offset_helper = R.id.view_offset_helper;
	/**
	 * Like adView, usable with AdsHelper.loadAd only if its view is itself an ad view.
	 * AdViewListener changes the visibility of the view it was given, never that of a parent.
	 */
	public static final int ads_container = R.id.ads_container;
	public static final int main_content = R.id.main_content;
	/**
	 * imageView, image and icon are three unrelated ids.
	 */
	public static final int imageView = R.id.imageView;
}
