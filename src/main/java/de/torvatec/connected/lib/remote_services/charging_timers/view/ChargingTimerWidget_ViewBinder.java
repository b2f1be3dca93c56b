/*
 * Links ButterKnife's binding step to ChargingTimerWidget. bind passes the target widget, the
 * finder and the source to a new ChargingTimerWidget_ViewBinding and returns that binding as the
 * Unbinder.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingTimerWidget_ViewBinder implements ViewBinder<ChargingTimerWidget> {
    @Override
    public Unbinder bind(Finder finder, ChargingTimerWidget target, Object source) {
        return new ChargingTimerWidget_ViewBinding<>(target, finder, source);
    }
}
