/*
 * Holds integer constants in five nested groups (event, layout, id, drawable, string), each naming
 * one numbered entry. Every value is a literal assigned to a static final int, so Java treats each
 * one as a compile-time constant and copies it into any class that reads it. Changing a value
 * therefore only takes effect in callers that are recompiled. Together the groups use one shared
 * numbering from 1 to 268, with no gaps and no value repeated across groups.
 */
package de.torvatec.connected.lib.a4a.gen;

/**
 * The groups split the range 1–268 into consecutive blocks: event 1–8, layout 9–26, id 27–128,
 * drawable 129–192 and string 193–268. Because no value repeats anywhere, a bare int identifies
 * exactly one entry and the group it belongs to. A new entry must keep that property. The next
 * free value is 269, since every number from 1 to 268 is already taken.
 */
public final class CarR {
	
	
	/**
	 * Holds the lowest block, 1–8, with every value in that range used once. Entries are listed by
	 * name rather than by value, so the Default* entries (4–8) come first even though
	 * singleTripPopupEvent holds 1.
	 */
	public static final class event {

		/**
		 * The five Default* entries hold consecutive values 4 through 8 in the same alphabetical
		 * order as their names.
		 */
		public final static int DefaultCommunicationSystemEvent = 4;
		public final static int DefaultFocusEvent = 5;
		public final static int DefaultMultimediaInfoEvent = 6;
		public final static int DefaultNavigationSystemEvent = 7;
		public final static int DefaultStatusbarEvent = 8;
		
		
		/**
		 * The name FindMate also appears in layout with the value 26. The two constants are
		 * distinct, so callers must qualify the name with event or layout to get 2 or 26.
		 */
		public final static int FindMate = 2;
		public final static int FindMateTagNotificationProvider = 3;
		
		public final static int singleTripPopupEvent = 1;

	}
	/**
	 * Covers 129–192, the range directly between id (ends at 128) and string (starts at 193), and
	 * uses every value in it once.
	 */
	public static final class drawable {

		/**
		 * The leading underscore is needed because a Java identifier cannot start with a digit. At
		 * 129, this entry opens the drawable block.
		 */
		public final static int _1PIXEL = 129;
		/**
		 * The entries ending in ID5ID6, ID6 or CN fill 157–192. Listing them by name does not keep
		 * the values in order, so position in the list cannot be used to work out a value.
		 */
		public final static int BMWONERHMICALENDARICONID5ID6 = 157;
		public final static int BMWONERHMICHARGINGSTATIONCONTENTPREVIEWID6 = 158;
		public final static int BMWONERHMIDESTINATIONSICONID5ID6 = 159;
		public final static int BMWONERHMIETAICONGREENID5ID6 = 160;
		public final static int BMWONERHMIETAICONGREYID5ID6 = 161;
		public final static int BMWONERHMIETAICONID5ID6 = 162;
		public final static int BMWONERHMIETAICONREDID5ID6 = 163;
		public final static int BMWONERHMIETAICONYELLOWID5ID6 = 164;
		public final static int BMWONERHMIEVENTLINEPLACEHOLDERID6 = 165;
		public final static int BMWONERHMIFLAGICONID5ID6 = 166;
		public final static int BMWONERHMIFLAGICONID5ID6CN = 167;
		public final static int BMWONERHMIFREQUENTCONTENTPREVIEWID6 = 168;
		public final static int BMWONERHMIFREQUENTICONID5ID6 = 169;
		public final static int BMWONERHMIFUELCONTENTPREVIEWID6 = 170;
		public final static int BMWONERHMIFUELSTATIONICONID5ID6 = 171;
		public final static int BMWONERHMIHOMECONTENTPREVIEWID6 = 172;
		public final static int BMWONERHMIHOMEICONID5ID6 = 173;
		public final static int BMWONERHMILOWFUELYELLOWLIVEPADID6 = 174;
		public final static int BMWONERHMIM4MICONID5ID6 = 175;
		public final static int BMWONERHMINEXTTRIPSICONID5ID6 = 176;
		/**
		 * Shows where name order and value order part: the PARKING and PHONE entries hold 180–182,
		 * yet the POI entries listed after them hold 177–179.
		 */
		public final static int BMWONERHMIPARKINGCONTENTPREVIEWID6 = 180;
		public final static int BMWONERHMIPARKINGICONID5ID6 = 181;
		public final static int BMWONERHMIPHONECONTENTPREVIEWID6 = 182;
		public final static int BMWONERHMIPOICONTENTPREVIEWID6 = 177;
		public final static int BMWONERHMIPOIICONID5ID6 = 178;
		public final static int BMWONERHMIPOIICONID5ID6CN = 179;
		public final static int BMWONERHMIRECENTCONTENTPREVIEWID6 = 183;
		public final static int BMWONERHMIRECENTICONID5ID6 = 184;
		public final static int BMWONERHMIRECOMMENDATIONICONID5ID6 = 185;
		public final static int BMWONERHMIRECOMMENDATIONICONID5ID6CN = 186;
		public final static int BMWONERHMISHAREETAICONID5ID6 = 187;
		public final static int BMWONERHMISHAREETAICONID5ID6CN = 188;
		public final static int BMWONERHMITELEPHONEICONID5ID6 = 189;
		public final static int BMWONERHMITIMETOLEAVEICONID5ID6 = 190;
		public final static int BMWONERHMIWORKCONTENTPREVIEWID6 = 191;
		public final static int BMWONERHMIWORKICONID5ID6 = 192;
		/**
		 * The unprefixed uppercase entries from ENTRY_ICON to TWILIO_BRAND_LOGO_REDONWHITE fill
		 * 130–138, after _1PIXEL and before the ID4/ID5 pairs.
		 */
		public final static int ENTRY_ICON = 130;
		public final static int ICON_DEPARTURETIME = 131;
		public final static int ICON_DESTINATION = 132;
		public final static int ICON_MAIL = 133;
		public final static int ICON_MAP_1 = 134;
		public final static int ICON_MAP_2 = 135;
		public final static int ICON_PIN = 136;
		public final static int MAILJET = 137;
		public final static int TWILIO_BRAND_LOGO_REDONWHITE = 138;
		public final static int MINIONERHMIFINDMATEICONDESTINATIONID4 = 139;
		public final static int MINIONERHMIFINDMATEICONDESTINATIONID5 = 140;
		public final static int MINIONERHMIFINDMATEICONGREYID4 = 141;
		public final static int MINIONERHMIFINDMATEICONGREYID5 = 142;
		public final static int MINIONERHMIFINDMATEICONID4 = 143;
		public final static int MINIONERHMIFINDMATEICONID5 = 144;
		public final static int MINIONERHMIFINDMATEICONORANGEID4 = 145;
		public final static int MINIONERHMIFINDMATEICONORANGEID5 = 146;
		public final static int MINIONERHMIFINDMATEICONSTARTALARMID4 = 147;
		public final static int MINIONERHMIFINDMATEICONSTARTALARMID5 = 148;
		public final static int MINIONERHMIFINDMATEICONSTOPALARMID4 = 149;
		public final static int MINIONERHMIFINDMATEICONSTOPALARMID5 = 150;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEINCONNECTIONID4 = 151;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEINCONNECTIONID5 = 152;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEINRANGEID4 = 153;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEINRANGEID5 = 154;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEOUTOFCONNECTIONID4 = 155;
		public final static int MINIONERHMIFINDMATEICONTAGSTATEOUTOFCONNECTIONID5 = 156;

	}
	/**
	 * Covers 27–128 with no gaps. Names that share a prefix (stp_, at_, dt_, nt_, d_, dl_, fm_)
	 * hold unbroken runs of values, while the unprefixed names are spread across the lower part of
	 * the range.
	 */
	public static final class id {

		/**
		 * At 128 this is the highest id value, one below drawable's first value of 129.
		 */
		public final static int BMWOne = 128;

		/**
		 * The eight Email* entries hold the contiguous run 76–83, though alphabetical listing puts
		 * them out of value order: EmailSuccessLabel is 76 and EmailProgressLabel is 77.
		 */
		public final static int EmailErrorLabel = 78;
		public final static int EmailMessageNeedToRescheduleButton = 83;
		public final static int EmailMessageRunningLateButton = 81;
		public final static int EmailMessageStartWithoutMeButton = 82;
		public final static int EmailOKButton = 80;
		public final static int EmailProgressLabel = 77;
		public final static int EmailProviderLabel = 79;
		public final static int EmailSuccessLabel = 76;
		public final static int EmptyScreenLabel = 59;
		public final static int ForceUpgradeMessage = 75;
		public final static int InformUpgradeLabel = 74;
		public final static int MessageOKButton = 70;
		public final static int MessageUnsuccessfulLabel = 65;
		/**
		 * The NextTrip* entries share 27–36 with the lowercase icon_* entries. The values
		 * alternate between the two groups: 27 title, 28 empty label, 29 icon_map_1, 30 travel
		 * time, 31 icon_departuretime, 32 eta, 33 icon_map_2, 34 distance, then 35 and 36 for the
		 * address lines.
		 */
		public final static int NextTripAddressLine0 = 35;
		public final static int NextTripAddressLine1 = 36;
		public final static int NextTripDistance = 34;
		public final static int NextTripEmptyLabel = 28;
		public final static int NextTripEta = 32;
		public final static int NextTripTitleLabel = 27;
		public final static int NextTripTravelTimeLabel = 30;
		public final static int PleaseTryAgainLabel = 67;
		public final static int RecipientUnsubscribedLabel = 66;
		public final static int SendingMessageLabel = 60;
		public final static int SentByTwilioLabel = 68;
		public final static int SentByTwilioWithoutImageLabel = 69;
		public final static int TripInformationLabel1 = 62;
		public final static int TripInformationLabel2 = 63;
		public final static int TripInformationLabel3 = 64;
		public final static int UserWillArriveLabel = 61;
		/**
		 * The three after*Separator entries close runs of four values. For scheduled trips, the
		 * label is 44, the label separator 45, the table 46 and afterScheduledTripsSeparator 47.
		 * Saved-for-later repeats the pattern at 48–51 and recent destinations at 52–55. The
		 * frequent-destination run, 56–58, has no closing separator.
		 */
		public final static int afterRecentDestinationsSeparator = 55;
		public final static int afterSavedForLaterTripsSeparator = 51;
		public final static int afterScheduledTripsSeparator = 47;
		
		/**
		 * The at_ entries fill 97–107, directly after the stp_ run (89–96) and before the dt_ run
		 * (108–113).
		 */
		public final static int at_addressDetails = 99;
		public final static int at_callButton = 104;
		public final static int at_recommendationsButton = 101;
		public final static int at_sendMessageButton = 103;
		public final static int at_seperator = 100;
		public final static int at_shareArrivalTimeButton = 102;
		public final static int at_toolbarButtonDestinations = 107;
		public final static int at_toolbarButtonNextTrips = 106;
		public final static int at_trafficIllustration = 105;
		public final static int at_welcomeHeadlineLabel = 97;
		public final static int at_welcomeTextLabel = 98;
		
		public final static int backToDestinationsButton = 38;
		public final static int contactSuggestionsTable = 73;
		public final static int contact_search_modern_speller = 72;
		public final static int contact_search_speller = 71;
		public final static int d_destinationsNearbyTable = 119;
		public final static int d_destinationsPreviousTable = 117;
		public final static int d_nearbyLabel = 118;
		
		/**
		 * The dl_ entries fill 120–122, between the d_ run (117–119) and participantsInfoLabel
		 * (123).
		 */
		public final static int dl_destinations = 121;
		public final static int dl_destinations_with_distance = 122;
		public final static int dl_infoLabel = 120;
		
		/**
		 * The dt_ entries fill 108–113, with the two buttons at 110–112 and the illustration last
		 * at 113.
		 */
		public final static int dt_addressDetails = 108;
		public final static int dt_callButton = 112;
		public final static int dt_sendMessageButton = 111;
		public final static int dt_seperator = 109;
		public final static int dt_startGuidanceButton = 110;
		public final static int dt_trafficIllustration = 113;
		
		public final static int emailViaMailJetButton = 41;
		
		/**
		 * The fm_ entries fill 125–127, the last prefixed run before BMWOne at 128.
		 */
		public final static int fm_noTagsDescription = 126;
		public final static int fm_noTagsTitle = 125;
		public final static int fm_tagList = 127;
		
		public final static int frequentDestinationTable = 58;
		public final static int frequentDestinationsLabelSeparator = 57;
		public final static int frequestDestinationsLabel = 56;
		public final static int icon_departuretime = 31;

		/**
		 * These two icon_map entries sit at 29 and 33, inside the NextTrip* run, not next to each
		 * other.
		 */
		public final static int icon_map_1 = 29;
		public final static int icon_map_2 = 33;
		public final static int legacyNotifyViaTwilioButton = 39;
		public final static int modernNotifyViaTwilioButton = 40;
		public final static int navigateToButton = 37;
		
		/**
		 * These two nt_ entries hold 42–43, apart from the other nt_ entries at 114–116, so the
		 * prefix alone does not mark one unbroken run.
		 */
		public final static int nt_findMateToolbarButtonID4 = 42;
		public final static int nt_findMateToolbarButtonID5 = 43;
		public final static int nt_nextTrips = 115;
		public final static int nt_noTripsHintLabel = 114;
		public final static int nt_trafficIllustration = 116;
		
		public final static int participantsInfoLabel = 123;
		public final static int participantsPhoneNbrs = 124;
		public final static int recentDestinationTable = 54;
		public final static int recentDestinationsLabel = 52;
		public final static int recentDestinationsLabelSeparator = 53;
		public final static int savedForLaterTripsLabel = 48;
		public final static int savedForLaterTripsLabelSeparator = 49;
		public final static int savedForLaterTripsTable = 50;
		public final static int scheduledTripsLabel = 44;
		public final static int scheduledTripsLabelSeparator = 45;
		public final static int scheduledTripsTable = 46;
		public final static int sendEmailButton = 88;
		
		public final static int spacerLabel = 87;
		/**
		 * The stp_ entries fill 89–96 and are the first of the prefixed runs that continue in
		 * unbroken order up to fm_ at 127.
		 */
		public final static int stp_addressDetails = 89;
		public final static int stp_callButton = 94;
		public final static int stp_goToAppButton = 95;
		public final static int stp_sendMessageButton = 93;
		public final static int stp_seperator = 90;
		public final static int stp_shareArrivalTimeButton = 92;
		public final static int stp_startGuidanceButton = 91;
		public final static int stp_trafficIllustration = 96;
		
		/**
		 * toLabel 84, subjectLabel 85, textButton 86, spacerLabel 87 and sendEmailButton 88 form
		 * one run, starting right after the Email* run that ends at 83.
		 */
		public final static int subjectLabel = 85;
		public final static int textButton = 86;
		public final static int toLabel = 84;

	}
	/**
	 * Covers 9–26, between event and id, with every value used once. The entries from
	 * BCOSingleTripPopup (19) to BCOCallParticipants (25), then FindMate (26), are numbered in the
	 * same order in which the stp_, at_, dt_, nt_, d_, dl_, participants and fm_ runs follow each
	 * other in id.
	 */
	public static final class layout {

		public final static int BCOActiveTrip = 20;
		public final static int BCOCallParticipants = 25;
		public final static int BCODestinationList = 24;
		public final static int BCODestinations = 23;
		public final static int BCODetailTrip = 21;
		public final static int BCONextTrips = 22;
		public final static int BCOSingleTripPopup = 19;
		public final static int ContactSuggestionActivity = 14;
		public final static int ContactsSearchScreen = 12;
		public final static int Email = 16;
		public final static int EmailCompose = 18;
		public final static int EmailMessageSelection = 17;
		public final static int FindMate = 26;
		public final static int ForceUpgradeScreen = 15;
		public final static int MessagingSentScreen = 11;
		public final static int ModernContactSearchScreen = 13;
		public final static int MyListDestinationsScreen = 10;
		public final static int NextTrip = 9;

	}
	/**
	 * This is the highest block, 193–268, so a new entry of any group is taken from 269 onward.
	 */
	public static final class string {

		public final static int SID_RHMI_BMWONE_CONNECTED_TITLE = 193;
		public final static int SID_RHMI_BMWONE_EMAIL_COMPOSE_TITLE = 224;
		public final static int SID_RHMI_BMWONE_EMAIL_ERROR = 222;
		public final static int SID_RHMI_BMWONE_EMAIL_MESSAGE_SELECTION_TITLE = 223;
		public final static int SID_RHMI_BMWONE_EMAIL_PROGRESS = 221;
		public final static int SID_RHMI_BMWONE_EMAIL_SEND_BUTTON_TEXT = 225;
		public final static int SID_RHMI_BMWONE_EMAIL_SENT = 220;
		public final static int SID_RHMI_BMWONE_EMAIL_SENT_BY_PROVIDER_NAME = 219;
		public final static int SID_RHMI_BMWONE_EMAIL_TITLE = 217;
		public final static int SID_RHMI_BMWONE_EMPTY_BMWONE_TRIPS = 194;
		public final static int SID_RHMI_BMWONE_TRIPS_TITLE = 195;
		public final static int SID_RHMI_BMWONE_TRIPS_NO_TRIPS_INFO = 200;

		public final static int SID_RHMI_BMWONE_FORCE_UPGRADE_SCREEN_MESSAGE = 216;
		public final static int SID_RHMI_BMWONE_FORCE_UPGRADE_SCREEN_TITLE = 215;
		
		public final static int SID_RHMI_BMWONE_FREQUENT_DESTINATIONS = 197;
		/**
		 * The MESSAGE_* entries fill 207–214 in value order, which differs from their name order:
		 * MESSAGE_SENT_SCREEN_TITLE is 207 and MESSAGE_BLOKCKED_BY_RECIPIENT is 213.
		 */
		public final static int SID_RHMI_BMWONE_MESSAGE_BLOKCKED_BY_RECIPIENT = 213;
		public final static int SID_RHMI_BMWONE_MESSAGE_BUTTON_OK = 209;
		public final static int SID_RHMI_BMWONE_MESSAGE_DEFAULT_PROGRESS = 211;
		public final static int SID_RHMI_BMWONE_MESSAGE_MESSAGE_UNSUCCESSFUL = 212;
		public final static int SID_RHMI_BMWONE_MESSAGE_PLEASE_TRY_AGAIN = 214;
		public final static int SID_RHMI_BMWONE_MESSAGE_SENT_BY_TWILIO = 210;
		public final static int SID_RHMI_BMWONE_MESSAGE_SENT_SCREEN_TITLE = 207;
		public final static int SID_RHMI_BMWONE_MESSAGE_SUGGESTED_TEXT = 208;
		
		public final static int SID_RHMI_BMWONE_NEXTTRIP_EMPTY_MESSAGE = 206;
		public final static int SID_RHMI_BMWONE_NEXTTRIP_TITLE = 202;
		public final static int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_DESTINATIONS = 205;
		public final static int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_EMAIL = 218;
		public final static int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_NAVIGATE = 204;
		public final static int SID_RHMI_BMWONE_NEXTTRIP_TOOLTIP_NOTIFYOTHERS = 203;
		
		/**
		 * The PSS_* entries fill 226–257 without a break, except PSS_NO_TIME, which sits apart at
		 * 261.
		 */
		public final static int SID_RHMI_BMWONE_PSS_ACTIVETRIP_WELCOME_HEADLINE = 246;
		public final static int SID_RHMI_BMWONE_PSS_ACTIVETRIP_WELCOME_TEXT = 247;
		public final static int SID_RHMI_BMWONE_PSS_APP_TITLE = 226;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_CALL_PARTICIPANT = 233;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_CANCEL = 234;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_DESTINATIONS = 236;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_FREQUENT = 238;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_FUEL = 239;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_GO_TO_CONNECTEDAPP = 231;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_NEXTTRIP = 235;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_PARKING = 240;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_RECENT = 237;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_RECOMMENDATIONS = 241;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_SEND_MESSAGE = 232;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_SHARE_ARRIVAL_TIME = 229;
		public final static int SID_RHMI_BMWONE_PSS_BUTTON_TITLE_START_GUIDANCE = 230;
		public final static int SID_RHMI_BMWONE_PSS_DESTINATIONS_NEARBY = 245;
		public final static int SID_RHMI_BMWONE_PSS_DESTINATIONS_TITLE = 244;
		public final static int SID_RHMI_BMWONE_PSS_GREETING_FORMAT = 227;
		public final static int SID_RHMI_BMWONE_PSS_NEXTTRIPS_TITLE = 243;
		
		/**
		 * At 261, this entry comes after the three COMMON entries (258–260) rather than inside the
		 * other PSS_* values, which end at 257.
		 */
		public final static int SID_RHMI_BMWONE_PSS_NO_TIME = 261;
		public final static int SID_RHMI_BMWONE_PSS_PAD_GASSTATIONS = 249;
		public final static int SID_RHMI_BMWONE_PSS_PAD_SEARCH_FOR_NEARBY = 248;
		public final static int SID_RHMI_BMWONE_PSS_PCW_PARTICIPANTS = 257;
		public final static int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_REROUTING = 251;
		public final static int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_TITLE = 250;
		public final static int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_UNIT_KM = 252;
		public final static int SID_RHMI_BMWONE_PSS_PCW_TRAFFIC_UNIT_MILES = 253;
		public final static int SID_RHMI_BMWONE_PSS_PCW_WEATHER_AT_DESTINATION = 254;
		public final static int SID_RHMI_BMWONE_PSS_PCW_WEATHER_UNIT_CELSIUS = 255;
		public final static int SID_RHMI_BMWONE_PSS_PCW_WEATHER_UNIT_FAHRENHEIT = 256;
		public final static int SID_RHMI_BMWONE_PSS_RECOMMENDATIONS_TITLE = 242;
		
		public final static int SID_RHMI_BMWONE_PSS_STRING_EMPTY = 228;
		
		public final static int SID_RHMI_BMWONE_RECENT_DESTINATIONS = 196;
		
		public final static int SID_RHMI_BMWONE_TRIPS_DESTINATIONS = 201;
		public final static int SID_RHMI_BMWONE_TRIPS_SAVED_FOR_LATER = 199;
		public final static int SID_RHMI_BMWONE_TRIPS_SCHEDULED = 198;
		
		/**
		 * The COMMON entries hold 258–260, listed here in the reverse of their value order.
		 */
		public final static int SID_RHMI_COMMON_LOADING_DATA_TEXT = 260;
		public final static int SID_RHMI_COMMON_NO_PERMISSIONS = 259;
		public final static int SID_RHMI_COMMON_POI_SEARCH_NO_RESULTS_TEXT = 258;
		
		/**
		 * The MINIONE entries close the string block with 262–268. The tooltip is 262 and the
		 * FINDMATE entries take 263–268.
		 */
		public final static int SID_RHMI_MINIONE_FEATURES_TOOLTIP_FINDMATE = 262;

		public final static int SID_RHMI_MINIONE_FINDMATE_ALERT_DESCRIPTION = 267;
		public final static int SID_RHMI_MINIONE_FINDMATE_NEW_TAG_TITLE = 268;
		public final static int SID_RHMI_MINIONE_FINDMATE_NOTAGS_TEXT = 265;
		public final static int SID_RHMI_MINIONE_FINDMATE_NOTAGS_TITLE = 264;
		public final static int SID_RHMI_MINIONE_FINDMATE_NOTIFICATION_EVENT_CATEGORY = 266;
		public final static int SID_RHMI_MINIONE_FINDMATE_TITLE = 263;

	}

}
