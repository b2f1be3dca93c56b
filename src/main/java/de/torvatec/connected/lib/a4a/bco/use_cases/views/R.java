package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import de.torvatec.connected.lib.a4a.gen.CarR;

/**
 * Car-HMI state, widget and image ids under the names the BCO detail and next-trips screens use.
 * They are not Android resources: each one is the car-HMI number of {@link CarR}, the same number
 * the sibling screens pass literally.
 */
public final class R {

	public static final class id {

		public final static int bco_detail = CarR.layout.BCODetailTrip;
		public final static int mlgnavigation = CarR.layout.BCOActiveTrip;
		public final static int bco_called_participants = CarR.layout.BCOCallParticipants;
		public final static int a4aemailsend = CarR.layout.EmailCompose;

		public final static int bco_detail_trip = CarR.id.dt_addressDetails;
		public final static int bco_detail_start_guidance = CarR.id.dt_startGuidanceButton;
		public final static int bco_detail_send_message = CarR.id.dt_sendMessageButton;
		public final static int bco_detail_call = CarR.id.dt_callButton;
		public final static int bco_detail_context = CarR.id.dt_trafficIllustration;

		public final static int CD_bco_next_trips_no_trip_label = CarR.id.nt_noTripsHintLabel;
		public final static int CD_bco_next_trips_widget = CarR.id.nt_nextTrips;
		public final static int CD_bco_next_trips_context_widget = CarR.id.nt_trafficIllustration;

	}

	public static final class drawable {

		public final static int icon_home = CarR.drawable.BMWONERHMIHOMEICONID5ID6;
		public final static int icon_work = CarR.drawable.BMWONERHMIWORKICONID5ID6;
		public final static int icon_address = CarR.drawable.BMWONERHMIPOIICONID5ID6;
		public final static int mlg_square_itemdrawable = CarR.drawable._1PIXEL;
		public final static int mlg_landmarks_sharp_itemdrawable = CarR.drawable.BMWONERHMICALENDARICONID5ID6;
		public final static int mlg_usermanager_druid_carousel_itemdrawable = CarR.drawable.BMWONERHMIETAICONGREYID5ID6;
		public final static int maps_128x128 = CarR.drawable.BMWONERHMIPOIICONID5ID6CN;

	}
}
