/*
 * Looks up the bottom bar's four views in a ButterKnife source, checks each view's class and
 * stores it in the fragment's fields. unbind reverses this by nulling those fields and then the
 * target, so one binding can be released only once.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class CurrentTripBottomBarFragment_ViewBinding<T extends CurrentTripBottomBarFragment> implements Unbinder {
    protected T target;

    public CurrentTripBottomBarFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.tripNameTextView = finder.findRequiredViewAsType(source, R.id.trip_location_name_text_view, "field 'tripNameTextView'", TextView.class);
        target.tripEtaTextView = finder.findRequiredViewAsType(source, R.id.trip_eta_text_view, "field 'tripEtaTextView'", TextView.class);
        target.tripDistanceTextView = finder.findRequiredViewAsType(source, R.id.trip_distance_text_view, "field 'tripDistanceTextView'", TextView.class);
        target.shareImageButton = finder.findRequiredViewAsType(source, R.id.share_arrival_time_button, "field 'shareImageButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this check because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tripNameTextView = null;
        target.tripEtaTextView = null;
        target.tripDistanceTextView = null;
        target.shareImageButton = null;

        this.target = null;
    }
}
