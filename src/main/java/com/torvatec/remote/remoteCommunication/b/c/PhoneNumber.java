/*
 * Value object pairing a number string with a PhoneNumberType, which Gson writes under the keys
 * number and type. The one-argument constructor tags the number UNKNOWN. Equality uses both
 * fields, so the same digits tagged HOME and WORK are two different objects.
 */
package com.torvatec.remote.remoteCommunication.b.c;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    public enum PhoneNumberType {
        UNKNOWN,
        HOME,
        WORK,
        CELL
    }

    @SerializedName("number")
    @NonNull
    private String number;

    @SerializedName("type")
    @NonNull
    private PhoneNumberType type;

    public PhoneNumber(@NonNull String number) {
        this(number, PhoneNumberType.UNKNOWN);
    }

    public PhoneNumber(@NonNull String number, @NonNull PhoneNumberType type) {
        this.number = number;
        this.type = type;
    }

    @NonNull
    public PhoneNumberType getType() {
        return type;
    }

    @NonNull
    public String getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneNumber that = (PhoneNumber) o;

        if (!getNumber().equals(that.getNumber())) return false;
        return getType() == that.getType();
    }

    /**
     * The result is 31 * number.hashCode() + type.hashCode(), which matches equals. Enum hashCode
     * is identity-based, so this value can differ between runs and suits only in-memory maps and
     * sets.
     */
    @Override
    public int hashCode() {
        int result = getNumber().hashCode();
        result = 31 * result + getType().hashCode();
        return result;
    }
}
