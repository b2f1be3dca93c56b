/*
 * Sums the estimated hours and the min and max prices over maintenance items, then formats the
 * totals as localized strings.
 */
package de.torvatec.connected.lib.service_appointment.model;

import android.content.Context;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;

import java.util.ArrayList;

public class CostEstimate {

  private double duration;
  private double cost;
  private double fee;

  public CostEstimate() {
    duration = 0;
    cost = 0;
    fee = 0;
  }

  /**
   * Adds onto earlier totals, so repeated calls accumulate; null or empty input leaves the totals
   * unchanged.
   */
  public void accumulate(ArrayList<MaintenanceItem> items) {
    if (items == null || items.isEmpty()) {
      return;
    }

    for (final MaintenanceItem item: items) {
      duration += item.getEstimatedHours();
      cost += item.getMinPrice();
      fee += item.getMaxPrice();
    }
  }

  public String formatDuration(Context context) {
    return context.getString(AppResources.StringResources.estimated_duration_value,
        (int)getDuration());
  }

  public String formatCost(Context context) {
    String ret = "";
    // A max-price total of zero or less yields an empty string instead of a price range.
    if (fee > 0) {
      ret = context.getString(AppResources.StringResources.estimated_cost_value,
          (int)getCost(),
          (int)getFee());
    }
    return ret;
  }

  public double getDuration() {
    // Capped at 4 hours: items of 1.5 and 3 hours sum to 4.5 but report 4.0.
    return (duration > 4.0 ? 4.0 : duration);
  }

  public double getCost() {
    return cost;
  }

  public double getFee() {
    return fee;
  }
}
