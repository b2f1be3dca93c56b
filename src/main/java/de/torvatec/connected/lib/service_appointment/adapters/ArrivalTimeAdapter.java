/*
 * Shows a fixed list of hourly arrival times and tracks at most one selected slot in
 * selectedPosition, which the click handler and the bind step share. Each bind tags the text view
 * with its position, so a click on a recycled view reads its current position. A click moves the
 * selection, refreshes the old and new rows, and reports the slot's hour to the screen.
 * clearSelection resets the selection and reports null.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentScreen;

/**
 * This adapter class calls up containing views on list loads as well as
 * registering listeners on the containing views
 */
public class ArrivalTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The array length is the item count, and the index order must stay in step with the
     * position-to-hour rule in the click handler.
     */
    private static final String[] times =
        { "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00" };

    private final Context context;
    private final ServiceAppointmentScreen screen;
    /**
     * -1 means no slot is selected; any other value is an index into times.
     */
    private int selectedPosition = -1;

    public ArrivalTimeAdapter(ServiceAppointmentScreen screen, Context context) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because the cast fails with
        // ClassCastException otherwise.
        TextView arrivalTimeTextView =
            (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrival_time, parent, false);
        return new ArrivalTimeViewHolder(arrivalTimeTextView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrivalTimeViewHolder arrivalTimeViewHolder = (ArrivalTimeViewHolder)holder;
        arrivalTimeViewHolder.textView.setTag(Integer.valueOf(position));
        arrivalTimeViewHolder.textView.setText(times[position]);
        arrivalTimeViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rows are refreshed so the old one loses its highlight and the new one gains
                // it. For example, picking 14:00 (index 5) after 10:00 (index 1) refreshes
                // positions 1 and 5.
                int previousPosition = selectedPosition;
                selectedPosition = ((Integer)view.getTag()).intValue();
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);
                // slots start at 9:00, so the position plus 9 is the hour of the slot
                screen.selectTimeSlot(Integer.valueOf(selectedPosition + 9));
            }
        });

        // Both branches set a background because a recycled view keeps whatever background its
        // previous row had.
        if (selectedPosition == position) {
            arrivalTimeViewHolder.textView.setBackgroundResource(
                R.drawable.service_appointment_arrival_time_text_state_pressed);
        } else {
            arrivalTimeViewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }
    }

    @Override
    public int getItemCount() {
        return times.length;
    }

    public void clearSelection() {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = -1;

        notifyItemChanged(previousSelectedPosition);
        // null tells the screen that no time slot is chosen.
        screen.selectTimeSlot(null);
    }

    /**
     * Holds the arrival time text view of the item_arrival_time layout.
     */
    private static class ArrivalTimeViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ArrivalTimeViewHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
