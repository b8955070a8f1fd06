package app.res;

/**
 * Dimension resource ids.
 */
public final class Dimen {
    			//2131165844
	public static final int abc_action_bar_content_inset_material=	0x7f070294; 
				//2131165845
	public static final int abc_action_bar_content_inset_with_nav=	0x7f070295; 
				//2131165846
	public static final int abc_action_bar_default_height_material=	0x7f070296; 
				//2131165847
	public static final int abc_action_bar_default_padding_end_material=	0x7f070297; 
				//2131165848
	public static final int abc_action_bar_default_padding_start_material=	0x7f070298; 
				//2131165849
	public static final int abc_action_bar_elevation_material=	0x7f070299; 
				//2131165850
	public static final int abc_action_bar_icon_vertical_padding_material=	0x7f07029a; 
				//2131165851
	public static final int abc_action_bar_overflow_padding_end_material=	0x7f07029b; 
				//2131165852
	public static final int abc_action_bar_overflow_padding_start_material=	0x7f07029c; 
				//2131165853
	public static final int abc_action_bar_stacked_max_height=	0x7f07029d; 
				//2131165854
	public static final int abc_action_bar_stacked_tab_max_width=	0x7f07029e; 
				//2131165855
	public static final int abc_action_bar_subtitle_bottom_margin_material=	0x7f07029f; 
				//2131165856
	public static final int abc_action_bar_subtitle_top_margin_material=	0x7f0702a0; 
				//2131165857
	public static final int abc_action_button_min_height_material=	0x7f0702a1; 
				//2131165858
	public static final int abc_action_button_min_width_material=	0x7f0702a2; 
				//2131165859
	public static final int abc_action_button_min_width_overflow_material=	0x7f0702a3; 
				//2131165860
	public static final int abc_alert_dialog_button_bar_height=	0x7f0702a4; 
				//2131165861
	public static final int abc_alert_dialog_button_dimen=	0x7f0702a5; 
				//2131165862
	public static final int abc_button_inset_horizontal_material=	0x7f0702a6; 
				//2131165863
	public static final int abc_button_inset_vertical_material=	0x7f0702a7; 
				//2131165864
	public static final int abc_button_padding_horizontal_material=	0x7f0702a8; 
				//2131165865
	public static final int abc_button_padding_vertical_material=	0x7f0702a9; 
				//2131165866
	public static final int abc_cascading_menus_min_smallest_width=	0x7f0702aa; 
				//2131165867
	public static final int abc_config_prefDialogWidth=	0x7f0702ab; 
				//2131165868
	public static final int abc_control_corner_material=	0x7f0702ac; 
				//2131165869
	public static final int abc_control_inset_material=	0x7f0702ad; 
				//2131165870
	public static final int abc_control_padding_material=	0x7f0702ae; 
				//2131165871
	public static final int abc_dialog_corner_radius_material=	0x7f0702af; 
				//2131165872
	public static final int abc_dialog_fixed_height_major=	0x7f0702b0; 
				//2131165873
	public static final int abc_dialog_fixed_height_minor=	0x7f0702b1; 
				//2131165874
	public static final int abc_dialog_fixed_width_major=	0x7f0702b2; 
				//2131165875
	public static final int abc_dialog_fixed_width_minor=	0x7f0702b3; 
				//2131165876
	public static final int abc_dialog_list_padding_bottom_no_buttons=	0x7f0702b4; 
				//2131165877
	public static final int abc_dialog_list_padding_top_no_title=	0x7f0702b5; 
				//2131165878
	public static final int abc_dialog_min_width_major=	0x7f0702b6; 
				//2131165879
	public static final int abc_dialog_min_width_minor=	0x7f0702b7; 
				//2131165880
	public static final int abc_dialog_padding_material=	0x7f0702b8; 
				//2131165881
	public static final int abc_dialog_padding_top_material=	0x7f0702b9; 
				//2131165882
	public static final int abc_dialog_title_divider_material=	0x7f0702ba; 
				//2131165883
	public static final int abc_disabled_alpha_material_dark=	0x7f0702bb; 
				//2131165884
	public static final int abc_disabled_alpha_material_light=	0x7f0702bc; 
				//2131165885
	public static final int abc_dropdownitem_icon_width=	0x7f0702bd; 
				//2131165886
	public static final int abc_dropdownitem_text_padding_left=	0x7f0702be; 
				//2131165887
	public static final int abc_dropdownitem_text_padding_right=	0x7f0702bf; 
				//2131165888
	public static final int abc_edit_text_inset_bottom_material=	0x7f0702c0; 
				//2131165889
	public static final int abc_edit_text_inset_horizontal_material=	0x7f0702c1; 
				//2131165890
	public static final int abc_edit_text_inset_top_material=	0x7f0702c2; 
				//2131165891
	public static final int abc_floating_window_z=	0x7f0702c3; 
				//2131165892
	public static final int abc_list_item_height_large_material=	0x7f0702c4; 
				//2131165893
	public static final int abc_list_item_height_material=	0x7f0702c5; 
				//2131165894
	public static final int abc_list_item_height_small_material=	0x7f0702c6; 
				//2131165895
	public static final int abc_list_item_padding_horizontal_material=	0x7f0702c7; 
				//2131165896
	public static final int abc_panel_menu_list_width=	0x7f0702c8; 
				//2131165897
	public static final int abc_progress_bar_height_material=	0x7f0702c9; 
				//2131165898
	public static final int abc_search_view_preferred_height=	0x7f0702ca; 
				//2131165899
	public static final int abc_search_view_preferred_width=	0x7f0702cb; 
				//2131165900
	public static final int abc_seekbar_track_background_height_material=	0x7f0702cc; 
				//2131165901
	public static final int abc_seekbar_track_progress_height_material=	0x7f0702cd; 
				//2131165902
	public static final int abc_select_dialog_padding_start_material=	0x7f0702ce; 
				//2131165903
	public static final int abc_switch_padding=	0x7f0702cf; 
				//2131165904
	public static final int abc_text_size_body_1_material=	0x7f0702d0; 
				//2131165905
	public static final int abc_text_size_body_2_material=	0x7f0702d1; 
				//2131165906
	public static final int abc_text_size_button_material=	0x7f0702d2; 
				//2131165907
	public static final int abc_text_size_caption_material=	0x7f0702d3; 
				//2131165908
	public static final int abc_text_size_display_1_material=	0x7f0702d4; 
				//2131165909
	public static final int abc_text_size_display_2_material=	0x7f0702d5; 
				//2131165910
	public static final int abc_text_size_display_3_material=	0x7f0702d6; 
				//2131165911
	public static final int abc_text_size_display_4_material=	0x7f0702d7; 
				//2131165912
	public static final int abc_text_size_headline_material=	0x7f0702d8; 
				//2131165913
	public static final int abc_text_size_large_material=	0x7f0702d9; 
				//2131165914
	public static final int abc_text_size_medium_material=	0x7f0702da; 
				//2131165915
	public static final int abc_text_size_menu_header_material=	0x7f0702db; 
				//2131165916
	public static final int abc_text_size_menu_material=	0x7f0702dc; 
				//2131165917
	public static final int abc_text_size_small_material=	0x7f0702dd; 
				//2131165918
	public static final int abc_text_size_subhead_material=	0x7f0702de; 
				//2131165919
	public static final int abc_text_size_subtitle_material_toolbar=	0x7f0702df; 
				//2131165920
	public static final int abc_text_size_title_material=	0x7f0702e0; 
				//2131165921
	public static final int abc_text_size_title_material_toolbar=	0x7f0702e1; 
				//2131165937
	public static final int compat_button_inset_horizontal_material=	0x7f0702f1; 
				//2131165938
	public static final int compat_button_inset_vertical_material=	0x7f0702f2; 
				//2131165939
	public static final int compat_button_padding_horizontal_material=	0x7f0702f3; 
				//2131165940
	public static final int compat_button_padding_vertical_material=	0x7f0702f4; 
				//2131165941
	public static final int compat_control_corner_material=	0x7f0702f5; 
				//2131165942
	public static final int compat_notification_large_icon_max_height=	0x7f0702f6; 
				//2131165943
	public static final int compat_notification_large_icon_max_width=	0x7f0702f7; 
				//2131165998
	public static final int disabled_alpha_material_dark=	0x7f07032e; 
				//2131165999
	public static final int disabled_alpha_material_light=	0x7f07032f; 
				//2131166005
	public static final int highlight_alpha_material_colored=	0x7f070335; 
				//2131166006
	public static final int highlight_alpha_material_dark=	0x7f070336; 
				//2131166007
	public static final int highlight_alpha_material_light=	0x7f070337; 
				//2131166008
	public static final int hint_alpha_material_dark=	0x7f070338; 
				//2131166009
	public static final int hint_alpha_material_light=	0x7f070339; 
				//2131166010
	public static final int hint_pressed_alpha_material_dark=	0x7f07033a; 
				//2131166011
	public static final int hint_pressed_alpha_material_light=	0x7f07033b; 
				//2131166086
	public static final int notification_action_icon_size=	0x7f070386; 
				//2131166087
	public static final int notification_action_text_size=	0x7f070387; 
				//2131166088
	public static final int notification_big_circle_margin=	0x7f070388; 
				//2131166089
	public static final int notification_content_margin_start=	0x7f070389; 
				//2131166090
	public static final int notification_large_icon_height=	0x7f07038a; 
				//2131166091
	public static final int notification_large_icon_width=	0x7f07038b; 
				//2131166092
	public static final int notification_main_column_padding_top=	0x7f07038c; 
				//2131166093
	public static final int notification_media_narrow_margin=	0x7f07038d; 
				//2131166094
	public static final int notification_right_icon_size=	0x7f07038e; 
				//2131166095
	public static final int notification_right_side_padding_top=	0x7f07038f; 
				//2131166096
	public static final int notification_small_icon_background_padding=	0x7f070390; 
				//2131166097
	public static final int notification_small_icon_size_as_large=	0x7f070391; 
				//2131166098
	public static final int notification_subtext_size=	0x7f070392; 
				//2131166099
	public static final int notification_top_pad=	0x7f070393; 
				//2131166100
	public static final int notification_top_pad_large_text=	0x7f070394; 
				//2131166108
	public static final int tooltip_corner_radius=	0x7f07039c; 
				//2131166109
	public static final int tooltip_horizontal_padding=	0x7f07039d; 
				//2131166110
	public static final int tooltip_margin=	0x7f07039e; 
				//2131166111
	public static final int tooltip_precise_anchor_extra_offset=	0x7f07039f; 
				//2131166112
	public static final int tooltip_precise_anchor_threshold=	0x7f0703a0; 
				//2131166113
	public static final int tooltip_vertical_padding=	0x7f0703a1; 
				//2131166114
	public static final int tooltip_y_offset_non_touch=	0x7f0703a2; 
				//2131166115
	public static final int tooltip_y_offset_touch=	0x7f0703a3; 
}
