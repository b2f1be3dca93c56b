package de.torvatec.connected.lib.a4a.legacy.next_trip.views;

import de.torvatec.connected.lib.a4a.gen.CarR;

/**
 * Car-HMI widget and image ids under the names the next-trip screen uses. They are not Android
 * resources: each one is the car-HMI number of {@link CarR} for the NextTrip layout.
 */
public final class R {

	public static final class id {

		public final static int next_trip_name_label = CarR.id.NextTripTitleLabel;
		public final static int next_trip_empty_state_label = CarR.id.NextTripEmptyLabel;
		public final static int next_trip_map_icon_1 = CarR.id.icon_map_1;
		public final static int next_trip_travel_time_label = CarR.id.NextTripTravelTimeLabel;
		public final static int next_trip_departure_time_icon = CarR.id.icon_departuretime;
		public final static int next_trip_eta_label = CarR.id.NextTripEta;
		public final static int next_trip_map_icon_2 = CarR.id.icon_map_2;
		public final static int next_trip_distance_label = CarR.id.NextTripDistance;
		public final static int next_trip_destination_address_label = CarR.id.NextTripAddressLine0;
		public final static int next_trip_traffic_condition_label = CarR.id.NextTripAddressLine1;
		public final static int next_trip_navigate_button = CarR.id.navigateToButton;
		public final static int next_trip_destinations_button = CarR.id.backToDestinationsButton;
		public final static int next_trip_notify_others_legacy_button = CarR.id.legacyNotifyViaTwilioButton;
		public final static int next_trip_notify_others_modern_button = CarR.id.modernNotifyViaTwilioButton;
		public final static int next_trip_attendees_list_button = CarR.id.emailViaMailJetButton;
		public final static int next_trip_find_friends_button_id4 = CarR.id.nt_findMateToolbarButtonID4;
		public final static int next_trip_find_friends_button_id5 = CarR.id.nt_findMateToolbarButtonID5;

	}

	public static final class drawable {

		public final static int a4a_carapp_id4_side_toolbar_mini_find_friends_red = CarR.drawable.MINIONERHMIFINDMATEICONORANGEID4;
		public final static int a4a_carapp_id5_side_toolbar_mini_find_friends_red = CarR.drawable.MINIONERHMIFINDMATEICONORANGEID5;
		public final static int a4a_carapp_id4_side_toolbar_mini_find_friends_green = CarR.drawable.MINIONERHMIFINDMATEICONID4;
		public final static int a4a_carapp_id5_side_toolbar_mini_find_friends_green = CarR.drawable.MINIONERHMIFINDMATEICONID5;

	}
}
