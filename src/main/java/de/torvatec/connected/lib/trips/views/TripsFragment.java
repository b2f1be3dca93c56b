/*
 * Shows the trips screen: a toolbar, a tabbed pager of trip lists, and a button that asks the
 * hosting activity to show a safety dialog. The host is captured as a listener on attach. Views
 * are bound when the layout is inflated, the pager is set up after that binding, and the bindings
 * are released when the view is destroyed.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;

public class TripsFragment extends NavigationDrawerFragment {

    @BindView(AppResources.IdRes.toolbar)
    Toolbar toolbar;

    @BindView(AppResources.IdRes.trips_view_pager)
    ViewPager viewPager;

    @BindView(AppResources.IdRes.trips_tab_layout)
    TabLayout tabLayout;

    @OnClick(AppResources.IdRes.add_destination_floating_action_button)
    public void goToDestinations() {
        // Relies on the listener captured in onAttach.
        listener.showSafetyDialog();
    }

    @BindView(AppResources.IdRes.add_destination_floating_action_button)
    FloatingActionButton addDestinationFAB;

    private TripsFragmentListener listener;

    private Unbinder unbinder;

    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    @Override
    public Toolbar provideToolbar() {
        return toolbar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at attach with a message
        // naming it.
        try {
            listener = (TripsFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TripsFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View layout = inflater.inflate(AppResources.LayoutIds.fragment_trips, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // Must follow binding, since setupPager uses the bound pager and tab layout.
        setupPager();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes a second call skip unbind, which would otherwise throw on
        // already cleared bindings.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setupPager() {
        // The child fragment manager keeps the page fragments nested under this fragment.
        TripsPagerAdapter pagerAdapter = new TripsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public interface TripsFragmentListener {
        void showSafetyDialog();
    }
}
