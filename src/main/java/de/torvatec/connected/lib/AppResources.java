/*
 * Gathers resource ids from the generated R class into static nested holders, each named after a
 * kind of resource, so that code writes AppResources.X.name instead of R.x.name. Every field is
 * assigned one R member when the class initialises, and nothing here computes or changes a value.
 * Several holders repeat the same id: map_marker_anchor_u, for example, appears in three of them.
 * Many fields also carry a different name from the R entry they point at. No holder can be
 * instantiated from outside.
 */
package de.torvatec.connected.lib;

/**
 * Aliases of the generated {@link R} under the names the code uses.
 */
public final class AppResources {

    /**
     * AppResources only carries its nested holders, so the private constructor keeps outside code
     * from creating an instance of it.
     */
    private AppResources() {
    }

    /**
     * The holder name is lowercase like R's own anim class, so call sites read
     * AppResources.anim.slide_up much as they would read R.anim.slide_up. All three ids are
     * repeated in AnimResources, and the two fields of each pair hold the same int.
     */
    public static final class anim {
        /**
         * Every holder below repeats this private constructor, so each one serves only as a
         * namespace for its static fields.
         */
        private anim() {
        }

        /**
         * The value is the id the resource tools assigned at build time. It can change from one
         * build to the next, so it must not be saved to storage or compared across app versions.
         */
        public static final int nothing = R.anim.nothing;
        public static final int slide_down = R.anim.slide_down;
        public static final int slide_up = R.anim.slide_up;
    }

    /**
     * A second holder for animation ids. nothing, slide_down and slide_up duplicate the anim
     * holder, while rotate_infinite and the slide_in and slide_out entries appear only here.
     */
    public static final class AnimResources {
        private AnimResources() {
        }

        public static final int nothing = R.anim.nothing;
        public static final int rotate_infinite = R.anim.rotate_infinite;
        public static final int slide_down = R.anim.slide_down;
        /**
         * The suffixes 200, 500 and 230 belong to the resource names and are carried over
         * unchanged. A new variant needs its own resource in R.anim and its own field here,
         * because nothing builds these names at runtime.
         */
        public static final int slide_in_right_200 = R.anim.slide_in_right_200;
        public static final int slide_in_right_500 = R.anim.slide_in_right_500;
        public static final int slide_out_left_200 = R.anim.slide_out_left_200;
        public static final int slide_out_right_230 = R.anim.slide_out_right_230;
        public static final int slide_up = R.anim.slide_up;
    }

    /**
     * Ids of two array resources from R.array. The array contents live in the resource files; this
     * holder stores only the ids that locate them.
     */
    public static final class ArrayIds {
        private ArrayIds() {
        }

        /**
         * The upper-case resource name is copied as it stands. This line compiles only while an
         * array of exactly this name exists in R.array, so renaming the resource means editing
         * this field as well.
         */
        public static final int BALTIC_LOCALES = R.array.BALTIC_LOCALES;
        public static final int SUPPORTED_LOCALES = R.array.SUPPORTED_LOCALES;
    }

    /**
     * Lowercase holder for boolean resource ids. HOCKEY_APP_ENABLED is also in BooleanResources,
     * so either field gives the same id and therefore the same configured value.
     */
    public static final class bool {
        private bool() {
        }

        /**
         * Only the id is stored here. The true or false value is read at runtime, for example with
         * Resources.getBoolean, so it can differ by resource qualifier or by resource overlay
         * without any change to this class.
         */
        public static final int HOCKEY_APP_ENABLED = R.bool.HOCKEY_APP_ENABLED;
        /**
         * This flag and its _CN twin below are two distinct resources with distinct ids. Choosing
         * between them happens in the calling code, since this holder only names both.
         */
        public static final int SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL = R.bool.SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL;
        public static final int SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL_CN = R.bool.SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL_CN;
        public static final int SHOULD_LOGIN_USING_PHONE_NUMBER = R.bool.SHOULD_LOGIN_USING_PHONE_NUMBER;
        public static final int SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN = R.bool.SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN;
        public static final int SHOULD_SHOW_ACTIVATE_ACCOUNT_FROM_LOGIN = R.bool.SHOULD_SHOW_ACTIVATE_ACCOUNT_FROM_LOGIN;
    }

    /**
     * The main holder of boolean switches. Every field has the same name as its R.bool entry, so a
     * switch is turned on or off in the resource files while each reader keeps using the same id.
     */
    public static final class BooleanResources {
        private BooleanResources() {
        }

        /**
         * Adding a switch needs both a bool resource and a field here. Removing the resource stops
         * this class from compiling until the field is removed too.
         */
        public static final int APP_LOGGING_ENABLED = R.bool.APP_LOGGING_ENABLED;
        public static final int CHARGING_STATION_SEARCH_AVAILABLE = R.bool.CHARGING_STATION_SEARCH_AVAILABLE;
        public static final int DEALER_SEARCH_AVAILABLE = R.bool.DEALER_SEARCH_AVAILABLE;
        /**
         * The same R.bool id as the identically named field in the bool holder. Both read the one
         * R constant, so they cannot point at different resources.
         */
        public static final int HOCKEY_APP_ENABLED = R.bool.HOCKEY_APP_ENABLED;
        public static final int NEARBY_SEARCH_AVAILABLE = R.bool.NEARBY_SEARCH_AVAILABLE;
        public static final int PMA_DEALER_SEARCH_AVAILABLE = R.bool.PMA_DEALER_SEARCH_AVAILABLE;
        public static final int SHOULD_CREATE_ACCOUNT_USING_PHONE_NUMBER = R.bool.SHOULD_CREATE_ACCOUNT_USING_PHONE_NUMBER;
        public static final int SHOULD_DISPLAY_ANALYTICS_SWITCH = R.bool.SHOULD_DISPLAY_ANALYTICS_SWITCH;
        public static final int SHOULD_DISPLAY_OTHER_USER_PROFILE_FIELDS = R.bool.SHOULD_DISPLAY_OTHER_USER_PROFILE_FIELDS;
        public static final int SHOULD_HIDE_CONNECTED_DRIVE_TERMS = R.bool.SHOULD_HIDE_CONNECTED_DRIVE_TERMS;
        public static final int SHOULD_SHOW_CONNECTED_DRIVE_IN_ABOUT = R.bool.SHOULD_SHOW_CONNECTED_DRIVE_IN_ABOUT;
        public static final int SHOULD_SHOW_GENERAL_INQUIRIES_IN_ABOUT = R.bool.SHOULD_SHOW_GENERAL_INQUIRIES_IN_ABOUT;
        public static final int SHOULD_SHOW_ROADSIDE_ASSISTANCE_IN_ABOUT = R.bool.SHOULD_SHOW_ROADSIDE_ASSISTANCE_IN_ABOUT;
        /**
         * The long field names are copied exactly from the resource names. Shortening one here
         * would mean editing every reader of the field, while the R entry could stay as it is.
         */
        public static final int SHOULD_TRY_TO_LINK_ACCOUNTS_IF_INVALID_USER_PROFILE_DURING_VEHICLE_MAPPING = R.bool.SHOULD_TRY_TO_LINK_ACCOUNTS_IF_INVALID_USER_PROFILE_DURING_VEHICLE_MAPPING;
        public static final int SHOULD_USER_SELECT_COUNTRY_AND_LANGUAGE_DURING_VEHICLE_MAPPING = R.bool.SHOULD_USER_SELECT_COUNTRY_AND_LANGUAGE_DURING_VEHICLE_MAPPING;
        public static final int SHOULD_USER_SELECT_PRIMARY_OR_SECONDARY_DRIVER_DURING_VEHICLE_MAPPING = R.bool.SHOULD_USER_SELECT_PRIMARY_OR_SECONDARY_DRIVER_DURING_VEHICLE_MAPPING;
        public static final int SHOULD_USE_CN_ADDRESS_FORMATTER = R.bool.SHOULD_USE_CN_ADDRESS_FORMATTER;
        public static final int SHOULD_USE_CONNECTED_DRIVE_PREACTIVATION = R.bool.SHOULD_USE_CONNECTED_DRIVE_PREACTIVATION;
        public static final int VEHICLE_LIST_IS_ACCESSIBLE = R.bool.VEHICLE_LIST_IS_ACCESSIBLE;
        public static final int VEHICLE_MAPPING_AVAILABLE = R.bool.VEHICLE_MAPPING_AVAILABLE;
    }

    /**
     * A holder with one switch, which BooleanResources also exposes under the same name and id, so
     * the two fields are interchangeable.
     */
    public static final class BoolRes {
        private BoolRes() {
        }

        public static final int SHOULD_HIDE_CONNECTED_DRIVE_TERMS = R.bool.SHOULD_HIDE_CONNECTED_DRIVE_TERMS;
    }

    /**
     * Lowercase colour holder. Its int is a resource id, not an ARGB value, so it must be resolved
     * first, for example with ContextCompat.getColor, before it is set on a view.
     */
    public static final class color {
        private color() {
        }

        public static final int chargingStationDetailsNoPlugsAvailableIndicator = R.color.chargingStationDetailsNoPlugsAvailableIndicator;
        public static final int chargingStationDetailsPlugsAvailableIndicator = R.color.chargingStationDetailsPlugsAvailableIndicator;
    }

    /**
     * Colour ids grouped under ColorRes. Like every colour holder here, it stores R.color ids,
     * which share the int type with real colours. Passing one straight to a method that takes a
     * colour int would compile but paint the wrong colour.
     */
    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int cbsIconDefault = R.color.cbsIconDefault;
        public static final int cbsIconOverdue = R.color.cbsIconOverdue;
        public static final int cbsIconPending = R.color.cbsIconPending;
        public static final int deleteAllPersonalDataTextColor = R.color.deleteAllPersonalDataTextColor;
    }

    /**
     * The largest colour holder. green, red and yellow are only resource names here; the shades
     * they stand for come from the colour resource files and can change there without touching
     * this class.
     */
    public static final class ColorResources {
        private ColorResources() {
        }

        public static final int chargingStationFilterIconSelectedColor = R.color.chargingStationFilterIconSelectedColor;
        public static final int colorAccent = R.color.colorAccent;
        /**
         * Fill and stroke are separate colour resources, so the green and yellow states give four
         * ids, one for each resource.
         */
        public static final int findmateTagCircleGreenFillColor = R.color.findmateTagCircleGreenFillColor;
        public static final int findmateTagCircleGreenStrokeColor = R.color.findmateTagCircleGreenStrokeColor;
        public static final int findmateTagCircleYellowFillColor = R.color.findmateTagCircleYellowFillColor;
        public static final int findmateTagCircleYellowStrokeColor = R.color.findmateTagCircleYellowStrokeColor;
        public static final int green = R.color.green;
        public static final int red = R.color.red;
        /**
         * The remoteCommand and remoteNotification colours are six separate resources. Each name
         * resolves to its own id, even where two of them are declared with the same colour.
         */
        public static final int remoteCommandFailedNotificationColor = R.color.remoteCommandFailedNotificationColor;
        public static final int remoteCommandSuccessNotificationColor = R.color.remoteCommandSuccessNotificationColor;
        public static final int remoteNotificationDeliveredColor = R.color.remoteNotificationDeliveredColor;
        public static final int remoteNotificationExecutedColor = R.color.remoteNotificationExecutedColor;
        public static final int remoteNotificationInitiatedColor = R.color.remoteNotificationInitiatedColor;
        public static final int remoteNotificationNotExecutedColor = R.color.remoteNotificationNotExecutedColor;
        /**
         * Three separate ids for the traffic levels. They are listed alphabetically (High, Low,
         * Medium), not by level, so code indexing by level must name each field.
         */
        public static final int trafficLevelHigh = R.color.trafficLevelHigh;
        public static final int trafficLevelLow = R.color.trafficLevelLow;
        public static final int trafficLevelMedium = R.color.trafficLevelMedium;
        public static final int yellow = R.color.yellow;
    }

    /**
     * A one-entry holder called Colors, distinct from ColorRes and ColorResources. Its single id
     * does not appear in either of them.
     */
    public static final class Colors {
        private Colors() {
        }

        public static final int destinationSearchPlaceNumberTextColor = R.color.destinationSearchPlaceNumberTextColor;
    }

    /**
     * Lowercase dimen holder. Dimension ids are resolved at runtime, for example with getDimension
     * or getDimensionPixelSize, which convert from the unit declared in the resource into pixels
     * for the current screen.
     */
    public static final class dimen {
        private dimen() {
        }

        public static final int destination_searched_map_place_number_padding_left = R.dimen.destination_searched_map_place_number_padding_left;
        /**
         * This is the same id as map_marker_anchor_u in DimenResources and in Dimens. Three
         * holders point at one resource, so a change in the dimension file reaches all their
         * readers at once.
         */
        public static final int map_marker_anchor_u = R.dimen.map_marker_anchor_u;
        public static final int map_marker_anchor_v = R.dimen.map_marker_anchor_v;
    }

    /**
     * A holder with one dimension id, which no other holder here repeats.
     */
    public static final class DimenRes {
        private DimenRes() {
        }

        /**
         * Only the height's id is stored. A change to the dimension resource alters the height for
         * every reader without editing this class.
         */
        public static final int charging_station_details_charge_now_view_height = R.dimen.charging_station_details_charge_now_view_height;
    }

    /**
     * Mixes one upper-case id with lowercase ones. The names match R.dimen exactly, including
     * case, so R must hold both spellings for these lines to compile.
     */
    public static final class DimenResources {
        private DimenResources() {
        }

        public static final int VEHICLE_FINDER_MAP_MARKER_ANCHOR = R.dimen.VEHICLE_FINDER_MAP_MARKER_ANCHOR;
        /**
         * Margin and radius are separate dimensions. Whatever combines them does so when reading,
         * because nothing here ties the two values together.
         */
        public static final int discover_pager_indicator_margin = R.dimen.discover_pager_indicator_margin;
        public static final int discover_pager_indicator_radius = R.dimen.discover_pager_indicator_radius;
        public static final int map_marker_anchor_u = R.dimen.map_marker_anchor_u;
        public static final int map_marker_anchor_v = R.dimen.map_marker_anchor_v;
    }

    /**
     * A third holder carrying only the marker anchor pair. It adds no id beyond those in
     * DimenResources and the lowercase dimen holder.
     */
    public static final class Dimens {
        private Dimens() {
        }

        public static final int map_marker_anchor_u = R.dimen.map_marker_anchor_u;
        public static final int map_marker_anchor_v = R.dimen.map_marker_anchor_v;
    }

    /**
     * Lowercase drawable holder. The ids resolve to Drawable objects at runtime, for example
     * through ContextCompat.getDrawable, or they can be given directly to view methods that accept
     * a drawable resource id.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int ic_close_round = R.drawable.ic_close_round;
        /**
         * ic_delete_edit_text and ic_valid_edit_text are two different drawables. Whoever shows
         * them picks one for each state, because this class holds no state.
         */
        public static final int ic_delete_edit_text = R.drawable.ic_delete_edit_text;
        public static final int ic_place = R.drawable.ic_place;
        public static final int ic_valid_edit_text = R.drawable.ic_valid_edit_text;
    }

    /**
     * A holder with a single drawable id whose name is in camel case, unlike the snake_case
     * drawables in the other holders.
     */
    public static final class DrawableIds {
        private DrawableIds() {
        }

        public static final int keywordAndEmptyViewItemBackground = R.drawable.keywordAndEmptyViewItemBackground;
    }

    /**
     * All nine entries are R.integer ids, including the climate timer, vehicle finder, crossfade
     * and zoom ones, so the holder covers more than its name suggests. The numbers themselves live
     * in integer resources and are read with Resources.getInteger.
     */
    public static final class FindMateResourceIds {
        private FindMateResourceIds() {
        }

        /**
         * A unit suffix is only part of the name, and nothing here converts. If the resource holds
         * minutes as its name says, a reader that needs milliseconds must multiply: 5 minutes
         * times 60000 gives 300000 ms.
         */
        public static final int CLIMATE_TIMER_REQUIRED_OFFSET_IN_MIN = R.integer.CLIMATE_TIMER_REQUIRED_OFFSET_IN_MIN;
        /**
         * A limit kept as an integer resource. Raising it means editing the resource, and every
         * reader picks up the new value from the next build.
         */
        public static final int FIND_MATE_MAX_REGISTERED_TAGS_COUNT = R.integer.FIND_MATE_MAX_REGISTERED_TAGS_COUNT;
        public static final int FIND_MATE_MIN_POSITION_DELTA_IN_METERS = R.integer.FIND_MATE_MIN_POSITION_DELTA_IN_METERS;
        public static final int FIND_MATE_SWIPELAYOUT_DELAY_IN_MS = R.integer.FIND_MATE_SWIPELAYOUT_DELAY_IN_MS;
        public static final int FIND_MATE_TAG_ALARM_TIMEOUT_IN_MS = R.integer.FIND_MATE_TAG_ALARM_TIMEOUT_IN_MS;
        public static final int FIND_MATE_TAG_REGISTRATION_TIMEOUT_IN_MS = R.integer.FIND_MATE_TAG_REGISTRATION_TIMEOUT_IN_MS;
        public static final int VEHICLE_FINDER_MAP_MARKER_ROTATION = R.integer.VEHICLE_FINDER_MAP_MARKER_ROTATION;
        public static final int crossfade_duration_1600 = R.integer.crossfade_duration_1600;
        /**
         * As an integer resource, this can only express whole zoom levels, even where a map API
         * accepts fractional zoom.
         */
        public static final int map_default_zoom_level = R.integer.map_default_zoom_level;
    }

    /**
     * Both ids are dimen resources despite the holder's name. This file only carries the ids; how
     * each is read as a number is decided where it is used.
     */
    public static final class FloatResources {
        private FloatResources() {
        }

        /**
         * Latitude and longitude come as two separate ids. A reader builds a coordinate by
         * fetching both, and nothing here keeps the pair consistent.
         */
        public static final int MAP_DEFAULT_POSITION_LATITUDE = R.dimen.MAP_DEFAULT_POSITION_LATITUDE;
        public static final int MAP_DEFAULT_POSITION_LONGITUDE = R.dimen.MAP_DEFAULT_POSITION_LONGITUDE;
    }

    /**
     * Lowercase view-id holder. These are the ints that findViewById or a menu item id check
     * compares against. find_mate_drawer_item is repeated in IdRes, and the remote 360 gallery ids
     * have second names in IdResources; all such fields share one R.id value.
     */
    public static final class id {
        private id() {
        }

        public static final int activity_remote360_status = R.id.activity_remote360_status;
        /**
         * The *_drawer_item ids sit side by side. Because they are plain ints, an if chain can
         * compare each field with MenuItem.getItemId to find the item that was picked.
         */
        public static final int app_hub_drawer_item = R.id.app_hub_drawer_item;
        /**
         * The six *_filter ids here (authentication method, connector, operator, payment method,
         * preferred partner and status) are separate views. Code that handles every filter must
         * list each one, because there is no array of them.
         */
        public static final int authentication_method_filter = R.id.authentication_method_filter;
        public static final int charging_details_list_item_text = R.id.charging_details_list_item_text;
        public static final int charging_option_item_available_plugs = R.id.charging_option_item_available_plugs;
        public static final int charging_option_item_name = R.id.charging_option_item_name;
        public static final int charging_stations_filter_main_switch = R.id.charging_stations_filter_main_switch;
        public static final int connected_drive_preactivation_item = R.id.connected_drive_preactivation_item;
        public static final int connector_filter = R.id.connector_filter;
        public static final int current_trip_bottom_bar = R.id.current_trip_bottom_bar;
        public static final int destinations_drawer_item = R.id.destinations_drawer_item;
        public static final int discover_drawer_item = R.id.discover_drawer_item;
        /**
         * drawer_layout and drawer_navigation_view are two distinct ids. One names the drawer
         * container and the other the navigation view inside it, and each is looked up on its own.
         */
        public static final int drawer_layout = R.id.drawer_layout;
        public static final int drawer_navigation_view = R.id.drawer_navigation_view;
        public static final int email_edit_text = R.id.email_edit_text;
        public static final int filter_main_switch_menu_item = R.id.filter_main_switch_menu_item;
        public static final int filters_container = R.id.filters_container;
        public static final int filters_empty_state = R.id.filters_empty_state;
        public static final int find_mate_drawer_item = R.id.find_mate_drawer_item;
        public static final int navigation_drawer_content_frame_layout = R.id.navigation_drawer_content_frame_layout;
        public static final int next_trips_drawer_item = R.id.next_trips_drawer_item;
        public static final int operator_filter = R.id.operator_filter;
        public static final int payment_method_filter = R.id.payment_method_filter;
        public static final int preferred_partner_filter = R.id.preferred_partner_filter;
        public static final int profile_drawer_item = R.id.profile_drawer_item;
        public static final int remote360SnackbarRootLayout = R.id.remote360SnackbarRootLayout;
        /**
         * This id and the remote_360_gallery ids below are also reached through IdResources under
         * other names, such as remote360_webview. Both holders read the same R.id, so either one
         * can be used.
         */
        public static final int remote360_single_picture_webview = R.id.remote360_single_picture_webview;
        public static final int remote_360_details_frame_layout_map = R.id.remote_360_details_frame_layout_map;
        public static final int remote_360_details_map = R.id.remote_360_details_map;
        public static final int remote_360_details_recycler_view = R.id.remote_360_details_recycler_view;
        public static final int remote_360_gallery_list_active_view = R.id.remote_360_gallery_list_active_view;
        public static final int remote_360_gallery_list_other_executions = R.id.remote_360_gallery_list_other_executions;
        public static final int remote_360_gallery_no_executions_text = R.id.remote_360_gallery_no_executions_text;
        public static final int remote_360_gallery_view_details_layout = R.id.remote_360_gallery_view_details_layout;
        /**
         * Each transmission stage has an image_view, a text_view and a view_switcher id. The five
         * stages (activating camera system, connection to secure server, receiving and rendering
         * data, taking pictures and uploading pictures) appear in name order, which need not be
         * the order in which they run.
         */
        public static final int remote_360_transmission_activating_camera_system_image_view = R.id.remote_360_transmission_activating_camera_system_image_view;
        public static final int remote_360_transmission_activating_camera_system_text_view = R.id.remote_360_transmission_activating_camera_system_text_view;
        public static final int remote_360_transmission_activating_camera_system_view_switcher = R.id.remote_360_transmission_activating_camera_system_view_switcher;
        /**
         * The error-occurred layout, the error message layout, its text view, the try-again button
         * and the warning sign are five separate ids. Showing or hiding the error state means
         * handling each of them one by one.
         */
        public static final int remote_360_transmission_an_error_occurred_layout = R.id.remote_360_transmission_an_error_occurred_layout;
        public static final int remote_360_transmission_connection_to_secure_server_image_view = R.id.remote_360_transmission_connection_to_secure_server_image_view;
        public static final int remote_360_transmission_connection_to_secure_server_text_view = R.id.remote_360_transmission_connection_to_secure_server_text_view;
        public static final int remote_360_transmission_connection_to_secure_server_view_switcher = R.id.remote_360_transmission_connection_to_secure_server_view_switcher;
        public static final int remote_360_transmission_error_msg_layout = R.id.remote_360_transmission_error_msg_layout;
        public static final int remote_360_transmission_error_msg_text_view = R.id.remote_360_transmission_error_msg_text_view;
        public static final int remote_360_transmission_execution_status_state_relative_layout = R.id.remote_360_transmission_execution_status_state_relative_layout;
        public static final int remote_360_transmission_receiving_and_rendering_data_image_view = R.id.remote_360_transmission_receiving_and_rendering_data_image_view;
        public static final int remote_360_transmission_receiving_and_rendering_data_text_view = R.id.remote_360_transmission_receiving_and_rendering_data_text_view;
        public static final int remote_360_transmission_receiving_and_rendering_data_view_switcher = R.id.remote_360_transmission_receiving_and_rendering_data_view_switcher;
        public static final int remote_360_transmission_taking_pictures_image_view = R.id.remote_360_transmission_taking_pictures_image_view;
        public static final int remote_360_transmission_taking_pictures_text_view = R.id.remote_360_transmission_taking_pictures_text_view;
        public static final int remote_360_transmission_taking_pictures_view_switcher = R.id.remote_360_transmission_taking_pictures_view_switcher;
        public static final int remote_360_transmission_try_again_button = R.id.remote_360_transmission_try_again_button;
        public static final int remote_360_transmission_uploading_pictures_image_view = R.id.remote_360_transmission_uploading_pictures_image_view;
        public static final int remote_360_transmission_uploading_pictures_text_view = R.id.remote_360_transmission_uploading_pictures_text_view;
        public static final int remote_360_transmission_uploading_pictures_view_switcher = R.id.remote_360_transmission_uploading_pictures_view_switcher;
        public static final int remote_360_transmission_warning_sign = R.id.remote_360_transmission_warning_sign;
        public static final int send_email_button = R.id.send_email_button;
        public static final int settings_drawer_item = R.id.settings_drawer_item;
        public static final int status_filter = R.id.status_filter;
        public static final int user_salutation_text_view = R.id.user_salutation_text_view;
        public static final int vehicle_drawer_item = R.id.vehicle_drawer_item;
        public static final int web_view_container = R.id.web_view_container;
    }

    /**
     * The largest view-id holder. Many fields share their R.id entry's name, but a good number are
     * second names for an id that is already listed here under its own name. Such pairs hold the
     * same int, so a view found through one is the view found through the other.
     */
    public static final class IdRes {
        private IdRes() {
        }

        /**
         * Camel-case ids here come straight from camel-case names in R.id and sit alongside the
         * snake_case ones. Sorting by name places them before the a4a_ entries because capitals
         * order before the underscore.
         */
        public static final int a4aPartnerAppDetailsLayout = R.id.a4aPartnerAppDetailsLayout;
        public static final int a4aPartnerPermissionsButton = R.id.a4aPartnerPermissionsButton;
        public static final int a4a_partner_banner_image_view = R.id.a4a_partner_banner_image_view;
        public static final int a4a_partner_banner_view_pager = R.id.a4a_partner_banner_view_pager;
        public static final int a4a_status_layout = R.id.a4a_status_layout;
        public static final int a4a_vehicle_finder_map_view = R.id.a4a_vehicle_finder_map_view;
        public static final int add_car_button = R.id.add_car_button;
        public static final int add_destination_floating_action_button = R.id.add_destination_floating_action_button;
        public static final int add_vehicle_card_button = R.id.add_vehicle_card_button;
        public static final int add_vehicle_container = R.id.add_vehicle_container;
        public static final int address_edit_text = R.id.address_edit_text;
        public static final int alert_dialog_icon = R.id.alert_dialog_icon;
        public static final int alert_dialog_message = R.id.alert_dialog_message;
        public static final int alert_dialog_negative_button = R.id.alert_dialog_negative_button;
        public static final int alert_dialog_positive_button = R.id.alert_dialog_positive_button;
        public static final int alert_dialog_title_text_view = R.id.alert_dialog_title_text_view;
        public static final int animated_loading_button_layout = R.id.animated_loading_button_layout;
        public static final int animation_container = R.id.animation_container;
        public static final int app_description_text_view = R.id.app_description_text_view;
        /**
         * A second name for app_description_text_view above. Both fields hold the same id, and if
         * the view is removed from its layout, findViewById returns null for either of them.
         */
        public static final int app_description_tv = R.id.app_description_text_view;
        public static final int app_hub_empty_state_view = R.id.app_hub_empty_state_view;
        public static final int app_hub_fragment_layout = R.id.app_hub_fragment_layout;
        public static final int app_hub_recycler_view = R.id.app_hub_recycler_view;
        public static final int app_hub_service_image_view = R.id.app_hub_service_image_view;
        public static final int app_hub_service_layout = R.id.app_hub_service_layout;
        public static final int app_hub_service_title_text_view = R.id.app_hub_service_title_text_view;
        public static final int app_icon_image_view = R.id.app_icon_image_view;
        /**
         * app_icon_iv repeats app_icon_image_view. The short _iv, _tv and _tc forms in this run
         * all point at the full _image_view or _text_view ids beside them.
         */
        public static final int app_icon_iv = R.id.app_icon_image_view;
        public static final int app_installed_text_view = R.id.app_installed_text_view;
        public static final int app_installed_tv = R.id.app_installed_text_view;
        public static final int app_name_text_view = R.id.app_name_text_view;
        public static final int app_name_tv = R.id.app_name_text_view;
        /**
         * app_new_tc points to app_new_text_view, the same id as the next field, despite the
         * different suffix.
         */
        public static final int app_new_tc = R.id.app_new_text_view;
        public static final int app_new_text_view = R.id.app_new_text_view;
        public static final int app_overview_text_view = R.id.app_overview_text_view;
        /**
         * app_services_layout is not a separate view. It resolves to app_hub_service_layout, the
         * same id as the field of that name above.
         */
        public static final int app_services_layout = R.id.app_hub_service_layout;
        public static final int app_services_view_pager = R.id.app_services_view_pager;
        public static final int app_version_text_view = R.id.app_version_text_view;
        public static final int arrival_day_text_view = R.id.arrival_day_text_view;
        /**
         * arrival_image_button, button_share_trip and share_arrival_time_button are three names
         * for the single share_arrival_time_button id. A click handler comparing v.getId() with
         * any of them matches the same view.
         */
        public static final int arrival_image_button = R.id.share_arrival_time_button;
        public static final int arrival_times_text_view = R.id.arrival_times_text_view;
        /**
         * A shorter name for charging_station_authentication_methods_recycler_view, which is
         * listed further down under its full name with the same id.
         */
        public static final int authentication_methods_recycler_view = R.id.charging_station_authentication_methods_recycler_view;
        public static final int average_consumption_field = R.id.average_consumption_field;
        public static final int average_speed_field = R.id.average_speed_field;
        public static final int bender_activity_layout = R.id.bender_activity_layout;
        public static final int bender_destinations_header = R.id.bender_destinations_header;
        public static final int bender_destinations_text_view = R.id.bender_destinations_text_view;
        public static final int bender_leak_canary_section = R.id.bender_leak_canary_section;
        public static final int bender_leak_canary_switch = R.id.bender_leak_canary_switch;
        public static final int bender_secure_flag_section_switch = R.id.bender_secure_flag_section_switch;
        public static final int bender_share_menu_item = R.id.bender_share_menu_item;
        public static final int bender_trips_header = R.id.bender_trips_header;
        public static final int bender_trips_text_view = R.id.bender_trips_text_view;
        public static final int bender_usid_text_view = R.id.bender_usid_text_view;
        public static final int bender_vehicle_image_button = R.id.bender_vehicle_image_button;
        /**
         * A generic name for the location_details_bottom_sheet id, which also has its own field
         * further down; it refers to no other bottom sheet.
         */
        public static final int bottom_sheet = R.id.location_details_bottom_sheet;
        /**
         * Its target, find_mate_find_tag_button, has no field of its own in IdRes, so this alias
         * is the only way to reach that id through this holder.
         */
        public static final int btn_find_mate_tag_details_find_tag = R.id.find_mate_find_tag_button;
        public static final int buttonText = R.id.buttonText;
        /**
         * The button_* fields here are aliases. Each of their targets (latest_appointment_button,
         * schedule_service_button, save_for_later_button, send_to_car_inbox,
         * share_arrival_time_button and show_walking_directions_button) also appears later under
         * its own name.
         */
        public static final int button_latest_appointment = R.id.latest_appointment_button;
        public static final int button_schedule_service = R.id.schedule_service_button;
        /**
         * button_schedule_trip resolves to save_for_later_button, not to any schedule id.
         * findViewById uses only the R.id, so the field's name has no effect on which view is
         * found.
         */
        public static final int button_schedule_trip = R.id.save_for_later_button;
        public static final int button_send_to_car_inbox = R.id.send_to_car_inbox;
        public static final int button_share_trip = R.id.share_arrival_time_button;
        public static final int button_show_walking_route = R.id.show_walking_directions_button;
        /**
         * call_dealer and dealer_phone_call_button further down hold the same id, so both names
         * find one button.
         */
        public static final int call_dealer = R.id.dealer_phone_call_button;
        public static final int car_area_in_motion_layout = R.id.car_area_in_motion_layout;
        public static final int car_area_layout = R.id.car_area_layout;
        public static final int car_area_progress = R.id.car_area_progress;
        public static final int car_image_container = R.id.car_image_container;
        public static final int cbs_container = R.id.cbs_container;
        public static final int cbs_list_recycler_view = R.id.cbs_list_recycler_view;
        public static final int ccm_container = R.id.ccm_container;
        public static final int ccm_description_short = R.id.ccm_description_short;
        public static final int ccm_list_recycler_view = R.id.ccm_list_recycler_view;
        public static final int ccm_status_icon = R.id.ccm_status_icon;
        public static final int ccm_status_text = R.id.ccm_status_text;
        public static final int center_user_location = R.id.center_user_location;
        public static final int charging_options = R.id.charging_options;
        public static final int charging_options_recycler_view = R.id.charging_options_recycler_view;
        /**
         * The _section fields in this area, such as charging_options_section, reuse the id of the
         * container without the suffix. A section and its container are therefore the same view,
         * not parent and child.
         */
        public static final int charging_options_section = R.id.charging_options;
        public static final int charging_station_authentication_methods = R.id.charging_station_authentication_methods;
        public static final int charging_station_authentication_methods_recycler_view = R.id.charging_station_authentication_methods_recycler_view;
        public static final int charging_station_authentication_methods_section = R.id.charging_station_authentication_methods;
        public static final int charging_station_details_container = R.id.charging_station_details_container;
        public static final int charging_station_operator = R.id.charging_station_operator;
        public static final int charging_station_operator_name = R.id.charging_station_operator_name;
        public static final int charging_station_operator_section = R.id.charging_station_operator;
        public static final int charging_station_operator_website = R.id.charging_station_operator_website;
        public static final int charging_station_payment_methods = R.id.charging_station_payment_methods;
        public static final int charging_station_payment_methods_recycler_view = R.id.charging_station_payment_methods_recycler_view;
        /**
         * Spelt "payments" here, but the id is charging_station_payment_methods_recycler_view, the
         * same as the field just above. Removing either spelling breaks the callers that use it.
         */
        public static final int charging_station_payments_methods_recycler_view = R.id.charging_station_payment_methods_recycler_view;
        public static final int charging_station_payments_methods_section = R.id.charging_station_payment_methods;
        /**
         * charging_station_phone_button and charging_station_phone_number both resolve to the
         * phone number id, so a click listener set through either name lands on one view.
         */
        public static final int charging_station_phone_button = R.id.charging_station_phone_number;
        public static final int charging_station_phone_number = R.id.charging_station_phone_number;
        public static final int charging_station_preferred = R.id.charging_station_preferred;
        /**
         * charging_station_url and charging_station_operator_website are one id under two names.
         */
        public static final int charging_station_url = R.id.charging_station_operator_website;
        public static final int city_edit_text = R.id.city_edit_text;
        /**
         * The cld_ prefix is kept as it stands. The field resolves to
         * find_mate_tag_details_parent_layout, which has no field of its own in IdRes.
         */
        public static final int cld_find_mate_detail_root = R.id.find_mate_tag_details_parent_layout;
        public static final int click_add_vehicle = R.id.click_add_vehicle;
        public static final int click_footer_lock = R.id.click_footer_lock;
        public static final int click_locate_car = R.id.click_locate_car;
        public static final int click_locate_me = R.id.click_locate_me;
        public static final int click_navigate_to_car = R.id.click_navigate_to_car;
        public static final int click_new_locate_request = R.id.click_new_locate_request;
        public static final int click_switch_map_view = R.id.click_switch_map_view;
        public static final int close_current_trip_inbox = R.id.close_current_trip_inbox;
        public static final int close_screen_image_button = R.id.close_screen_image_button;
        public static final int code_input_digits_parent_layout = R.id.code_input_digits_parent_layout;
        public static final int comb_fuel_level_container = R.id.comb_fuel_level_container;
        public static final int comb_range_container = R.id.comb_range_container;
        public static final int compatible_apps_container = R.id.compatible_apps_container;
        public static final int complete_profile_form_container = R.id.complete_profile_form_container;
        public static final int confirm_code_button = R.id.confirm_code_button;
        public static final int confirm_code_input_view = R.id.confirm_code_input_view;
        public static final int confirm_code_scroll_view = R.id.confirm_code_scroll_view;
        public static final int confirm_vehicle_continue_button = R.id.confirm_vehicle_continue_button;
        public static final int confirm_vehicle_image_view = R.id.confirm_vehicle_image_view;
        public static final int confirmation_button = R.id.confirmation_button;
        public static final int confirmation_linear_layout = R.id.confirmation_linear_layout;
        public static final int confirmation_text_view = R.id.confirmation_text_view;
        public static final int connected_drive_phone_number_edit_text = R.id.connected_drive_phone_number_edit_text;
        public static final int connected_drive_terms_button = R.id.connected_drive_terms_button;
        public static final int connected_drive_terms_web_view = R.id.connected_drive_terms_web_view;
        public static final int connected_drive_username_edit_text = R.id.connected_drive_username_edit_text;
        public static final int connected_gear_app_view = R.id.connected_gear_app_view;
        public static final int connected_watch_face_app_view = R.id.connected_watch_face_app_view;
        public static final int container = R.id.container;
        public static final int continue_button = R.id.continue_button;
        public static final int country_choice_spinner = R.id.country_choice_spinner;
        public static final int country_edit_text = R.id.country_edit_text;
        public static final int create_account_button = R.id.create_account_button;
        public static final int current_mileage_field = R.id.current_mileage_field;
        public static final int current_trip_layout = R.id.current_trip_layout;
        public static final int current_trip_map_view = R.id.current_trip_map_view;
        public static final int current_trip_toolbar = R.id.current_trip_toolbar;
        public static final int data_analytics_switch = R.id.data_analytics_switch;
        public static final int dealer_phone_call_button = R.id.dealer_phone_call_button;
        public static final int delete_execution_menu_item = R.id.delete_execution_menu_item;
        public static final int delete_location_menu_item = R.id.delete_location_menu_item;
        public static final int delete_trip_menu_item = R.id.delete_trip_menu_item;
        public static final int destination_address = R.id.destination_address;
        public static final int destination_address_text_view = R.id.destination_address_text_view;
        public static final int destination_generic_search_button = R.id.destination_generic_search_button;
        public static final int destination_name = R.id.destination_name;
        public static final int destination_name_text_view = R.id.destination_name_text_view;
        public static final int destination_search_results_container = R.id.destination_search_results_container;
        public static final int destinations_tab_layout = R.id.destinations_tab_layout;
        public static final int destinations_toolbar = R.id.destinations_toolbar;
        public static final int destinations_view_pager = R.id.destinations_view_pager;
        /**
         * distance_text_view resolves to trip_distance_text_view. It is not tied to the location_
         * or toolbar_ distance ids elsewhere in this holder, which are different views.
         */
        public static final int distance_text_view = R.id.trip_distance_text_view;
        public static final int done_button = R.id.done_button;
        public static final int edit_location_menu_item = R.id.edit_location_menu_item;
        public static final int efficiency_combustion_consumption = R.id.efficiency_combustion_consumption;
        public static final int efficiency_container = R.id.efficiency_container;
        public static final int efficiency_duration = R.id.efficiency_duration;
        public static final int efficiency_electric_consumption = R.id.efficiency_electric_consumption;
        public static final int efficiency_electric_distance_driven = R.id.efficiency_electric_distance_driven;
        public static final int efficiency_recurpation = R.id.efficiency_recurpation;
        public static final int efficiency_text = R.id.efficiency_text;
        public static final int efficiency_timestamp = R.id.efficiency_timestamp;
        public static final int efficiency_total_distance = R.id.efficiency_total_distance;
        public static final int efficiency_type = R.id.efficiency_type;
        public static final int electric_charging_container = R.id.electric_charging_container;
        public static final int electric_total_range_container = R.id.electric_total_range_container;
        public static final int error_linear_layout = R.id.error_linear_layout;
        public static final int error_text_view = R.id.error_text_view;
        /**
         * eta_text_view is trip_eta_text_view, distinct from location_eta_text_view and
         * toolbar_eta_text_view.
         */
        public static final int eta_text_view = R.id.trip_eta_text_view;
        public static final int eula_accept_button = R.id.eula_accept_button;
        public static final int eula_read_terms_compound_button = R.id.eula_read_terms_compound_button;
        public static final int eula_web_view = R.id.eula_web_view;
        /**
         * The four fab_ fields all point at find_mate_tag_details ids: the locate-me button, its
         * centred variant, locate-tag and route-navigation. None of these targets has a field
         * under its own name here.
         */
        public static final int fab_location = R.id.find_mate_tag_details_locate_me_button;
        public static final int fab_location_center = R.id.find_mate_tag_details_locate_me_button_centered;
        public static final int fab_location_tag = R.id.find_mate_tag_details_locate_tag;
        public static final int fab_route_navigation = R.id.find_mate_tag_details_route_navigation;
        public static final int feature_list = R.id.feature_list;
        public static final int feature_name = R.id.feature_name;
        public static final int feedback_container = R.id.feedback_container;
        public static final int feedback_edit_text = R.id.feedback_edit_text;
        public static final int feedback_form_linear_layout = R.id.feedback_form_linear_layout;
        public static final int feedback_segmented_control = R.id.feedback_segmented_control;
        public static final int feedback_toolbar = R.id.feedback_toolbar;
        public static final int filter_charging_stations_menu_item = R.id.filter_charging_stations_menu_item;
        public static final int find_mate_drawer_item = R.id.find_mate_drawer_item;
        public static final int find_mate_settings_backpack_icon_fab = R.id.find_mate_settings_backpack_icon_fab;
        public static final int find_mate_settings_briefcase_icon_fab = R.id.find_mate_settings_briefcase_icon_fab;
        public static final int find_mate_settings_custom_icon_fab = R.id.find_mate_settings_custom_icon_fab;
        public static final int find_mate_settings_custom_icon_image_view = R.id.find_mate_settings_custom_icon_image_view;
        public static final int find_mate_settings_delete_button = R.id.find_mate_settings_delete_button;
        public static final int find_mate_settings_fragment_container = R.id.find_mate_settings_fragment_container;
        public static final int find_mate_settings_in_mini_switch = R.id.find_mate_settings_in_mini_switch;
        public static final int find_mate_settings_keys_icon_fab = R.id.find_mate_settings_keys_icon_fab;
        public static final int find_mate_settings_on_phone_switch = R.id.find_mate_settings_on_phone_switch;
        public static final int find_mate_settings_phone_finder_switch = R.id.find_mate_settings_phone_finder_switch;
        public static final int find_mate_settings_purse_icon_fab = R.id.find_mate_settings_purse_icon_fab;
        public static final int find_mate_settings_save_button = R.id.find_mate_settings_save_button;
        public static final int find_mate_settings_tag_name_edit_text = R.id.find_mate_settings_tag_name_edit_text;
        public static final int find_mate_settings_wallet_icon_fab = R.id.find_mate_settings_wallet_icon_fab;
        public static final int find_mate_settings_with_sound_options_layout = R.id.find_mate_settings_with_sound_options_layout;
        public static final int find_mate_settings_with_sound_switch = R.id.find_mate_settings_with_sound_switch;
        public static final int find_mate_swipe = R.id.find_mate_swipe;
        public static final int find_mate_tag_registration_container = R.id.find_mate_tag_registration_container;
        public static final int first_name_edit_text = R.id.first_name_edit_text;
        public static final int forgot_password_button = R.id.forgot_password_button;
        public static final int ftu_permission_item_description = R.id.ftu_permission_item_description;
        public static final int ftu_permission_item_icon = R.id.ftu_permission_item_icon;
        public static final int ftu_permission_item_title = R.id.ftu_permission_item_title;
        public static final int get_image_button = R.id.get_image_button;
        public static final int go_now_button = R.id.go_now_button;
        public static final int invisible_edit_text = R.id.invisible_edit_text;
        /**
         * The iv_find_mate_tag_details fields point at differently named ids. battery and info go
         * to find_mate_tag_details ids, while type and type_image go to find_mate_item_tag_icon
         * and find_mate_item_tag_image.
         */
        public static final int iv_find_mate_tag_details_battery = R.id.find_mate_tag_details_battery;
        public static final int iv_find_mate_tag_details_info = R.id.find_mate_tag_details_tag_informations;
        public static final int iv_find_mate_tag_details_type = R.id.find_mate_item_tag_icon;
        public static final int iv_find_mate_tag_details_type_image = R.id.find_mate_item_tag_image;
        public static final int keyboard_button_image_view = R.id.keyboard_button_image_view;
        public static final int keyboard_button_textview = R.id.keyboard_button_textview;
        public static final int keyword = R.id.keyword;
        public static final int language_choice_spinner = R.id.language_choice_spinner;
        public static final int language_edit_text = R.id.language_edit_text;
        public static final int last_name_edit_text = R.id.last_name_edit_text;
        public static final int last_seven_of_vin_number_view = R.id.last_seven_of_vin_number_view;
        public static final int latest_appointment_button = R.id.latest_appointment_button;
        /**
         * layout is a short alias for location_details_layout, which is listed under its own name
         * further down. The field name has no link to R.layout; it holds a view id.
         */
        public static final int layout = R.id.location_details_layout;
        public static final int learned_destination_address_text_view = R.id.learned_destination_address_text_view;
        public static final int learned_destination_name_text_view = R.id.learned_destination_name_text_view;
        public static final int learned_destinations_empty_state_view = R.id.learned_destinations_empty_state_view;
        public static final int learned_destinations_recycler_view = R.id.learned_destinations_recycler_view;
        public static final int loading_linear_layout = R.id.loading_linear_layout;
        public static final int loading_text_view = R.id.loading_text_view;
        public static final int locate_vehicle_button = R.id.locate_vehicle_button;
        /**
         * location_address, location_distance, location_eta and location_name each repeat the
         * matching *_text_view id. location_name_edit_text, between them, is a different view.
         */
        public static final int location_address = R.id.location_address_text_view;
        public static final int location_address_text_view = R.id.location_address_text_view;
        public static final int location_details_bottom_sheet = R.id.location_details_bottom_sheet;
        public static final int location_details_layout = R.id.location_details_layout;
        public static final int location_details_map = R.id.location_details_map;
        public static final int location_details_toolbar = R.id.location_details_toolbar;
        public static final int location_distance = R.id.location_distance_text_view;
        public static final int location_distance_text_view = R.id.location_distance_text_view;
        public static final int location_eta = R.id.location_eta_text_view;
        public static final int location_eta_text_view = R.id.location_eta_text_view;
        public static final int location_name = R.id.location_name_text_view;
        public static final int location_name_edit_text = R.id.location_name_edit_text;
        public static final int location_name_text_view = R.id.location_name_text_view;
        public static final int login_button = R.id.login_button;
        public static final int login_phone_number_layout = R.id.login_phone_number_layout;
        public static final int lsc_container = R.id.lsc_container;
        /**
         * mapView is the location_details_map id under a camel-case name. The same id is also
         * listed as location_details_map above.
         */
        public static final int mapView = R.id.location_details_map;
        /**
         * Resolves to find_mate_tag_details_location_map, which has no field of its own here.
         */
        public static final int map_find_mate_tag_details = R.id.find_mate_tag_details_location_map;
        public static final int mileage_layout = R.id.mileage_layout;
        public static final int mileage_text_view = R.id.mileage_text_view;
        /**
         * name_text_view is trip_location_name_text_view, separate from location_name_text_view
         * and trip_name_text_view in this holder.
         */
        public static final int name_text_view = R.id.trip_location_name_text_view;
        public static final int nearby_destination_results_empty_state_view = R.id.nearby_destination_results_empty_state_view;
        public static final int nearby_destination_results_recycler_view = R.id.nearby_destination_results_recycler_view;
        public static final int nearby_locations_map = R.id.nearby_locations_map;
        public static final int nearby_search_results_container = R.id.nearby_search_results_container;
        public static final int next_button = R.id.next_button;
        public static final int no_a4a_partners_available_text_view = R.id.no_a4a_partners_available_text_view;
        public static final int number = R.id.number;
        public static final int open_app_button = R.id.open_app_button;
        public static final int password_edit_text = R.id.password_edit_text;
        public static final int phone_number_edit_text = R.id.phone_number_edit_text;
        public static final int pin_code_button_0 = R.id.pin_code_button_0;
        public static final int pin_code_button_1 = R.id.pin_code_button_1;
        public static final int pin_code_button_2 = R.id.pin_code_button_2;
        public static final int pin_code_button_3 = R.id.pin_code_button_3;
        public static final int pin_code_button_4 = R.id.pin_code_button_4;
        public static final int pin_code_button_5 = R.id.pin_code_button_5;
        public static final int pin_code_button_6 = R.id.pin_code_button_6;
        public static final int pin_code_button_7 = R.id.pin_code_button_7;
        public static final int pin_code_button_8 = R.id.pin_code_button_8;
        public static final int pin_code_button_9 = R.id.pin_code_button_9;
        public static final int pin_code_button_clear = R.id.pin_code_button_clear;
        public static final int pin_code_keyboard_button_ripple = R.id.pin_code_keyboard_button_ripple;
        /**
         * Another name for charging_station_preferred, the same id as the field of that name
         * above.
         */
        public static final int preferred_charging_station_container = R.id.charging_station_preferred;
        public static final int primary_driver_button = R.id.primary_driver_button;
        public static final int privacy_and_terms_option_text_view = R.id.privacy_and_terms_option_text_view;
        public static final int privacy_policy_button = R.id.privacy_policy_button;
        /**
         * promoted_image_view is app_hub_service_image_view, so it finds the same image view as
         * the app_hub_ field.
         */
        public static final int promoted_image_view = R.id.app_hub_service_image_view;
        public static final int prompt_vehicle_connection = R.id.prompt_vehicle_connection;
        public static final int quick_search_destinations_recycler_view = R.id.quick_search_destinations_recycler_view;
        public static final int refresh_vehicle_list_button = R.id.refresh_vehicle_list_button;
        public static final int refresh_vehicle_list_progress_bar = R.id.refresh_vehicle_list_progress_bar;
        public static final int remote_360_car_server_arrow_image_view = R.id.remote_360_car_server_arrow_image_view;
        public static final int remote_360_datails_card_view = R.id.remote_360_datails_card_view;
        public static final int remote_360_details_button_text = R.id.remote_360_details_button_text;
        public static final int remote_360_details_direction_text = R.id.remote_360_details_direction_text;
        public static final int remote_360_details_direction_thumbnail_image = R.id.remote_360_details_direction_thumbnail_image;
        public static final int remote_360_gallery_active_location_text = R.id.remote_360_gallery_active_location_text;
        public static final int remote_360_gallery_active_time_date_text = R.id.remote_360_gallery_active_time_date_text;
        public static final int remote_360_gallery_active_view = R.id.remote_360_gallery_active_view;
        public static final int remote_360_gallery_delete_menu_button = R.id.remote_360_gallery_delete_menu_button;
        public static final int remote_360_gallery_location_text = R.id.remote_360_gallery_location_text;
        public static final int remote_360_gallery_thumbnail_active_image = R.id.remote_360_gallery_thumbnail_active_image;
        public static final int remote_360_gallery_thumbnail_image = R.id.remote_360_gallery_thumbnail_image;
        public static final int remote_360_gallery_time_date_text = R.id.remote_360_gallery_time_date_text;
        public static final int remote_360_gallery_view = R.id.remote_360_gallery_view;
        public static final int remote_360_phone_server_arrow_image_view = R.id.remote_360_phone_server_arrow_image_view;
        public static final int remote_360_server_car_arrow_image_view = R.id.remote_360_server_car_arrow_image_view;
        public static final int remote_360_server_phone_arrow_image_view = R.id.remote_360_server_phone_arrow_image_view;
        public static final int remote_360_transmission_history_car_badge = R.id.remote_360_transmission_history_car_badge;
        public static final int remote_360_transmission_history_phone_badge = R.id.remote_360_transmission_history_phone_badge;
        public static final int remote_360_transmission_history_server_badge = R.id.remote_360_transmission_history_server_badge;
        public static final int remote_status_empty_state = R.id.remote_status_empty_state;
        public static final int resend_code_button = R.id.resend_code_button;
        /**
         * The rl_ prefix is kept as it stands. The target,
         * find_mate_tag_details_map_buttons_layout, has no field of its own here.
         */
        public static final int rl_find_mate_details_map_buttons = R.id.find_mate_tag_details_map_buttons_layout;
        public static final int roles_info_button = R.id.roles_info_button;
        public static final int roles_radio_group = R.id.roles_radio_group;
        public static final int rotatingImage = R.id.rotatingImage;
        public static final int round_container = R.id.round_container;
        public static final int samsung_gear_details_activity_layout = R.id.samsung_gear_details_activity_layout;
        public static final int save_for_later_button = R.id.save_for_later_button;
        public static final int schedule_service_button = R.id.schedule_service_button;
        public static final int scheduled_time_text_view = R.id.scheduled_time_text_view;
        public static final int secondary_driver_button = R.id.secondary_driver_button;
        public static final int select_vehicle_button = R.id.select_vehicle_button;
        public static final int send_to_car_inbox = R.id.send_to_car_inbox;
        public static final int service_description = R.id.service_description;
        public static final int service_icon_image_view = R.id.service_icon_image_view;
        /**
         * service_title_tv repeats app_hub_service_title_text_view.
         */
        public static final int service_title_tv = R.id.app_hub_service_title_text_view;
        public static final int service_type_name = R.id.service_type_name;
        public static final int set_charging_percent = R.id.set_charging_percent;
        public static final int set_charging_state_description = R.id.set_charging_state_description;
        public static final int set_charging_state_time = R.id.set_charging_state_time;
        public static final int set_comb_range = R.id.set_comb_range;
        public static final int set_comb_range_unit = R.id.set_comb_range_unit;
        public static final int set_erex_total_range = R.id.set_erex_total_range;
        public static final int set_erex_total_range_label = R.id.set_erex_total_range_label;
        public static final int set_erex_total_range_unit = R.id.set_erex_total_range_unit;
        public static final int set_fuel_level = R.id.set_fuel_level;
        public static final int set_fuel_level_unit = R.id.set_fuel_level_unit;
        public static final int set_icon_charging_status = R.id.set_icon_charging_status;
        public static final int set_icon_footer_lock = R.id.set_icon_footer_lock;
        public static final int set_icon_footer_lock_text = R.id.set_icon_footer_lock_text;
        public static final int set_phev_e_range = R.id.set_phev_e_range;
        public static final int set_phev_e_range_unit = R.id.set_phev_e_range_unit;
        public static final int set_vehicle_cbs_warning = R.id.set_vehicle_cbs_warning;
        public static final int set_vehicle_image = R.id.set_vehicle_image;
        public static final int set_vehicle_status_last_update = R.id.set_vehicle_status_last_update;
        public static final int settings_option_image_view = R.id.settings_option_image_view;
        public static final int settings_option_text_view = R.id.settings_option_text_view;
        public static final int settings_recycler_view = R.id.settings_recycler_view;
        public static final int settings_toolbar = R.id.settings_toolbar;
        public static final int share_arrival_time_button = R.id.share_arrival_time_button;
        public static final int show_walking_directions_button = R.id.show_walking_directions_button;
        public static final int skip_button = R.id.skip_button;
        public static final int state_edit_text = R.id.state_edit_text;
        public static final int status_loading = R.id.status_loading;
        public static final int status_loading_progress_bar = R.id.status_loading_progress_bar;
        public static final int storagePermissionContainer = R.id.storagePermissionContainer;
        public static final int store_image_view = R.id.store_image_view;
        public static final int submit_feedback_button = R.id.submit_feedback_button;
        public static final int success_linear_layout = R.id.success_linear_layout;
        public static final int success_text_view = R.id.success_text_view;
        public static final int terms_of_use_button = R.id.terms_of_use_button;
        public static final int title_spinner_edit_text = R.id.title_spinner_edit_text;
        public static final int toggle_map_and_list_menu_item = R.id.toggle_map_and_list_menu_item;
        /**
         * tool_bar and toolbar are different ids: tool_bar is location_details_toolbar and toolbar
         * is the id named toolbar. Swapping one for the other finds a different view, or none.
         */
        public static final int tool_bar = R.id.location_details_toolbar;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_distance_text_view = R.id.toolbar_distance_text_view;
        public static final int toolbar_eta_text_view = R.id.toolbar_eta_text_view;
        public static final int toolbar_subtitle_text_view = R.id.toolbar_subtitle_text_view;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int toolbar_title_text_view = R.id.toolbar_title_text_view;
        public static final int trip_address_text_view = R.id.trip_address_text_view;
        public static final int trip_card_view = R.id.trip_card_view;
        public static final int trip_estimated_travel_time_text_view = R.id.trip_estimated_travel_time_text_view;
        public static final int trip_menu_image_button = R.id.trip_menu_image_button;
        public static final int trip_name_text_view = R.id.trip_name_text_view;
        public static final int trip_travel_distance_text_view = R.id.trip_travel_distance_text_view;
        public static final int trips_tab_layout = R.id.trips_tab_layout;
        public static final int trips_view_pager = R.id.trips_view_pager;
        public static final int tutorial_page_description = R.id.tutorial_page_description;
        public static final int tutorial_page_image = R.id.tutorial_page_image;
        public static final int tutorial_page_title = R.id.tutorial_page_title;
        /**
         * Despite "distance" in its name, this field resolves to
         * find_mate_tag_details_connection_state. The next field keeps its target's name.
         */
        public static final int tv_find_mate_tag_details_distance = R.id.find_mate_tag_details_connection_state;
        public static final int tv_find_mate_tag_details_name = R.id.find_mate_tag_details_name;
        public static final int typical_arrival_times_empty_state_view = R.id.typical_arrival_times_empty_state_view;
        public static final int typical_arrival_times_recycler_view = R.id.typical_arrival_times_recycler_view;
        /**
         * The units_ fields wrap ids named only imperial_uk, imperial, japan and metric. The bare
         * R.id names get a readable prefix here, and all four are distinct views.
         */
        public static final int units_imperial_uk_view = R.id.imperial_uk;
        public static final int units_imperial_view = R.id.imperial;
        public static final int units_japan_view = R.id.japan;
        public static final int units_metric_view = R.id.metric;
        public static final int updated_at_text_view = R.id.updated_at_text_view;
        public static final int user_role_text = R.id.user_role_text;
        /**
         * Resolves to fab_linear_layout_wrapper, an id that carries no vehicle finder prefix in R.
         */
        public static final int vehicle_finder_fab_linear_layout = R.id.fab_linear_layout_wrapper;
        /**
         * vehicle_finder_map is the generic id named map, so it matches that id in any layout that
         * uses it, not only in a vehicle finder layout.
         */
        public static final int vehicle_finder_map = R.id.map;
        public static final int vehicle_image_view = R.id.vehicle_image_view;
        public static final int vehicle_list_empty_state_view = R.id.vehicle_list_empty_state_view;
        public static final int vehicle_list_recycler_view = R.id.vehicle_list_recycler_view;
        public static final int vehicle_list_toolbar = R.id.vehicle_list_toolbar;
        public static final int vehicle_mapping_fragment_container = R.id.vehicle_mapping_fragment_container;
        public static final int vehicle_model_text = R.id.vehicle_model_text;
        public static final int vehicle_type_text_view = R.id.vehicle_type_text_view;
        public static final int verify_vin_button = R.id.verify_vin_button;
        public static final int view_pager = R.id.view_pager;
        public static final int view_pager_indicator = R.id.view_pager_indicator;
        public static final int vin_edit_text = R.id.vin_edit_text;
        public static final int vin_number_text = R.id.vin_number_text;
        public static final int waiting_for_usb_connection_text_view = R.id.waiting_for_usb_connection_text_view;
        public static final int web_view_about = R.id.web_view_about;
        public static final int zip_code_edit_text = R.id.zip_code_edit_text;
    }

    /**
     * Five aliases for remote 360 gallery and picture views. Each target id is also in the
     * lowercase id holder under its own name, so the two holders are interchangeable for these
     * views.
     */
    public static final class IdResources {
        private IdResources() {
        }

        /**
         * remote360_execution_info_view is remote_360_gallery_view_details_layout; the execution
         * naming exists only in this alias.
         */
        public static final int remote360_execution_info_view = R.id.remote_360_gallery_view_details_layout;
        /**
         * The active and not-active lists are two different ids,
         * remote_360_gallery_list_active_view and remote_360_gallery_list_other_executions.
         */
        public static final int remote360_execution_recycler_list_active = R.id.remote_360_gallery_list_active_view;
        public static final int remote360_execution_recycler_list_not_active = R.id.remote_360_gallery_list_other_executions;
        /**
         * The empty-state text and the single-picture web view are the last two aliases, pointing
         * at remote_360_gallery_no_executions_text and remote360_single_picture_webview.
         */
        public static final int remote360_no_executions_textview = R.id.remote_360_gallery_no_executions_text;
        public static final int remote360_webview = R.id.remote360_single_picture_webview;
    }

    /**
     * A delay kept as an integer resource id. The name states no unit, so readers and the resource
     * value must agree on one.
     */
    public static final class IntegerResources {
        private IntegerResources() {
        }

        public static final int FAB_SHOW_DELAY = R.integer.FAB_SHOW_DELAY;
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate. The inflated tree then contains the
     * views whose ids are held in the id holders.
     */
    public static final class layout {
        private layout() {
        }

        public static final int activity_charging_stations_filter = R.layout.activity_charging_stations_filter;
        public static final int activity_navigation_drawer = R.layout.activity_navigation_drawer;
        public static final int activity_web_view = R.layout.activity_web_view;
        public static final int dialog_fragment_reset_password = R.layout.dialog_fragment_reset_password;
        public static final int fragment_webview = R.layout.fragment_webview;
        public static final int item_charging_details_list_item = R.layout.item_charging_details_list_item;
        public static final int item_charging_option = R.layout.item_charging_option;
        public static final int view_charging_station_filter_option_switch = R.layout.view_charging_station_filter_option_switch;
        public static final int view_charging_station_filter_title_text_view = R.layout.view_charging_station_filter_title_text_view;
    }

    /**
     * The main holder of layout ids. Most names carry an activity_, card_, dialog_,
     * dialog_fragment_, fragment_, item_ or view_ prefix taken from the layout file names, and
     * transmission_screen_widget has none of these. This class does not check that a layout is
     * used where its prefix suggests.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int activity_a4a_partner_app_details = R.layout.activity_a4a_partner_app_details;
        public static final int activity_a4a_vehicle_finder = R.layout.activity_a4a_vehicle_finder;
        public static final int activity_accept_eula = R.layout.activity_accept_eula;
        public static final int activity_add_vehicle = R.layout.activity_add_vehicle;
        /**
         * activity_bender and activity_bender_vehicle_image are separate layouts; the bender_ view
         * ids in IdRes are the views inside them.
         */
        public static final int activity_bender = R.layout.activity_bender;
        public static final int activity_bender_vehicle_image = R.layout.activity_bender_vehicle_image;
        public static final int activity_compatible_apps = R.layout.activity_compatible_apps;
        public static final int activity_connected_drive_terms = R.layout.activity_connected_drive_terms;
        public static final int activity_current_trip = R.layout.activity_current_trip;
        public static final int activity_destination_search = R.layout.activity_destination_search;
        public static final int activity_destination_search_results = R.layout.activity_destination_search_results;
        public static final int activity_eula_web_view = R.layout.activity_eula_web_view;
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_find_mate_tag_details = R.layout.activity_find_mate_tag_details;
        public static final int activity_find_mate_tag_settings = R.layout.activity_find_mate_tag_settings;
        public static final int activity_findmate_reconnect_tag = R.layout.activity_findmate_reconnect_tag;
        public static final int activity_findmate_tag_registration = R.layout.activity_findmate_tag_registration;
        public static final int activity_first_time_use_permissions = R.layout.activity_first_time_use_permissions;
        public static final int activity_first_time_use_tutorial = R.layout.activity_first_time_use_tutorial;
        public static final int activity_login = R.layout.activity_login;
        public static final int activity_nearby_destinations_search_results = R.layout.activity_nearby_destinations_search_results;
        public static final int activity_remote_360_gallery = R.layout.activity_remote_360_gallery;
        public static final int activity_remote_360_single_picture = R.layout.activity_remote_360_single_picture;
        public static final int activity_roadside_assistance = R.layout.activity_roadside_assistance;
        public static final int activity_samsung_gear_details = R.layout.activity_samsung_gear_details;
        public static final int activity_service_news = R.layout.activity_service_news;
        public static final int activity_typical_arrival_times = R.layout.activity_typical_arrival_times;
        public static final int activity_units = R.layout.activity_units;
        public static final int activity_vehicle_finder = R.layout.activity_vehicle_finder;
        public static final int activity_vehicle_list = R.layout.activity_vehicle_list;
        public static final int activity_vehicle_mapping = R.layout.activity_vehicle_mapping;
        /**
         * Three card layouts for a4a, add and mapped vehicles. A list that shows them picks one id
         * per item, because nothing here chooses among them.
         */
        public static final int card_a4a_vehicle = R.layout.card_a4a_vehicle;
        public static final int card_add_vehicle = R.layout.card_add_vehicle;
        public static final int card_mapped_vehicle = R.layout.card_mapped_vehicle;
        public static final int dialog_find_mate_tag_picture_picker = R.layout.dialog_find_mate_tag_picture_picker;
        public static final int dialog_fragment_edit_location_name = R.layout.dialog_fragment_edit_location_name;
        public static final int dialog_fragment_loading = R.layout.dialog_fragment_loading;
        public static final int fragment_a4a_status = R.layout.fragment_a4a_status;
        public static final int fragment_app_hub = R.layout.fragment_app_hub;
        public static final int fragment_connected_drive_terms = R.layout.fragment_connected_drive_terms;
        public static final int fragment_current_trip_bottom_bar = R.layout.fragment_current_trip_bottom_bar;
        public static final int fragment_destination_search_results = R.layout.fragment_destination_search_results;
        public static final int fragment_destinations = R.layout.fragment_destinations;
        public static final int fragment_discover = R.layout.fragment_discover;
        public static final int fragment_enter_vin = R.layout.fragment_enter_vin;
        public static final int fragment_feedback = R.layout.fragment_feedback;
        public static final int fragment_find_mate_tag_list = R.layout.fragment_find_mate_tag_list;
        public static final int fragment_first_time_use_tutorial_page = R.layout.fragment_first_time_use_tutorial_page;
        public static final int fragment_location_details = R.layout.fragment_location_details;
        public static final int fragment_remote_services = R.layout.fragment_remote_services;
        public static final int fragment_remote_status = R.layout.fragment_remote_status;
        public static final int fragment_trips = R.layout.fragment_trips;
        public static final int fragment_vehicle_finder_map = R.layout.fragment_vehicle_finder_map;
        public static final int fragment_vin_verify = R.layout.fragment_vin_verify;
        /**
         * The item_ layouts from here on are row or cell layouts. Each has its own id, and an
         * adapter that mixes several of them must map each view type to one of these fields.
         */
        public static final int item_a4a_partner_app_banner = R.layout.item_a4a_partner_app_banner;
        public static final int item_a4a_ready_apps_header = R.layout.item_a4a_ready_apps_header;
        public static final int item_analytics_switch = R.layout.item_analytics_switch;
        public static final int item_app_hub_a4a_ready_apps = R.layout.item_app_hub_a4a_ready_apps;
        public static final int item_app_hub_service = R.layout.item_app_hub_service;
        public static final int item_app_hub_services = R.layout.item_app_hub_services;
        public static final int item_car_model = R.layout.item_car_model;
        public static final int item_car_series = R.layout.item_car_series;
        public static final int item_check_control_message = R.layout.item_check_control_message;
        public static final int item_conditionbased_service = R.layout.item_conditionbased_service;
        public static final int item_feature = R.layout.item_feature;
        public static final int item_findmate_tag = R.layout.item_findmate_tag;
        public static final int item_latest_appointment_content = R.layout.item_latest_appointment_content;
        public static final int item_latest_appointment_title = R.layout.item_latest_appointment_title;
        public static final int item_learned_destination = R.layout.item_learned_destination;
        public static final int item_optional_services = R.layout.item_optional_services;
        public static final int item_optional_services_header = R.layout.item_optional_services_header;
        public static final int item_privacy_and_terms = R.layout.item_privacy_and_terms;
        public static final int item_remote360_details = R.layout.item_remote360_details;
        public static final int item_remote360_gallery = R.layout.item_remote360_gallery;
        public static final int item_remote360_gallery_active = R.layout.item_remote360_gallery_active;
        public static final int item_remote_efficiency = R.layout.item_remote_efficiency;
        public static final int item_saved_destination_search_keyword = R.layout.item_saved_destination_search_keyword;
        public static final int item_searched_destination = R.layout.item_searched_destination;
        public static final int item_searched_destination_empty = R.layout.item_searched_destination_empty;
        public static final int item_select_mileage = R.layout.item_select_mileage;
        public static final int item_settings = R.layout.item_settings;
        public static final int item_typical_arrival_times = R.layout.item_typical_arrival_times;
        /**
         * The only layout in this holder without a type prefix. Its id still comes from the file
         * name.
         */
        public static final int transmission_screen_widget = R.layout.transmission_screen_widget;
        public static final int view_alert_dialog = R.layout.view_alert_dialog;
        public static final int view_animatable_loading_button = R.layout.view_animatable_loading_button;
        public static final int view_cararea_a4a = R.layout.view_cararea_a4a;
        public static final int view_cararea_combustion = R.layout.view_cararea_combustion;
        public static final int view_cararea_no_lsc = R.layout.view_cararea_no_lsc;
        public static final int view_cararea_no_vehicle = R.layout.view_cararea_no_vehicle;
        public static final int view_code_input = R.layout.view_code_input;
        public static final int view_double_button_alert_dialog = R.layout.view_double_button_alert_dialog;
        public static final int view_first_time_use_tutorial_permission_item = R.layout.view_first_time_use_tutorial_permission_item;
        public static final int view_keyboard = R.layout.view_keyboard;
        public static final int view_keyboard_button = R.layout.view_keyboard_button;
        public static final int view_round = R.layout.view_round;
        public static final int view_round_pin_code = R.layout.view_round_pin_code;
    }

    /**
     * Lowercase menu holder. A menu id is inflated with MenuInflater.inflate, for example in
     * onCreateOptionsMenu, and the items inside carry ids from the id holders, such as
     * filter_main_switch_menu_item.
     */
    public static final class menu {
        private menu() {
        }

        public static final int menu_charging_stations_filter_toolbar = R.menu.menu_charging_stations_filter_toolbar;
    }

    /**
     * Four menu ids for separate screens. Inflating one does not add the items of another, so a
     * screen that needs two menus inflates both.
     */
    public static final class MenuIds {
        private MenuIds() {
        }

        public static final int menu_bender = R.menu.menu_bender;
        public static final int menu_nearby_destinations_results_toolbar = R.menu.menu_nearby_destinations_results_toolbar;
        public static final int menu_remote_360_gallery_list = R.menu.menu_remote_360_gallery_list;
        public static final int menu_trip_card = R.menu.menu_trip_card;
    }

    /**
     * A holder with one menu id, separate from the menus in MenuIds and the lowercase menu holder.
     */
    public static final class MenuResources {
        private MenuResources() {
        }

        public static final int menu_location_details = R.menu.menu_location_details;
    }

    /**
     * A single colour id. As with the other colour holders, it must be resolved to an ARGB value
     * before use.
     */
    public static final class ResourceColor {
        private ResourceColor() {
        }

        public static final int btForegroundNotificationIconBackground = R.color.btForegroundNotificationIconBackground;
    }

    /**
     * The bulk drawable holder. STORE_BADGE comes first in upper case, and the rest are lowercase
     * background, ic_, ftu_, pin_code_, pss_ and placeholder entries.
     */
    public static final class ResourceDrawable {
        private ResourceDrawable() {
        }

        public static final int STORE_BADGE = R.drawable.STORE_BADGE;
        public static final int background_cararea_combustion = R.drawable.background_cararea_combustion;
        public static final int background_cararea_phev = R.drawable.background_cararea_phev;
        /**
         * The four ftu_ drawables share their topic names (communicate, commute, connect and
         * control) with the first_time_tutorial_ strings in StringResources.
         */
        public static final int ftu_communicate = R.drawable.ftu_communicate;
        public static final int ftu_commute = R.drawable.ftu_commute;
        public static final int ftu_connect = R.drawable.ftu_connect;
        public static final int ftu_control = R.drawable.ftu_control;
        public static final int ic_backdoor = R.drawable.ic_backdoor;
        public static final int ic_car = R.drawable.ic_car;
        /**
         * The ic_cbs_ ids are separate drawables. The three warning signs (red, white and yellow)
         * are distinct resources, so the caller chooses one by field.
         */
        public static final int ic_cbs_brake_fluid = R.drawable.ic_cbs_brake_fluid;
        public static final int ic_cbs_brake_pads_front = R.drawable.ic_cbs_brake_pads_front;
        public static final int ic_cbs_brake_pads_rear = R.drawable.ic_cbs_brake_pads_rear;
        public static final int ic_cbs_emission_check = R.drawable.ic_cbs_emission_check;
        public static final int ic_cbs_oil = R.drawable.ic_cbs_oil;
        public static final int ic_cbs_pre_delivery_check = R.drawable.ic_cbs_pre_delivery_check;
        public static final int ic_cbs_tuv = R.drawable.ic_cbs_tuv;
        public static final int ic_cbs_warning_sign_red = R.drawable.ic_cbs_warning_sign_red;
        public static final int ic_cbs_warning_sign_white = R.drawable.ic_cbs_warning_sign_white;
        public static final int ic_cbs_warning_sign_yellow = R.drawable.ic_cbs_warning_sign_yellow;
        public static final int ic_center_vehicle = R.drawable.ic_center_vehicle;
        public static final int ic_center_vehicle_white = R.drawable.ic_center_vehicle_white;
        public static final int ic_charging_plugged = R.drawable.ic_charging_plugged;
        public static final int ic_chevron_down = R.drawable.ic_chevron_down;
        public static final int ic_climatize = R.drawable.ic_climatize;
        public static final int ic_connect_logo = R.drawable.ic_connect_logo;
        public static final int ic_departuretime = R.drawable.ic_departuretime;
        public static final int ic_disclaimer = R.drawable.ic_disclaimer;
        public static final int ic_driver_licence_highlight_vin = R.drawable.ic_driver_licence_highlight_vin;
        public static final int ic_find_mate_backpack = R.drawable.ic_find_mate_backpack;
        public static final int ic_find_mate_battery_not_ok = R.drawable.ic_find_mate_battery_not_ok;
        public static final int ic_find_mate_briefcase = R.drawable.ic_find_mate_briefcase;
        public static final int ic_find_mate_camera = R.drawable.ic_find_mate_camera;
        public static final int ic_find_mate_keys = R.drawable.ic_find_mate_keys;
        /**
         * The default, green-state and yellow-state markers are three distinct drawables;
         * switching a marker's state means swapping the id, because nothing here tints a drawable.
         */
        public static final int ic_find_mate_marker = R.drawable.ic_find_mate_marker;
        public static final int ic_find_mate_marker_green_state = R.drawable.ic_find_mate_marker_green_state;
        public static final int ic_find_mate_marker_yellow_state = R.drawable.ic_find_mate_marker_yellow_state;
        public static final int ic_find_mate_purse = R.drawable.ic_find_mate_purse;
        public static final int ic_find_mate_tag = R.drawable.ic_find_mate_tag;
        public static final int ic_find_mate_wallet = R.drawable.ic_find_mate_wallet;
        public static final int ic_fuel_level = R.drawable.ic_fuel_level;
        public static final int ic_headlight = R.drawable.ic_headlight;
        public static final int ic_horn = R.drawable.ic_horn;
        public static final int ic_information = R.drawable.ic_information;
        public static final int ic_list = R.drawable.ic_list;
        public static final int ic_lock = R.drawable.ic_lock;
        public static final int ic_map_layer = R.drawable.ic_map_layer;
        public static final int ic_map_marker = R.drawable.ic_map_marker;
        public static final int ic_map_satellite = R.drawable.ic_map_satellite;
        public static final int ic_message = R.drawable.ic_message;
        public static final int ic_poi_empty = R.drawable.ic_poi_empty;
        public static final int ic_red_circle = R.drawable.ic_red_circle;
        public static final int ic_refresh = R.drawable.ic_refresh;
        public static final int ic_remote_360 = R.drawable.ic_remote_360;
        public static final int ic_remote_360_refresh = R.drawable.ic_remote_360_refresh;
        public static final int ic_send_to_car = R.drawable.ic_send_to_car;
        public static final int ic_speaker = R.drawable.ic_speaker;
        public static final int ic_speaker_mute = R.drawable.ic_speaker_mute;
        /**
         * Left and right arrows each come in green and red, and the badges come in failed and
         * success. That gives six ids, each a separate drawable.
         */
        public static final int ic_transmission_history_arrow_left_green = R.drawable.ic_transmission_history_arrow_left_green;
        public static final int ic_transmission_history_arrow_left_red = R.drawable.ic_transmission_history_arrow_left_red;
        public static final int ic_transmission_history_arrow_right_green = R.drawable.ic_transmission_history_arrow_right_green;
        public static final int ic_transmission_history_arrow_right_red = R.drawable.ic_transmission_history_arrow_right_red;
        public static final int ic_transmission_history_badge_failed = R.drawable.ic_transmission_history_badge_failed;
        public static final int ic_transmission_history_badge_success = R.drawable.ic_transmission_history_badge_success;
        public static final int ic_units = R.drawable.ic_units;
        public static final int ic_unlock = R.drawable.ic_unlock;
        public static final int ic_vehicle_finder_24dp = R.drawable.ic_vehicle_finder_24dp;
        public static final int ic_vehicle_placeholder = R.drawable.ic_vehicle_placeholder;
        /**
         * Empty and full pin-code dots are two drawables. The PinCodeView styleable entries
         * lp_empty_pin_dot and lp_full_pin_dot are attributes that can name such drawables in a
         * layout.
         */
        public static final int pin_code_round_empty = R.drawable.pin_code_round_empty;
        public static final int pin_code_round_full = R.drawable.pin_code_round_full;
        public static final int pss_participants_inactive = R.drawable.pss_participants_inactive;
        public static final int pss_traffic_ccp = R.drawable.pss_traffic_ccp;
        public static final int pss_traffic_destination_flag = R.drawable.pss_traffic_destination_flag;
        public static final int pss_traffic_destination_poi = R.drawable.pss_traffic_destination_poi;
        /**
         * Every pss_weather_ id ends in _id5, and the suffix is part of each resource name. This
         * class maps no weather code to these drawables; it only holds their ids.
         */
        public static final int pss_weather_duststorm_id5 = R.drawable.pss_weather_duststorm_id5;
        public static final int pss_weather_hail_id5 = R.drawable.pss_weather_hail_id5;
        public static final int pss_weather_ice_rain_id5 = R.drawable.pss_weather_ice_rain_id5;
        public static final int pss_weather_moon_cloud01_id5 = R.drawable.pss_weather_moon_cloud01_id5;
        public static final int pss_weather_moon_cloud02_id5 = R.drawable.pss_weather_moon_cloud02_id5;
        public static final int pss_weather_moon_cloud03_id5 = R.drawable.pss_weather_moon_cloud03_id5;
        public static final int pss_weather_moon_dust_id5 = R.drawable.pss_weather_moon_dust_id5;
        public static final int pss_weather_moon_fog_id5 = R.drawable.pss_weather_moon_fog_id5;
        public static final int pss_weather_moon_haze_id5 = R.drawable.pss_weather_moon_haze_id5;
        public static final int pss_weather_moon_id5 = R.drawable.pss_weather_moon_id5;
        public static final int pss_weather_moon_sand_id5 = R.drawable.pss_weather_moon_sand_id5;
        /**
         * The numbered variants rain01 to rain05 are five separate drawables. There is no array of
         * them here, so code that wants the nth variant must name each field.
         */
        public static final int pss_weather_rain01_id5 = R.drawable.pss_weather_rain01_id5;
        public static final int pss_weather_rain02_id5 = R.drawable.pss_weather_rain02_id5;
        public static final int pss_weather_rain03_id5 = R.drawable.pss_weather_rain03_id5;
        public static final int pss_weather_rain04_id5 = R.drawable.pss_weather_rain04_id5;
        public static final int pss_weather_rain05_id5 = R.drawable.pss_weather_rain05_id5;
        public static final int pss_weather_rain_thunderstorm_id5 = R.drawable.pss_weather_rain_thunderstorm_id5;
        public static final int pss_weather_sandstorm_id5 = R.drawable.pss_weather_sandstorm_id5;
        public static final int pss_weather_sleet_id5 = R.drawable.pss_weather_sleet_id5;
        /**
         * snow01 to snow06 give six ids. The snow set has one more than rain, so code that shares
         * one index for both must handle index six separately.
         */
        public static final int pss_weather_snow01_id5 = R.drawable.pss_weather_snow01_id5;
        public static final int pss_weather_snow02_id5 = R.drawable.pss_weather_snow02_id5;
        public static final int pss_weather_snow03_id5 = R.drawable.pss_weather_snow03_id5;
        public static final int pss_weather_snow04_id5 = R.drawable.pss_weather_snow04_id5;
        public static final int pss_weather_snow05_id5 = R.drawable.pss_weather_snow05_id5;
        public static final int pss_weather_snow06_id5 = R.drawable.pss_weather_snow06_id5;
        public static final int pss_weather_sun_cloud01_id5 = R.drawable.pss_weather_sun_cloud01_id5;
        public static final int pss_weather_sun_cloud02_id5 = R.drawable.pss_weather_sun_cloud02_id5;
        public static final int pss_weather_sun_cloud03_id5 = R.drawable.pss_weather_sun_cloud03_id5;
        public static final int pss_weather_sun_dust_id5 = R.drawable.pss_weather_sun_dust_id5;
        public static final int pss_weather_sun_duststorm_id5 = R.drawable.pss_weather_sun_duststorm_id5;
        public static final int pss_weather_sun_fog_id5 = R.drawable.pss_weather_sun_fog_id5;
        public static final int pss_weather_sun_haze_id5 = R.drawable.pss_weather_sun_haze_id5;
        public static final int pss_weather_sun_id5 = R.drawable.pss_weather_sun_id5;
        public static final int pss_weather_sun_sand_id5 = R.drawable.pss_weather_sun_sand_id5;
        public static final int pss_weather_sun_sandstorm_id5 = R.drawable.pss_weather_sun_sandstorm_id5;
        public static final int pss_weather_thunderstorm_hail_id5 = R.drawable.pss_weather_thunderstorm_hail_id5;
        /**
         * A separate drawable for an unknown weather state, so a reader that finds no match still
         * has an id to show.
         */
        public static final int pss_weather_unknown_id5 = R.drawable.pss_weather_unknown_id5;
        public static final int transparent_placeholder = R.drawable.transparent_placeholder;
    }

    /**
     * Ids of two raw resources, long and short. Raw files are stored unprocessed and opened by id,
     * for example through Resources.openRawResource or MediaPlayer.create(context, id).
     */
    public static final class ResourceRaw {
        private ResourceRaw() {
        }

        public static final int find_mate_phone_notification_sound_long = R.raw.find_mate_phone_notification_sound_long;
        public static final int find_mate_phone_notification_sound_short = R.raw.find_mate_phone_notification_sound_short;
    }

    /**
     * A holder with two string ids, a title and a text, which no other string holder repeats.
     */
    public static final class ResourceString {
        private ResourceString() {
        }

        public static final int a4a_notification_text = R.string.a4a_notification_text;
        public static final int a4a_notification_title = R.string.a4a_notification_title;
    }

    /**
     * Lowercase string holder. APPLICATION_BRAND, GATEWAY_API_BASE_URL,
     * MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE, app_hub_compatible_apps,
     * internet_connection_offline_error, loading and something_went_wrong_please_try_again are
     * repeated in StringResources with the same ids.
     */
    public static final class string {
        private string() {
        }

        public static final int APPLICATION_BRAND = R.string.APPLICATION_BRAND;
        public static final int CONNECTED_DRIVE_PRE_ACTIVATION_INDEX_HTML = R.string.CONNECTED_DRIVE_PRE_ACTIVATION_INDEX_HTML;
        /**
         * Only the id of the base URL string is held. The URL itself is read at runtime with
         * getString and can differ per resource overlay or qualifier without any change here.
         */
        public static final int GATEWAY_API_BASE_URL = R.string.GATEWAY_API_BASE_URL;
        public static final int MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE = R.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE;
        public static final int app_hub_compatible_apps = R.string.app_hub_compatible_apps;
        public static final int charging_station_filter_show_only_available_stations = R.string.charging_station_filter_show_only_available_stations;
        public static final int charging_station_filter_show_only_preferred_partner = R.string.charging_station_filter_show_only_preferred_partner;
        public static final int connected_drive_preactivation = R.string.connected_drive_preactivation;
        public static final int internet_connection_offline_error = R.string.internet_connection_offline_error;
        public static final int loading = R.string.loading;
        public static final int location_details_charging_stations_available_plugs = R.string.location_details_charging_stations_available_plugs;
        /**
         * The four login_error_ strings are separate messages. Choosing which one to show happens
         * in the login code, because this holder maps no error to a message.
         */
        public static final int login_error_account_locked = R.string.login_error_account_locked;
        public static final int login_error_default = R.string.login_error_default;
        public static final int login_error_incorrect_username_password = R.string.login_error_incorrect_username_password;
        public static final int login_error_validation_failed = R.string.login_error_validation_failed;
        /**
         * These are two separate strings. ActionBarDrawerToggle's constructor takes such a pair in
         * open-then-close order.
         */
        public static final int navigation_drawer_close = R.string.navigation_drawer_close;
        public static final int navigation_drawer_open = R.string.navigation_drawer_open;
        public static final int next_trips_hello_user = R.string.next_trips_hello_user;
        public static final int something_went_wrong_please_try_again = R.string.something_went_wrong_please_try_again;
    }

    /**
     * Error and status messages for vehicle mapping. Every entry is an R.string id with the same
     * name as its field.
     */
    public static final class StringRes {
        private StringRes() {
        }

        public static final int vehicle_mapping_another_relationship_order_in_progress_error_message = R.string.vehicle_mapping_another_relationship_order_in_progress_error_message;
        public static final int vehicle_mapping_confirm_code_max_retry_count_message = R.string.vehicle_mapping_confirm_code_max_retry_count_message;
        public static final int vehicle_mapping_disabled_error_message = R.string.vehicle_mapping_disabled_error_message;
        public static final int vehicle_mapping_entered_code_incorrect_please_try_again = R.string.vehicle_mapping_entered_code_incorrect_please_try_again;
        public static final int vehicle_mapping_invalid_address = R.string.vehicle_mapping_invalid_address;
        public static final int vehicle_mapping_missing_fields_error_message = R.string.vehicle_mapping_missing_fields_error_message;
        public static final int vehicle_mapping_secondary_driver_not_allowed_error_message = R.string.vehicle_mapping_secondary_driver_not_allowed_error_message;
        public static final int vehicle_mapping_there_is_a_problem_please_try_again_later = R.string.vehicle_mapping_there_is_a_problem_please_try_again_later;
        public static final int vehicle_mapping_user_has_another_connected_drive_account_error_message = R.string.vehicle_mapping_user_has_another_connected_drive_account_error_message;
        public static final int vehicle_mapping_vehicle_already_added_to_your_account = R.string.vehicle_mapping_vehicle_already_added_to_your_account;
        public static final int vehicle_mapping_vehicle_cannot_be_registered = R.string.vehicle_mapping_vehicle_cannot_be_registered;
    }

    /**
     * The largest string holder. Each field stores only an id, and getString resolves it in the
     * current locale, so a translated text appears without any change here.
     */
    public static final class StringResources {
        private StringResources() {
        }

        /**
         * The three DEFAULT_PHONE_NUMBER entries are string ids. The numbers themselves live in
         * the string resources and can be replaced per locale or region there.
         */
        public static final int ABOUT_BMW_ASSIST_DEFAULT_PHONE_NUMBER = R.string.ABOUT_BMW_ASSIST_DEFAULT_PHONE_NUMBER;
        public static final int ABOUT_CUSTOMER_RELATIONS_DEFAULT_PHONE_NUMBER = R.string.ABOUT_CUSTOMER_RELATIONS_DEFAULT_PHONE_NUMBER;
        public static final int ABOUT_ROADSIDE_ASSISTANCE_DEFAULT_PHONE_NUMBER = R.string.ABOUT_ROADSIDE_ASSISTANCE_DEFAULT_PHONE_NUMBER;
        public static final int ANDROID = R.string.ANDROID;
        public static final int APPLICATION_BRAND = R.string.APPLICATION_BRAND;
        public static final int CONNECTED_DRIVE_PREACTIVATION_SPECIAL_KEYWORD = R.string.CONNECTED_DRIVE_PREACTIVATION_SPECIAL_KEYWORD;
        public static final int DEFAULT_LOCALE = R.string.DEFAULT_LOCALE;
        public static final int DEFAULT_LOCALE_FOR_BALTIC_COUNTRIES = R.string.DEFAULT_LOCALE_FOR_BALTIC_COUNTRIES;
        public static final int DEFAULT_REGION = R.string.DEFAULT_REGION;
        public static final int FUEL_STATION_SEARCH_KEY_WORD = R.string.FUEL_STATION_SEARCH_KEY_WORD;
        public static final int GATEWAY_API_BASE_URL = R.string.GATEWAY_API_BASE_URL;
        /**
         * Both key fields are ids of string resources, not the key text. The text is fetched with
         * getString when it is needed, so this class never holds it.
         */
        public static final int GATEWAY_API_KEY = R.string.GATEWAY_API_KEY;
        public static final int HOCKEY_APP_API_KEY = R.string.HOCKEY_APP_API_KEY;
        public static final int MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE = R.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE;
        public static final int MAP_TYPE_FLAG_NAME = R.string.MAP_TYPE_FLAG_NAME;
        public static final int PARKING_SEARCH_KEY_WORD = R.string.PARKING_SEARCH_KEY_WORD;
        public static final int PLACES_NEARBY_RESULTS_KEY = R.string.PLACES_NEARBY_RESULTS_KEY;
        public static final int ROADSIDE_ASSISTANCE_PHONE_NUMBER = R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER;
        public static final int STORE_APP_DETAILS_URL_PREFIX = R.string.STORE_APP_DETAILS_URL_PREFIX;
        public static final int a4a_email_attendee_list = R.string.a4a_email_attendee_list;
        public static final int a4a_email_message_default_subject = R.string.a4a_email_message_default_subject;
        public static final int a4a_email_message_need_to_reschedule = R.string.a4a_email_message_need_to_reschedule;
        public static final int a4a_email_message_parametrized_subject = R.string.a4a_email_message_parametrized_subject;
        public static final int a4a_email_message_running_late = R.string.a4a_email_message_running_late;
        public static final int a4a_email_message_start_without_me = R.string.a4a_email_message_start_without_me;
        public static final int a4a_notify_others_share_arrival_time_around_time_partial_message = R.string.a4a_notify_others_share_arrival_time_around_time_partial_message;
        public static final int a4a_notify_others_share_arrival_time_will_arrive_partial_message = R.string.a4a_notify_others_share_arrival_time_will_arrive_partial_message;
        public static final int a4a_notify_others_user_is = R.string.a4a_notify_others_user_is;
        public static final int about_bmw_assist = R.string.about_bmw_assist;
        public static final int about_bmw_assist_phone_number = R.string.about_bmw_assist_phone_number;
        public static final int about_bmw_roadside_assistance = R.string.about_bmw_roadside_assistance;
        public static final int about_bmw_roadside_assistance_phone_number = R.string.about_bmw_roadside_assistance_phone_number;
        public static final int about_customer_relations = R.string.about_customer_relations;
        public static final int about_customer_relations_phone_number = R.string.about_customer_relations_phone_number;
        public static final int about_for_bmw_connected_services_and_app_assistance = R.string.about_for_bmw_connected_services_and_app_assistance;
        public static final int about_for_general_inquiries = R.string.about_for_general_inquiries;
        public static final int about_for_on_the_road_assistance = R.string.about_for_on_the_road_assistance;
        public static final int account_creation_error_account_already_exists = R.string.account_creation_error_account_already_exists;
        public static final int activate_remote_services_activated = R.string.activate_remote_services_activated;
        public static final int activate_remote_services_activating = R.string.activate_remote_services_activating;
        public static final int activate_remote_services_error = R.string.activate_remote_services_error;
        public static final int app_hub_compatible_apps = R.string.app_hub_compatible_apps;
        public static final int app_hub_failed = R.string.app_hub_failed;
        public static final int app_hub_open = R.string.app_hub_open;
        /**
         * app_name is the string resource name the platform manifest usually refers to. Its id
         * here lets code read the same text with getString.
         */
        public static final int app_name = R.string.app_name;
        public static final int bender = R.string.bender;
        public static final int bender_destinations = R.string.bender_destinations;
        public static final int bender_share_message = R.string.bender_share_message;
        public static final int bender_trips = R.string.bender_trips;
        public static final int calender_service_no_title = R.string.calender_service_no_title;
        public static final int cancel = R.string.cancel;
        public static final int car_area_fuel_level_title = R.string.car_area_fuel_level_title;
        /**
         * Unit labels come in pairs such as litre and gallon, or kilometres and miles. This class
         * picks none of them, so a reader applying the user's unit setting chooses the field.
         */
        public static final int car_area_gallon_short = R.string.car_area_gallon_short;
        public static final int car_area_last_updated = R.string.car_area_last_updated;
        public static final int car_area_liter_short = R.string.car_area_liter_short;
        public static final int car_area_locked = R.string.car_area_locked;
        public static final int car_area_percent = R.string.car_area_percent;
        public static final int car_area_unlock = R.string.car_area_unlock;
        public static final int car_area_unlocked = R.string.car_area_unlocked;
        public static final int cbs_brake_fluid = R.string.cbs_brake_fluid;
        public static final int cbs_brake_pads_front = R.string.cbs_brake_pads_front;
        public static final int cbs_brake_pads_rear = R.string.cbs_brake_pads_rear;
        public static final int cbs_emission_inspection = R.string.cbs_emission_inspection;
        public static final int cbs_engine_oil = R.string.cbs_engine_oil;
        public static final int cbs_service_in = R.string.cbs_service_in;
        public static final int cbs_service_in_or = R.string.cbs_service_in_or;
        public static final int cbs_service_on = R.string.cbs_service_on;
        public static final int cbs_service_overdue_since = R.string.cbs_service_overdue_since;
        public static final int cbs_service_overdue_since_and = R.string.cbs_service_overdue_since_and;
        public static final int cbs_vehicle_check = R.string.cbs_vehicle_check;
        public static final int cbs_vehicle_inspection = R.string.cbs_vehicle_inspection;
        public static final int ccm_adblue = R.string.ccm_adblue;
        public static final int ccm_adblue_long = R.string.ccm_adblue_long;
        public static final int ccm_engine_oil = R.string.ccm_engine_oil;
        public static final int ccm_engine_oil_long = R.string.ccm_engine_oil_long;
        public static final int ccm_tire_pressure = R.string.ccm_tire_pressure;
        public static final int ccm_tire_pressure_long = R.string.ccm_tire_pressure_long;
        public static final int ccm_wiper_fluid = R.string.ccm_wiper_fluid;
        public static final int ccm_wiper_fluid_long = R.string.ccm_wiper_fluid_long;
        public static final int charging_station_filter_applying_filters = R.string.charging_station_filter_applying_filters;
        public static final int confirm_vehicle_info_car_model = R.string.confirm_vehicle_info_car_model;
        public static final int confirm_vehicle_info_car_vin = R.string.confirm_vehicle_info_car_vin;
        public static final int confirm_vehicle_info_next_line = R.string.confirm_vehicle_info_next_line;
        public static final int confirm_vehicle_info_title = R.string.confirm_vehicle_info_title;
        public static final int connected_drive_username_invalid = R.string.connected_drive_username_invalid;
        public static final int connected_drive_username_used = R.string.connected_drive_username_used;
        public static final int current_trip_connected_drive_message_sending_to_car_inbox = R.string.current_trip_connected_drive_message_sending_to_car_inbox;
        public static final int current_trip_connected_drive_message_sending_to_car_inbox_failed = R.string.current_trip_connected_drive_message_sending_to_car_inbox_failed;
        public static final int current_trip_connected_drive_message_sent_to_inbox = R.string.current_trip_connected_drive_message_sent_to_inbox;
        public static final int current_trip_send_to_car_inbox = R.string.current_trip_send_to_car_inbox;
        public static final int current_trip_sent_from_connected = R.string.current_trip_sent_from_connected;
        /**
         * dash and double_dash are separate strings whose text is in the resources, not here.
         */
        public static final int dash = R.string.dash;
        public static final int delete = R.string.delete;
        public static final int dialog_button_cancel = R.string.dialog_button_cancel;
        public static final int dialog_button_confirm = R.string.dialog_button_confirm;
        public static final int dialog_button_retry = R.string.dialog_button_retry;
        public static final int dialog_save_vin_message = R.string.dialog_save_vin_message;
        public static final int display_select_mileage = R.string.display_select_mileage;
        public static final int double_dash = R.string.double_dash;
        /**
         * Three efficiency unit labels. km per kWh and kWh per hundred km are inverse forms of one
         * measure, and each has its own string.
         */
        public static final int efficiency_km_per_kwh = R.string.efficiency_km_per_kwh;
        public static final int efficiency_kwh_per_hundred_km = R.string.efficiency_kwh_per_hundred_km;
        public static final int efficiency_mi_per_kwh = R.string.efficiency_mi_per_kwh;
        public static final int empty_time = R.string.empty_time;
        public static final int enter_vin_verifying_loading = R.string.enter_vin_verifying_loading;
        public static final int estimated_cost_value = R.string.estimated_cost_value;
        public static final int estimated_duration_value = R.string.estimated_duration_value;
        /**
         * Seven every_ strings, one per weekday, listed alphabetically (Friday first, Wednesday
         * last) rather than Monday to Sunday. Code that indexes weekdays must map each day to its
         * field explicitly.
         */
        public static final int every_friday = R.string.every_friday;
        public static final int every_monday = R.string.every_monday;
        public static final int every_saturday = R.string.every_saturday;
        public static final int every_sunday = R.string.every_sunday;
        public static final int every_thursday = R.string.every_thursday;
        public static final int every_tuesday = R.string.every_tuesday;
        public static final int every_wednesday = R.string.every_wednesday;
        public static final int feedback = R.string.feedback;
        public static final int feedback_submitted = R.string.feedback_submitted;
        public static final int feedback_thank_you_for_submitting_feedback = R.string.feedback_thank_you_for_submitting_feedback;
        public static final int findmate_add_new_tag_title = R.string.findmate_add_new_tag_title;
        public static final int findmate_battery_low_warning_text = R.string.findmate_battery_low_warning_text;
        public static final int findmate_battery_low_warning_title = R.string.findmate_battery_low_warning_title;
        public static final int findmate_bluetooth_off_confirmation = R.string.findmate_bluetooth_off_confirmation;
        public static final int findmate_default_name_backpack = R.string.findmate_default_name_backpack;
        public static final int findmate_default_name_briefcase = R.string.findmate_default_name_briefcase;
        public static final int findmate_default_name_custom = R.string.findmate_default_name_custom;
        public static final int findmate_default_name_handbag = R.string.findmate_default_name_handbag;
        public static final int findmate_default_name_key = R.string.findmate_default_name_key;
        public static final int findmate_default_name_wallet = R.string.findmate_default_name_wallet;
        public static final int findmate_description_delete_tag_confirmation = R.string.findmate_description_delete_tag_confirmation;
        public static final int findmate_detail_find_tag_button = R.string.findmate_detail_find_tag_button;
        public static final int findmate_detail_map_label_title = R.string.findmate_detail_map_label_title;
        public static final int findmate_error_alert_reconnection_failed = R.string.findmate_error_alert_reconnection_failed;
        public static final int findmate_info_alert_already_paired_negative_button_text = R.string.findmate_info_alert_already_paired_negative_button_text;
        public static final int findmate_info_alert_already_paired_positive_button_text = R.string.findmate_info_alert_already_paired_positive_button_text;
        public static final int findmate_info_alert_already_paired_text = R.string.findmate_info_alert_already_paired_text;
        public static final int findmate_info_alert_no_connection_text = R.string.findmate_info_alert_no_connection_text;
        /**
         * Three numbered reason strings, each with its own id. There is no list form here, so a
         * dialog showing them must reference all three.
         */
        public static final int findmate_info_alert_no_connection_text_reason_1 = R.string.findmate_info_alert_no_connection_text_reason_1;
        public static final int findmate_info_alert_no_connection_text_reason_2 = R.string.findmate_info_alert_no_connection_text_reason_2;
        public static final int findmate_info_alert_no_connection_text_reason_3 = R.string.findmate_info_alert_no_connection_text_reason_3;
        public static final int findmate_info_alert_no_connection_title = R.string.findmate_info_alert_no_connection_title;
        public static final int findmate_info_alert_reconnect_tag = R.string.findmate_info_alert_reconnect_tag;
        public static final int findmate_info_alert_states_text = R.string.findmate_info_alert_states_text;
        public static final int findmate_info_alert_states_title = R.string.findmate_info_alert_states_title;
        public static final int findmate_label = R.string.findmate_label;
        public static final int findmate_label_connection_state_in_range = R.string.findmate_label_connection_state_in_range;
        public static final int findmate_label_connection_state_out_of_connection = R.string.findmate_label_connection_state_out_of_connection;
        public static final int findmate_label_connection_state_out_of_range = R.string.findmate_label_connection_state_out_of_range;
        public static final int findmate_location_off_confirmation = R.string.findmate_location_off_confirmation;
        public static final int findmate_notification_deactivate_out_of_range = R.string.findmate_notification_deactivate_out_of_range;
        public static final int findmate_notification_deactivate_smartphone_finder = R.string.findmate_notification_deactivate_smartphone_finder;
        public static final int findmate_notification_text_bluetooth_disabled = R.string.findmate_notification_text_bluetooth_disabled;
        public static final int findmate_notification_text_forgot_tag = R.string.findmate_notification_text_forgot_tag;
        public static final int findmate_notification_text_phone_finder = R.string.findmate_notification_text_phone_finder;
        public static final int findmate_reconnect_already_known_tag_alert_text = R.string.findmate_reconnect_already_known_tag_alert_text;
        public static final int findmate_reconnect_tag_title = R.string.findmate_reconnect_tag_title;
        public static final int findmate_reconnect_wrong_tag_alert_text = R.string.findmate_reconnect_wrong_tag_alert_text;
        public static final int findmate_settings_label = R.string.findmate_settings_label;
        public static final int findmate_tag_position_unavailable = R.string.findmate_tag_position_unavailable;
        /**
         * Each of the four tutorial topics has a title string and a _page_description string,
         * eight ids in all, matching the four ftu_ drawables in ResourceDrawable by topic name.
         */
        public static final int first_time_tutorial_communicate = R.string.first_time_tutorial_communicate;
        public static final int first_time_tutorial_communicate_page_description = R.string.first_time_tutorial_communicate_page_description;
        public static final int first_time_tutorial_commute = R.string.first_time_tutorial_commute;
        public static final int first_time_tutorial_commute_page_description = R.string.first_time_tutorial_commute_page_description;
        public static final int first_time_tutorial_connect = R.string.first_time_tutorial_connect;
        public static final int first_time_tutorial_connect_page_description = R.string.first_time_tutorial_connect_page_description;
        public static final int first_time_tutorial_control = R.string.first_time_tutorial_control;
        public static final int first_time_tutorial_control_page_description = R.string.first_time_tutorial_control_page_description;
        public static final int first_time_use_permissions_info_dialog_message = R.string.first_time_use_permissions_info_dialog_message;
        public static final int forced_upgrade_message = R.string.forced_upgrade_message;
        public static final int forced_upgrade_title = R.string.forced_upgrade_title;
        /**
         * Six history_status_ strings: delivered, executed, initiated, not executed, pending and
         * timed out. Each status needs its own id, and any added status needs a new resource and
         * field.
         */
        public static final int history_status_delivered = R.string.history_status_delivered;
        public static final int history_status_executed = R.string.history_status_executed;
        public static final int history_status_initiated = R.string.history_status_initiated;
        public static final int history_status_not_executed = R.string.history_status_not_executed;
        public static final int history_status_pending = R.string.history_status_pending;
        public static final int history_status_timed_out = R.string.history_status_timed_out;
        /**
         * hours_and_minutes and its _a4a variant are two resources; a reader picks one and
         * supplies the values the chosen text expects.
         */
        public static final int hours_and_minutes = R.string.hours_and_minutes;
        public static final int hours_and_minutes_a4a = R.string.hours_and_minutes_a4a;
        public static final int i_am = R.string.i_am;
        public static final int internet_connection_offline_error = R.string.internet_connection_offline_error;
        public static final int kilometers = R.string.kilometers;
        public static final int kilometers_per_liter = R.string.kilometers_per_liter;
        public static final int kilometers_short = R.string.kilometers_short;
        public static final int link_cannot_be_opened_error_message = R.string.link_cannot_be_opened_error_message;
        public static final int liters_per_one_hundred_kilometers = R.string.liters_per_one_hundred_kilometers;
        public static final int loading = R.string.loading;
        public static final int location_details_are_you_sure_you_want_to_delete_this_location = R.string.location_details_are_you_sure_you_want_to_delete_this_location;
        public static final int location_details_call = R.string.location_details_call;
        public static final int location_details_delete_location = R.string.location_details_delete_location;
        public static final int location_details_destination_name_and_address = R.string.location_details_destination_name_and_address;
        public static final int location_details_edit_done = R.string.location_details_edit_done;
        public static final int location_details_location_name = R.string.location_details_location_name;
        public static final int location_details_on_the_way_to = R.string.location_details_on_the_way_to;
        public static final int location_details_on_the_way_to_hmi = R.string.location_details_on_the_way_to_hmi;
        public static final int location_details_optional_scheduled_arrival = R.string.location_details_optional_scheduled_arrival;
        public static final int location_details_save_for_later = R.string.location_details_save_for_later;
        public static final int location_details_share_arrival_time = R.string.location_details_share_arrival_time;
        public static final int location_details_share_arrival_time_full_message = R.string.location_details_share_arrival_time_full_message;
        public static final int location_details_warn_existing_trip_on_location_delete = R.string.location_details_warn_existing_trip_on_location_delete;
        public static final int location_details_your_trip_has_been_scheduled = R.string.location_details_your_trip_has_been_scheduled;
        public static final int login_create_account = R.string.login_create_account;
        public static final int login_create_account_interstitial_cn_dialog_text = R.string.login_create_account_interstitial_cn_dialog_text;
        public static final int login_create_account_interstitial_dialog_text = R.string.login_create_account_interstitial_dialog_text;
        public static final int login_mini_account_migration_dialog_text = R.string.login_mini_account_migration_dialog_text;
        public static final int login_mini_account_migration_interstitial_lets_get_you_connected = R.string.login_mini_account_migration_interstitial_lets_get_you_connected;
        public static final int login_should_i_create_a_new_account = R.string.login_should_i_create_a_new_account;
        public static final int login_username_hint = R.string.login_username_hint;
        public static final int miles = R.string.miles;
        public static final int miles_per_gallon = R.string.miles_per_gallon;
        public static final int miles_short = R.string.miles_short;
        public static final int minutes = R.string.minutes;
        /**
         * Twelve short month names, listed alphabetically (April first, September last), not in
         * calendar order. Mapping a Calendar month index must name each field: index 0,
         * Calendar.JANUARY, goes to month_short_january, not to the first field here.
         */
        public static final int month_short_april = R.string.month_short_april;
        public static final int month_short_august = R.string.month_short_august;
        public static final int month_short_december = R.string.month_short_december;
        public static final int month_short_february = R.string.month_short_february;
        public static final int month_short_january = R.string.month_short_january;
        public static final int month_short_july = R.string.month_short_july;
        public static final int month_short_june = R.string.month_short_june;
        public static final int month_short_march = R.string.month_short_march;
        public static final int month_short_may = R.string.month_short_may;
        public static final int month_short_november = R.string.month_short_november;
        public static final int month_short_october = R.string.month_short_october;
        public static final int month_short_september = R.string.month_short_september;
        public static final int my_vin = R.string.my_vin;
        public static final int navigation_drawer_destinations = R.string.navigation_drawer_destinations;
        public static final int nearby_destinations_charging_stations = R.string.nearby_destinations_charging_stations;
        public static final int nearby_destinations_dealers = R.string.nearby_destinations_dealers;
        public static final int nearby_destinations_fuel = R.string.nearby_destinations_fuel;
        public static final int nearby_destinations_parking = R.string.nearby_destinations_parking;
        public static final int next_trips_saved = R.string.next_trips_saved;
        public static final int ok = R.string.ok;
        public static final int one_minute = R.string.one_minute;
        public static final int open_external_url_alert_message = R.string.open_external_url_alert_message;
        public static final int password_not_match_requirement = R.string.password_not_match_requirement;
        public static final int password_used_before = R.string.password_used_before;
        public static final int phone_application_not_available_error_message = R.string.phone_application_not_available_error_message;
        public static final int privacy_and_terms_connected_drive_terms = R.string.privacy_and_terms_connected_drive_terms;
        public static final int privacy_and_terms_delete_all_personal_data = R.string.privacy_and_terms_delete_all_personal_data;
        public static final int privacy_and_terms_imprint = R.string.privacy_and_terms_imprint;
        public static final int privacy_and_terms_learned_destinations = R.string.privacy_and_terms_learned_destinations;
        public static final int privacy_and_terms_license_information = R.string.privacy_and_terms_license_information;
        public static final int privacy_and_terms_privacy_policy_title = R.string.privacy_and_terms_privacy_policy_title;
        public static final int privacy_and_terms_terms_of_use_title = R.string.privacy_and_terms_terms_of_use_title;
        public static final int privacy_and_terms_title = R.string.privacy_and_terms_title;
        public static final int refresh_token_failed_message = R.string.refresh_token_failed_message;
        /**
         * The four direction strings (back, front, left and right) are in alphabetical order,
         * which is not the order in which a 360 view turns.
         */
        public static final int remote_360_details_direction_back = R.string.remote_360_details_direction_back;
        public static final int remote_360_details_direction_front = R.string.remote_360_details_direction_front;
        public static final int remote_360_details_direction_left = R.string.remote_360_details_direction_left;
        public static final int remote_360_details_direction_right = R.string.remote_360_details_direction_right;
        public static final int remote_360_details_view_single_image = R.string.remote_360_details_view_single_image;
        public static final int remote_360_try_again = R.string.remote_360_try_again;
        public static final int remote_3d_view = R.string.remote_3d_view;
        /**
         * One calling_ string for each remote action. These are separate from the
         * remote_service_<action> names further down, which are other resources.
         */
        public static final int remote_service_calling_activate_climate = R.string.remote_service_calling_activate_climate;
        public static final int remote_service_calling_charging_profile = R.string.remote_service_calling_charging_profile;
        public static final int remote_service_calling_headlight = R.string.remote_service_calling_headlight;
        public static final int remote_service_calling_horn = R.string.remote_service_calling_horn;
        public static final int remote_service_calling_lock = R.string.remote_service_calling_lock;
        public static final int remote_service_calling_unlock = R.string.remote_service_calling_unlock;
        public static final int remote_service_can_not_be_executed_in_parallel_details = R.string.remote_service_can_not_be_executed_in_parallel_details;
        public static final int remote_service_can_not_be_executed_in_parallel_title = R.string.remote_service_can_not_be_executed_in_parallel_title;
        public static final int remote_service_charging_control = R.string.remote_service_charging_control;
        public static final int remote_service_charging_profile_loading_error = R.string.remote_service_charging_profile_loading_error;
        public static final int remote_service_climate_control = R.string.remote_service_climate_control;
        public static final int remote_service_climate_timer = R.string.remote_service_climate_timer;
        public static final int remote_service_deactivate_climate_timer_confirmation_description = R.string.remote_service_deactivate_climate_timer_confirmation_description;
        public static final int remote_service_error_action_title = R.string.remote_service_error_action_title;
        public static final int remote_service_error_cannot_be_performed_when_driving = R.string.remote_service_error_cannot_be_performed_when_driving;
        public static final int remote_service_error_details_page_title_error = R.string.remote_service_error_details_page_title_error;
        public static final int remote_service_error_remote360 = R.string.remote_service_error_remote360;
        public static final int remote_service_error_remote_360_phone_not_compatible = R.string.remote_service_error_remote_360_phone_not_compatible;
        public static final int remote_service_error_unknown = R.string.remote_service_error_unknown;
        /**
         * Four generic_ states against six history_status_ states. pending and timed out have no
         * generic_ counterpart here.
         */
        public static final int remote_service_generic_delivered = R.string.remote_service_generic_delivered;
        public static final int remote_service_generic_executed = R.string.remote_service_generic_executed;
        public static final int remote_service_generic_initiated = R.string.remote_service_generic_initiated;
        public static final int remote_service_generic_not_executed = R.string.remote_service_generic_not_executed;
        public static final int remote_service_headlight = R.string.remote_service_headlight;
        public static final int remote_service_headlight_confirmation_description = R.string.remote_service_headlight_confirmation_description;
        public static final int remote_service_horn = R.string.remote_service_horn;
        public static final int remote_service_horn_confirmation_description = R.string.remote_service_horn_confirmation_description;
        public static final int remote_service_lock = R.string.remote_service_lock;
        public static final int remote_service_lock_confirmation_description = R.string.remote_service_lock_confirmation_description;
        public static final int remote_service_no_internet_connection_please_check_network_settings = R.string.remote_service_no_internet_connection_please_check_network_settings;
        public static final int remote_service_remote_execution_fail = R.string.remote_service_remote_execution_fail;
        public static final int remote_service_remote_execution_success = R.string.remote_service_remote_execution_success;
        public static final int remote_service_secret_door_unlock_error_account_blocked_label = R.string.remote_service_secret_door_unlock_error_account_blocked_label;
        public static final int remote_service_secret_door_unlock_error_wrong_answer_label = R.string.remote_service_secret_door_unlock_error_wrong_answer_label;
        public static final int remote_service_start_airconditioning_function_description = R.string.remote_service_start_airconditioning_function_description;
        public static final int remote_service_start_heating_function_description = R.string.remote_service_start_heating_function_description;
        public static final int remote_service_start_ventilation_function_description = R.string.remote_service_start_ventilation_function_description;
        public static final int remote_service_starttime_too_early = R.string.remote_service_starttime_too_early;
        public static final int remote_service_status = R.string.remote_service_status;
        public static final int remote_service_status_empty_no_lsc_subtitle = R.string.remote_service_status_empty_no_lsc_subtitle;
        public static final int remote_service_unlock_confirmation_description = R.string.remote_service_unlock_confirmation_description;
        public static final int remote_service_updating_climate_timer = R.string.remote_service_updating_climate_timer;
        public static final int reset_password_unknown_error = R.string.reset_password_unknown_error;
        public static final int retry = R.string.retry;
        public static final int save_vin_default_car_model = R.string.save_vin_default_car_model;
        public static final int save_vin_failed_message = R.string.save_vin_failed_message;
        public static final int save_vin_failed_title = R.string.save_vin_failed_title;
        public static final int scheduled = R.string.scheduled;
        public static final int select_picture = R.string.select_picture;
        public static final int send_sms_failed = R.string.send_sms_failed;
        public static final int send_sms_unknown_error = R.string.send_sms_unknown_error;
        public static final int settings = R.string.settings;
        public static final int settings_about = R.string.settings_about;
        public static final int settings_permissions = R.string.settings_permissions;
        /**
         * Celsius and Fahrenheit, and km/h and mph, are pairs of separate strings; the caller
         * picks one of each pair by the unit setting.
         */
        public static final int settings_unit_celsius_abbrev = R.string.settings_unit_celsius_abbrev;
        public static final int settings_unit_fahrenheit_abbrev = R.string.settings_unit_fahrenheit_abbrev;
        public static final int settings_unit_kmph = R.string.settings_unit_kmph;
        public static final int settings_unit_mph = R.string.settings_unit_mph;
        public static final int settings_unit_title = R.string.settings_unit_title;
        public static final int share_message_not_available_error_message = R.string.share_message_not_available_error_message;
        public static final int singular_first_person_pronoun = R.string.singular_first_person_pronoun;
        public static final int something_went_wrong_please_try_again = R.string.something_went_wrong_please_try_again;
        public static final int status_unknown = R.string.status_unknown;
        public static final int telemetry_label = R.string.telemetry_label;
        public static final int telemetry_title = R.string.telemetry_title;
        /**
         * today, tomorrow and yesterday are three strings; a reader compares dates to pick one and
         * supplies the time the chosen text expects.
         */
        public static final int time_today_at = R.string.time_today_at;
        public static final int time_tomorrow_at = R.string.time_tomorrow_at;
        public static final int time_yesterday_at = R.string.time_yesterday_at;
        public static final int trip_details_your_trip_has_been_saved_for_later = R.string.trip_details_your_trip_has_been_saved_for_later;
        public static final int typical_arrival_times = R.string.typical_arrival_times;
        public static final int unable_to_access_permissions_error_message = R.string.unable_to_access_permissions_error_message;
        public static final int unable_to_access_samsung_galaxy_store_error_message = R.string.unable_to_access_samsung_galaxy_store_error_message;
        public static final int unable_to_open_partner_app_error_message = R.string.unable_to_open_partner_app_error_message;
        public static final int unable_to_open_play_store_error_message = R.string.unable_to_open_play_store_error_message;
        public static final int uninitialized_min_value = R.string.uninitialized_min_value;
        public static final int validation_info_fail = R.string.validation_info_fail;
        public static final int validation_info_success = R.string.validation_info_success;
        /**
         * The vehicle_feature_ strings each name one feature. Listing features in a different
         * order is done by the caller, because these fields are only sorted by name.
         */
        public static final int vehicle_feature_charge_status = R.string.vehicle_feature_charge_status;
        public static final int vehicle_feature_check_battery_level = R.string.vehicle_feature_check_battery_level;
        public static final int vehicle_feature_check_door_lock_status = R.string.vehicle_feature_check_door_lock_status;
        public static final int vehicle_feature_check_electric_range = R.string.vehicle_feature_check_electric_range;
        public static final int vehicle_feature_check_fuel_level = R.string.vehicle_feature_check_fuel_level;
        public static final int vehicle_feature_check_fuel_range = R.string.vehicle_feature_check_fuel_range;
        public static final int vehicle_feature_check_mileage = R.string.vehicle_feature_check_mileage;
        public static final int vehicle_feature_check_total_range = R.string.vehicle_feature_check_total_range;
        public static final int vehicle_feature_climate_now = R.string.vehicle_feature_climate_now;
        public static final int vehicle_feature_cool = R.string.vehicle_feature_cool;
        public static final int vehicle_feature_flash_headlights = R.string.vehicle_feature_flash_headlights;
        public static final int vehicle_feature_heat = R.string.vehicle_feature_heat;
        public static final int vehicle_feature_honk_horn = R.string.vehicle_feature_honk_horn;
        public static final int vehicle_feature_locking_doors = R.string.vehicle_feature_locking_doors;
        public static final int vehicle_feature_range_map = R.string.vehicle_feature_range_map;
        public static final int vehicle_feature_remote_360 = R.string.vehicle_feature_remote_360;
        public static final int vehicle_feature_schedule_charging = R.string.vehicle_feature_schedule_charging;
        public static final int vehicle_feature_schedule_heating_or_cooling = R.string.vehicle_feature_schedule_heating_or_cooling;
        public static final int vehicle_feature_send_destination_to_car = R.string.vehicle_feature_send_destination_to_car;
        public static final int vehicle_feature_start_ventilation = R.string.vehicle_feature_start_ventilation;
        public static final int vehicle_feature_start_ventilation_heating = R.string.vehicle_feature_start_ventilation_heating;
        public static final int vehicle_feature_start_ventilation_heating_and_cooling = R.string.vehicle_feature_start_ventilation_heating_and_cooling;
        public static final int vehicle_feature_start_ventilation_timer = R.string.vehicle_feature_start_ventilation_timer;
        public static final int vehicle_feature_trip_efficiency = R.string.vehicle_feature_trip_efficiency;
        public static final int vehicle_feature_two_charging_profile = R.string.vehicle_feature_two_charging_profile;
        public static final int vehicle_feature_unlocking_doors = R.string.vehicle_feature_unlocking_doors;
        public static final int vehicle_feature_vehicle_finder = R.string.vehicle_feature_vehicle_finder;
        public static final int vehicle_feature_ventilate = R.string.vehicle_feature_ventilate;
        /**
         * vehicle_finder and the vehicle_finder_ messages below it are separate strings, one per
         * state the finder reports.
         */
        public static final int vehicle_finder = R.string.vehicle_finder;
        public static final int vehicle_finder_executing = R.string.vehicle_finder_executing;
        public static final int vehicle_finder_gps_positioning_running = R.string.vehicle_finder_gps_positioning_running;
        public static final int vehicle_finder_gps_positioning_too_far_way = R.string.vehicle_finder_gps_positioning_too_far_way;
        public static final int vehicle_finder_gps_positioning_unknown_use_vehicle_finder = R.string.vehicle_finder_gps_positioning_unknown_use_vehicle_finder;
        public static final int vehicle_finder_not_activated = R.string.vehicle_finder_not_activated;
        public static final int vehicle_finder_please_enable_location_services = R.string.vehicle_finder_please_enable_location_services;
        public static final int vehicle_finder_position_at = R.string.vehicle_finder_position_at;
        public static final int vehicle_finder_position_unknown = R.string.vehicle_finder_position_unknown;
        public static final int vehicle_finder_unable_to_locate_your_position = R.string.vehicle_finder_unable_to_locate_your_position;
        public static final int vehicle_list_please_wait_until_list_is_refreshed = R.string.vehicle_list_please_wait_until_list_is_refreshed;
        public static final int vehicle_mapping_exit_dialog_message = R.string.vehicle_mapping_exit_dialog_message;
        public static final int vehicle_mapping_exit_dialog_title = R.string.vehicle_mapping_exit_dialog_title;
        public static final int verification_code_error = R.string.verification_code_error;
        public static final int verification_code_expire = R.string.verification_code_expire;
        /**
         * Seven short weekday names in alphabetical order, Friday first. Calendar.DAY_OF_WEEK runs
         * from Sunday as 1 to Saturday as 7, so each value must be mapped to its field by name,
         * because the order here does not follow those numbers.
         */
        public static final int weekday_short_friday = R.string.weekday_short_friday;
        public static final int weekday_short_monday = R.string.weekday_short_monday;
        public static final int weekday_short_saturday = R.string.weekday_short_saturday;
        public static final int weekday_short_sunday = R.string.weekday_short_sunday;
        public static final int weekday_short_thursday = R.string.weekday_short_thursday;
        public static final int weekday_short_tuesday = R.string.weekday_short_tuesday;
        public static final int weekday_short_wednesday = R.string.weekday_short_wednesday;
    }

    /**
     * Lowercase styleable holder for custom view attributes. Each int[] names an attribute set,
     * and each int after it is an index into that set.
     */
    public static final class styleable {
        private styleable() {
        }

        /**
         * The array field refers to the same int[] object as R.styleable, not a copy, so writing
         * into it would change what every user of either field sees.
         */
        public static final int[] AnimatableLoadingButton = R.styleable.AnimatableLoadingButton;
        /**
         * An index into the array above, following the generated R convention. After TypedArray ta
         * = context.obtainStyledAttributes(attrs, AnimatableLoadingButton),
         * ta.getString(AnimatableLoadingButton_buttonText) reads the attribute, and ta.recycle()
         * must follow.
         */
        public static final int AnimatableLoadingButton_buttonText = R.styleable.AnimatableLoadingButton_buttonText;
        public static final int[] ChargingStationFilterSectionView = R.styleable.ChargingStationFilterSectionView;
        public static final int ChargingStationFilterSectionView_filter_title = R.styleable.ChargingStationFilterSectionView_filter_title;
        public static final int[] CodeInputView = R.styleable.CodeInputView;
        /**
         * Read with getInt and a default: ta.getInt(CodeInputView_num_of_digits, 4) returns 4 when
         * the layout sets no value.
         */
        public static final int CodeInputView_num_of_digits = R.styleable.CodeInputView_num_of_digits;
        public static final int[] FirstTimeUsePermissionItem = R.styleable.FirstTimeUsePermissionItem;
        /**
         * The three permission item attributes index one array. Reading all three takes one
         * obtainStyledAttributes call and one recycle.
         */
        public static final int FirstTimeUsePermissionItem_permission_item_description = R.styleable.FirstTimeUsePermissionItem_permission_item_description;
        public static final int FirstTimeUsePermissionItem_permission_item_icon = R.styleable.FirstTimeUsePermissionItem_permission_item_icon;
        public static final int FirstTimeUsePermissionItem_permission_item_title = R.styleable.FirstTimeUsePermissionItem_permission_item_title;
        public static final int[] KeyboardButtonView = R.styleable.KeyboardButtonView;
        /**
         * The lp_ prefix is part of each attribute name. The image, ripple-enabled and text
         * attributes are separate indexes into KeyboardButtonView.
         */
        public static final int KeyboardButtonView_lp_keyboard_button_image = R.styleable.KeyboardButtonView_lp_keyboard_button_image;
        public static final int KeyboardButtonView_lp_keyboard_button_ripple_enabled = R.styleable.KeyboardButtonView_lp_keyboard_button_ripple_enabled;
        public static final int KeyboardButtonView_lp_keyboard_button_text = R.styleable.KeyboardButtonView_lp_keyboard_button_text;
        public static final int[] PinCodeView = R.styleable.PinCodeView;
        /**
         * Two drawable attributes for the pin dots. getDrawable on each index gives the drawable
         * set in the layout, or null when none is set.
         */
        public static final int PinCodeView_lp_empty_pin_dot = R.styleable.PinCodeView_lp_empty_pin_dot;
        public static final int PinCodeView_lp_full_pin_dot = R.styleable.PinCodeView_lp_full_pin_dot;
        public static final int[] RemoteEfficiencyItem = R.styleable.RemoteEfficiencyItem;
        /**
         * text and type are indexes into RemoteEfficiencyItem. How type is read, as an int or as
         * an enum value, depends on its declared format in the attrs resource.
         */
        public static final int RemoteEfficiencyItem_text = R.styleable.RemoteEfficiencyItem_text;
        public static final int RemoteEfficiencyItem_type = R.styleable.RemoteEfficiencyItem_type;
        public static final int[] VerifiableSpinnerEditText = R.styleable.VerifiableSpinnerEditText;
        /**
         * entries and prompt_title are indexes into VerifiableSpinnerEditText. Entries read with
         * getTextArray give the items of a string array resource set in the layout.
         */
        public static final int VerifiableSpinnerEditText_entries = R.styleable.VerifiableSpinnerEditText_entries;
        public static final int VerifiableSpinnerEditText_prompt_title = R.styleable.VerifiableSpinnerEditText_prompt_title;
    }

    /**
     * A single style id. It can, for example, be passed as the theme argument of
     * AlertDialog.Builder; the style attributes live in the styles resource.
     */
    public static final class StyleResources {
        private StyleResources() {
        }

        public static final int translucentAlertDialogStyle = R.style.translucentAlertDialogStyle;
    }

    /**
     * Aliases for car-area views. Nearly every field maps a car_area_, toggle_ or other readable
     * name onto an R.id named with click_, set_, comb_, lsc_ or car_area_. Every target is also
     * reached in IdRes under its own name.
     */
    public static final class ViewIds {
        private ViewIds() {
        }

        /**
         * add_vehicle_label is click_add_vehicle, so a click listener and a text change through
         * either name act on one view.
         */
        public static final int add_vehicle_label = R.id.click_add_vehicle;
        /**
         * The only field in ViewIds that keeps its target's name; IdRes lists the same id under
         * the same name.
         */
        public static final int animation_container = R.id.animation_container;
        /**
         * The footer lock, its icon and its text are three ids (click_footer_lock,
         * set_icon_footer_lock and set_icon_footer_lock_text), so updating the lock state touches
         * the icon and the text separately.
         */
        public static final int car_area_footer_lock = R.id.click_footer_lock;
        public static final int car_area_footer_lock_icon = R.id.set_icon_footer_lock;
        public static final int car_area_footer_lock_text = R.id.set_icon_footer_lock_text;
        /**
         * Fuel level and range each pair a value id with a unit id. Setting a value leaves its
         * unit text unchanged, so both must be updated when the unit changes.
         */
        public static final int car_area_fuel_level = R.id.set_fuel_level;
        public static final int car_area_fuel_level_unit = R.id.set_fuel_level_unit;
        public static final int car_area_last_updated = R.id.set_vehicle_status_last_update;
        public static final int car_area_range = R.id.set_comb_range;
        public static final int car_area_range_unit = R.id.set_comb_range_unit;
        /**
         * car_area_vehicle_img is set_vehicle_image, and cararea_container is lsc_container. The
         * readable names exist only in this class.
         */
        public static final int car_area_vehicle_img = R.id.set_vehicle_image;
        public static final int cararea_container = R.id.lsc_container;
        /**
         * This alias resolves to prompt_vehicle_connection, the same id as the field of that name
         * in IdRes.
         */
        public static final int connect_with_bmw = R.id.prompt_vehicle_connection;
        /**
         * toggle_car_area and toggle_car_area_in_motion are two distinct ids, car_area_layout and
         * car_area_in_motion_layout. Each is shown or hidden on its own, because neither field
         * affects the other.
         */
        public static final int toggle_car_area = R.id.car_area_layout;
        public static final int toggle_car_area_in_motion = R.id.car_area_in_motion_layout;
        /**
         * toggle_cbs_warning is set_vehicle_cbs_warning, the view that the cbs warning visibility
         * applies to.
         */
        public static final int toggle_cbs_warning = R.id.set_vehicle_cbs_warning;
        public static final int toggle_fuel_lvl_container = R.id.comb_fuel_level_container;
        /**
         * toggle_pb is car_area_progress, and the two container toggles around it resolve to
         * comb_fuel_level_container and comb_range_container.
         */
        public static final int toggle_pb = R.id.car_area_progress;
        public static final int toggle_range_container = R.id.comb_range_container;
    }
}
