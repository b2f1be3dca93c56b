/*
 * Fills a RecyclerView with quick search shortcuts, one row per type from a RouteTypeMapper. Each
 * row shows a label and an icon for its NearbyDestinationType. A tap asks the mapper for that
 * type's SearchRoute and passes it to the QuickSearchClickListener. The mapper serves both as the
 * list of rows and as the source of routes.
 */
package de.torvatec.connected.lib.destinations.views.quick_search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;

public class QuickSearchDestinationsAdapter extends RecyclerView.Adapter<QuickSearchDestinationsAdapter.QuickSearchItemViewHolder> {

    /**
     * Read again on every count, bind and click rather than copied into the adapter.
     */
    private RouteTypeMapper dataSource;
    private QuickSearchClickListener listener;

    public QuickSearchDestinationsAdapter(RouteTypeMapper dataSource, QuickSearchClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public QuickSearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_destination, parent, false);
        return new QuickSearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuickSearchItemViewHolder holder, int position) {
        // The cast requires every element of getTypes() to be a NearbyDestinationType, and
        // position indexes the same list whose size getItemCount reports.
        holder.bind((NearbyDestinationType) dataSource.getTypes().get(position));
    }

    @Override
    public int getItemCount() {
        return dataSource.getTypes().size();
    }

    /**
     * Non-static so its click handler can reach the adapter's dataSource and listener.
     */
    public class QuickSearchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quick_search_image_view)
        ImageView quickSearchImageView;

        @BindView(R.id.quick_search_text_view)
        TextView quickSearchTextView;

        public QuickSearchItemViewHolder(View itemView) {
            super(itemView);
            // Assigns the two annotated view fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void bind(NearbyDestinationType type) {
            bindLabelAndIcon(type);
            setClickListener(type);
        }

        private void bindLabelAndIcon(NearbyDestinationType type) {

            // These defaults hold when the type matches no case: an empty label and image resource
            // -1.
            String quickSearchTextViewLabel = "";
            int quickSearchImageViewResource = -1;

            // Example: DEALERS sets the nearby_destinations_dealers string and the ic_dealers
            // drawable, and only NEARBY uses a quick-search-specific string.
            switch (type) {
                case NEARBY:
                    quickSearchTextViewLabel = quickSearchTextView.getResources().getString(R.string.quick_search_nearby);
                    quickSearchImageViewResource = R.drawable.ic_nearby;
                    break;
                case DEALERS:
                    quickSearchTextViewLabel = quickSearchTextView.getResources().getString(R.string.nearby_destinations_dealers);
                    quickSearchImageViewResource = R.drawable.ic_dealers;
                    break;
                case PARKING:
                    quickSearchTextViewLabel = quickSearchTextView.getResources().getString(R.string.nearby_destinations_parking);
                    quickSearchImageViewResource = R.drawable.ic_parking;
                    break;
                case FUEL:
                    quickSearchTextViewLabel = quickSearchTextView.getResources().getString(R.string.nearby_destinations_fuel);
                    quickSearchImageViewResource = R.drawable.ic_fuel;
                    break;
                case CHARGING_STATIONS:
                    quickSearchTextViewLabel = quickSearchTextView.getResources().getString(R.string.nearby_destinations_charging_stations);
                    quickSearchImageViewResource = R.drawable.ic_poi_charging;
                    break;
            }

            quickSearchTextView.setText(quickSearchTextViewLabel);
            quickSearchImageView.setImageResource(quickSearchImageViewResource);
        }

        /**
         * setOnClickListener replaces the previous listener, so a recycled row reports only the
         * type it was last bound to.
         */
        private void setClickListener(final NearbyDestinationType type) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route is looked up at tap time, so it reflects the mapper's state when
                    // tapped, not when the row was bound.
                    listener.onQuickSearchSelected(dataSource.getRouteType(type));
                }
            });
        }
    }
}
