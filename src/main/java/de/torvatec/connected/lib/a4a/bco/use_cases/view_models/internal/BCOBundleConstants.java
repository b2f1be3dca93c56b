/*
 * Holds the string keys under which trip, location, entry limit, air distance and call attendee
 * values are put into and read from an Android Bundle passed between screens.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

public class BCOBundleConstants {



    public static final String ARG_TYPE_IDENTIFIER = "arg_type";
    public static final String ARG_TRIP = "arg_trip_trip";
    public static final String ARG_TRIP_ID = "arg_trip_trip_id";
    public static final String ARG_LOCATION = "arg_trip_location";
    public static final String ARG_LOCATION_ID = "arg_trip_location_id";
    public static final String ARG_ENTRY_LIMIT = "arg_entry_limit";
    public static final String ARG_MAX_AIR_DISTANCE = "arg_max_air_distance";
    public static final String ARG_IS_TEMP_TRIP = "arg_is_temp_trip";
    /**
     * The call participants screen reads this key as a JSON string holding a list of attendee
     * records.
     */
    public static final String ARG_CALL_ATTENDEES = "arg_call_participants";

}
