/*
 * Stand-in for the optional-scheduled-arrival picker of the custom sublimepickerlibrary module
 * (com.appeaser.sublimepickerlibrary.optional_scheduled_arrival), which no registry serves. A
 * dialog that shows a destination and lets the user pick an arrival date and time, save the
 * destination for later without a time, or cancel.
 */
package com.appeaser.sublimepickerlibrary.optional_scheduled_arrival;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class OptionalScheduledArrivalPickerFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_NAME = "name";
    private static final String ARG_ADDRESS = "address";
    private static final String ARG_SAVE_LABEL = "saveLabel";
    private static final String ARG_DATE = "date";

    /**
     * Told what the user chose.
     */
    public interface Callback {

        /** The dialog was closed without a choice. */
        void onCancelled();

        /** Save the destination for later, without an arrival time. */
        void onSaveForLater();

        /** Arrive at the picked date and time. */
        void onDateSelected(GregorianCalendar selectedDate);
    }

    private Callback callback;
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * @param date the preselected arrival time, or null for now
     */
    public static OptionalScheduledArrivalPickerFragment newInstance(String title, String name,
            String address, String saveLabel, Date date) {
        OptionalScheduledArrivalPickerFragment fragment = new OptionalScheduledArrivalPickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_NAME, name);
        args.putString(ARG_ADDRESS, address);
        args.putString(ARG_SAVE_LABEL, saveLabel);
        if (date != null) {
            args.putLong(ARG_DATE, date.getTime());
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        root.addView(textView(args.getString(ARG_TITLE)));
        root.addView(textView(args.getString(ARG_NAME)));
        root.addView(textView(args.getString(ARG_ADDRESS)));

        Calendar initial = Calendar.getInstance();
        if (args.containsKey(ARG_DATE)) {
            initial.setTimeInMillis(args.getLong(ARG_DATE));
        }
        datePicker = new DatePicker(getContext());
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        timePicker = new TimePicker(getContext());
        timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(initial.get(Calendar.MINUTE));
        root.addView(timePicker);

        Button saveForLater = new Button(getContext());
        saveForLater.setText(args.getString(ARG_SAVE_LABEL));
        saveForLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSaveForLater();
                }
                dismiss();
            }
        });
        root.addView(saveForLater);

        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDateSelected(getSelectedDate());
                }
                dismiss();
            }
        });
        root.addView(ok);

        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancelled();
                }
                dismiss();
            }
        });
        root.addView(cancel);
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancelled();
        }
    }

    private GregorianCalendar getSelectedDate() {
        return new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
    }

    private TextView textView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
