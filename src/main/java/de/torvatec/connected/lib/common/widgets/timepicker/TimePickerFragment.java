/*
 * Shows a TimePickerDialog preset to the hour and minute of a timestamp and reports the picked
 * time together with a request code. The result keeps the timestamp's date and sets seconds and
 * milliseconds to zero. For example, a preset of 14:37:22.500 with 09:05 picked gives 09:05:00.000
 * of that day, in the default time zone. Create instances through newInstance, because
 * onCreateDialog and onTimeSet read the timestamp and request code from its arguments.
 */
package de.torvatec.connected.lib.common.widgets.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Fragment to show a time selection dialog.
 */
public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    /**
     * Static, so all instances share one callback, and each newInstance call overwrites it. The
     * request code is kept in the arguments, like the timestamp.
     */
    private static TimeSetCallback callback;

    public interface TimeSetCallback {
        void onTimeSelected(long millis, int requestCode);
    }

    public static TimePickerFragment newInstance(long preselectedTime,
                                                 @NonNull TimeSetCallback callback,
                                                 int requestCode) {
        TimePickerFragment picker = new TimePickerFragment();
        final Bundle args = new Bundle();
        // Set before the fragment is shown; onDestroy of any instance sets it back to null.
        TimePickerFragment.callback = callback;
        args.putLong("arg_timestamp", preselectedTime);
        args.putInt("arg_request_code", requestCode);
        picker.setArguments(args);

        return picker;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong("arg_timestamp"));

        // The last argument follows the device's 12- or 24-hour setting.
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getContext()));

        timePickerDialog.setTitle("");

        return timePickerDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong("arg_timestamp"));
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        try {
            // A picker restored after its host was recreated has no callback; the host gets the
            // result then.
            TimeSetCallback target = callback != null ? callback
                    : (TimeSetCallback) (getTargetFragment() != null ? getTargetFragment() : getActivity());
            // Without a static callback, a target fragment takes priority over the activity. A
            // host that does not implement TimeSetCallback causes a ClassCastException, which is
            // rethrown as an IllegalArgumentException.
            target.onTimeSelected(calendar.getTimeInMillis(), getArguments().getInt("arg_request_code"));
        } catch (ClassCastException exception) {
            throw new IllegalArgumentException("Parent has to implement timepicker callbacks");
        }
    }
}
