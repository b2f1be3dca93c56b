/*
 * Request body for booking a vehicle appointment, filled once through its constructor and written
 * to JSON by Gson under the annotated keys; there are no getters, so the values only leave this
 * class through serialization.
 */
package de.torvatec.connected.lib.apis.gateway.models.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentRequest {
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("model")
    private String model;
    @SerializedName("vin")
    private String vin;
    @SerializedName("dealerId")
    private String dealerId;
    /**
     * The JSON key is spelled maintenaces while the field is maintenances; the key is what appears
     * in the serialized body.
     */
    @SerializedName("maintenaces")
    private String maintenances;
    @SerializedName("arriveTime")
    private String arriveTime;
    @SerializedName("mileage")
    private String mileage;
    @SerializedName("appointmentCoupons")
    private String[] appointmentCoupons;


    public AppointmentRequest(String phone, String name, String model, String vin, String dealerId, String maintenances, String arriveTime, String mileage, String[] appointmentCoupons) {
        this.phone = phone;
        this.name = name;
        this.model = model;
        this.vin = vin;
        this.dealerId = dealerId;
        this.maintenances = maintenances;
        this.arriveTime = arriveTime;
        this.mileage = mileage;
        this.appointmentCoupons = appointmentCoupons;
    }
}
