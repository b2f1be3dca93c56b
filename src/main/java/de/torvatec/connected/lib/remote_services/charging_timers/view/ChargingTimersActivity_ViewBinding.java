/*
 * Connects a charging timers screen to its fifteen views. These are a parent layout, three timer
 * widgets, three checkable charging modes, two layouts, two time buttons for the cheap window, a
 * send button, a preconditioning label and switch, and a charging type description. Each lookup
 * goes by resource id through the Finder and fails with the quoted field name if the view is
 * missing. unbind nulls the same fields and then the stored target.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ChargingTimersActivity_ViewBinding<T extends ChargingTimersActivity> implements Unbinder {
	protected T target;

	public ChargingTimersActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Unlike the others, this lookup checks only that the view is present, not its type.
		target.timerParentLayout = finder.findRequiredView(source, R.id.timer_parent_layout, "field 'timerParentLayout'");
		// The three timers are the same widget class, told apart only by their ids timer1 to
		// timer3.
		target.timer1 = finder.findRequiredViewAsType(source, R.id.timer1, "field 'timer1'", ChargingTimerWidget.class);
		target.timer2 = finder.findRequiredViewAsType(source, R.id.timer2, "field 'timer2'", ChargingTimerWidget.class);
		target.timer3 = finder.findRequiredViewAsType(source, R.id.timer3, "field 'timer3'", ChargingTimerWidget.class);
		// All three charging modes bind as CheckedTextView; a view with one of these ids but a
		// different class makes the lookup fail.
		target.immediateChargingCheckBox = finder.findRequiredViewAsType(source, R.id.chargingtimer_immediate_checked_text_view, "field 'immediateChargingCheckBox'", CheckedTextView.class);
		target.smartChargingCheckbox = finder.findRequiredViewAsType(source, R.id.chargingtimer_smart_checked_text_view, "field 'smartChargingCheckbox'", CheckedTextView.class);
		target.cheapWindowCheckbox = finder.findRequiredViewAsType(source, R.id.chargingtimer_cheap_window_checked_text_view, "field 'cheapWindowCheckbox'", CheckedTextView.class);
		target.cheapWindowTimesLayout = finder.findRequiredViewAsType(source, R.id.chargingtimer_cheap_window_times_layout, "field 'cheapWindowTimesLayout'", LinearLayout.class);
		target.otherChargingTypesLayout = finder.findRequiredViewAsType(source, R.id.chargingtimer_other_charging_types, "field 'otherChargingTypesLayout'", LinearLayout.class);
		target.cheapWindowTimesFromButton = finder.findRequiredViewAsType(source, R.id.charging_window_button_time_from, "field 'cheapWindowTimesFromButton'", Button.class);
		target.cheapWindowTimesToButton = finder.findRequiredViewAsType(source, R.id.charging_window_button_time_to, "field 'cheapWindowTimesToButton'", Button.class);
		target.sendButton = finder.findRequiredViewAsType(source, R.id.chargingtimer_send_button, "field 'sendButton'", Button.class);
		target.preconditioningTextView = finder.findRequiredViewAsType(source, R.id.preconditioning_textview, "field 'preconditioningTextView'", TextView.class);
		target.preconditioningSwitch = finder.findRequiredViewAsType(source, R.id.preconditioning_switch, "field 'preconditioningSwitch'", Switch.class);
		target.chargingTypeDescription = finder.findRequiredViewAsType(source, R.id.charging_type_description, "field 'chargingTypeDescription'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, because the first one ends by clearing target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.timerParentLayout = null;
		target.timer1 = null;
		target.timer2 = null;
		target.timer3 = null;
		target.immediateChargingCheckBox = null;
		target.smartChargingCheckbox = null;
		target.cheapWindowCheckbox = null;
		target.cheapWindowTimesLayout = null;
		target.otherChargingTypesLayout = null;
		target.cheapWindowTimesFromButton = null;
		target.cheapWindowTimesToButton = null;
		target.sendButton = null;
		target.preconditioningTextView = null;
		target.preconditioningSwitch = null;
		target.chargingTypeDescription = null;

		// Dropping the target reference last lets the activity be collected even if this binding
		// object is still held.
		this.target = null;
	}
}
