/*
 * Shows discover service items in a RecyclerView and reads each item from the presenter only when
 * it is bound. The item count does not come from the list; the presenter's count stream pushes it,
 * and each emission triggers a full refresh. Binding loads the image through Picasso and sets the
 * title, and a click sends the holder's current position back to the presenter.
 */
package de.torvatec.connected.lib.discover.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceItem;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;

public class ServiceContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    class ServiceContentItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discover_service_title_text_view)
        TextView titleTextView;

        @BindView(R.id.discover_service_image_view)
        ImageView serviceImageView;

        private ServiceContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Latest value from the presenter's count stream; it stays zero until the stream first emits,
     * so no rows appear before then.
     */
    private DiscoverPresenter viewModel;
    private Context context;
    private int itemCount;

    public ServiceContentAdapter(DiscoverPresenter viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
        // Each emitted value, such as 5, becomes getItemCount's answer and redraws the whole list
        // rather than sending per-item change notices.
        this.viewModel.getContentsCount().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                ServiceContentAdapter.this.itemCount = integer;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_service, parent, false);
        return new ServiceContentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceContentItemViewHolder viewHolder = (ServiceContentItemViewHolder)holder;

        // The position indexes the presenter's list directly, so that list needs at least
        // itemCount entries; a null entry leaves a recycled holder's old image, title and listener
        // in place.
        ServiceItem serviceContent = viewModel.getServiceContents().get(position);
        if(serviceContent != null) {
            Picasso.with(viewHolder.serviceImageView.getContext()).load(serviceContent.getImage()).into(viewHolder.serviceImageView);
            viewHolder.titleTextView.setText(serviceContent.getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of capturing the bound one, because
                    // the holder can move or be rebound after binding.
                    viewModel.openService(viewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
