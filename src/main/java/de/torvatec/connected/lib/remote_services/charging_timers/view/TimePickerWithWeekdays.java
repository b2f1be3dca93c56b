/*
 * Shows a dialog with a time picker and seven day toggles, and reports the picked time of day, the
 * checked days and a caller-given number. newInstance puts the start timestamp, the number and one
 * true flag per given day into the fragment arguments, and keeps the listener in a static field.
 * onCreateDialog inflates the layout, binds the views, sets the toggles and the picker from the
 * arguments, then adds OK and cancel buttons. OK collects the checked toggles into selectedDays,
 * builds today's date at the picked hour and minute and passes both on; cancel only dismisses the
 * dialog.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import de.torvatec.connected.lib.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class TimePickerWithWeekdays extends DialogFragment {

    /**
     * The listener is static, so all instances share it. The most recent newInstance call decides
     * where the OK button reports. The request code is kept in the arguments.
     */
    private static WeekdaysTimeSetListener listener;
    @BindView(R.id.timePicker)
    TimePicker timePicker;
    @BindView(R.id.btnMonday)
    ToggleButton mondayButton;
    @BindView(R.id.btnTuesday)
    ToggleButton tuesdayButton;
    @BindView(R.id.btnWednesday)
    ToggleButton wednesdayButton;
    @BindView(R.id.btnThursday)
    ToggleButton thursdayButton;
    @BindView(R.id.btnFriday)
    ToggleButton fridayButton;
    @BindView(R.id.btnSaturday)
    ToggleButton saturdayButton;
    @BindView(R.id.btnSunday)
    ToggleButton sundayButton;

    /**
     * Filled only by the OK handler. The same Set object is handed to the listener, and the code
     * here only ever adds to it.
     */
    private Set<Weekday> selectedDays = new HashSet<>();

    /**
     * weekdays must not be null, because it is iterated. Each day becomes a boolean argument named
     * after its enum constant: {MONDAY, FRIDAY} stores MONDAY=true and FRIDAY=true, and absent
     * days get no key.
     */
    public static TimePickerWithWeekdays newInstance(long initialTimestamp, Set<Weekday> weekdays,
                                                     WeekdaysTimeSetListener listener, int requestCode) {
        TimePickerWithWeekdays picker = new TimePickerWithWeekdays();
        TimePickerWithWeekdays.listener = listener;
        Bundle args = new Bundle();
        args.putLong("timestamp", initialTimestamp);
        args.putInt("requestCode", requestCode);
        for(Weekday weekday : weekdays){
            args.putBoolean(weekday.name(), true);
        }
        picker.setArguments(args);
        return picker;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_fragment_time_picker_weekdays, null);

        // Inject views
        ButterKnife.bind(this, dialogLayout);

        // Both init methods read views bound by the call just above, so they must follow it.
        initWeekdays();
        initTimePicker();

        builder.setView(dialogLayout)
                .setPositiveButton(R.string.ok, createPositiveListener())
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the listener shared by all instances. Until newInstance runs again, OK clicks cast
        // the host activity to WeekdaysTimeSetListener instead.
        listener = null;
    }

    @SuppressWarnings("deprecation")
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // A missing timestamp reads as 0; only its hour and minute, in the default time zone,
        // reach the picker.
        calendar.setTimeInMillis(getArguments().getLong("timestamp"));
        timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
        // API 23 added setHour and setMinute; older devices need the deprecated setters, hence the
        // suppressed warning.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        } else{
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
    }

    private void initWeekdays() {
        // A day without a stored flag defaults to false, so only the days passed to newInstance
        // start checked.
        mondayButton.setChecked(getArguments().getBoolean(Weekday.MONDAY.name(), false));
        tuesdayButton.setChecked(getArguments().getBoolean(Weekday.TUESDAY.name(), false));
        wednesdayButton.setChecked(getArguments().getBoolean(Weekday.WEDNESDAY.name(), false));
        thursdayButton.setChecked(getArguments().getBoolean(Weekday.THURSDAY.name(), false));
        fridayButton.setChecked(getArguments().getBoolean(Weekday.FRIDAY.name(), false));
        saturdayButton.setChecked(getArguments().getBoolean(Weekday.SATURDAY.name(), false));
        sundayButton.setChecked(getArguments().getBoolean(Weekday.SUNDAY.name(), false));
    }

    @SuppressWarnings("deprecation")
    private DialogInterface.OnClickListener createPositiveListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The seven checks map each toggle to its own Weekday; a day is added only if its
                // toggle is checked at the moment OK is pressed.
                if (mondayButton.isChecked()) {
                    selectedDays.add(Weekday.MONDAY);
                }
                if (tuesdayButton.isChecked()) {
                    selectedDays.add(Weekday.TUESDAY);
                }
                if (wednesdayButton.isChecked()) {
                    selectedDays.add(Weekday.WEDNESDAY);
                }
                if (thursdayButton.isChecked()) {
                    selectedDays.add(Weekday.THURSDAY);
                }
                if (fridayButton.isChecked()) {
                    selectedDays.add(Weekday.FRIDAY);
                }
                if (saturdayButton.isChecked()) {
                    selectedDays.add(Weekday.SATURDAY);
                }
                if (sundayButton.isChecked()) {
                    selectedDays.add(Weekday.SUNDAY);
                }
                // Starting from the current moment gives today's date with the picked hour and
                // minute: 06:45 becomes today at 06:45:00.000 local time.
                Calendar calendar = Calendar.getInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                }else {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                // Zeroing seconds and milliseconds makes the timestamp fall exactly on the minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // The days set is empty when no toggle is checked. The listener receives
                // requestCode as timerNr.
                // A picker restored after its host was recreated has no listener; the host gets
                // the result then.
                (listener != null ? listener : (WeekdaysTimeSetListener) getActivity())
                        .onTimeSet2(calendar.getTimeInMillis(), selectedDays, getArguments().getInt("requestCode"));
            }
        };
    }

    public interface WeekdaysTimeSetListener {

       void onTimeSet2(long timestamp, Set<Weekday> days, int timerNr);
    }
}
