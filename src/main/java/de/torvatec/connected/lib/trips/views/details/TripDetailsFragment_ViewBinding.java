/*
 * Binds the thirteen view fields of TripDetailsFragment from a layout source and releases them
 * again. The constructor looks up each id and stores the view in the matching field. unbind nulls
 * the same fields and then the target, so no views are held after the fragment's view is gone, and
 * a second unbind is rejected.
 */
package de.torvatec.connected.lib.trips.views.details;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;

public class TripDetailsFragment_ViewBinding<T extends TripDetailsFragment> implements Unbinder {
    /**
     * Becomes null after unbind; the guard in unbind reads it to detect a repeated call.
     */
    protected T target;

    public TripDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // layout uses findRequiredView with no class check, because its field is a plain View.
        // Every other lookup here also checks the view's class and throws if it differs.
        target.layout = finder.findRequiredView(source, R.id.trip_details_layout, "field 'layout'");
        target.bottomSheet = finder.findRequiredViewAsType(source, R.id.trip_details_bottom_sheet, "field 'bottomSheet'", ViewGroup.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.location_details_toolbar, "field 'toolbar'", Toolbar.class);
        // The layout entry must be the map library's MapView, or the lookup throws.
        target.mapView = finder.findRequiredViewAsType(source, R.id.location_details_map, "field 'mapView'", MapView.class);
        target.goNowButton = finder.findRequiredViewAsType(source, R.id.go_now_button, "field 'goNowButton'", FloatingActionButton.class);
        target.locationNameTextView = finder.findRequiredViewAsType(source, R.id.location_name_text_view, "field 'locationNameTextView'", TextView.class);
        target.locationAddressTextView = finder.findRequiredViewAsType(source, R.id.location_address_text_view, "field 'locationAddressTextView'", TextView.class);
        target.locationEtaTextView = finder.findRequiredViewAsType(source, R.id.location_eta_text_view, "field 'locationEtaTextView'", TextView.class);
        target.locationDistanceTextView = finder.findRequiredViewAsType(source, R.id.location_distance_text_view, "field 'locationDistanceTextView'", TextView.class);
        target.rescheduleButton = finder.findRequiredViewAsType(source, R.id.reschedule_button, "field 'rescheduleButton'", Button.class);
        target.sendToCarInboxButton = finder.findRequiredViewAsType(source, R.id.send_to_car_inbox, "field 'sendToCarInboxButton'", Button.class);
        target.shareArrivalTimeButton = finder.findRequiredViewAsType(source, R.id.share_arrival_time_button, "field 'shareArrivalTimeButton'", Button.class);
        target.showWalkingDirectionsButton = finder.findRequiredViewAsType(source, R.id.show_walking_directions_button, "field 'showWalkingDirectionsButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This can only trip after unbind has run, since unbind is the only place target becomes
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.bottomSheet = null;
        target.toolbar = null;
        target.mapView = null;
        target.goNowButton = null;
        target.locationNameTextView = null;
        target.locationAddressTextView = null;
        target.locationEtaTextView = null;
        target.locationDistanceTextView = null;
        target.rescheduleButton = null;
        target.sendToCarInboxButton = null;
        target.shareArrivalTimeButton = null;
        target.showWalkingDirectionsButton = null;

        // The target is dropped last so that a repeated unbind can be detected.
        this.target = null;
    }
}
