/*
 * Turns one travel-time entry into display strings for distance, duration, traffic conditions and
 * traffic delay by delegating to injected formatters. The traffic level and the delay text both
 * come from the TrafficInfoProvider pair, with the level on the left and the text on the right.
 * Only formatTrafficConditions reads string resources: it picks localized resources by whether the
 * vehicle's last reported language is simplified Chinese, and afterwards copies the context's
 * locale back.
 */
package de.torvatec.connected.lib.trips.text;

import android.content.Context;
import android.content.res.Resources;

import com.sysalio.connected.car.data.VehicleLanguage;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;

public class DefaultTripTextFormatter implements TripTextFormatter {

    private Context context;
    private TrafficInfoProvider trafficSource;
    private DistanceFormatter distanceFormatter;
    private DateTimeFormatter durationFormatter;
    private ICdsMetaService cdsMetaService;

    public DefaultTripTextFormatter(Context context,
        TrafficInfoProvider trafficSource,
        DistanceFormatter distanceFormatter,
        DateTimeFormatter durationFormatter,
        ICdsMetaService cdsMetaService) {

        this.context = context;
        this.trafficSource = trafficSource;
        this.distanceFormatter = distanceFormatter;
        this.durationFormatter = durationFormatter;
        this.cdsMetaService = cdsMetaService;
    }

    @Override
    public String formatDistance(TravelTimeEntry entry) {
        return distanceFormatter.formatOptionalDistance(entry);
    }

    @Override
    public String formatDuration(TravelTimeEntry entry) {
        // Only the entry's time value is used, formatted as an ISO local value.
        return durationFormatter.formatIsoLocal(entry.getTime());
    }

    @Override
    public String formatTrafficConditions(TravelTimeEntry entry) {
        TrafficLevel level = getTrafficLevel(entry);

        // Any language other than simplified Chinese, including no reported value, takes the
        // non-Chinese branch.
        boolean isChina = VehicleLanguage.ZH_CN == cdsMetaService.lastVehicleLanguage();
        // The strings must be read from these resources before the locale is restored below.
        Resources resources = ResourceUtils.createLocalizedResources(context.getResources(), isChina);

        String formattedTrafficConditions = null;
        // Each of the three known levels maps to its own string; any other level falls to the
        // unknown text.
        switch (level) {
            case LOW:
                formattedTrafficConditions = resources.getString(R.string.a4a_current_trip_traffic_conditions_low);
                break;
            case MEDIUM:
                formattedTrafficConditions = resources.getString(R.string.a4a_current_trip_traffic_conditions_medium);
                break;
            case HIGH:
                formattedTrafficConditions = resources.getString(R.string.a4a_current_trip_traffic_conditions_high);
                break;
            default:
                formattedTrafficConditions = resources.getString(R.string.a4a_current_trip_traffic_conditions_unknown);
                break;
        }

        // Restore the locale of the context's resources
        ResourceUtils.copyLocale(resources, context.getResources());

        return formattedTrafficConditions;
    }

    @Override
    public String formatTrafficDelay(TravelTimeEntry entry) {
        // The right side of the provider's pair is the text, used here as the delay.
        return trafficSource.getTrafficInfo(entry).getRight();
    }

    private TrafficLevel getTrafficLevel(TravelTimeEntry entry) {
        // The left side of the same pair is the level; the provider is queried again instead of
        // sharing a result with formatTrafficDelay.
        return trafficSource.getTrafficInfo(entry).getLeft();
    }
}
