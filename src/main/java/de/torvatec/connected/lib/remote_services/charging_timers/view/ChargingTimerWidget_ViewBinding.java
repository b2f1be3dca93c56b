/*
 * Connects a charging timer widget to five child views and later disconnects them. The constructor
 * looks up each view in source by resource id through the Finder, which fails with the quoted
 * field name when a view is missing or has the wrong type. unbind sets those same five fields, and
 * then the stored target, to null.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ChargingTimerWidget_ViewBinding<T extends ChargingTimerWidget> implements Unbinder {
    protected T target;

    public ChargingTimerWidget_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_text, "field 'timeTextView'", TextView.class);
        target.weekdaysTextView = finder.findRequiredViewAsType(source, R.id.weekday_text, "field 'weekdaysTextView'", TextView.class);
        target.switchToggle = finder.findRequiredViewAsType(source, R.id.switchToggle, "field 'switchToggle'", Switch.class);
        target.cheapChargingIconView = finder.findRequiredViewAsType(source, R.id.icon_cheap_charging, "field 'cheapChargingIconView'", ImageView.class);
        target.climatizeIconView = finder.findRequiredViewAsType(source, R.id.icon_climatize, "field 'climatizeIconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null from the end of the first call, and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeTextView = null;
        target.weekdaysTextView = null;
        target.switchToggle = null;
        target.cheapChargingIconView = null;
        target.climatizeIconView = null;

        this.target = null;
    }
}
