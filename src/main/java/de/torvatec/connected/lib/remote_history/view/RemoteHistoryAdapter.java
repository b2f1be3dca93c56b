/*
 * Shows the repository's history as a list of rows, each with a service icon, a command label and
 * a bottom text holding the relative start time and the status. The adapter keeps no copy of the
 * data: the item count and row contents are read from the repository on demand, and each history
 * emission only triggers a full redraw. Tapping a row hands that row's event back to the
 * repository as the selected entry.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote.ui.RemoteServiceResources;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;

import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * Adapter for the remote service history list
 */
public class RemoteHistoryAdapter
        extends RecyclerView.Adapter<RemoteHistoryAdapter.HistoryItemViewHolder> {
    private final Context context;
    private final SchedulerProvider schedulers;
    private final TimeFormatter dateFormatter;
    private RemoteHistoryRepository repository;

    public RemoteHistoryAdapter(RemoteHistoryRepository repository, Context context,
            SchedulerProvider schedulers, TimeFormatter dateFormatter) {
        this.repository = repository;
        this.context = context;
        this.schedulers = schedulers;
        this.dateFormatter = dateFormatter;

        // The emitted list is ignored; notifyDataSetChanged makes the list re-read getItemCount
        // and getItem, and the repository has already stored the new list before emitting it.
        repository.observeHistory().observeOn(schedulers.computationScheduler()).subscribe(new Action1<List<ServiceExecutionEvent>>() {
            @Override
            public void call(List<ServiceExecutionEvent> historyEntries) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public HistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_history, parent, false);

        return new HistoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryItemViewHolder viewHolder, int position) {
        // The position maps directly onto the repository's current list.
        ServiceExecutionEvent entry = repository.getItem(position);
        // Stored on the holder so its click listener, created once per holder, selects whichever
        // event was bound last after the view is recycled.
        viewHolder.entry = entry;

        viewHolder.topTextView.setText(RemoteServiceResources.getCommandLabel(context, entry.getServiceType()));
        viewHolder.serviceTypeIcon.setImageDrawable(RemoteServiceResources.getDrawable(context, entry.getServiceType()));
        Calendar calendar = Calendar.getInstance();
        // initiatedAt is parsed from an ISO timestamp with zone into a Date, then wrapped in a
        // Calendar because formatRelative takes a Calendar.
        calendar.setTime(dateFormatter.parseIsoDateWithZone(entry.getInitiatedAt()));
        // The newline puts the relative time on the first line of the bottom text and the status
        // label on the second.
        viewHolder.bottomTextView.setText(dateFormatter.formatRelative(calendar) + "\n" + RemoteServiceResources.getStatusLabel(
                context,
                entry.getStatus())
        );
    }

    @Override
    public int getItemCount() {
        // Delegating to the repository keeps the count in step with the list that getItem reads
        // from.
        return repository.getItemCount();
    }

    /**
     * View holder for a history item. Shows the service icon, the command label and the time and status.
     */
    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {

        public ServiceExecutionEvent entry;
        @BindView(R.id.service_type_icon)
        ImageView serviceTypeIcon;
        @BindView(R.id.history_item_top_text_view)
        TextView topTextView;
        @BindView(R.id.history_item_bottom_text_view)
        TextView bottomTextView;

        public HistoryItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields; this has to happen before onBindViewHolder sets
            // text and images on them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry field is read when the click happens, not when the listener is
                    // made, so the current binding is used.
                    repository.selectEntry(entry);
                }
            });
        }
    }
}
