/*
 * Lists learned destinations from the DestinationsViewModel in a recycler view that has an
 * empty-state view. Selecting an entry opens the typical arrival times screen for that name and
 * address. The loading state is followed only between onResume and onPause. INIT_LOADING hides the
 * empty state and shows the dialog, completion dismisses the dialog and shows the empty state
 * again, and an error puts a message into the dialog. The settings component is created in
 * onCreate and released in onDestroy.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.settings.adapter.DestinationSelectionListener;
import de.torvatec.connected.lib.settings.adapter.destinations.LearnedDestinationsAdapter;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;

import rx.Subscription;

public class LearnedDestinationsActivity extends AuthenticatedActivity implements DestinationSelectionListener {

    DestinationsViewModel viewModel;
    AnalyticsTracker analyticsTracker;

    public static Intent newIntent(Context callingContext) {
        return new Intent(callingContext, LearnedDestinationsActivity.class);
    }

    @BindView(R.id.learned_destinations_empty_state_view) EmptyStateView emptyStateView;
    @BindView(R.id.learned_destinations_recycler_view) EmptyStateRecyclerView recyclerView;

    private LoadingDialog loadingDialog;
    private Subscription loadingSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learned_destinations);

        // Injection must come before setupRecyclerView, because the adapter is built from
        // viewModel and analyticsTracker. ButterKnife binds the views right after, before anything
        // touches them.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);
        ButterKnife.bind(this);

        // Created once here and reused for every loading cycle across resumes.
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading), true);

        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh subscription is made on each resume and ended in onPause, so the dialog is shown
        // or dismissed only while the activity is in the foreground.
        subscribeToLoadingState();
    }

    @Override
    protected void onPause() {
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }

        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the component created in onCreate. PrivacyAndTermsActivity and SettingsFragment
        // also create and release it over their own lifetimes.
        ConnectedApplication.getInstance().releaseSettingsComponent();

        super.onDestroy();
    }

    @Override
    public void onDestinationSelected(String destinationName, String destinationAddress) {
        startActivity(TypicalArrivalTimesActivity.createIntent(this, destinationName, destinationAddress));
    }

    private void setupRecyclerView() {
        LearnedDestinationsAdapter adapter =
                new LearnedDestinationsAdapter(this, viewModel, analyticsTracker);

        recyclerView.setEmptyStateView(emptyStateView);
        // The adapter gets this activity as its DestinationSelectionListener, so a tapped row
        // comes back through onDestinationSelected.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void subscribeToLoadingState() {
        loadingSubscription = viewModel.getLoadingState()
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object state) {
                        handleState((LoadingState) state);
                    }

                    public void handleState(LoadingState state) {
                        // There is no default branch, so LoadingState values not listed here are
                        // ignored.
                        switch (state) {
                            case INIT_LOADING:
                                // INVISIBLE rather than GONE, so the empty-state view keeps its
                                // place in the layout while the dialog covers the screen.
                                emptyStateView.setVisibility(View.INVISIBLE);
                                loadingDialog.show(getSupportFragmentManager(), "LearnedDestinations");
                                break;
                            case LOADING_COMPLETED:
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                hideLoading();
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                // The dialog stays up showing the error text, and the empty-state
                                // view stays hidden because hideLoading is not called.
                                loadingDialog.showErrorMessage(getString(R.string.something_went_wrong_please_try_again));
                                break;
                        }
                    }
                });
    }

    private void hideLoading() {
        // The isAdded check skips dismissing a dialog that is not showing, for example when a
        // completion state arrives without an INIT_LOADING before it. The empty-state view becomes
        // visible in either case.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        emptyStateView.setVisibility(View.VISIBLE);
    }
}
