/*
 * Settings screen inside the navigation drawer. The injected adapter fills a recycler view and
 * reports selections to this fragment, which passes them to SettingsViewModel. The view model
 * answers on getScreenEvents with a SettingsDestination, which navigateTo maps to an activity. The
 * permissions entry opens the system app details with request code 4096, and any return with that
 * code refreshes the view model. The settings component and the subscriptions live from onCreate
 * to onDestroy.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.views.BenderActivity;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.feedback.views.FeedbackActivity;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.routing.SettingsDestination;
import de.torvatec.connected.lib.settings.adapter.SettingsAdapter;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.settings.adapter.SettingsOptionListener;
import de.torvatec.connected.lib.settings.destinations.SettingsSection;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;

public class SettingsFragment extends NavigationDrawerFragment implements SettingsOptionListener {

    /**
     * Held as the contract type but cast to SettingsAdapter in setupRecyclerView, so the injected
     * object must be that class.
     */
    SettingsAdapterContract settingsAdapter;
    IntentFactory externalIntentFactory;
    SettingsViewModel viewModel;
    rx.subscriptions.CompositeSubscription subscriptions;

    @BindView(R.id.settings_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.settings_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitleTextView;

    private View rootView;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public Toolbar provideToolbar() {
        // Null until onCreateView has bound the views.
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, so the adapter, view model and subscriptions are ready
        // when onCreateView uses them.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.bind(this, rootView);

        setupRecyclerView();
        // Subscribed in onCreateView. Each view creation adds a new subscription to the same
        // composite, which is cleared only in onDestroy.
        subscribeToNavigation();

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitleTextView.setText(getString(R.string.settings));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, not resultCode or data. For example, coming back from
        // the app details screen with 4096 always triggers a refresh, whatever the user did there.
        if (requestCode == 4096) {
            viewModel.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Ends every navigation subscription before the component is released.
        subscriptions.unsubscribe();

        ConnectedApplication.getInstance().releaseSettingsComponent();

        super.onDestroy();
    }

    @Override
    public void onSettingSelected(SettingsSection settingsSelected) {
        viewModel.onItemSelected(settingsSelected);
    }

    private void subscribeToNavigation() {
        subscriptions.add(
                viewModel.getScreenEvents()
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object destination) {
                                handleDestination((SettingsDestination) destination);
                            }

                            public void handleDestination(SettingsDestination destination) {
                                navigateTo(destination);
                            }
                        })
        );
    }

    private void navigateTo(SettingsDestination settingsDestination) {
        switch (settingsDestination) {
            case FEEDBACK_SCREEN:
                startActivity(FeedbackActivity.newIntent(getActivity()));
                break;
            case PRIVACY_AND_TERMS_SCREEN:
                startActivity(PrivacyAndTermsActivity.newIntent(getActivity()));
                break;
            case ABOUT_SCREEN:
                startActivity(AboutWebActivity.newIntent(getActivity()));
                break;
            case UNITS_SCREEN:
                startActivity(UnitsActivity.createIntent(getContext()));
                break;
            case PERMISSIONS_SCREEN:
                try {
                    // The request code 4096 is the one onActivityResult checks. If the factory
                    // throws, a snackbar is shown and no screen opens.
                    startActivityForResult(externalIntentFactory.ownAppDetailsIntent(), 4096);
                } catch (UnspecifiedException e) {
                    this.showPermissionsError();
                }
                break;
            case BACKDOOR_SCREEN:
                startActivity(BenderActivity.createIntent(getActivity()));
                break;
            // Any other destination is ignored.
            default:
                break;
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter((SettingsAdapter) settingsAdapter);
            ((SettingsAdapter) recyclerView.getAdapter()).setListener(this);
        }
    }

    private void showPermissionsError() {
        // Anchored on rootView, which exists only once onCreateView has run.
        SnackbarUtils.makeError(
                rootView,
                getString(R.string.unable_to_access_permissions_error_message), Snackbar.LENGTH_LONG).show();
    }
}
