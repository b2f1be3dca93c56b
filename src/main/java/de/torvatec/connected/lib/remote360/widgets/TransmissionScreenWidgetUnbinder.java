/*
 * Fills and clears the widget's seven ImageView fields. The constructor looks each one up by id in
 * source and assigns it straight away, and unbind sets them all back to null, once only.
 */
package de.torvatec.connected.lib.remote360.widgets;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

/** AUTO GENERATED */
@SuppressWarnings("ALL")
public class TransmissionScreenWidgetUnbinder<T extends TransmissionScreenWidget>
    implements Unbinder {
  protected T target;

  public TransmissionScreenWidgetUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an ImageView. The quoted field name is used in that error message.
    target.phoneBadge = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_transmission_history_phone_badge, "field 'phoneBadge'", ImageView.class);
    target.serverBadge = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_transmission_history_server_badge, "field 'serverBadge'", ImageView.class);
    target.carBadge = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_transmission_history_car_badge, "field 'carBadge'", ImageView.class);
    target.phoneToServerArrow = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_phone_server_arrow_image_view, "field 'phoneToServerArrow'", ImageView.class);
    target.serverToPhoneArrow = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_server_phone_arrow_image_view, "field 'serverToPhoneArrow'", ImageView.class);
    target.serverToCarArrow = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_server_car_arrow_image_view, "field 'serverToCarArrow'", ImageView.class);
    target.carToServerArrow = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_360_car_server_arrow_image_view, "field 'carToServerArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target at the end. Clearing it also
    // drops this object's reference to the widget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneBadge = null;
    target.serverBadge = null;
    target.carBadge = null;
    target.phoneToServerArrow = null;
    target.serverToPhoneArrow = null;
    target.serverToCarArrow = null;
    target.carToServerArrow = null;

    this.target = null;
  }
}
