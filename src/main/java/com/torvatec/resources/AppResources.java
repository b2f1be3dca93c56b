/*
 * Holds fixed integer identifiers under names, split into three nested holder classes for ids,
 * drawables and strings, with no methods and no state that changes. Every field is a public static
 * final int set from a literal, so each is a compile-time constant that the Java compiler copies
 * into any class that reads it. A changed value therefore reaches those classes only when they are
 * recompiled.
 */
package com.torvatec.resources;

/**
 * Serves only as a namespace for the nested classes; it declares no fields or methods of its own,
 * and final prevents subclassing.
 */
public final class AppResources
{
    /**
     * No two constants in this group share a value, so each value here maps back to exactly one
     * name.
     */
    public static final class Ids
    {
        public static final int adjust_height = 2131820615;
        public static final int adjust_width = 2131820616;
        public static final int auto = 2131820586;
        public static final int dark = 2131820649;
        public static final int hybrid = 2131820619;
        public static final int icon_only = 2131820646;
        public static final int light = 2131820650;
        public static final int MPA_FRAGMENT_ID = 2131820544;
        public static final int none = 2131820569;
        public static final int normal = 2131820565;
        public static final int satellite = 2131820620;
        public static final int standard = 2131820647;
        public static final int STREETVIEW_FRAGMENT_ID = 2131820545;
        public static final int terrain = 2131820621;
        public static final int wide = 2131820648;
    }

    /**
     * Values run consecutively, one apart, from common_full_open_on_phone to
     * common_google_signin_btn_text_light_pressed, then jump for gps_point and ic_launcher; none
     * repeats.
     */
    public static final class Drawables
    {
        public static final int common_full_open_on_phone = 2130837622;
        public static final int common_google_signin_btn_icon_dark = 2130837623;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837624;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837625;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837626;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837627;
        public static final int common_google_signin_btn_icon_light = 2130837628;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837629;
        public static final int common_google_signin_btn_icon_light_focused = 2130837630;
        public static final int common_google_signin_btn_icon_light_normal = 2130837631;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837632;
        public static final int common_google_signin_btn_text_dark = 2130837633;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837634;
        public static final int common_google_signin_btn_text_dark_focused = 2130837635;
        public static final int common_google_signin_btn_text_dark_normal = 2130837636;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837637;
        public static final int common_google_signin_btn_text_light = 2130837638;
        public static final int common_google_signin_btn_text_light_disabled = 2130837639;
        public static final int common_google_signin_btn_text_light_focused = 2130837640;
        public static final int common_google_signin_btn_text_light_normal = 2130837641;
        public static final int common_google_signin_btn_text_light_pressed = 2130837642;
        /**
         * Two declarations share this line, and ic_launcher is a separate constant from gps_point.
         */
        public static final int gps_point = 2130837660;public static final int ic_launcher = 2130837779;

    }

    /**
     * Like the other groups, these fields hold only integer values, not text, and no value here
     * repeats.
     */
    public static final class Strings
    {
        public static final int app_name = 2131427560;

        /**
         * The common_ names from here through common_signin_button_text_long take consecutive
         * values in declaration order, one apart, for seventeen entries.
         */
        public static final int common_google_play_services_enable_button = 2131427349;
        public static final int common_google_play_services_enable_text = 2131427350;
        public static final int common_google_play_services_enable_title = 2131427351;
        public static final int common_google_play_services_install_button = 2131427352;
        public static final int common_google_play_services_install_text = 2131427353;
        public static final int common_google_play_services_install_title = 2131427354;
        public static final int common_google_play_services_notification_ticker = 2131427355;
        public static final int common_google_play_services_unknown_issue = 2131427356;
        public static final int common_google_play_services_unsupported_text = 2131427357;
        public static final int common_google_play_services_update_button = 2131427358;
        public static final int common_google_play_services_update_text = 2131427359;
        public static final int common_google_play_services_update_title = 2131427360;
        public static final int common_google_play_services_updating_text = 2131427361;
        public static final int common_google_play_services_wear_update_text = 2131427362;
        public static final int common_open_on_phone = 2131427363;
        public static final int common_signin_button_text = 2131427364;
        public static final int common_signin_button_text_long = 2131427365;

        /**
         * These two take adjacent values, set apart both from the run above and from app_name.
         */
        public static final int autonavi_maps_is_not_installed_or_enabled_on_this_device = 2131427388;
        public static final int google_maps_is_not_installed_or_enabled_on_this_device = 2131427389;

    }

}
