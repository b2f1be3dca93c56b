/*
 * Value object for one calendar attendee. It is built from name, email, relationship and status,
 * and exposes only name and email through AttendeeInfo.
 */
package de.torvatec.connected.lib.calendar.event;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing an Attendee data, as retrieved from the calendar
 */
public class Attendee implements AttendeeInfo {

    @SerializedName("Name") private String name;
    @SerializedName("Email") private String email;
    /**
     * Transient, so Gson leaves it out of JSON. Name and email use the keys Name and Email; status
     * uses its field name.
     */
    private transient int relationship;
    private AttendeeStatus status;

    public Attendee(String name, String email, int relationship, AttendeeStatus status) {
        this.name = name;
        this.email = email;
        this.relationship = relationship;
        this.status = status;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getEmail() {
        return email;
    }
}
