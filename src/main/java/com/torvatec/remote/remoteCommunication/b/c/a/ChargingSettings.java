/*
 * Holds one charging configuration: a mode, a preference, a climatization flag, three timers, an
 * override timer and a preferred charging window, all mapped to Gson keys. The no-arg constructor
 * fills in defaults (immediate charging, no preselection, four new disabled timers and an empty
 * window). Gson uses that constructor, so keys missing from the JSON keep those defaults. The copy
 * constructor builds new ChargingTimer and TimeWindow objects, so editing a copy's timers leaves
 * the source untouched. equals and hashCode compare every field and check the nested timers and
 * the window by value.
 */
package com.torvatec.remote.remoteCommunication.b.c.a;

import com.google.gson.annotations.SerializedName;

/**
 * This class is mapped to the {@link com.google.gson.Gson} framework.
 * Used to present charging settings for vehicle.
 *
 */
public final class ChargingSettings {

    /**
     * The initializer runs before the body of either constructor, so even a copy made from null
     * has a window; the copy constructor then replaces it with a copy of the source's window.
     */
    @SerializedName("preferredChargingWindow")
    private TimeWindow preferredChargingWindow = new TimeWindow();

    @SerializedName("chargingMode")
    private ChargingMode chargingMode;

    @SerializedName("chargingPreferences")
    private ChargingPreference chargingPreferences;

    @SerializedName("timer1")
    private ChargingTimer timer1;

    @SerializedName("timer2")
    private ChargingTimer timer2;

    @SerializedName("timer3")
    private ChargingTimer timer3;

    @SerializedName("overrideTimer")
    private ChargingTimer overrideTimer;

    @SerializedName("climatizationEnabled")
    private boolean climatizationEnabled;

    public enum ChargingMode {
        IMMEDIATE_CHARGING,
        DELAYED_CHARGING
    }

    public enum ChargingPreference {
        CHARGING_WINDOW,
        SMART_CHARGING,
        NO_PRESELECTION
    }

    public ChargingSettings() {
        chargingMode = ChargingMode.IMMEDIATE_CHARGING;
        chargingPreferences = ChargingPreference.NO_PRESELECTION;
        timer1 = new ChargingTimer();
        timer2 = new ChargingTimer();
        timer3 = new ChargingTimer();
        overrideTimer = new ChargingTimer();
    }

    /**
     * When settings is null, only the initializers apply: the window exists, but the mode, the
     * preference and all four timers stay null and climatization is false. This differs from the
     * no-arg constructor.
     */
    public ChargingSettings(ChargingSettings settings) {
        if (settings != null) {
            // Enum constants are immutable and can be shared. Each ChargingTimer copy gets its own
            // weekday set.
            chargingMode = settings.getChargingMode();
            chargingPreferences = settings.getChargingPreferences();
            climatizationEnabled = settings.isClimatizationEnabled();
            timer1 = new ChargingTimer(settings.getTimer1());
            timer2 = new ChargingTimer(settings.getTimer2());
            timer3 = new ChargingTimer(settings.getTimer3());
            overrideTimer = new ChargingTimer(settings.getOverrideTimer());
            preferredChargingWindow = new TimeWindow(settings.getPreferredChargingWindow());
        }
    }

    public ChargingMode getChargingMode() {
        return chargingMode;
    }

    public void setChargingMode(ChargingMode chargingMode) {
        this.chargingMode = chargingMode;
    }

    public ChargingPreference getChargingPreferences() {
        return chargingPreferences;
    }

    public void setChargingPreferences(ChargingPreference chargingPreferences) {
        this.chargingPreferences = chargingPreferences;
    }

    public boolean isClimatizationEnabled() {
        return climatizationEnabled;
    }

    public void setClimatizationEnabled(boolean climatizationEnabled) {
        this.climatizationEnabled = climatizationEnabled;
    }

    /**
     * The timers and the window have getters but no setters. Callers change them in place through
     * the returned objects, and doing so edits this settings object.
     */
    public ChargingTimer getOverrideTimer() {
        return overrideTimer;
    }

    public TimeWindow getPreferredChargingWindow() {
        return preferredChargingWindow;
    }

    public ChargingTimer getTimer1() {
        return timer1;
    }

    public ChargingTimer getTimer2() {
        return timer2;
    }

    public ChargingTimer getTimer3() {
        return timer3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargingSettings that = (ChargingSettings) o;

        // The primitive and enum fields are compared with == first, since enum constants are
        // singletons. The nested objects are then compared with their own value equals.
        if (climatizationEnabled != that.climatizationEnabled) return false;
        if (chargingMode != that.chargingMode) return false;
        if (chargingPreferences != that.chargingPreferences) return false;
        if (timer1 != null ? !timer1.equals(that.timer1) : that.timer1 != null) return false;
        if (timer2 != null ? !timer2.equals(that.timer2) : that.timer2 != null) return false;
        if (timer3 != null ? !timer3.equals(that.timer3) : that.timer3 != null) return false;
        if (overrideTimer != null ? !overrideTimer.equals(that.overrideTimer) : that.overrideTimer != null)
            return false;
        return preferredChargingWindow != null ? preferredChargingWindow.equals(that.preferredChargingWindow) : that.preferredChargingWindow == null;

    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this result can differ between runs. It stays
        // consistent with equals within one process but should not be stored.
        int result = chargingMode != null ? chargingMode.hashCode() : 0;
        result = 31 * result + (chargingPreferences != null ? chargingPreferences.hashCode() : 0);
        result = 31 * result + (climatizationEnabled ? 1 : 0);
        result = 31 * result + (timer1 != null ? timer1.hashCode() : 0);
        result = 31 * result + (timer2 != null ? timer2.hashCode() : 0);
        result = 31 * result + (timer3 != null ? timer3.hashCode() : 0);
        result = 31 * result + (overrideTimer != null ? overrideTimer.hashCode() : 0);
        result = 31 * result + (preferredChargingWindow != null ? preferredChargingWindow.hashCode() : 0);
        return result;
    }
}
