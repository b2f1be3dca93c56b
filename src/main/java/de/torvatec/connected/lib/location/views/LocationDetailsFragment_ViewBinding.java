/*
 * Connects the widgets of the location details layout to fields of a LocationDetailsFragment and
 * later detaches them, as a Butter Knife Unbinder. The constructor looks up each view by its
 * AppResources id through the given Finder and stores it on the target. unbind clears all of those
 * fields and then drops the target, so one binding can be undone only once. The fields bound in
 * the constructor and the fields cleared in unbind must stay the same set, or a view reference is
 * left behind.
 */
package de.torvatec.connected.lib.location.views;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.AppResources;

public class LocationDetailsFragment_ViewBinding<T extends LocationDetailsFragment> implements Unbinder {
  /**
   * The fragment that receives the views; it is set to null by unbind, which marks this binding as
   * spent.
   */
  protected T target;

  /**
   * source is the object the Finder searches for views; what it holds depends on which Finder is
   * passed in.
   */
  public LocationDetailsFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the quoted field name is
    // used only in that error message, so a layout lacking any of these ids fails here instead of
    // leaving a null field.
    target.layout = finder.findRequiredView(source, AppResources.IdRes.location_details_layout, "field 'layout'");
    // The AsType lookups also check the view's class and throw if it is not the requested type, so
    // the field can be typed as ViewGroup, Toolbar, MapView and so on.
    target.bottomSheet = finder.findRequiredViewAsType(source, AppResources.IdRes.location_details_bottom_sheet, "field 'bottomSheet'", ViewGroup.class);
    target.toolbar = finder.findRequiredViewAsType(source, AppResources.IdRes.location_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = finder.findRequiredViewAsType(source, AppResources.IdRes.location_details_map, "field 'mapView'", MapView.class);
    target.goNowButton = finder.findRequiredViewAsType(source, AppResources.IdRes.go_now_button, "field 'goNowButton'", FloatingActionButton.class);
    target.locationNameTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.location_name_text_view, "field 'locationNameTextView'", TextView.class);
    target.locationAddressTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.location_address_text_view, "field 'locationAddressTextView'", TextView.class);
    target.locationEtaTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.location_eta_text_view, "field 'locationEtaTextView'", TextView.class);
    target.locationDistanceTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.location_distance_text_view, "field 'locationDistanceTextView'", TextView.class);
    target.sendToCarInboxButton = finder.findRequiredViewAsType(source, AppResources.IdRes.send_to_car_inbox, "field 'sendToCarInboxButton'", Button.class);
    target.scheduleServiceButton = finder.findRequiredViewAsType(source, AppResources.IdRes.schedule_service_button, "field 'scheduleServiceButton'", Button.class);
    target.latestAppointmentButton = finder.findRequiredViewAsType(source, AppResources.IdRes.latest_appointment_button, "field 'latestAppointmentButton'", Button.class);
    target.saveForLaterButton = finder.findRequiredViewAsType(source, AppResources.IdRes.save_for_later_button, "field 'saveForLaterButton'", Button.class);
    target.shareArrivalTimeButton = finder.findRequiredViewAsType(source, AppResources.IdRes.share_arrival_time_button, "field 'shareArrivalTimeButton'", Button.class);
    target.showWalkingDirectionsButton = finder.findRequiredViewAsType(source, AppResources.IdRes.show_walking_directions_button, "field 'showWalkingDirectionsButton'", Button.class);
    target.dealerPhoneCallButton = finder.findRequiredViewAsType(source, AppResources.IdRes.dealer_phone_call_button, "field 'dealerPhoneCallButton'", Button.class);
    // This lookup and the other plain findRequiredView calls only check that the view exists, so
    // the fields they fill are typed as View.
    target.preferredChargingStationView = finder.findRequiredView(source, AppResources.IdRes.charging_station_preferred, "field 'preferredChargingStationView'");
    target.chargingStationDetailsContainer = finder.findRequiredView(source, AppResources.IdRes.charging_station_details_container, "field 'chargingStationDetailsContainer'");
    target.chargingStationPhoneNumberButton = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_station_phone_number, "field 'chargingStationPhoneNumberButton'", Button.class);
    target.chargingOptionsSection = finder.findRequiredView(source, AppResources.IdRes.charging_options, "field 'chargingOptionsSection'");
    target.chargingOptionsRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_options_recycler_view, "field 'chargingOptionsRecyclerView'", RecyclerView.class);
    target.chargingStationOperatorSection = finder.findRequiredView(source, AppResources.IdRes.charging_station_operator, "field 'chargingStationOperatorSection'");
    target.chargingStationOperatorNameTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_station_operator_name, "field 'chargingStationOperatorNameTextView'", TextView.class);
    // Checked as a TextView even though the field is named a button; any TextView subclass, Button
    // among them, passes the type check.
    target.chargingStationUrlButton = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_station_operator_website, "field 'chargingStationUrlButton'", TextView.class);
    target.chargingStationPaymentMethodsSection = finder.findRequiredView(source, AppResources.IdRes.charging_station_payment_methods, "field 'chargingStationPaymentMethodsSection'");
    target.chargingStationAuthenticationMethodsSection = finder.findRequiredView(source, AppResources.IdRes.charging_station_authentication_methods, "field 'chargingStationAuthenticationMethodsSection'");
    target.chargingStationPaymentMethodsRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_station_payment_methods_recycler_view, "field 'chargingStationPaymentMethodsRecyclerView'", RecyclerView.class);
    target.chargingStationAuthenticationMethodsRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.charging_station_authentication_methods_recycler_view, "field 'chargingStationAuthenticationMethodsRecyclerView'", RecyclerView.class);
  }

  /**
   * Reverses the constructor: every field it set goes back to null so the fragment holds no view
   * references once the layout is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields silently
    // again.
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
    target.sendToCarInboxButton = null;
    target.scheduleServiceButton = null;
    target.latestAppointmentButton = null;
    target.saveForLaterButton = null;
    target.shareArrivalTimeButton = null;
    target.showWalkingDirectionsButton = null;
    target.dealerPhoneCallButton = null;
    target.preferredChargingStationView = null;
    target.chargingStationDetailsContainer = null;
    target.chargingStationPhoneNumberButton = null;
    target.chargingOptionsSection = null;
    target.chargingOptionsRecyclerView = null;
    target.chargingStationOperatorSection = null;
    target.chargingStationOperatorNameTextView = null;
    target.chargingStationUrlButton = null;
    target.chargingStationPaymentMethodsSection = null;
    target.chargingStationAuthenticationMethodsSection = null;
    target.chargingStationPaymentMethodsRecyclerView = null;
    target.chargingStationAuthenticationMethodsRecyclerView = null;

    // Cleared last, after every field, so that the check above trips on any later call.
    this.target = null;
  }
}
