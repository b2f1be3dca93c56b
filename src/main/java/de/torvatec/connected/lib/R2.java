/*
 * Holds static int fields in the nested id class, each one set to a view id of R. The private
 * constructors mean neither class can be instantiated, so the fields are only read statically.
 */
package de.torvatec.connected.lib;

/**
 * Compile-time copies of the ids of {@link R}, for annotations.
 */
public final class R2 {

    private R2() {
    }

    /**
     * A field name often differs from the R id it holds, so when you change a layout, search by
     * the right-hand id, not by the field name.
     */
    public static final class id {
        private id() {
        }

        /**
         * This field is camelCase and shortened, unlike most siblings.
         */
        public static final int centerUserLocationFab = R.id.center_user_location;
        public static final int close_screen_image_button = R.id.close_screen_image_button;
        /**
         * This field's name and its R id do not match; it holds R.id.item_discover_others.
         */
        public static final int compatible_apps_item_layout = R.id.item_discover_others;
        public static final int configuration_loading_area = R.id.configuration_loading_area;
        public static final int configuration_loading_error_area = R.id.configuration_loading_error_area;
        public static final int configuration_loading_progress_bar = R.id.configuration_loading_progress_bar;
        public static final int configuration_loading_retry_button = R.id.configuration_loading_retry_button;
        /**
         * The dialog address and title fields hold the ids of text views whose names differ from
         * the field names.
         */
        public static final int destination_dialog_address = R.id.destination_address_text_view;
        public static final int destination_dialog_title = R.id.destination_name_text_view;
        public static final int destination_empty_state = R.id.nearby_destination_results_empty_state_view;
        public static final int destination_go_now = R.id.go_now_button;
        public static final int destinations_results_list = R.id.nearby_destination_results_recycler_view;
        /**
         * This field holds the generic R.id.toolbar, not an id specific to the detail layout.
         */
        public static final int detail_layout_toolbar = R.id.toolbar;
        public static final int details_web_view = R.id.discover_details_web_view;
        public static final int discover_root = R.id.discover_fragment_layout;
        public static final int email_confirmation_text_view = R.id.email_confirmation_text_view;
        public static final int go_back_to_login_button = R.id.go_back_to_login_button;
        public static final int map_view_nearby_destinations = R.id.nearby_locations_map;
        public static final int more_about_bmw_services_linear_layout = R.id.service_title_layout;
        public static final int resend_email_button = R.id.resend_email_button;
        public static final int roadside_assistance_call_button = R.id.roadside_assistance_phone_call_button;
        public static final int roadside_assistance_container_LinearLayout = R.id.roadside_assistance_phone_number_linear_layout;
        public static final int service_contents_recycler_view = R.id.discover_services_recycler_view;
        /**
         * This field holds the generic R.id.view_pager, so it matches whatever view in the loaded
         * layout carries that id.
         */
        public static final int service_news_vp = R.id.view_pager;
        public static final int show_all_services_button = R.id.show_all_services_button;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int viewPagerIndicator = R.id.view_pager_indicator;
    }
}
