package com.sysalio.connected.car.data;

/**
 * Market the vehicle was built for (car data "vehicle.country").
 */
public enum VehicleCountry {
    UNSPECIFIED,
    ECE,
    USA,
    CANADA,
    CHINA,
    JAPAN,
    KOREA,
    TAIWAN,
    RUSSIA,
    GULF,
    AUSTRALIA,
    BRAZIL,
    INDIA,
    MEXICO,
    SOUTH_AFRICA
}
