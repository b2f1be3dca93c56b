/*
 * Holds the views of one trip card and wires its clicks to the trip repository and a delete
 * dialog. The constructor injects the distance formatter, finds the views, attaches the listeners
 * and records the default text color. The caller sets the public trip field, which every click
 * handler and bindTripInfo read. Each bindTripInfo call adds a subscription that fills the
 * travel-time and distance texts, and unbind cancels them so a recycled holder stops receiving
 * updates.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.manager.TripRepository;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialog;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class TripViewHolder extends RecyclerView.ViewHolder {


    public CardView tripCard;

    public TextView tripNameText;

    public ImageButton menuButton;

    public TextView addressText;

    public TextView scheduledTimeText;

    public TextView travelTimeText;

    public TextView travelDistanceText;

    public ImageButton goNowButton;

    private int defaultTextColor;

    /**
     * Assigned by the members injector during construction; it is package-private so that injector
     * can write it.
     */
    DistanceFormatter presenter;

    private CompositeSubscription subscriptions;

    public Trip trip;

    public TripRepository listener;

    private FragmentManager fragmentManager;

    public TripViewHolder(FragmentManager fragmentManager, View itemView, TripRepository listener) {
        super(itemView);
        // Injection must come before setupCardListener, which reads the placeholder text from
        // presenter.
        ConnectedApplication.getInstance().getAppComponent().inject(this);

        this.fragmentManager = fragmentManager;
        this.listener = listener;

        tripCard = (CardView) itemView.findViewById(AppResources.IdRes.trip_card_view);
        tripNameText = (TextView) itemView.findViewById(AppResources.IdRes.trip_name_text_view);
        menuButton = (ImageButton) itemView.findViewById(AppResources.IdRes.trip_menu_image_button);
        addressText = (TextView) itemView.findViewById(AppResources.IdRes.trip_address_text_view);
        scheduledTimeText = (TextView) itemView.findViewById(AppResources.IdRes.scheduled_time_text_view);
        travelTimeText = (TextView) itemView.findViewById(AppResources.IdRes.trip_estimated_travel_time_text_view);
        travelDistanceText = (TextView) itemView.findViewById(AppResources.IdRes.trip_travel_distance_text_view);
        goNowButton = (ImageButton) itemView.findViewById(AppResources.IdRes.go_now_button);

        subscriptions = new CompositeSubscription();

        setupCardListener();
        setupMenu();
        setupGoNowButton();

        // Captured before any binding, so it holds the layout's own color and lets a recycled card
        // drop a traffic color left by an earlier trip.
        defaultTextColor = travelTimeText.getTextColors().getDefaultColor();
    }

    public void bindTripInfo(final Context context, Observable<TravelTimeEntry> travelTimeEntrySingle) {
        // Each emission ignores the entry itself and redraws from the trip's current traffic
        // conditions and distance, so trip must already be set.
        subscriptions.add(travelTimeEntrySingle.subscribe(new Action1<TravelTimeEntry>() {
            @Override
            public void call(TravelTimeEntry travelTimeEntry) {
                Pair<TrafficLevel, String> trafficLevelStringPair = trip.getTrafficConditions();
                String distance = trip.getDistance();
                Integer trafficColor = trafficLevelStringPair.getLeft().getColorId();

                travelTimeText.setText(trafficLevelStringPair.getRight());
                // A traffic level without a color id falls back to the recorded default color
                // rather than keeping the previous binding's color.
                if (trafficColor != null) {
                    travelTimeText.setTextColor(ContextCompat.getColor(context, trafficColor));
                } else {
                    travelTimeText.setTextColor(defaultTextColor);
                }

                travelDistanceText.setText(distance);
            }
        }));
    }

    public void unbind() {
        // An unsubscribed CompositeSubscription cancels anything added later at once, so a new one
        // replaces it for the next binding. When nothing was added, the existing one is kept.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
            subscriptions = new CompositeSubscription();
        }
    }

    private void setupCardListener() {
        tripCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card click hands the currently bound trip to the repository's removeTrip.
                listener.removeTrip(trip);
            }
        });

        // The distance text shows the formatter's placeholder until a binding supplies a distance.
        travelDistanceText.setText(presenter.getPlaceholderText());
    }

    private void setupMenu() {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, anchored to the menu button.
                PopupMenu popup = new PopupMenu(menuButton.getContext(), menuButton);
                popup.getMenuInflater().inflate(AppResources.MenuIds.menu_trip_card, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (AppResources.IdRes.delete_trip_menu_item == item.getItemId()) {
                            // The dialog takes the trip's id at click time, so it refers to
                            // whichever trip is bound then.
                            DeleteTripDialog deleteTripDialog = DeleteTripDialog.newInstance(trip.getId(), false);
                            deleteTripDialog.show(fragmentManager, "DeleteTripDialogFragment");
                        }

                        // Returning true marks every item click as handled, including items other
                        // than delete.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    private void setupGoNowButton() {
        goNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go now passes the bound trip to addTrip.
                listener.addTrip(trip);
            }
        });
    }
}
