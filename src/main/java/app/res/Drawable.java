package app.res;

/**
 * Drawable resource ids.
 */
public final class Drawable {
			//2131230726
	public static final int abc_ab_share_pack_mtrl_alpha=	0x7f080006; 
				//2131230727
	public static final int abc_action_bar_item_background_material=	0x7f080007; 
				//2131230728
	public static final int abc_btn_borderless_material=	0x7f080008; 
				//2131230729
	public static final int abc_btn_check_material=	0x7f080009; 
				//2131230730
	public static final int abc_btn_check_material_anim=	0x7f08000a; 
				//2131230731
	public static final int abc_btn_check_to_on_mtrl_000=	0x7f08000b; 
				//2131230732
	public static final int abc_btn_check_to_on_mtrl_015=	0x7f08000c; 
				//2131230733
	public static final int abc_btn_colored_material=	0x7f08000d; 
				//2131230734
	public static final int abc_btn_default_mtrl_shape=	0x7f08000e; 
				//2131230735
	public static final int abc_btn_radio_material=	0x7f08000f; 
				//2131230736
	public static final int abc_btn_radio_material_anim=	0x7f080010; 
				//2131230737
	public static final int abc_btn_radio_to_on_mtrl_000=	0x7f080011; 
				//2131230738
	public static final int abc_btn_radio_to_on_mtrl_015=	0x7f080012; 
				//2131230739
	public static final int abc_btn_switch_to_on_mtrl_00001=	0x7f080013; 
				//2131230740
	public static final int abc_btn_switch_to_on_mtrl_00012=	0x7f080014; 
				//2131230741
	public static final int abc_cab_background_internal_bg=	0x7f080015; 
				//2131230742
	public static final int abc_cab_background_top_material=	0x7f080016; 
				//2131230743
	public static final int abc_cab_background_top_mtrl_alpha=	0x7f080017; 
				//2131230744
	public static final int abc_control_background_material=	0x7f080018; 
				//2131230745
	public static final int abc_dialog_material_background=	0x7f080019; 
				//2131230746
	public static final int abc_edit_text_material=	0x7f08001a; 
				//2131230747
	public static final int abc_ic_ab_back_material=	0x7f08001b; 
				//2131230748
	public static final int abc_ic_arrow_drop_right_black_24dp=	0x7f08001c; 
				//2131230749
	public static final int abc_ic_clear_material=	0x7f08001d; 
				//2131230750
	public static final int abc_ic_commit_search_api_mtrl_alpha=	0x7f08001e; 
				//2131230751
	public static final int abc_ic_go_search_api_material=	0x7f08001f; 
				//2131230752
	public static final int abc_ic_menu_copy_mtrl_am_alpha=	0x7f080020; 
				//2131230753
	public static final int abc_ic_menu_cut_mtrl_alpha=	0x7f080021; 
				//2131230754
	public static final int abc_ic_menu_overflow_material=	0x7f080022; 
				//2131230755
	public static final int abc_ic_menu_paste_mtrl_am_alpha=	0x7f080023; 
				//2131230756
	public static final int abc_ic_menu_selectall_mtrl_alpha=	0x7f080024; 
				//2131230757
	public static final int abc_ic_menu_share_mtrl_alpha=	0x7f080025; 
				//2131230758
	public static final int abc_ic_search_api_material=	0x7f080026; 
				//2131230759
	public static final int abc_ic_star_black_16dp=	0x7f080027; 
				//2131230760
	public static final int abc_ic_star_black_36dp=	0x7f080028; 
				//2131230761
	public static final int abc_ic_star_black_48dp=	0x7f080029; 
				//2131230762
	public static final int abc_ic_star_half_black_16dp=	0x7f08002a; 
				//2131230763
	public static final int abc_ic_star_half_black_36dp=	0x7f08002b; 
				//2131230764
	public static final int abc_ic_star_half_black_48dp=	0x7f08002c; 
				//2131230765
	public static final int abc_ic_voice_search_api_material=	0x7f08002d; 
				//2131230766
	public static final int abc_item_background_holo_dark=	0x7f08002e; 
				//2131230767
	public static final int abc_item_background_holo_light=	0x7f08002f; 
				//2131230768
	public static final int abc_list_divider_material=	0x7f080030; 
				//2131230769
	public static final int abc_list_divider_mtrl_alpha=	0x7f080031; 
				//2131230770
	public static final int abc_list_focused_holo=	0x7f080032; 
				//2131230771
	public static final int abc_list_longpressed_holo=	0x7f080033; 
				//2131230772
	public static final int abc_list_pressed_holo_dark=	0x7f080034; 
				//2131230773
	public static final int abc_list_pressed_holo_light=	0x7f080035; 
				//2131230774
	public static final int abc_list_selector_background_transition_holo_dark=	0x7f080036; 
				//2131230775
	public static final int abc_list_selector_background_transition_holo_light=	0x7f080037; 
				//2131230776
	public static final int abc_list_selector_disabled_holo_dark=	0x7f080038; 
				//2131230777
	public static final int abc_list_selector_disabled_holo_light=	0x7f080039; 
				//2131230778
	public static final int abc_list_selector_holo_dark=	0x7f08003a; 
				//2131230779
	public static final int abc_list_selector_holo_light=	0x7f08003b; 
				//2131230780
	public static final int abc_menu_hardkey_panel_mtrl_mult=	0x7f08003c; 
				//2131230781
	public static final int abc_popup_background_mtrl_mult=	0x7f08003d; 
				//2131230782
	public static final int abc_ratingbar_indicator_material=	0x7f08003e; 
				//2131230783
	public static final int abc_ratingbar_material=	0x7f08003f; 
				//2131230784
	public static final int abc_ratingbar_small_material=	0x7f080040; 
				//2131230785
	public static final int abc_scrubber_control_off_mtrl_alpha=	0x7f080041; 
				//2131230786
	public static final int abc_scrubber_control_to_pressed_mtrl_000=	0x7f080042; 
				//2131230787
	public static final int abc_scrubber_control_to_pressed_mtrl_005=	0x7f080043; 
				//2131230788
	public static final int abc_scrubber_primary_mtrl_alpha=	0x7f080044; 
				//2131230789
	public static final int abc_scrubber_track_mtrl_alpha=	0x7f080045; 
				//2131230790
	public static final int abc_seekbar_thumb_material=	0x7f080046; 
				//2131230791
	public static final int abc_seekbar_tick_mark_material=	0x7f080047; 
				//2131230792
	public static final int abc_seekbar_track_material=	0x7f080048; 
				//2131230793
	public static final int abc_spinner_mtrl_am_alpha=	0x7f080049; 
				//2131230794
	public static final int abc_spinner_textfield_background_material=	0x7f08004a; 
				//2131230795
	public static final int abc_switch_thumb_material=	0x7f08004b; 
				//2131230796
	public static final int abc_switch_track_mtrl_alpha=	0x7f08004c; 
				//2131230797
	public static final int abc_tab_indicator_material=	0x7f08004d; 
				//2131230798
	public static final int abc_tab_indicator_mtrl_alpha=	0x7f08004e; 
				//2131230799
	public static final int abc_text_cursor_material=	0x7f08004f; 
				//2131230800
	public static final int abc_text_select_handle_left_mtrl_dark=	0x7f080050; 
				//2131230801
	public static final int abc_text_select_handle_left_mtrl_light=	0x7f080051; 
				//2131230802
	public static final int abc_text_select_handle_middle_mtrl_dark=	0x7f080052; 
				//2131230803
	public static final int abc_text_select_handle_middle_mtrl_light=	0x7f080053; 
				//2131230804
	public static final int abc_text_select_handle_right_mtrl_dark=	0x7f080054; 
				//2131230805
	public static final int abc_text_select_handle_right_mtrl_light=	0x7f080055; 
				//2131230806
	public static final int abc_textfield_activated_mtrl_alpha=	0x7f080056; 
				//2131230807
	public static final int abc_textfield_default_mtrl_alpha=	0x7f080057; 
				//2131230808
	public static final int abc_textfield_search_activated_mtrl_alpha=	0x7f080058; 
				//2131230809
	public static final int abc_textfield_search_default_mtrl_alpha=	0x7f080059; 
				//2131230810
	public static final int abc_textfield_search_material=	0x7f08005a; 
				//2131230811
	public static final int abc_vector_test=	0x7f08005b; 
				//2131230883
	public static final int btn_checkbox_checked_mtrl=	0x7f0800a3; 
				//2131230884
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=	0x7f0800a4; 
				//2131230885
	public static final int btn_checkbox_unchecked_mtrl=	0x7f0800a5; 
				//2131230886
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=	0x7f0800a6; 
				//2131230891
	public static final int btn_radio_off_mtrl=	0x7f0800ab; 
				//2131230892
	public static final int btn_radio_off_to_on_mtrl_animation=	0x7f0800ac; 
				//2131230893
	public static final int btn_radio_on_mtrl=	0x7f0800ad; 
				//2131230894
	public static final int btn_radio_on_to_off_mtrl_animation=	0x7f0800ae; 
				//2131231169
	public static final int notification_action_background=	0x7f0801c1; 
				//2131231170
	public static final int notification_bg=	0x7f0801c2; 
				//2131231171
	public static final int notification_bg_low=	0x7f0801c3; 
				//2131231172
	public static final int notification_bg_low_normal=	0x7f0801c4; 
				//2131231173
	public static final int notification_bg_low_pressed=	0x7f0801c5; 
				//2131231174
	public static final int notification_bg_normal=	0x7f0801c6; 
				//2131231175
	public static final int notification_bg_normal_pressed=	0x7f0801c7; 
				//2131231176
	public static final int notification_icon_background=	0x7f0801c8; 
				//2131231177
	public static final int notification_template_icon_bg=	0x7f0801c9; 
				//2131231178
	public static final int notification_template_icon_low_bg=	0x7f0801ca; 
				//2131231179
	public static final int notification_tile_bg=	0x7f0801cb; 
				//2131231180
	public static final int notify_panel_notification_icon_bg=	0x7f0801cc; 
				//2131231193
	public static final int tooltip_frame_dark=	0x7f0801d9; 
				//2131231194
	public static final int tooltip_frame_light=	0x7f0801da; 
}
