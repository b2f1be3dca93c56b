/*
 * Shows the typical arrival times for one location as a list. createIntent packs a location id and
 * name as extras, and onCreate reads them back. onCreate then titles the action bar, asks the
 * injected DestinationArrivalsFactory for that location's arrivals, looks up the list and
 * empty-state views, and attaches an adapter over the arrivals. The settings component is created
 * in onCreate and released in onDestroy.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.settings.adapter.destinations.TypicalArrivalTimesAdapter;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivals;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivalsFactory;

public class TypicalArrivalTimesActivity extends AuthenticatedActivity {

    /**
     * These keys are shared by createIntent and onCreate, so changing one side alone makes the
     * read return null.
     */
    private static final String EXTRA_LOCATION_ID = "locationId";

    private static final String EXTRA_LOCATION_NAME = "locationName";

    /**
     * Package-private so the injector can assign it. It stays null until the inject call in
     * onCreate.
     */
    DestinationArrivalsFactory viewModel;

    private String locationId;

    private String locationName;

    private EmptyStateRecyclerView recyclerView;

    private EmptyStateView emptyStateView;

    private DestinationArrivals arrivalTimes;


    public static Intent createIntent(Context context, String locationId, String locationName)
    {
        Intent intent = new Intent(context, TypicalArrivalTimesActivity.class);
        intent.putExtra(EXTRA_LOCATION_ID, locationId);
        intent.putExtra(EXTRA_LOCATION_NAME, locationName);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.activity_typical_arrival_times);
        // Must run before initViewModel, which calls viewModel.create. setContentView has already
        // run, so initViews can find the views later.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);

        // If an extra is missing, getStringExtra gives null, and that null is passed on as the
        // title or to viewModel.create.
        if (getIntent() != null) {
            locationId = getIntent().getStringExtra(EXTRA_LOCATION_ID);
            locationName = getIntent().getStringExtra(EXTRA_LOCATION_NAME);
        }

        // This order matters. The title needs locationName, initViewModel needs locationId and the
        // injected factory, and setupRecyclerView needs arrivalTimes and the views found in
        // initViews.
        showSafetyDialog();
        initViewModel();
        initViews();
        setupRecyclerView();
    }


    @Override
    protected void onDestroy()
    {
        // Pairs with the createSettingsComponent call in onCreate and runs before
        // super.onDestroy().
        ConnectedApplication.getInstance().releaseSettingsComponent();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Reports every item as handled, including the ones it ignores.
        return true;
    }


    /**
     * Sets the action bar title to the location name and the subtitle to the typical-arrival-times
     * string. Both are skipped when there is no support action bar.
     */
    private void showSafetyDialog()
    {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(locationName);
            getSupportActionBar().setSubtitle(getString(AppResources.StringResources.typical_arrival_times));
        }
    }


    private void initViewModel()
    {
        // Called once per onCreate, so arrivalTimes is fixed for the life of this activity.
        arrivalTimes = viewModel.create(locationId);
    }


    private void initViews()
    {
        recyclerView = (EmptyStateRecyclerView) findViewById(AppResources.IdRes.typical_arrival_times_recycler_view);
        emptyStateView = (EmptyStateView) findViewById(AppResources.IdRes.typical_arrival_times_empty_state_view);
    }


    private void setupRecyclerView()
    {
        // The adapter wraps the arrivals object from initViewModel. The empty-state view is
        // attached to the list before the adapter is set.
        TypicalArrivalTimesAdapter adapter = new TypicalArrivalTimesAdapter(arrivalTimes);
        recyclerView.setEmptyStateView(emptyStateView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }
}
