package com.sysalio.connected.car.data;

/**
 * Vehicle model series (car data "vehicle.type"); the car reports the series code.
 */
public enum VehicleType {
    UNSPECIFIED,
    F01, F07, F10, F11, F12, F13, F15, F16, F20, F21, F22, F23, F25, F26, F30, F31, F32, F33,
    F34, F36, F39, F40, F44, F45, F46, F48, F49, F52, F54, F55, F56, F57, F60, F85, F86, F87,
    F90, F97, F98,
    G01, G02, G05, G06, G07, G11, G12, G14, G15, G16, G20, G21, G28, G29, G30, G31, G32, G38,
    I01, I12, I15
}
