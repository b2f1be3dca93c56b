/*
 * Maps remote service types to icons and labels, and event statuses to status labels, for display.
 * getDrawable and getIconResId hold the same type-to-icon table, one loading the Drawable and the
 * other returning the resource id, so a change to one mapping must be mirrored in the other. Each
 * lookup is a static switch with a fallback: the lock icon, an unknown-status text, or a dash
 * label. Every method needs a non-null enum argument, since switching on null throws a
 * NullPointerException.
 */
package de.torvatec.connected.lib.remote.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import de.torvatec.connected.lib.AppResources;

/**
 * Provides resources for remote services.
 */
public class RemoteServiceResources {

    /**
     * Loads each icon through ContextCompat against the given context; for example HORN_BLOW
     * yields the horn drawable.
     */
    public static Drawable getDrawable(Context context, RemoteServiceType remoteServiceType) {
        switch (remoteServiceType) {
            case DOOR_LOCK: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_lock);
            }
            case DOOR_UNLOCK: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_unlock);
            }
            case HORN_BLOW: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_horn);
            }
            case LIGHT_FLASH: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_headlight);
            }
            case CLIMATE_NOW: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_climatize);
            }
            case CLIMATE_CONTROL: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_departuretime);
            }
            case VEHICLE_FINDER: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_vehicle_finder_24dp);
            }
            case CHARGING_CONTROL: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_charging_plugged);
            }
            case REMOTE360: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_remote_360);
            }
            // Any other constant falls back to the lock icon, so the method returns a drawable
            // rather than failing for an unmapped type.
            default: {
                return ContextCompat.getDrawable(context, AppResources.ResourceDrawable.ic_lock);
            }
        }
    }

    /**
     * Returns the same resource ids that getDrawable loads, without needing a Context, for callers
     * that only want the id.
     */
    public static int getIconResId(RemoteServiceType remoteServiceType) {

        switch (remoteServiceType) {
            case DOOR_LOCK: {
                return AppResources.ResourceDrawable.ic_lock;
            }
            case DOOR_UNLOCK: {
                return AppResources.ResourceDrawable.ic_unlock;
            }
            case HORN_BLOW: {
                return AppResources.ResourceDrawable.ic_horn;
            }
            case LIGHT_FLASH: {
                return AppResources.ResourceDrawable.ic_headlight;
            }
            case CLIMATE_NOW: {
                return AppResources.ResourceDrawable.ic_climatize;
            }
            case CLIMATE_CONTROL: {
                return AppResources.ResourceDrawable.ic_departuretime;
            }
            case VEHICLE_FINDER: {
                return AppResources.ResourceDrawable.ic_vehicle_finder_24dp;
            }
            case CHARGING_CONTROL: {
                return AppResources.ResourceDrawable.ic_charging_plugged;
            }
            case REMOTE360: {
                return AppResources.ResourceDrawable.ic_remote_360;
            }
            // Same lock fallback as getDrawable, keeping the two methods in step for unmapped
            // types.
            default: {
                return AppResources.ResourceDrawable.ic_lock;
            }
        }
    }

    /**
     * Gets a human readable status string for a given event status.
     */
    public static String getStatusLabel(Context context, EventStatus eventStatus) {
        // Declared final and assigned once in each branch; Java's definite-assignment rule ensures
        // every path, default included, sets it before the return.
        final String label;
        switch (eventStatus) {
            case INITIATED: {
                label = context.getString(AppResources.StringResources.history_status_initiated);
                break;
            }
            case PENDING: {
                label = context.getString(AppResources.StringResources.history_status_pending);
                break;
            }
            case EXECUTED: {
                label = context.getString(AppResources.StringResources.history_status_executed);
                break;
            }
            case NOT_EXECUTED: {
                label = context.getString(AppResources.StringResources.history_status_not_executed);
                break;
            }
            case DELIVERED: {
                label = context.getString(AppResources.StringResources.history_status_delivered);
                break;
            }
            case TIMED_OUT: {
                label = context.getString(AppResources.StringResources.history_status_timed_out);
                break;
            }
            default:
                // Any status without its own case gets the generic unknown-status text.
                label = context.getString(AppResources.StringResources.status_unknown);
                break;
        }
        return label;

    }

    /**
     * Labels come from string resources and so follow the app's locale; note that CLIMATE_CONTROL
     * returns the climate timer text, while CLIMATE_NOW returns the climate control text.
     */
    public static String getCommandLabel(Context context, RemoteServiceType remoteServiceType) {
        switch (remoteServiceType) {
            case DOOR_LOCK: {
                return context.getString(AppResources.StringResources.remote_service_lock);
            }
            case DOOR_UNLOCK: {
                return context.getString(AppResources.StringResources.car_area_unlock);
            }
            case HORN_BLOW: {
                return context.getString(AppResources.StringResources.remote_service_horn);
            }
            case LIGHT_FLASH: {
                return context.getString(AppResources.StringResources.remote_service_headlight);
            }
            case CLIMATE_NOW: {
                return context.getString(AppResources.StringResources.remote_service_climate_control);
            }
            case CLIMATE_CONTROL: {
                return context.getString(AppResources.StringResources.remote_service_climate_timer);
            }
            case VEHICLE_FINDER: {
                return context.getString(AppResources.StringResources.vehicle_finder);
            }
            case CHARGING_CONTROL: {
                return context.getString(AppResources.StringResources.remote_service_charging_control);
            }
            case REMOTE360: {
                return context.getString(AppResources.StringResources.remote_3d_view);
            }
            default: {
                // Unmapped types get a dash label rather than null.
                return context.getString(AppResources.StringResources.dash);
            }
        }
    }
}
