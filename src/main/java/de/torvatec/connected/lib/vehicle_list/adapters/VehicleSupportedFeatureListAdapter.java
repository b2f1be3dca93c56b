/*
 * Lists a vehicle's supported remote features as sorted rows of localized text. The constructor
 * turns the given Set into display strings once, by looking up each feature's string resource and
 * sorting the result. After that the adapter reads only that list, so later changes to the Set are
 * not reflected. Each row is an inflated item_feature layout, whose TextView ButterKnife finds and
 * fills with the string at that position.
 */
package de.torvatec.connected.lib.vehicle_list.adapters;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.vehicle.info.RemoteFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Adapter for {@link RemoteFeature} of a vehicle.
 */
public class VehicleSupportedFeatureListAdapter extends RecyclerView.Adapter<VehicleSupportedFeatureListAdapter.ViewHolder> {

    /**
     * Display names in sorted order; its size is the item count, and position i shows element i.
     */
    private final List<String> featureNames;

    public VehicleSupportedFeatureListAdapter(
            @NonNull final Set<RemoteFeature> supportedFeatures,
            @NonNull final Resources resources) {
        // Built once here, so binding is a plain list read, and lookups and sorting are not
        // repeated as rows scroll in.
        featureNames = buildFeatureNames(supportedFeatures, resources);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing parent still gives the layout LayoutParams of the parent's type.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.item_feature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // featureName was assigned by ButterKnife.bind in the ViewHolder constructor.
        holder.featureName.setText(featureNames.get(position));
    }

    @Override
    public int getItemCount() {
        return featureNames.size();
    }

    private List<String> buildFeatureNames(@NonNull final Set<RemoteFeature> supportedFeatures,
            @NonNull final Resources resources) {
        final List<String> names = new ArrayList<>();
        // The Set's iteration order does not matter, since the list is sorted afterwards; an empty
        // Set yields an empty list and no rows.
        for (final RemoteFeature feature : supportedFeatures) {
            // One name is added per feature, so two features mapped to the same string both appear
            // as separate rows.
            names.add(getFeatureName(feature, resources));
        }
        sortFeatureNames(names);

        return names;
    }

    /**
     * Maps each RemoteFeature constant to a string resource, resolved against the given Resources,
     * so names follow that object's configuration.
     */
    private String getFeatureName(final RemoteFeature feature, final Resources resources) {
        final String featureName;
        // Switching on a null enum value throws NullPointerException, so the Set must not contain
        // null.
        switch (feature) {
            case CHECK_BATTERY_LEVEL:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_battery_level);
                break;
            case CHECK_DOOR_LOCK_STATUS:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_door_lock_status);
                break;
            case CHECK_ELECTRIC_RANGE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_electric_range);
                break;
            case CHECK_FUEL_LEVEL:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_fuel_level);
                break;
            case CHECK_FUEL_RANGE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_fuel_range);
                break;
            case CHECK_MILEAGE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_mileage);
                break;
            case CHECK_TOTAL_RANGE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_check_total_range);
                break;
            case COOL:
                featureName = resources.getString(AppResources.StringResources.vehicle_feature_cool);
                break;
            case FLASH_HEADLIGHTS:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_flash_headlights);
                break;
            case HEAT:
                featureName = resources.getString(AppResources.StringResources.vehicle_feature_heat);
                break;
            case HONK_HORN:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_honk_horn);
                break;
            case LOCK_DOORS:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_locking_doors);
                break;
            case REMOTE_360:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_remote_360);
                break;
            case SCHEDULE_CHARGING:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_schedule_charging);
                break;
            case SCHEDULE_HEATING_OR_COOLING:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_schedule_heating_or_cooling);
                break;
            // Uses the same vehicle_feature_ventilate resource as VENTILATE below, so both
            // features produce the same label.
            case SCHEDULE_VENTILATION:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_ventilate);
                break;
            case SEND_DESTINATION_TO_CAR:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_send_destination_to_car);
                break;
            case UNLOCK_DOORS:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_unlocking_doors);
                break;
            case VEHICLE_FINDER:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_vehicle_finder);
                break;
            case CC_VENTILATION:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_start_ventilation);
                break;
            case CC_PARK_HEATING:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_start_ventilation_heating);
                break;
            case CC_AIRCONDITIONING:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_start_ventilation_heating_and_cooling);
                break;
            case VENTILATE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_ventilate);
                break;
            case TWO_TIME_CHARGING_PROFILE:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_two_charging_profile);
                break;
            case CHARGE_STATUS:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_charge_status);
                break;
            case RANGE_MAP_SUPPORTED:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_range_map);
                break;
            case EFFICIENCY_SUPPORTED:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_trip_efficiency);
                break;
            case CLIMATE_NOW:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_climate_now);
                break;
            case DEPARTURE_TIMER:
                featureName = resources.getString(
                        AppResources.StringResources.vehicle_feature_start_ventilation_timer);
                break;
            // Any constant without a case gets an empty name instead of an exception, and it still
            // takes a row.
            default:
                featureName = "";
                break;
        }
        return featureName;
    }

    private void sortFeatureNames(final List<String> names) {
        // Sorted with String.compareTo, which compares UTF-16 code units and is case-sensitive, so
        // uppercase letters come before lowercase. For example, "Heat" precedes "Honk horn"
        // because 'e' (101) is less than 'o' (111).
        Collections.sort(names, new Comparator<String>() {
            @Override
            public int compare(final String o1, final String o2) {
                return compareNames(o1, o2);
            }

            public int compareNames(final String o1, final String o2) {
                return o1.compareTo(o2);
            }
        });

    }

    /**
     * Static, so holders hold no reference to the adapter; featureName is package-visible so that
     * ViewHolderUnbinder in this package can assign it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(AppResources.IdRes.feature_name)
        TextView featureName;

        ViewHolder(final View itemView) {
            super(itemView);
            // Resolves the @BindView fields against itemView, and featureName is usable only after
            // this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
