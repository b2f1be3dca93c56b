/*
 * Shows a dialog with a time picker and an optional line of text, and reports the chosen time of
 * day as a timestamp along with a caller-given number. newInstance records the start timestamp,
 * the description and the number in the fragment arguments, and stores the listener in a static
 * field. onCreateDialog inflates the layout, binds the views, then fills the text and the picker
 * from those arguments. Pressing OK builds today's date with the picked hour and minute and passes
 * it on; cancel only dismisses the dialog.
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
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.util.Calendar;

public class TimePickerWithDescription extends DialogFragment {

	/**
	 * The listener is static, so all instances share it. The most recent newInstance call decides
	 * which listener the OK button reports to. The request code is kept in the arguments.
	 */
	private static TimeSetListener listener;
	@BindView(R.id.timePicker)
	TimePicker timePicker;
	@BindView(R.id.time_picker_description)
	TextView descriptionTextView;

	public static TimePickerWithDescription newInstance(long initialTimestamp,
														String description, TimeSetListener listener, int requestCode ) {
		TimePickerWithDescription picker = new TimePickerWithDescription();
		TimePickerWithDescription.listener = listener;
		Bundle args = new Bundle();
		args.putLong("timestamp", initialTimestamp);
		args.putInt("requestCode", requestCode);
		args.putString("description", description);
		picker.setArguments(args);
		return picker;
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.dialog_fragment_time_picker_description, null);

		// Inject views
		ButterKnife.bind(this, dialogLayout);

		// Both init methods use views bound by the call just above, so they must run after it.
		initDescription();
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
		// Clears the static listener shared by every instance. Until newInstance is called again,
		// OK clicks fall back to casting the host activity to TimeSetListener.
		listener = null;
	}

	@SuppressWarnings("deprecation")
	private void initTimePicker() {
		Calendar calendar = Calendar.getInstance();
		// A missing timestamp reads as 0. Only the hour and minute are used, in the default time
		// zone: a timestamp at 07:30 local time shows 7 and 30.
		calendar.setTimeInMillis(getArguments().getLong("timestamp"));
		timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(getContext()));
		// setHour and setMinute exist from API 23 on; older devices use the deprecated setters,
		// which is why the warning is suppressed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(calendar.get(Calendar.MINUTE));
		} else{
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		}
	}

	private void initDescription() {
		String text = getArguments().getString("description");
		// An empty description removes the text view from the layout instead of showing a blank
		// line.
		if(StringUtils.isEmpty(text)){
			descriptionTextView.setVisibility(View.GONE);
		}else{
			descriptionTextView.setText(text);
		}
	}

	@SuppressWarnings("deprecation")
	private DialogInterface.OnClickListener createPositiveListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The calendar starts at the current moment, so the result carries today's date:
				// picking 22:15 gives today at 22:15:00.000 local time, even if that time has
				// already passed.
				Calendar calendar = Calendar.getInstance();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
					calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
					calendar.set(Calendar.MINUTE, timePicker.getMinute());
				} else {
					calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
					calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
				}
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);

				// The listener receives requestCode as timerNr.
				// A picker restored after its host was recreated has no listener; the host gets
				// the result then.
				(listener != null ? listener : (TimeSetListener) getActivity())
						.onTimeSelected(calendar.getTimeInMillis(), getArguments().getInt("requestCode"));
			}
		};
	}

	public interface TimeSetListener {

		void onTimeSelected(long timestamp, int timerNr);
	}
}
