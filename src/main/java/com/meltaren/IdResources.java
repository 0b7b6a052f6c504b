/*
 * Maps 640 names to distinct int identifiers, held as public static final fields of one class, so
 * other code can refer to an identifier by name instead of by its raw number. The values begin at
 * 2131296256 and each field is exactly one greater than the field before it, ending at 2131296895.
 * Fields are listed in plain string order of their names, so the number for a name depends on how
 * many names sort ahead of it. The class has no methods, no instance state and no order of calls;
 * nothing here reads or writes these values at run time. Each initializer is a literal, so every
 * field is a compile-time constant that the Java compiler copies into any class that uses it.
 */
package com.meltaren;

/**
 * Callers only read the static fields; nothing here needs an instance. The class declares no
 * constructor, so Java supplies a public no-argument one, but an instance adds nothing. Because no
 * two fields share a value, any set of these names can serve as case labels in one switch without
 * a duplicate-label compile error. Because each field is a constant variable, its value is inlined
 * into every class that references it. Changing or renumbering a field therefore takes effect only
 * in classes that are recompiled, and stale copies elsewhere keep the old number.
 */
public final class IdResources {
	/**
	 * This first entry sets the base 2131296256. Every later value is the base plus that name's
	 * zero-based position in the list. For example, BOTTOM is second, so it gets 2131296256 + 1 =
	 * 2131296257, and the last entry, wrap_content, is position 639, so it gets 2131296895.
	 * Inserting a name in sorted position would move every value after it up by one if this
	 * numbering is kept. Any code that stored such a number, rather than the name, would then
	 * point at a different entry.
	 */
	public static final int ALT = 2131296256;

	/**
	 * BOTTOM and the lowercase bottom further down are two separate fields, because Java names are
	 * case-sensitive. BOTTOM is 2131296257 and bottom is 2131296370, so using one where the other
	 * is meant compiles cleanly but yields a different identifier.
	 */
	public static final int BOTTOM = 2131296257;

	/**
	 * The BOTTOM_ names follow BOTTOM itself because a name sorts before any longer name it is a
	 * prefix of. Among the suffixes, CENTER, LEFT and RIGHT give 2131296258, 2131296259 and
	 * 2131296260.
	 */
	public static final int BOTTOM_CENTER = 2131296258;

	public static final int BOTTOM_LEFT = 2131296259;

	public static final int BOTTOM_RIGHT = 2131296260;

	public static final int CENTER = 2131296261;

	public static final int CTRL = 2131296262;

	/**
	 * Content comes after CTRL, not after all the names starting with lowercase letters. In
	 * character order every uppercase letter precedes every lowercase letter, so "CT" sorts before
	 * "Co". As a result Content is 2131296263, while the separate lowercase content is 2131296430,
	 * 167 positions later.
	 */
	public static final int Content = 2131296263;

	public static final int FLOAT = 2131296264;

	public static final int FUNCTION = 2131296265;

	public static final int HORIZONTAL = 2131296266;

	/**
	 * The uppercase-led group continues with mixed-case names such as HalfLineIndicator after
	 * HORIZONTAL. 'O' is less than 'a', so HORIZONTAL (2131296266) precedes HalfLineIndicator
	 * (2131296267).
	 */
	public static final int HalfLineIndicator = 2131296267;

	public static final int INTEGER = 2131296268;

	public static final int IconOnLeft = 2131296269;

	public static final int IconOnRight = 2131296270;

	public static final int ImageOnly = 2131296271;

	public static final int KiteIndicator = 2131296272;

	public static final int LEFT = 2131296273;

	public static final int LineIndicator = 2131296274;

	public static final int META = 2131296275;

	public static final int NORMAL = 2131296276;

	public static final int NeedleIndicator = 2131296277;

	public static final int NoIndicator = 2131296278;

	public static final int NormalIndicator = 2131296279;

	public static final int NormalSmallIndicator = 2131296280;

	public static final int QuarterLineIndicator = 2131296281;

	/**
	 * RIGHT is 2131296282; its lowercase counterpart right is 2131296708. As with the other case
	 * pairs, the two are unrelated numbers and neither can be derived from the other.
	 */
	public static final int RIGHT = 2131296282;

	public static final int SHIFT = 2131296283;

	public static final int SYM = 2131296284;

	public static final int SpindleIndicator = 2131296285;

	public static final int TOP = 2131296286;

	public static final int TOP_CENTER = 2131296287;

	public static final int TOP_LEFT = 2131296288;

	public static final int TOP_RIGHT = 2131296289;

	public static final int Title = 2131296290;

	public static final int TriangleIndicator = 2131296291;

	/**
	 * VERTICAL, at 2131296292, closes the run of names whose first letter is uppercase. That run
	 * covers 37 entries, from ALT at offset 0 to VERTICAL at offset 36. The next field starts the
	 * lowercase names at 2131296293.
	 */
	public static final int VERTICAL = 2131296292;

	public static final int accessibility_action_clickable_span = 2131296293;

	/**
	 * The accessibility_custom_action_ suffixes sort as text, not as numbers. The order is 0, 1,
	 * 10 to 19, 2, 20 to 29, 3, 30, 31, 4 and so on, so a suffix cannot be turned into a value by
	 * adding it to a base. For example, _2 is 2131296306, not 2131296296, and _3 is 2131296317.
	 * The 32 suffixes 0 through 31 fill 2131296294 to 2131296325 with no gaps.
	 */
	public static final int accessibility_custom_action_0 = 2131296294;

	public static final int accessibility_custom_action_1 = 2131296295;

	public static final int accessibility_custom_action_10 = 2131296296;

	public static final int accessibility_custom_action_11 = 2131296297;

	public static final int accessibility_custom_action_12 = 2131296298;

	public static final int accessibility_custom_action_13 = 2131296299;

	public static final int accessibility_custom_action_14 = 2131296300;

	public static final int accessibility_custom_action_15 = 2131296301;

	public static final int accessibility_custom_action_16 = 2131296302;

	public static final int accessibility_custom_action_17 = 2131296303;

	public static final int accessibility_custom_action_18 = 2131296304;

	public static final int accessibility_custom_action_19 = 2131296305;

	public static final int accessibility_custom_action_2 = 2131296306;

	public static final int accessibility_custom_action_20 = 2131296307;

	public static final int accessibility_custom_action_21 = 2131296308;

	public static final int accessibility_custom_action_22 = 2131296309;

	public static final int accessibility_custom_action_23 = 2131296310;

	public static final int accessibility_custom_action_24 = 2131296311;

	public static final int accessibility_custom_action_25 = 2131296312;

	public static final int accessibility_custom_action_26 = 2131296313;

	public static final int accessibility_custom_action_27 = 2131296314;

	public static final int accessibility_custom_action_28 = 2131296315;

	public static final int accessibility_custom_action_29 = 2131296316;

	public static final int accessibility_custom_action_3 = 2131296317;

	public static final int accessibility_custom_action_30 = 2131296318;

	public static final int accessibility_custom_action_31 = 2131296319;

	public static final int accessibility_custom_action_4 = 2131296320;

	public static final int accessibility_custom_action_5 = 2131296321;

	public static final int accessibility_custom_action_6 = 2131296322;

	public static final int accessibility_custom_action_7 = 2131296323;

	public static final int accessibility_custom_action_8 = 2131296324;

	public static final int accessibility_custom_action_9 = 2131296325;

	/**
	 * action0, actionIcon and action_bar come in this order because '0' sorts before 'I', and 'I'
	 * sorts before '_'. That gives 2131296326, 2131296327 and 2131296328. Any new action_ name
	 * would land in the underscore group and shift the later values.
	 */
	public static final int action0 = 2131296326;

	public static final int actionIcon = 2131296327;

	public static final int action_bar = 2131296328;

	public static final int action_bar_activity_content = 2131296329;

	public static final int action_bar_container = 2131296330;

	public static final int action_bar_root = 2131296331;

	public static final int action_bar_spinner = 2131296332;

	public static final int action_bar_subtitle = 2131296333;

	public static final int action_bar_title = 2131296334;

	public static final int action_container = 2131296335;

	public static final int action_context_bar = 2131296336;

	public static final int action_divider = 2131296337;

	public static final int action_fragment = 2131296338;

	public static final int action_fragment_background = 2131296339;

	public static final int action_fragment_root = 2131296340;

	public static final int action_image = 2131296341;

	public static final int action_menu_divider = 2131296342;

	public static final int action_menu_presenter = 2131296343;

	public static final int action_mode_bar = 2131296344;

	public static final int action_mode_bar_stub = 2131296345;

	public static final int action_mode_close_button = 2131296346;

	public static final int action_settings = 2131296347;

	public static final int action_text = 2131296348;

	public static final int actions = 2131296349;

	public static final int activated = 2131296350;

	public static final int activity_chooser_view_content = 2131296351;

	public static final int activity_mobile = 2131296352;

	/**
	 * Short names such as add, all and always are ordinary entries with their own values
	 * (2131296353, 2131296355, 2131296356). They are not flags and cannot be combined bitwise:
	 * their values differ by one, so OR-ing two of them produces an unrelated number that may
	 * equal a third entry.
	 */
	public static final int add = 2131296353;

	public static final int alertTitle = 2131296354;

	public static final int all = 2131296355;

	public static final int always = 2131296356;

	public static final int appbar = 2131296357;

	public static final int async = 2131296358;

	public static final int auto = 2131296359;

	public static final int background = 2131296360;

	public static final int background_container = 2131296361;

	public static final int background_imagein = 2131296362;

	public static final int background_imageout = 2131296363;

	/**
	 * bar1 to bar3 are consecutive at 2131296364 to 2131296366, and barrier follows at 2131296367.
	 * '1', '2' and '3' sort before 'r', so the numbered names come first.
	 */
	public static final int bar1 = 2131296364;

	public static final int bar2 = 2131296365;

	public static final int bar3 = 2131296366;

	public static final int barrier = 2131296367;

	public static final int beginning = 2131296368;

	public static final int blocking = 2131296369;

	public static final int bottom = 2131296370;

	public static final int bottom_spacer = 2131296371;

	public static final int browse_container_dock = 2131296372;

	public static final int browse_dummy = 2131296373;

	public static final int browse_frame = 2131296374;

	public static final int browse_grid = 2131296375;

	public static final int browse_grid_dock = 2131296376;

	public static final int browse_headers = 2131296377;

	public static final int browse_headers_dock = 2131296378;

	public static final int browse_headers_root = 2131296379;

	public static final int browse_title_group = 2131296380;

	/**
	 * For single digits, text order matches numeric order, so btn0 to btn9 can be computed as
	 * 2131296381 plus the digit. For example, btn7 is 2131296381 + 7 = 2131296388. The rule holds
	 * only for these ten names. A btn10 would sort between btn1 and btn2 and break the arithmetic,
	 * as the accessibility actions show.
	 */
	public static final int btn0 = 2131296381;

	public static final int btn1 = 2131296382;

	public static final int btn2 = 2131296383;

	public static final int btn3 = 2131296384;

	public static final int btn4 = 2131296385;

	public static final int btn5 = 2131296386;

	public static final int btn6 = 2131296387;

	public static final int btn7 = 2131296388;

	public static final int btn8 = 2131296389;

	public static final int btn9 = 2131296390;

	/**
	 * btnAllowPermissions follows btn9 because uppercase 'A' sorts after the digit '9'. That
	 * places it at 2131296391, directly after btn9 at 2131296390.
	 */
	public static final int btnAllowPermissions = 2131296391;

	public static final int btnChange = 2131296392;

	public static final int btnFav = 2131296393;

	public static final int btnForward = 2131296394;

	public static final int btnLogin = 2131296395;

	public static final int btnNext = 2131296396;

	public static final int btnPlay = 2131296397;

	public static final int btnPlayPause = 2131296398;

	public static final int btnPrevious = 2131296399;

	public static final int btnRetry = 2131296400;

	public static final int btnRewind = 2131296401;

	public static final int btnStart = 2131296402;

	public static final int btnWatchNow = 2131296403;

	public static final int button = 2131296404;

	public static final int buttonPanel = 2131296405;

	public static final int button_layout = 2131296406;

	public static final int button_start = 2131296407;

	public static final int cancel_action = 2131296408;

	public static final int cancel_button = 2131296409;

	public static final int category_item = 2131296410;

	/**
	 * center (2131296411) is distinct from CENTER (2131296261). center_horizontal and
	 * center_vertical follow as 2131296412 and 2131296413 because center is their prefix.
	 */
	public static final int center = 2131296411;

	public static final int center_horizontal = 2131296412;

	public static final int center_vertical = 2131296413;

	public static final int chains = 2131296414;

	public static final int channel_item = 2131296415;

	public static final int channelsContainer = 2131296416;

	public static final int checkbox = 2131296417;

	public static final int checked = 2131296418;

	public static final int chip = 2131296419;

	public static final int chip_group = 2131296420;

	public static final int chronometer = 2131296421;

	public static final int clear_text = 2131296422;

	public static final int clip_horizontal = 2131296423;

	public static final int clip_vertical = 2131296424;

	public static final int collapseActionView = 2131296425;

	public static final int column = 2131296426;

	public static final int confirm_button = 2131296427;

	public static final int container = 2131296428;

	public static final int container_list = 2131296429;

	/**
	 * content here is 2131296430, unrelated to Content (2131296263). contentFrame (2131296431)
	 * precedes content_container (2131296433) because 'F' sorts before '_'.
	 */
	public static final int content = 2131296430;

	public static final int contentFrame = 2131296431;

	public static final int contentPanel = 2131296432;

	public static final int content_container = 2131296433;

	public static final int content_fragment = 2131296434;

	public static final int content_frame = 2131296435;

	public static final int content_text = 2131296436;

	public static final int control_bar = 2131296437;

	public static final int controller = 2131296438;

	public static final int controllerContainer = 2131296439;

	public static final int controls_card = 2131296440;

	public static final int controls_card_right_panel = 2131296441;

	public static final int controls_container = 2131296442;

	public static final int controls_dock = 2131296443;

	public static final int coordinator = 2131296444;

	public static final int current_time = 2131296445;

	public static final int custom = 2131296446;

	public static final int customPanel = 2131296447;

	public static final int cut = 2131296448;

	public static final int date_picker_actions = 2131296449;

	public static final int date_picker_calendar_days = 2131296450;

	public static final int date_picker_calendar_days_header = 2131296451;

	public static final int date_picker_calendar_view_frame = 2131296452;

	public static final int date_picker_header = 2131296453;

	public static final int date_picker_header_title = 2131296454;

	public static final int decor_content_parent = 2131296455;

	public static final int default_activity_button = 2131296456;

	public static final int description = 2131296457;

	public static final int description_dock = 2131296458;

	public static final int design_bottom_sheet = 2131296459;

	public static final int design_menu_item_action_area = 2131296460;

	public static final int design_menu_item_action_area_stub = 2131296461;

	public static final int design_menu_item_text = 2131296462;

	public static final int design_navigation_view = 2131296463;

	public static final int details_background_view = 2131296464;

	public static final int details_fragment_root = 2131296465;

	public static final int details_frame = 2131296466;

	public static final int details_overview = 2131296467;

	public static final int details_overview_actions = 2131296468;

	public static final int details_overview_actions_background = 2131296469;

	public static final int details_overview_description = 2131296470;

	public static final int details_overview_image = 2131296471;

	public static final int details_overview_right_panel = 2131296472;

	public static final int details_root = 2131296473;

	public static final int details_rows_dock = 2131296474;

	public static final int dialog_button = 2131296475;

	public static final int dimensions = 2131296476;

	public static final int direct = 2131296477;

	public static final int disableHome = 2131296478;

	public static final int divider = 2131296479;

	public static final int drawer_layout = 2131296480;

	public static final int dummy = 2131296481;

	public static final int edit_query = 2131296482;

	public static final int end = 2131296483;

	public static final int end_padder = 2131296484;

	public static final int enterAlways = 2131296485;

	public static final int enterAlwaysCollapsed = 2131296486;

	public static final int epg_item = 2131296487;

	public static final int episode_item = 2131296488;

	public static final int error_frame = 2131296489;

	public static final int etCurrent = 2131296490;

	public static final int etNewPin = 2131296491;

	public static final int etPassword = 2131296492;

	public static final int etSearch = 2131296493;

	public static final int etUsername = 2131296494;

	public static final int exitUntilCollapsed = 2131296495;

	public static final int expand_activities_button = 2131296496;

	public static final int expanded_menu = 2131296497;

	public static final int extra = 2131296498;

	public static final int extra_badge = 2131296499;

	public static final int fade = 2131296500;

	public static final int fade_out_edge = 2131296501;

	public static final int fill = 2131296502;

	public static final int fill_horizontal = 2131296503;

	public static final int fill_vertical = 2131296504;

	public static final int filled = 2131296505;

	public static final int filter_chip = 2131296506;

	public static final int fitToContents = 2131296507;

	public static final int fixed = 2131296508;

	public static final int foreground_container = 2131296509;

	public static final int forever = 2131296510;

	public static final int ghost_view = 2131296511;

	/**
	 * The give_us_a_review_landmine_ entries are plain consecutive constants from 2131296512 to
	 * 2131296515, at offsets 256 to 259 from the base. Nothing in this class links them beyond
	 * their shared prefix.
	 */
	public static final int give_us_a_review_landmine_button = 2131296512;

	public static final int give_us_a_review_landmine_main_layout = 2131296513;

	public static final int give_us_a_review_landmine_text_1 = 2131296514;

	public static final int give_us_a_review_landmine_text_2 = 2131296515;

	public static final int glide_custom_view_target_tag = 2131296516;

	public static final int gone = 2131296517;

	public static final int grid_frame = 2131296518;

	public static final int group_divider = 2131296519;

	public static final int groups = 2131296520;

	public static final int guidance_breadcrumb = 2131296521;

	public static final int guidance_container = 2131296522;

	public static final int guidance_description = 2131296523;

	public static final int guidance_icon = 2131296524;

	public static final int guidance_title = 2131296525;

	/**
	 * Names with a trailing 2 sit right after their unsuffixed form: guidedactions_content is
	 * 2131296527 and guidedactions_content2 is 2131296528. Likewise guidedactions_list2
	 * (2131296536) follows guidedactions_list (2131296535), ahead of guidedactions_list_background
	 * because '2' sorts before '_'.
	 */
	public static final int guidedactions_activator_item = 2131296526;

	public static final int guidedactions_content = 2131296527;

	public static final int guidedactions_content2 = 2131296528;

	public static final int guidedactions_item_checkmark = 2131296529;

	public static final int guidedactions_item_chevron = 2131296530;

	public static final int guidedactions_item_content = 2131296531;

	public static final int guidedactions_item_description = 2131296532;

	public static final int guidedactions_item_icon = 2131296533;

	public static final int guidedactions_item_title = 2131296534;

	public static final int guidedactions_list = 2131296535;

	public static final int guidedactions_list2 = 2131296536;

	public static final int guidedactions_list_background = 2131296537;

	public static final int guidedactions_list_background2 = 2131296538;

	public static final int guidedactions_root = 2131296539;

	public static final int guidedactions_root2 = 2131296540;

	public static final int guidedactions_sub_list = 2131296541;

	public static final int guidedactions_sub_list_background = 2131296542;

	public static final int guidedstep_background = 2131296543;

	public static final int guidedstep_background_view_root = 2131296544;

	public static final int guidedstep_root = 2131296545;

	public static final int hideable = 2131296546;

	public static final int home = 2131296547;

	public static final int homeAsUp = 2131296548;

	public static final int hovercard_panel = 2131296549;

	public static final int icon = 2131296550;

	public static final int icon_group = 2131296551;

	public static final int ifRoom = 2131296552;

	public static final int image = 2131296553;

	public static final int imageView = 2131296554;

	public static final int imgChannelIcon = 2131296555;

	public static final int imgIcon = 2131296556;

	/**
	 * left (2131296607) and LEFT (2131296273) are separate entries 334 positions apart. The shared
	 * spelling implies no shared value.
	 */
	public static final int imgLogo = 2131296557;

	public static final int imgPoster = 2131296558;

	public static final int imgSwitchFull = 2131296559;

	public static final int info = 2131296560;

	public static final int infoLayout = 2131296561;

	public static final int infoOver = 2131296562;

	public static final int infoUnder = 2131296563;

	public static final int infoUnderWithExtra = 2131296564;

	public static final int info_field = 2131296565;

	public static final int initial = 2131296566;

	public static final int invisible = 2131296567;

	public static final int italic = 2131296568;

	public static final int item_touch_helper_previous_elevation = 2131296569;

	public static final int label = 2131296570;

	public static final int labeled = 2131296571;

	public static final int largeLabel = 2131296572;

	public static final int layoutChannelInfo = 2131296573;

	public static final int layoutTop = 2131296574;

	public static final int lb_action_button = 2131296575;

	public static final int lb_control_closed_captioning = 2131296576;

	public static final int lb_control_fast_forward = 2131296577;

	public static final int lb_control_fast_rewind = 2131296578;

	public static final int lb_control_high_quality = 2131296579;

	public static final int lb_control_more_actions = 2131296580;

	public static final int lb_control_picture_in_picture = 2131296581;

	public static final int lb_control_play_pause = 2131296582;

	public static final int lb_control_repeat = 2131296583;

	public static final int lb_control_shuffle = 2131296584;

	public static final int lb_control_skip_next = 2131296585;

	public static final int lb_control_skip_previous = 2131296586;

	public static final int lb_control_thumbs_down = 2131296587;

	public static final int lb_control_thumbs_up = 2131296588;

	public static final int lb_details_description_body = 2131296589;

	public static final int lb_details_description_subtitle = 2131296590;

	public static final int lb_details_description_title = 2131296591;

	public static final int lb_focus_animator = 2131296592;

	public static final int lb_guidedstep_background = 2131296593;

	public static final int lb_parallax_source = 2131296594;

	public static final int lb_results_frame = 2131296595;

	public static final int lb_row_container_header_dock = 2131296596;

	public static final int lb_search_bar = 2131296597;

	public static final int lb_search_bar_badge = 2131296598;

	public static final int lb_search_bar_items = 2131296599;

	public static final int lb_search_bar_speech_orb = 2131296600;

	public static final int lb_search_frame = 2131296601;

	public static final int lb_search_text_editor = 2131296602;

	public static final int lb_shadow_focused = 2131296603;

	public static final int lb_shadow_impl = 2131296604;

	public static final int lb_shadow_normal = 2131296605;

	public static final int lb_slide_transition_value = 2131296606;

	public static final int left = 2131296607;

	public static final int line = 2131296608;

	/**
	 * line1 (2131296609) and line3 (2131296610) are adjacent. No line2 field exists, and no value
	 * was held back for it, so the numbering stays contiguous. A suffix number therefore does not
	 * hint at a missing or reserved identifier.
	 */
	public static final int line1 = 2131296609;

	public static final int line3 = 2131296610;

	public static final int listMode = 2131296611;

	public static final int listView = 2131296612;

	public static final int list_item = 2131296613;

	public static final int liveController = 2131296614;

	public static final int llDetails = 2131296615;

	public static final int llSummary = 2131296616;

	public static final int loader = 2131296617;

	public static final int logo = 2131296618;

	public static final int main = 2131296619;

	public static final int mainOnly = 2131296620;

	public static final int main_icon = 2131296621;

	public static final int main_image = 2131296622;

	public static final int masked = 2131296623;

	public static final int maxLines = 2131296624;

	public static final int mediaInfo = 2131296625;

	public static final int mediaItemActionsContainer = 2131296626;

	public static final int mediaItemDetails = 2131296627;

	public static final int mediaItemDuration = 2131296628;

	public static final int mediaItemName = 2131296629;

	public static final int mediaItemNumberViewFlipper = 2131296630;

	public static final int mediaItemRow = 2131296631;

	public static final int mediaListHeader = 2131296632;

	public static final int mediaRowSelector = 2131296633;

	public static final int mediaRowSeparator = 2131296634;

	public static final int media_actions = 2131296635;

	public static final int message = 2131296636;

	public static final int middle = 2131296637;

	public static final int mini = 2131296638;

	public static final int more_actions_dock = 2131296639;

	public static final int movie_card = 2131296640;

	public static final int mtrl_card_checked_layer_id = 2131296641;

	public static final int mtrl_child_content_container = 2131296642;

	public static final int mtrl_internal_children_alpha_tag = 2131296643;

	public static final int multiply = 2131296644;

	public static final int nav_account_info = 2131296645;

	public static final int nav_device_info = 2131296646;

	public static final int nav_favorites = 2131296647;

	public static final int nav_force_update = 2131296648;

	public static final int nav_live = 2131296649;

	public static final int nav_logout = 2131296650;

	public static final int nav_menu = 2131296651;

	public static final int nav_movies = 2131296652;

	public static final int nav_parental_lock = 2131296653;

	public static final int nav_recording = 2131296654;

	public static final int nav_speed_test = 2131296655;

	public static final int nav_tv_shows = 2131296656;

	public static final int nav_view = 2131296657;

	public static final int navigation_header_container = 2131296658;

	public static final int navigator_container = 2131296659;

	public static final int never = 2131296660;

	public static final int noScroll = 2131296661;

	public static final int none = 2131296662;

	/**
	 * normal (2131296663) and NORMAL (2131296276) are distinct. None (2131296662) sorts just
	 * before normal because "no" is a common prefix and 'n' precedes 'r'.
	 */
	public static final int normal = 2131296663;

	public static final int notification_background = 2131296664;

	public static final int notification_main_column = 2131296665;

	public static final int notification_main_column_container = 2131296666;

	public static final int numpad = 2131296667;

	public static final int off = 2131296668;

	public static final int on = 2131296669;

	public static final int onboarding_fragment_root = 2131296670;

	public static final int outline = 2131296671;

	public static final int packed = 2131296672;

	public static final int page_container = 2131296673;

	public static final int page_indicator = 2131296674;

	public static final int parallax = 2131296675;

	public static final int parent = 2131296676;

	public static final int parentPanel = 2131296677;

	public static final int parent_matrix = 2131296678;

	public static final int passwordView = 2131296679;

	public static final int password_toggle = 2131296680;

	public static final int paused = 2131296681;

	public static final int peekHeight = 2131296682;

	public static final int percent = 2131296683;

	public static final int pgb = 2131296684;

	public static final int picker = 2131296685;

	public static final int pin = 2131296686;

	public static final int pinView = 2131296687;

	public static final int playback_controls_dock = 2131296688;

	public static final int playback_fragment_background = 2131296689;

	public static final int playback_fragment_root = 2131296690;

	public static final int playback_progress = 2131296691;

	public static final int player_surface_frame = 2131296692;

	public static final int playing = 2131296693;

	public static final int ppv_item = 2131296694;

	/**
	 * programProgress (2131296695) precedes progress_circular (2131296696) because 'g' sorts
	 * before 'r' at the fifth character. The comparison goes character by character, not by word.
	 */
	public static final int programProgress = 2131296695;

	public static final int progress_circular = 2131296696;

	public static final int progress_horizontal = 2131296697;

	public static final int radio = 2131296698;

	public static final int recording_file_item = 2131296699;

	public static final int recording_item = 2131296700;

	public static final int rectangle = 2131296701;

	public static final int recyclerCategories = 2131296702;

	public static final int recyclerView = 2131296703;

	public static final int relative_layout = 2131296704;

	public static final int remote_player_surface = 2131296705;

	public static final int remote_player_surface_frame = 2131296706;

	public static final int remote_subtitles_surface = 2131296707;

	/**
	 * right (2131296708) differs from RIGHT (2131296282). right_icon and right_side follow at
	 * 2131296709 and 2131296710 because right is their prefix.
	 */
	public static final int right = 2131296708;

	public static final int right_icon = 2131296709;

	public static final int right_side = 2131296710;

	public static final int rounded = 2131296711;

	/**
	 * row1 to row3 take 2131296712 to 2131296714, so here too the digit maps to the base value
	 * 2131296711 plus the suffix. row_content follows at 2131296715 because digits sort before
	 * '_'.
	 */
	public static final int row1 = 2131296712;

	public static final int row2 = 2131296713;

	public static final int row3 = 2131296714;

	public static final int row_content = 2131296715;

	public static final int row_header = 2131296716;

	public static final int row_header_description = 2131296717;

	public static final int rvRecordings = 2131296718;

	public static final int save_image_matrix = 2131296719;

	public static final int save_non_transition_alpha = 2131296720;

	public static final int save_scale_type = 2131296721;

	public static final int scale = 2131296722;

	public static final int scale_frame = 2131296723;

	public static final int screen = 2131296724;

	public static final int scroll = 2131296725;

	public static final int scrollIndicatorDown = 2131296726;

	public static final int scrollIndicatorUp = 2131296727;

	public static final int scrollView = 2131296728;

	public static final int scrollable = 2131296729;

	public static final int search_badge = 2131296730;

	public static final int search_bar = 2131296731;

	public static final int search_button = 2131296732;

	public static final int search_close_btn = 2131296733;

	public static final int search_edit_frame = 2131296734;

	public static final int search_go_btn = 2131296735;

	public static final int search_mag_icon = 2131296736;

	public static final int search_orb = 2131296737;

	public static final int search_plate = 2131296738;

	public static final int search_src_text = 2131296739;

	public static final int search_voice_btn = 2131296740;

	public static final int secondary_controls_dock = 2131296741;

	public static final int seekbar = 2131296742;

	public static final int select_dialog_listview = 2131296743;

	public static final int selected = 2131296744;

	public static final int separate_time = 2131296745;

	public static final int separator = 2131296746;

	public static final int shortcut = 2131296747;

	public static final int showCustom = 2131296748;

	public static final int showHome = 2131296749;

	public static final int showTitle = 2131296750;

	public static final int skipCollapsed = 2131296751;

	public static final int slide = 2131296752;

	public static final int smallLabel = 2131296753;

	public static final int snackbar_action = 2131296754;

	public static final int snackbar_text = 2131296755;

	public static final int snap = 2131296756;

	public static final int snapMargins = 2131296757;

	public static final int space = 2131296758;

	public static final int spacer = 2131296759;

	public static final int speedView = 2131296760;

	public static final int split_action_bar = 2131296761;

	public static final int spnCategories = 2131296762;

	public static final int spnSeasons = 2131296763;

	public static final int spread = 2131296764;

	public static final int spread_inside = 2131296765;

	public static final int src_atop = 2131296766;

	public static final int src_in = 2131296767;

	public static final int src_over = 2131296768;

	public static final int standard = 2131296769;

	public static final int start = 2131296770;

	public static final int status_bar_latest_event_content = 2131296771;

	public static final int stretch = 2131296772;

	public static final int submenuarrow = 2131296773;

	public static final int submit_area = 2131296774;

	public static final int subtitles_surface_stub = 2131296775;

	public static final int surface_stub = 2131296776;

	public static final int surface_subtitles = 2131296777;

	public static final int surface_video = 2131296778;

	public static final int tabMode = 2131296779;

	public static final int tabs = 2131296780;

	/**
	 * The tag_ entries are consecutive from 2131296781 to 2131296788. Their values carry no
	 * grouping: only the shared name prefix places them together.
	 */
	public static final int tag_accessibility_actions = 2131296781;

	public static final int tag_accessibility_clickable_spans = 2131296782;

	public static final int tag_accessibility_heading = 2131296783;

	public static final int tag_accessibility_pane_title = 2131296784;

	public static final int tag_screen_reader_focusable = 2131296785;

	public static final int tag_transition_group = 2131296786;

	public static final int tag_unhandled_key_event_manager = 2131296787;

	public static final int tag_unhandled_key_listeners = 2131296788;

	/**
	 * text (2131296789) is followed directly by text2 (2131296790); there is no text1.
	 * textSpacerNoButtons (2131296791) comes next because '2' sorts before 'S'.
	 */
	public static final int text = 2131296789;

	public static final int text2 = 2131296790;

	public static final int textSpacerNoButtons = 2131296791;

	public static final int textSpacerNoTitle = 2131296792;

	public static final int textStart = 2131296793;

	public static final int textView = 2131296794;

	public static final int text_input_end_icon = 2131296795;

	public static final int text_input_start_icon = 2131296796;

	public static final int textinput_counter = 2131296797;

	public static final int textinput_error = 2131296798;

	public static final int textinput_helper_text = 2131296799;

	public static final int texture_stub = 2131296800;

	public static final int texture_video = 2131296801;

	public static final int thumbs_row = 2131296802;

	public static final int time = 2131296803;

	/**
	 * title (2131296804) differs from Title (2131296290). titleDividerNoCustom (2131296805)
	 * precedes title_badge (2131296806) because 'D' sorts before '_'.
	 */
	public static final int title = 2131296804;

	public static final int titleDividerNoCustom = 2131296805;

	public static final int title_badge = 2131296806;

	public static final int title_orb = 2131296807;

	public static final int title_template = 2131296808;

	public static final int title_text = 2131296809;

	public static final int toolbar = 2131296810;

	/**
	 * top (2131296811) differs from TOP (2131296286). topPanel (2131296812) follows because top is
	 * its prefix.
	 */
	public static final int top = 2131296811;

	public static final int topPanel = 2131296812;

	public static final int total_time = 2131296813;

	public static final int touch_outside = 2131296814;

	public static final int transitionPosition = 2131296815;

	public static final int transition_current_scene = 2131296816;

	public static final int transition_layout_save = 2131296817;

	public static final int transition_position = 2131296818;

	public static final int transition_scene_layoutid_cache = 2131296819;

	public static final int transition_transform = 2131296820;

	public static final int transport_row = 2131296821;

	/**
	 * The txt names start at 2131296822 with txtAllowedDevices and run to txtYear at 2131296877,
	 * which makes 56 entries. txtCPSummary precedes txtCategory because uppercase 'P' sorts before
	 * lowercase 'a'.
	 */
	public static final int txtAllowedDevices = 2131296822;

	public static final int txtCPSummary = 2131296823;

	public static final int txtCategory = 2131296824;

	public static final int txtCategoryName = 2131296825;

	public static final int txtChannelName = 2131296826;

	public static final int txtChildName = 2131296827;

	public static final int txtContactUs = 2131296828;

	public static final int txtCurrentDevices = 2131296829;

	public static final int txtCurrentDuration = 2131296830;

	public static final int txtCurrentProgram = 2131296831;

	public static final int txtCustomTitle = 2131296832;

	public static final int txtDate = 2131296833;

	public static final int txtDescription = 2131296834;

	public static final int txtDeviceId = 2131296835;

	public static final int txtDeviceModel = 2131296836;

	public static final int txtDirectedBy = 2131296837;

	public static final int txtDownload = 2131296838;

	public static final int txtEpisodeNo = 2131296839;

	public static final int txtEpisodes = 2131296840;

	public static final int txtEventName = 2131296841;

	public static final int txtEventTime = 2131296842;

	public static final int txtExpiration = 2131296843;

	public static final int txtExternalIP = 2131296844;

	public static final int txtFreeSpace = 2131296845;

	public static final int txtGenres = 2131296846;

	public static final int txtGoto = 2131296847;

	public static final int txtGroupName = 2131296848;

	public static final int txtLanguage = 2131296849;

	public static final int txtLocalIp = 2131296850;

	public static final int txtMessage = 2131296851;

	public static final int txtMsg2 = 2131296852;

	public static final int txtName = 2131296853;

	public static final int txtNextProgram = 2131296854;

	public static final int txtNoOfItems = 2131296855;

	public static final int txtOsVersion = 2131296856;

	public static final int txtPassword = 2131296857;

	public static final int txtPlot = 2131296858;

	public static final int txtProgramDescription = 2131296859;

	public static final int txtProgramTime = 2131296860;

	public static final int txtProgramTitle = 2131296861;

	public static final int txtRecorded = 2131296862;

	public static final int txtRecordingPath = 2131296863;

	public static final int txtResolution = 2131296864;

	public static final int txtRunningTime = 2131296865;

	public static final int txtStarring = 2131296866;

	public static final int txtSummary = 2131296867;

	public static final int txtTime = 2131296868;

	public static final int txtTimezone = 2131296869;

	public static final int txtTitle = 2131296870;

	public static final int txtTotalDuration = 2131296871;

	public static final int txtTotalSpace = 2131296872;

	public static final int txtUpload = 2131296873;

	public static final int txtUser = 2131296874;

	public static final int txtVersion = 2131296875;

	public static final int txtVideoTitle = 2131296876;

	public static final int txtYear = 2131296877;

	public static final int unchecked = 2131296878;

	public static final int uniform = 2131296879;

	public static final int unlabeled = 2131296880;

	public static final int up = 2131296881;

	public static final int useLogo = 2131296882;

	public static final int videoContainer = 2131296883;

	public static final int videoView = 2131296884;

	public static final int video_surface = 2131296885;

	public static final int video_surface_container = 2131296886;

	public static final int viewPager = 2131296887;

	public static final int view_offset_helper = 2131296888;

	public static final int viewer = 2131296889;

	public static final int visible = 2131296890;

	public static final int vodController = 2131296891;

	public static final int webview = 2131296892;

	public static final int withText = 2131296893;

	public static final int wrap = 2131296894;

	/**
	 * wrap_content is the last entry, at offset 639, so the class holds 640 fields. Its value,
	 * 2131296895, is 16186752 below Integer.MAX_VALUE (2147483647). Appending that many more
	 * consecutive values would overflow int and wrap to negative numbers.
	 */
	public static final int wrap_content = 2131296895;
}
