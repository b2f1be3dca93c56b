/*
 * Icon choices for a Tag. Gson writes and reads each constant under its capitalized
 * SerializedName, for example BACKPACK as "Backpack".
 */
package de.torvatec.connected.lib.find_mate.model;

import com.google.gson.annotations.SerializedName;

public enum TagIconType {
    @SerializedName(value = "Backpack")
    BACKPACK,
    @SerializedName(value = "Briefcase")
    BRIEFCASE,
    @SerializedName(value = "Handbag")
    HANDBAG,
    @SerializedName(value = "Key")
    KEY,
    @SerializedName(value = "Wallet")
    WALLET,
    @SerializedName(value = "Custom")
    CUSTOM
}
