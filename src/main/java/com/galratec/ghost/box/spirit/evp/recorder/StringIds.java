/*
 * Holds string resource ids as named int constants, so code can refer to strings by name rather
 * than by number. The 53 values fill 0x7f070000 through 0x7f070034, each used exactly once, so a
 * new id must not reuse any of them or two names would resolve to the same string. Entries are
 * listed by name, not by value. As public static final ints they are compile-time constants copied
 * into every class that reads them, so a changed value only takes effect once those classes are
 * recompiled.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

public final class StringIds
{
	/**
	 * The 13 abc_ entries hold 0x7f070026 through 0x7f070032 with no gaps, in an order unrelated
	 * to their names.
	 */
	public static final int abc_action_bar_home_description = 0x7f070027;
	public static final int abc_action_bar_up_description = 0x7f070028;
	public static final int abc_action_menu_overflow_description = 0x7f070029;
	public static final int abc_action_mode_done = 0x7f070026;
	public static final int abc_activity_chooser_view_see_all = 0x7f070030;
	public static final int abc_activitychooserview_choose_application = 0x7f07002f;
	public static final int abc_searchview_description_clear = 0x7f07002c;
	public static final int abc_searchview_description_query = 0x7f07002b;
	public static final int abc_searchview_description_search = 0x7f07002a;
	public static final int abc_searchview_description_submit = 0x7f07002d;
	public static final int abc_searchview_description_voice = 0x7f07002e;
	public static final int abc_shareactionprovider_share_with = 0x7f070032;
	public static final int abc_shareactionprovider_share_with_application = 0x7f070031;
	/**
	 * accept and decline hold 0x7f070002 and 0x7f070003. Together with the store_picture and
	 * create_calendar entries, they fill 0x7f070000 to 0x7f070005.
	 */
	public static final int accept = 0x7f070002;
	public static final int app_name = 0x7f070033;
	/**
	 * The 31 entries from here through commono_google_play_services_api_unavailable_text hold
	 * 0x7f070006 through 0x7f070024 with no gaps.
	 */
	public static final int common_android_wear_notification_needs_update_text = 0x7f070009;
	public static final int common_android_wear_update_text = 0x7f070016;
	public static final int common_android_wear_update_title = 0x7f070014;
	public static final int common_google_play_services_enable_button = 0x7f070012;
	public static final int common_google_play_services_enable_text = 0x7f070011;
	public static final int common_google_play_services_enable_title = 0x7f070010;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f07000b;
	public static final int common_google_play_services_install_button = 0x7f07000f;
	public static final int common_google_play_services_install_text_phone = 0x7f07000d;
	public static final int common_google_play_services_install_text_tablet = 0x7f07000e;
	public static final int common_google_play_services_install_title = 0x7f07000c;
	public static final int common_google_play_services_invalid_account_text = 0x7f07001a;
	public static final int common_google_play_services_invalid_account_title = 0x7f070019;
	public static final int common_google_play_services_needs_enabling_title = 0x7f07000a;
	public static final int common_google_play_services_network_error_text = 0x7f070018;
	public static final int common_google_play_services_network_error_title = 0x7f070017;
	public static final int common_google_play_services_notification_needs_installation_title = 0x7f070007;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f070008;
	public static final int common_google_play_services_notification_ticker = 0x7f070006;
	public static final int common_google_play_services_sign_in_failed_text = 0x7f070024;
	public static final int common_google_play_services_sign_in_failed_title = 0x7f070023;
	public static final int common_google_play_services_unknown_issue = 0x7f07001b;
	public static final int common_google_play_services_unsupported_text = 0x7f07001d;
	public static final int common_google_play_services_unsupported_title = 0x7f07001c;
	public static final int common_google_play_services_update_button = 0x7f07001e;
	public static final int common_google_play_services_update_text = 0x7f070015;
	public static final int common_google_play_services_update_title = 0x7f070013;
	public static final int common_open_on_phone = 0x7f070021;
	public static final int common_signin_button_text = 0x7f07001f;
	public static final int common_signin_button_text_long = 0x7f070020;
	public static final int commono_google_play_services_api_unavailable_text = 0x7f070022;
	public static final int create_calendar_message = 0x7f070005;
	public static final int create_calendar_title = 0x7f070004;
	public static final int decline = 0x7f070003;
	/**
	 * app_name and info_usage take the two highest values, 0x7f070033 and 0x7f070034.
	 */
	public static final int info_usage = 0x7f070034;
	public static final int store_picture_message = 0x7f070001;
	public static final int store_picture_title = 0x7f070000;
	/**
	 * This holds 0x7f070025, the single value between the block from 0x7f070006 to 0x7f070024 and
	 * the abc_ block.
	 */
	public static final int wallet_buy_button_place_holder = 0x7f070025;
}
