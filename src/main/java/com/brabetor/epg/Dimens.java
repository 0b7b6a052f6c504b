/*
 * Holds a flat table of named int constants in one final class with no methods, so other code
 * refers to each value by its field name rather than by its number. Every field is public static
 * final with a literal initializer, which makes it a compile-time constant: javac copies the
 * number into each class that reads it, so changing a value here has no effect on a caller until
 * that caller is recompiled too. The fields share no mutable state and need no call order or
 * initialization step before use.
 */
package com.brabetor.epg;

/**
 * Declared final so it cannot be subclassed; with no constructor declared, Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static, so read the
 * fields as Dimens.name.
 */
public final class Dimens {
    /**
     * The values rise strictly in declaration order and no two fields share a number, so any of
     * them can be distinct case labels in one switch; keep that true when adding a field, or a
     * switch naming both clashing fields fails to compile with a duplicate label. This first run,
     * from here through abc_text_size_title_material_toolbar, is contiguous: each value is one
     * more than the one before, for example 2131100408 here and 2131100409 on the next field, up
     * to 2131100485.
     */
    public static final int abc_action_bar_content_inset_material = 2131100408;
    public static final int abc_action_bar_content_inset_with_nav = 2131100409;
    public static final int abc_action_bar_default_height_material = 2131100410;
    public static final int abc_action_bar_default_padding_end_material = 2131100411;
    public static final int abc_action_bar_default_padding_start_material = 2131100412;
    public static final int abc_action_bar_elevation_material = 2131100413;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
    public static final int abc_action_bar_stacked_max_height = 2131100417;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100418;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
    public static final int abc_action_button_min_height_material = 2131100421;
    public static final int abc_action_button_min_width_material = 2131100422;
    public static final int abc_action_button_min_width_overflow_material = 2131100423;
    public static final int abc_alert_dialog_button_bar_height = 2131100424;
    public static final int abc_alert_dialog_button_dimen = 2131100425;
    public static final int abc_button_inset_horizontal_material = 2131100426;
    public static final int abc_button_inset_vertical_material = 2131100427;
    public static final int abc_button_padding_horizontal_material = 2131100428;
    public static final int abc_button_padding_vertical_material = 2131100429;
    public static final int abc_cascading_menus_min_smallest_width = 2131100430;
    public static final int abc_config_prefDialogWidth = 2131100431;
    public static final int abc_control_corner_material = 2131100432;
    public static final int abc_control_inset_material = 2131100433;
    public static final int abc_control_padding_material = 2131100434;
    public static final int abc_dialog_corner_radius_material = 2131100435;
    public static final int abc_dialog_fixed_height_major = 2131100436;
    public static final int abc_dialog_fixed_height_minor = 2131100437;
    public static final int abc_dialog_fixed_width_major = 2131100438;
    public static final int abc_dialog_fixed_width_minor = 2131100439;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
    public static final int abc_dialog_list_padding_top_no_title = 2131100441;
    public static final int abc_dialog_min_width_major = 2131100442;
    public static final int abc_dialog_min_width_minor = 2131100443;
    public static final int abc_dialog_padding_material = 2131100444;
    public static final int abc_dialog_padding_top_material = 2131100445;
    public static final int abc_dialog_title_divider_material = 2131100446;
    public static final int abc_disabled_alpha_material_dark = 2131100447;
    public static final int abc_disabled_alpha_material_light = 2131100448;
    public static final int abc_dropdownitem_icon_width = 2131100449;
    public static final int abc_dropdownitem_text_padding_left = 2131100450;
    public static final int abc_dropdownitem_text_padding_right = 2131100451;
    public static final int abc_edit_text_inset_bottom_material = 2131100452;
    public static final int abc_edit_text_inset_horizontal_material = 2131100453;
    public static final int abc_edit_text_inset_top_material = 2131100454;
    public static final int abc_floating_window_z = 2131100455;
    public static final int abc_list_item_height_large_material = 2131100456;
    public static final int abc_list_item_height_material = 2131100457;
    public static final int abc_list_item_height_small_material = 2131100458;
    public static final int abc_list_item_padding_horizontal_material = 2131100459;
    public static final int abc_panel_menu_list_width = 2131100460;
    public static final int abc_progress_bar_height_material = 2131100461;
    public static final int abc_search_view_preferred_height = 2131100462;
    public static final int abc_search_view_preferred_width = 2131100463;
    public static final int abc_seekbar_track_background_height_material = 2131100464;
    public static final int abc_seekbar_track_progress_height_material = 2131100465;
    public static final int abc_select_dialog_padding_start_material = 2131100466;
    public static final int abc_switch_padding = 2131100467;
    public static final int abc_text_size_body_1_material = 2131100468;
    public static final int abc_text_size_body_2_material = 2131100469;
    public static final int abc_text_size_button_material = 2131100470;
    public static final int abc_text_size_caption_material = 2131100471;
    public static final int abc_text_size_display_1_material = 2131100472;
    public static final int abc_text_size_display_2_material = 2131100473;
    public static final int abc_text_size_display_3_material = 2131100474;
    public static final int abc_text_size_display_4_material = 2131100475;
    public static final int abc_text_size_headline_material = 2131100476;
    public static final int abc_text_size_large_material = 2131100477;
    public static final int abc_text_size_medium_material = 2131100478;
    public static final int abc_text_size_menu_header_material = 2131100479;
    public static final int abc_text_size_menu_material = 2131100480;
    public static final int abc_text_size_small_material = 2131100481;
    public static final int abc_text_size_subhead_material = 2131100482;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
    public static final int abc_text_size_title_material = 2131100484;
    public static final int abc_text_size_title_material_toolbar = 2131100485;
    /**
     * The numbering jumps here from 2131100485 to 2131100491, skipping five values, so code must
     * not derive one constant from another by adding an offset across a gap; look each one up by
     * its name.
     */
    public static final int compat_button_inset_horizontal_material = 2131100491;
    public static final int compat_button_inset_vertical_material = 2131100492;
    public static final int compat_button_padding_horizontal_material = 2131100493;
    public static final int compat_button_padding_vertical_material = 2131100494;
    public static final int compat_control_corner_material = 2131100495;
    public static final int compat_notification_large_icon_max_height = 2131100496;
    public static final int compat_notification_large_icon_max_width = 2131100497;
    /**
     * Another gap: the compat entries end at 2131100497 and this field starts at 2131100543, after
     * which the next twelve fields run without a break through 2131100554.
     */
    public static final int disabled_alpha_material_dark = 2131100543;
    public static final int disabled_alpha_material_light = 2131100544;
    /**
     * From here to epg_time_bar_text the ten values are consecutive, 2131100545 through
     * 2131100554, so a range test such as value >= epg_channel_layout_height && value <=
     * epg_time_bar_text matches exactly these ten fields and no others in this class.
     */
    public static final int epg_channel_layout_height = 2131100545;
    public static final int epg_channel_layout_margin = 2131100546;
    public static final int epg_channel_layout_padding = 2131100547;
    public static final int epg_channel_layout_width = 2131100548;
    public static final int epg_event_layout_text = 2131100549;
    public static final int epg_reset_button_margin = 2131100550;
    public static final int epg_reset_button_size = 2131100551;
    public static final int epg_time_bar_height = 2131100552;
    public static final int epg_time_bar_line_width = 2131100553;
    public static final int epg_time_bar_text = 2131100554;
    /**
     * Resumes at 2131100559 after a four-value gap and runs seven consecutive values to
     * 2131100565.
     */
    public static final int highlight_alpha_material_colored = 2131100559;
    public static final int highlight_alpha_material_dark = 2131100560;
    public static final int highlight_alpha_material_light = 2131100561;
    public static final int hint_alpha_material_dark = 2131100562;
    public static final int hint_alpha_material_light = 2131100563;
    public static final int hint_pressed_alpha_material_dark = 2131100564;
    public static final int hint_pressed_alpha_material_light = 2131100565;
    /**
     * The largest jump in the table, from 2131100565 to 2131100898; the fifteen fields from here
     * through notification_top_pad_large_text are consecutive, ending at 2131100912.
     */
    public static final int notification_action_icon_size = 2131100898;
    public static final int notification_action_text_size = 2131100899;
    public static final int notification_big_circle_margin = 2131100900;
    public static final int notification_content_margin_start = 2131100901;
    public static final int notification_large_icon_height = 2131100902;
    public static final int notification_large_icon_width = 2131100903;
    public static final int notification_main_column_padding_top = 2131100904;
    public static final int notification_media_narrow_margin = 2131100905;
    public static final int notification_right_icon_size = 2131100906;
    public static final int notification_right_side_padding_top = 2131100907;
    public static final int notification_small_icon_background_padding = 2131100908;
    public static final int notification_small_icon_size_as_large = 2131100909;
    public static final int notification_subtext_size = 2131100910;
    public static final int notification_top_pad = 2131100911;
    public static final int notification_top_pad_large_text = 2131100912;
    /**
     * After a gap of nine values this last run goes from 2131100922 to 2131100933 without a break,
     * so the final field holds the largest number in the class.
     */
    public static final int subtitle_corner_radius = 2131100922;
    public static final int subtitle_outline_width = 2131100923;
    public static final int subtitle_shadow_offset = 2131100924;
    public static final int subtitle_shadow_radius = 2131100925;
    public static final int tooltip_corner_radius = 2131100926;
    public static final int tooltip_horizontal_padding = 2131100927;
    public static final int tooltip_margin = 2131100928;
    public static final int tooltip_precise_anchor_extra_offset = 2131100929;
    public static final int tooltip_precise_anchor_threshold = 2131100930;
    public static final int tooltip_vertical_padding = 2131100931;
    public static final int tooltip_y_offset_non_touch = 2131100932;
    public static final int tooltip_y_offset_touch = 2131100933;
}
