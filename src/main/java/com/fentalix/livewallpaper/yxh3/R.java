package com.fentalix.livewallpaper.yxh3;

/** 自动生成，请勿修改 */
public final class R {
	public static final class anim {
		public static final int alpha_enter=0x7f040000;
		public static final int alpha_exit=0x7f040001;
		public static final int hyperspace_in=0x7f040002;
		public static final int hyperspace_out=0x7f040003;
		public static final int lock_pattern_anim=0x7f040004;
		public static final int push_bottom_in=0x7f040005;
		public static final int push_bottom_out=0x7f040006;
		public static final int push_left_in=0x7f040007;
		public static final int push_left_out=0x7f040008;
		public static final int push_right_in=0x7f040009;
		public static final int push_right_out=0x7f04000a;
		public static final int push_top_in=0x7f04000b;
		public static final int push_top_out=0x7f04000c;
		public static final int scale_rotate=0x7f04000d;
		public static final int scale_translate=0x7f04000e;
		public static final int scale_translate_rotate=0x7f04000f;
	}
	public static final class array {
		public static final int planets_array=0x7f080000;
	}
	public static final class attr {
		/** The background color for the main ad view. */
		public static final int backgroundColor=0x7f010000;
		/** The ad view's primary text color. */
		public static final int primaryTextColor=0x7f010001;
		/** The ad view's secondary text color. */
		public static final int secondaryTextColor=0x7f010002;
		/** If specified, the ad view's specified keywords will be used for targeting. */
		public static final int keywords=0x7f010003;
		/** If specified, the ad view's refresh interval rate. */
		public static final int refreshInterval=0x7f010004;
	}
	public static final class color {
		public static final int red=0x7f060000;
		public static final int white=0x7f060001;
		public static final int black=0x7f060002;
		public static final int blue=0x7f060003;
		public static final int yellow=0x7f060004;
		public static final int gray=0x7f060005;
		public static final int purple=0x7f060006;
		public static final int green=0x7f060007;
		public static final int dimgray=0x7f060008;
		public static final int deepblue=0x7f060009;
		public static final int lightgray=0x7f06000a;
		public static final int dialog_button_bg_color1=0x7f06000b;
		public static final int dialog_button_bg_color2=0x7f06000c;
		public static final int dialog_button_selected_bg_color1=0x7f06000d;
		public static final int dialog_button_selected_bg_color2=0x7f06000e;
		public static final int dialog_button_outline_color=0x7f06000f;
		public static final int dialog_bg_color1=0x7f060010;
		public static final int dialog_bg_color=0x7f060011;
		public static final int dialog_outline_color=0x7f060012;
		public static final int dialog_title_bg_color=0x7f060013;
		public static final int dialog_title_outline_color=0x7f060014;
		public static final int activity_bg_color1=0x7f060015;
		public static final int activity_bg_color2=0x7f060016;
		public static final int bottom_grid_bg_color1=0x7f060017;
		public static final int bottom_grid_bg_color2=0x7f060018;
		public static final int list_item_bg_color1=0x7f060019;
		public static final int list_item_bg_color2=0x7f06001a;
		public static final int tab_bg_color1=0x7f06001b;
		public static final int tab_bg_color2=0x7f06001c;
		public static final int help_bg_color1=0x7f06001d;
		public static final int help_bg_color2=0x7f06001e;
		public static final int text_color1=0x7f06001f;
		public static final int text_color2=0x7f060020;
		public static final int text_color3=0x7f060021;
		public static final int text_color4=0x7f060022;
		public static final int text_color5=0x7f060023;
		public static final int common_activity_title=0x7f060024;
		public static final int common_btn=0x7f060025;
		public static final int content_loadmore_text=0x7f060026;
		public static final int content_loading_text=0x7f060027;
		public static final int content_tab_text_selected=0x7f060028;
		public static final int content_tab_text_unselected=0x7f060029;
		public static final int dialog_message_color=0x7f06002a;
		public static final int dialog_title_color=0x7f06002b;
		public static final int dialog_button_text_color=0x7f06002c;
		public static final int settings_title=0x7f06002d;
		public static final int settings_summary=0x7f06002e;
		public static final int settings_dialog_title=0x7f06002f;
		public static final int settings_dialog_summary=0x7f060030;
		public static final int settings_button=0x7f060031;
		public static final int settings_item_bg=0x7f060032;
		public static final int settings_item_bg_line=0x7f060033;
		public static final int settings_category=0x7f060034;
	}
	public static final class drawable {
		public static final int background=0x7f020000;
		public static final int button_bg=0x7f020001;
		public static final int button_bg_normal=0x7f020002;
		public static final int button_bg_selected=0x7f020003;
		public static final int common_activity_bg=0x7f020004;
		public static final int common_button_bg=0x7f020005;
		public static final int common_button_normal=0x7f020006;
		public static final int common_button_pressed=0x7f020007;
		public static final int common_tab_bg=0x7f020008;
		public static final int detail_bg=0x7f020009;
		public static final int dialog_bg=0x7f02000a;
		public static final int dialog_title_bg=0x7f02000b;
		public static final int down_ico=0x7f02000c;
		public static final int gif1_f01=0x7f02000d;
		public static final int gif1_f02=0x7f02000e;
		public static final int gif1_f03=0x7f02000f;
		public static final int gif1_f04=0x7f020010;
		public static final int gif1_f05=0x7f020011;
		public static final int gif1_f06=0x7f020012;
		public static final int gif1_f07=0x7f020013;
		public static final int gif1_f08=0x7f020014;
		public static final int gif1_f09=0x7f020015;
		public static final int gif1_f10=0x7f020016;
		public static final int gif1_f11=0x7f020017;
		public static final int gif1_f12=0x7f020018;
		public static final int gif1_f13=0x7f020019;
		public static final int gif1_f14=0x7f02001a;
		public static final int gif1_f15=0x7f02001b;
		public static final int gif1_f16=0x7f02001c;
		public static final int gif1_f17=0x7f02001d;
		public static final int gif1_f18=0x7f02001e;
		public static final int gif1_f19=0x7f02001f;
		public static final int gif1_f20=0x7f020020;
		public static final int gif1_f21=0x7f020021;
		public static final int gif1_f22=0x7f020022;
		public static final int gif1_f23=0x7f020023;
		public static final int handle_down=0x7f020024;
		public static final int handle_up=0x7f020025;
		public static final int icon=0x7f020026;
		public static final int item_bg=0x7f020027;
		public static final int launch_image_timedatebackground_back=0x7f020028;
		public static final int launch_image_unlockscreen_slider=0x7f020029;
		public static final int launch_image_unlockscreen_track=0x7f02002a;
		public static final int left_menu_no_use=0x7f02002b;
		public static final int left_menu_use=0x7f02002c;
		public static final int lock_password_0=0x7f02002d;
		public static final int lock_password_1=0x7f02002e;
		public static final int lock_password_2=0x7f02002f;
		public static final int lock_password_3=0x7f020030;
		public static final int lock_password_4=0x7f020031;
		public static final int lock_password_5=0x7f020032;
		public static final int lock_password_6=0x7f020033;
		public static final int lock_password_7=0x7f020034;
		public static final int lock_password_8=0x7f020035;
		public static final int lock_password_9=0x7f020036;
		public static final int lock_password_bg_middle=0x7f020037;
		public static final int lock_password_bg_top=0x7f020038;
		public static final int lock_password_frame=0x7f020039;
		public static final int lock_password_kbkey_default=0x7f02003a;
		public static final int lock_password_kbkey_del_default=0x7f02003b;
		public static final int lock_password_kbkey_del_default_1=0x7f02003c;
		public static final int lock_password_kbkey_del_highlight=0x7f02003d;
		public static final int lock_password_kbkey_del_highlight_1=0x7f02003e;
		public static final int lock_password_kbkey_highlight=0x7f02003f;
		public static final int lock_password_kbkeyback=0x7f020040;
		public static final int lock_password_kbkeyback_change=0x7f020041;
		public static final int lock_password_kbkeyback_del=0x7f020042;
		public static final int lock_password_kbkeyback_del_1=0x7f020043;
		public static final int lock_pattern_btn_derault=0x7f020044;
		public static final int lock_pattern_btn_touch=0x7f020045;
		public static final int lock_pattern_direction_green_up=0x7f020046;
		public static final int lock_pattern_direction_red_up=0x7f020047;
		public static final int lock_pattern_layout_bg=0x7f020048;
		public static final int lock_pattern_point_area_default=0x7f020049;
		public static final int lock_pattern_point_area_green=0x7f02004a;
		public static final int lock_pattern_point_area_red=0x7f02004b;
		public static final int push_icon=0x7f02004c;
		public static final int right_menu_no_use=0x7f02004d;
		public static final int right_menu_use=0x7f02004e;
		public static final int save_image_timedatebackground_back=0x7f02004f;
		public static final int settings_button_bg=0x7f020050;
		public static final int settings_button_normal=0x7f020051;
		public static final int settings_button_pressed=0x7f020052;
		public static final int settings_checkbox=0x7f020053;
		public static final int settings_checkbox_off=0x7f020054;
		public static final int settings_checkbox_on=0x7f020055;
		public static final int settings_corner_bg=0x7f020056;
		public static final int settings_dialog_bg=0x7f020057;
		public static final int settings_dialog_title_bg=0x7f020058;
		public static final int settings_expand_icon=0x7f020059;
		public static final int settings_expand_icon_off=0x7f02005a;
		public static final int settings_expand_icon_on=0x7f02005b;
		public static final int settings_item_line=0x7f02005c;
		public static final int settings_radio_button=0x7f02005d;
		public static final int settings_radio_button_off=0x7f02005e;
		public static final int settings_radio_button_on=0x7f02005f;
		public static final int snow_a=0x7f020060;
		public static final int snow_b=0x7f020061;
		public static final int snow_c=0x7f020062;
		public static final int snow_m=0x7f020063;
		public static final int snow_s=0x7f020064;
		public static final int title_bg=0x7f020065;
		public static final int main_button=0x7f020066;
		public static final int main_flash_light=0x7f020067;
		public static final int main_settingpedestal_bg=0x7f020068;
		public static final int main_setting_button=0x7f020069;
		public static final int main_point_button=0x7f02006a;
		public static final int main_feedback_button=0x7f02006b;
		public static final int main_contact_button=0x7f02006c;
	}
	public static final class id {
		public static final int lock_pattern_set_text_notify=0x7f090000;
		public static final int lock_pattern_set_lock_pattern=0x7f090001;
		public static final int lock_pattern_set_button_confirm=0x7f090002;
		public static final int setting_clean_launcher=0x7f090003;
		public static final int setting_lock_home=0x7f090004;
		public static final int setting_set_launcher=0x7f090005;
		public static final int setting_lock_password_switcher=0x7f090006;
		public static final int setting_lock_password_show_switcher=0x7f090007;
		public static final int setting_lock_password=0x7f090008;
		public static final int setting_lock_pattern_switcher=0x7f090009;
		public static final int setting_lock_pattern_row=0x7f09000a;
		public static final int setting_lock_pattern_column=0x7f09000b;
		public static final int setting_lock_pattern_number=0x7f09000c;
		public static final int setting_lock_pattern=0x7f09000d;
		public static final int setting_sound_switcher=0x7f09000e;
		public static final int setting_shake_switcher=0x7f09000f;
		public static final int setting_unlock_anim=0x7f090010;
		public static final int setting_touch_shake_switcher=0x7f090011;
		public static final int setting_fullscreen_switcher=0x7f090012;
		public static final int layout_screensaver=0x7f090013;
		public static final int ScreenSaver_Background=0x7f090014;
		public static final int screen_saver_layout_lock_iphone=0x7f090015;
		public static final int screen_saver_layout_lock_pattern=0x7f090016;
		public static final int screen_saver_layout_lock_password=0x7f090017;
		public static final int setting_wallpaper_screen_switcher=0x7f090018;
		public static final int setting_pet_show_switcher=0x7f090019;
		public static final int setting_pet_touch_switcher=0x7f09001a;
		public static final int setting_effect_show_switcher=0x7f09001b;
		public static final int setting_sound_show_switcher=0x7f09001c;
		public static final int setting_time_show_switcher=0x7f09001d;
		public static final int setting_time_touch_switcher=0x7f09001e;
		public static final int setting_sign_show_switcher=0x7f09001f;
		public static final int setting_sign_touch_switcher=0x7f090020;
		public static final int setting_snow_show_switcher=0x7f090021;
		public static final int background_Mainlayout=0x7f090022;
		public static final int gallery=0x7f090023;
		public static final int checkBox_id=0x7f090024;
		public static final int spinner_time_id=0x7f090025;
		public static final int detail=0x7f090026;
		public static final int detail_content=0x7f090027;
		public static final int detail_icon=0x7f090028;
		public static final int detail_title=0x7f090029;
		public static final int detail_version=0x7f09002a;
		public static final int detail_filesize=0x7f09002b;
		public static final int detail_downButton1=0x7f09002c;
		public static final int detail_description=0x7f09002d;
		public static final int detail_image1=0x7f09002e;
		public static final int detail_image2=0x7f09002f;
		public static final int detail_downButton2=0x7f090030;
		public static final int timemodule=0x7f090031;
		public static final int time=0x7f090032;
		public static final int tvtime=0x7f090033;
		public static final int tvdate=0x7f090034;
		public static final int layout_launch=0x7f090035;
		public static final int layout_launch_main_setting=0x7f090036;
		public static final int layout_launch_switch_btn=0x7f090037;
		public static final int layout_launch_flash_light=0x7f090038;
		public static final int layout_launch_setting_btn=0x7f090039;
		public static final int layout_launch_select_btn=0x7f09003a;
		public static final int layout_launch_feedback_btn=0x7f09003b;
		public static final int layout_launch_share_btn=0x7f09003c;
		public static final int layout_launch_left=0x7f09003d;
		public static final int AdLinearLayout=0x7f09003e;
		public static final int launch_view_background=0x7f09003f;
		public static final int setting_and_use_wallpaper=0x7f090040;
		public static final int setting_and_use_screensaver=0x7f090041;
		public static final int setting_and_select_screensaver=0x7f090042;
		public static final int setting_and_setting=0x7f090043;
		public static final int layout_launch_right=0x7f090044;
		public static final int unlockmodule=0x7f090045;
		public static final int imtrack=0x7f090046;
		public static final int imslider=0x7f090047;
		public static final int PasswordLayout=0x7f090048;
		public static final int top=0x7f090049;
		public static final int keypad_num=0x7f09004a;
		public static final int password_background=0x7f09004b;
		public static final int keypadview_word=0x7f09004c;
		public static final int keypadview_word1=0x7f09004d;
		public static final int keypadview_word2=0x7f09004e;
		public static final int keypadview_word3=0x7f09004f;
		public static final int keypad_num_1=0x7f090050;
		public static final int keypad_num_2=0x7f090051;
		public static final int keypad_num_3=0x7f090052;
		public static final int keypad_num_4=0x7f090053;
		public static final int keypad_num_5=0x7f090054;
		public static final int keypad_num_6=0x7f090055;
		public static final int keypad_num_7=0x7f090056;
		public static final int keypad_num_8=0x7f090057;
		public static final int keypad_num_9=0x7f090058;
		public static final int keypadview_ritht_btn=0x7f090059;
		public static final int keypad_num_0=0x7f09005a;
		public static final int keypad_num_backspace1=0x7f09005b;
		public static final int password_relativelayout=0x7f09005c;
		public static final int textview_relative=0x7f09005d;
		public static final int ivtextview=0x7f09005e;
		public static final int password_setting=0x7f09005f;
		public static final int old_password_text=0x7f090060;
		public static final int old_password_textview=0x7f090061;
		public static final int old_password=0x7f090062;
		public static final int new_password_text=0x7f090063;
		public static final int new_password_textview=0x7f090064;
		public static final int new_password=0x7f090065;
		public static final int again_password_text=0x7f090066;
		public static final int again_password_textview=0x7f090067;
		public static final int again_password=0x7f090068;
		public static final int keypadview_btn_ritht=0x7f090069;
		public static final int keypad_num_backspace=0x7f09006a;
		public static final int slidingdrawerLayout=0x7f09006b;
		public static final int slidingDrawer=0x7f09006c;
		public static final int drawerContent=0x7f09006d;
		public static final int drawerHandle=0x7f09006e;
	}
	public static final class layout {
		public static final int activity_lock_pattern_set=0x7f030000;
		public static final int activity_screen_settings=0x7f030001;
		public static final int activity_screensaver=0x7f030002;
		public static final int activity_wallpaper_settings=0x7f030003;
		public static final int background_select_view=0x7f030004;
		public static final int detail=0x7f030005;
		public static final int layout_module_launchtime=0x7f030006;
		public static final int layout_module_main=0x7f030007;
		public static final int layout_module_main_left=0x7f030008;
		public static final int layout_module_main_right=0x7f030009;
		public static final int layout_module_unlock_iphone=0x7f03000a;
		public static final int layout_module_unlock_password=0x7f03000b;
		public static final int layout_module_unlock_password_setting=0x7f03000c;
		public static final int slidewall=0x7f03000d;
	}
	public static final class string {
		public static final int app_name=0x7f070000;
		public static final int app_screen=0x7f070001;
		public static final int utils_yes=0x7f070002;
		public static final int utils_no=0x7f070003;
		public static final int quit_dialog_title=0x7f070004;
		public static final int quit_dialog_message=0x7f070005;
		public static final int launching=0x7f070006;
		public static final int use_screensaver=0x7f070007;
		public static final int close_screensaver=0x7f070008;
		public static final int more_livewallpaper=0x7f070009;
		public static final int service_description=0x7f07000a;
		public static final int use_wallpaper=0x7f07000b;
		public static final int select_background=0x7f07000c;
		public static final int set_bg_success=0x7f07000d;
		public static final int cancel_bg_success=0x7f07000e;
		public static final int setting=0x7f07000f;
		public static final int setting_id=0x7f070010;
		public static final int use_wallpaper_id=0x7f070011;
		public static final int use_wallpaper_layout_id=0x7f070012;
		public static final int use_screensaver_id=0x7f070013;
		public static final int select_screensaver_layout_id=0x7f070014;
		public static final int use_screensaver_layout_id=0x7f070015;
		public static final int setting_layout_id=0x7f070016;
		public static final int nochoose_wallpaper=0x7f070017;
		public static final int use_screensaver_success_note=0x7f070018;
		public static final int close_screensaver_success_note=0x7f070019;
		public static final int inputText=0x7f07001a;
		public static final int wordCount=0x7f07001b;
		public static final int input_text_setting=0x7f07001c;
		public static final int click_input=0x7f07001d;
		public static final int input_new_text=0x7f07001e;
		public static final int onecolumn_show_characters=0x7f07001f;
		public static final int please_input_number=0x7f070020;
		public static final int onecolumn_characters=0x7f070021;
		public static final int reset=0x7f070022;
		public static final int reseton=0x7f070023;
		public static final int resetoff=0x7f070024;
		public static final int image_title=0x7f070025;
		public static final int image_deal=0x7f070026;
		public static final int please_select_photo_deal=0x7f070027;
		public static final int select_photo_deal=0x7f070028;
		public static final int image=0x7f070029;
		public static final int please_select_photo=0x7f07002a;
		public static final int select_photo=0x7f07002b;
		public static final int imagesall=0x7f07002c;
		public static final int please_select_allphotos=0x7f07002d;
		public static final int select_allphotos=0x7f07002e;
		public static final int planet_prompt=0x7f07002f;
		public static final int set_success_dialog_title=0x7f070030;
		public static final int select_screensaver_id=0x7f070031;
		public static final int use_feedback=0x7f070032;
		public static final int use_feedback_id=0x7f070033;
		public static final int select_bg_set_tint=0x7f070034;
		public static final int select_bg_success_tint=0x7f070035;
		public static final int photo_hint=0x7f070036;
		public static final int photograph_hint=0x7f070037;
		public static final int background_diy=0x7f070038;
		public static final int lock_pattern_tint=0x7f070039;
		public static final int lock_pattern_tint_save=0x7f07003a;
		public static final int lock_pattern_tint_success=0x7f07003b;
		public static final int lock_pattern_tint_failed_pre=0x7f07003c;
		public static final int lock_pattern_tint_failed_later=0x7f07003d;
		public static final int input_oldpassword=0x7f07003e;
		public static final int input_newpassword=0x7f07003f;
		public static final int input_againpassword=0x7f070040;
		public static final int change_password=0x7f070041;
		public static final int input_password=0x7f070042;
		public static final int tint_unlock_password=0x7f070043;
	}
	public static final class styleable {
		/** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.fentalix.common.ad:backgroundColor}</code></td><td>The background color for the main ad view.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.fentalix.common.ad:primaryTextColor}</code></td><td>The ad view's primary text color.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.fentalix.common.ad:secondaryTextColor}</code></td><td>The ad view's secondary text color.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.fentalix.common.ad:keywords}</code></td><td>If specified, the ad view's specified keywords will be used for targeting.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.fentalix.common.ad:refreshInterval}</code></td><td>If specified, the ad view's refresh interval rate.</td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
		public static final int[] com_admob_android_ads_AdView={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004
		};
		/**
		  <p>This symbol is the offset where the {@link com.fentalix.livewallpaper.yxh3.R.attr#backgroundColor}
		  attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


		  @attr name com.fentalix.common.ad:backgroundColor
		*/
		public static final int com_admob_android_ads_AdView_backgroundColor=0;
		/**
		  <p>This symbol is the offset where the {@link com.fentalix.livewallpaper.yxh3.R.attr#keywords}
		  attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


		  @attr name com.fentalix.common.ad:keywords
		*/
		public static final int com_admob_android_ads_AdView_keywords=3;
		/**
		  <p>This symbol is the offset where the {@link com.fentalix.livewallpaper.yxh3.R.attr#primaryTextColor}
		  attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


		  @attr name com.fentalix.common.ad:primaryTextColor
		*/
		public static final int com_admob_android_ads_AdView_primaryTextColor=1;
		/**
		  <p>This symbol is the offset where the {@link com.fentalix.livewallpaper.yxh3.R.attr#refreshInterval}
		  attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


		  @attr name com.fentalix.common.ad:refreshInterval
		*/
		public static final int com_admob_android_ads_AdView_refreshInterval=4;
		/**
		  <p>This symbol is the offset where the {@link com.fentalix.livewallpaper.yxh3.R.attr#secondaryTextColor}
		  attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


		  @attr name com.fentalix.common.ad:secondaryTextColor
		*/
		public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
	}
	public static final class xml {
		public static final int livepaper=0x7f050000;
		public static final int settings=0x7f050001;
	}
}
