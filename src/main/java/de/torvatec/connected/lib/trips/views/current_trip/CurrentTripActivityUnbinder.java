/*
 * Fills each view field of a CurrentTripActivity by resource id when constructed, and sets the
 * same fields back to null on unbind. The target reference is dropped after unbinding, so a second
 * unbind call fails.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

/**
 * Binds the views of a {@link CurrentTripActivity}.
 */
public class CurrentTripActivityUnbinder<T extends CurrentTripActivity> implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  public CurrentTripActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the quoted field description names the field in the error raised
    // when the id is missing from the source, and the typed variants also check the view's class.
    target.layout = finder.findRequiredView(source, AppResources.IdRes.current_trip_layout, "field 'layout'");
    target.locationNameTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_title_text_view, "field 'locationNameTextView'", TextView.class);
    target.locationAddressTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_subtitle_text_view, "field 'locationAddressTextView'", TextView.class);
    target.locationEtaTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_eta_text_view, "field 'locationEtaTextView'", TextView.class);
    target.locationDistanceTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_distance_text_view, "field 'locationDistanceTextView'", TextView.class);
    target.sendToCarInboxButton = finder.findRequiredViewAsType(source, AppResources.IdRes.send_to_car_inbox, "field 'sendToCarInboxButton'", Button.class);
    target.closeCurrentTripButton = finder.findRequiredViewAsType(source, AppResources.IdRes.close_current_trip_inbox, "field 'closeCurrentTripButton'", Button.class);
    target.shareArrivalTimeButton = finder.findRequiredViewAsType(source, AppResources.IdRes.share_arrival_time_button, "field 'shareArrivalTimeButton'", Button.class);
    target.showWalkingDirectionsButton = finder.findRequiredViewAsType(source, AppResources.IdRes.show_walking_directions_button, "field 'showWalkingDirectionsButton'", Button.class);
    target.waitingForUsbConnectionTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.waiting_for_usb_connection_text_view, "field 'waitingForUsbConnectionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.locationNameTextView = null;
    target.locationAddressTextView = null;
    target.locationEtaTextView = null;
    target.locationDistanceTextView = null;
    target.sendToCarInboxButton = null;
    target.closeCurrentTripButton = null;
    target.shareArrivalTimeButton = null;
    target.showWalkingDirectionsButton = null;
    target.waitingForUsbConnectionTextView = null;

    // Dropping the reference both marks the binder as used and stops it from keeping the activity
    // reachable.
    this.target = null;
  }
}
