package com.sysalio.connected.core.car;

public final class R {
    public static final class bool {
        public static final int degrees_in_fahrenheit = 0x7F0F002D;
        public static final int distance_in_miles = 0x7F0F002E;
    }

    public static final class drawable {
        public static final int brand_logo = 0x7F02006A;
        public static final int ic_album = 0x7F0200A0;
        public static final int ic_artist = 0x7F0200A6;
        public static final int ic_checkmark = 0x7F0200C7;
        public static final int ic_launcher = 0x7F020113;
        public static final int ic_next = 0x7F020120;
        public static final int ic_prev = 0x7F02012D;
    }

    public static final class plurals {
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 0x7F0A0008;
    }

    public static final class raw {
        public static final int bmwsoundlogo = 0x7F080000;
    }

    public static final class string {
        public static final int SID_CE_PLAYER_NEXT_TRACK = 0x7F0B003E;
        public static final int SID_CE_PLAYER_PREVIOUS_TRACK = 0x7F0B003F;
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 0x7F0B0040;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 0x7F0B0041;
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 0x7F0B0042;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 0x7F0B0043;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 0x7F0B0044;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 0x7F0B0045;
        public static final int SID_CE_UNIT_DISTANCE_FEET = 0x7F0B0046;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 0x7F0B0047;
        public static final int SID_CE_UNIT_DISTANCE_METER = 0x7F0B0048;
        public static final int SID_CE_UNIT_DISTANCE_MILE = 0x7F0B0049;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 0x7F0B004A;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 0x7F0B004B;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 0x7F0B004C;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 0x7F0B004D;
    }
}
