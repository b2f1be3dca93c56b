/*
 * Fills the time picker field and the seven day toggle fields of a TimePickerWithWeekdays from the
 * dialog layout, and nulls them again on unbind. Each lookup goes by resource id through the
 * Finder and fails with the quoted field name if the view is missing or has another type.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class TimePickerWithWeekdays_ViewBinding<T extends TimePickerWithWeekdays> implements Unbinder {
    protected T target;

    public TimePickerWithWeekdays_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.timePicker = finder.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
        // The toggle ids run from Monday to Sunday, and each must be a ToggleButton in the
        // inflated layout.
        target.mondayButton = finder.findRequiredViewAsType(source, R.id.btnMonday, "field 'mondayButton'", ToggleButton.class);
        target.tuesdayButton = finder.findRequiredViewAsType(source, R.id.btnTuesday, "field 'tuesdayButton'", ToggleButton.class);
        target.wednesdayButton = finder.findRequiredViewAsType(source, R.id.btnWednesday, "field 'wednesdayButton'", ToggleButton.class);
        target.thursdayButton = finder.findRequiredViewAsType(source, R.id.btnThursday, "field 'thursdayButton'", ToggleButton.class);
        target.fridayButton = finder.findRequiredViewAsType(source, R.id.btnFriday, "field 'fridayButton'", ToggleButton.class);
        target.saturdayButton = finder.findRequiredViewAsType(source, R.id.btnSaturday, "field 'saturdayButton'", ToggleButton.class);
        target.sundayButton = finder.findRequiredViewAsType(source, R.id.btnSunday, "field 'sundayButton'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first one ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timePicker = null;
        target.mondayButton = null;
        target.tuesdayButton = null;
        target.wednesdayButton = null;
        target.thursdayButton = null;
        target.fridayButton = null;
        target.saturdayButton = null;
        target.sundayButton = null;

        // Clearing target last is what makes the repeated-unbind check above take effect.
        this.target = null;
    }
}
