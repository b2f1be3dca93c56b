/*
 * Looks up the filter screen's eight bound views in source and stores them in the activity's
 * fields, two as plain Views and six as ChargingStationFilterSectionView, then nulls them all on
 * unbind.
 */
package de.torvatec.connected.lib.charging_stations.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ChargingStationsFilterActivityUnbinder<T extends ChargingStationsFilterActivity> implements Unbinder {
  protected T target;

  public ChargingStationsFilterActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is by resource id; the quoted field name labels the error when a required view
    // is absent, and the typed variant also checks the view's class.
    target.filtersContainer = finder.findRequiredView(source, AppResources.id.filters_container, "field \'filtersContainer\'");
    target.filtersEmptyState = finder.findRequiredView(source, AppResources.id.filters_empty_state, "field \'filtersEmptyState\'");
    target.preferredPartnerFilterSection = finder.findRequiredViewAsType(source, AppResources.id.preferred_partner_filter, "field \'preferredPartnerFilterSection\'", ChargingStationFilterSectionView.class);
    target.connectorFilterSection = finder.findRequiredViewAsType(source, AppResources.id.connector_filter, "field \'connectorFilterSection\'", ChargingStationFilterSectionView.class);
    target.statusFilterSection = finder.findRequiredViewAsType(source, AppResources.id.status_filter, "field \'statusFilterSection\'", ChargingStationFilterSectionView.class);
    target.operatorFilterSection = finder.findRequiredViewAsType(source, AppResources.id.operator_filter, "field \'operatorFilterSection\'", ChargingStationFilterSectionView.class);
    target.authenticationMethodFilterSection = finder.findRequiredViewAsType(source, AppResources.id.authentication_method_filter, "field \'authenticationMethodFilterSection\'", ChargingStationFilterSectionView.class);
    target.paymentMethodFilterSection = finder.findRequiredViewAsType(source, AppResources.id.payment_method_filter, "field \'paymentMethodFilterSection\'", ChargingStationFilterSectionView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: target is cleared at the end, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.filtersContainer = null;
    target.filtersEmptyState = null;
    target.preferredPartnerFilterSection = null;
    target.connectorFilterSection = null;
    target.statusFilterSection = null;
    target.operatorFilterSection = null;
    target.authenticationMethodFilterSection = null;
    target.paymentMethodFilterSection = null;

    this.target = null;
  }
}
