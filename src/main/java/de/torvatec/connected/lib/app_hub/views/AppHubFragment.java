/*
 * Shows the list of app hub partners and reacts to streams from the injected presenter. onCreate
 * injects presenter, navigator and subscriptions from a newly created app hub component.
 * onCreateView binds the views, builds the loading dialog, subscribes to the presenter and
 * attaches the adapter. The availability and storage subscriptions live in the composite until
 * onDestroyView, while the loading subscription is held apart, ended in onPause and made again in
 * onResume. Each resume calls init on the presenter; onDestroy calls deinit and releases the
 * component.
 */
package de.torvatec.connected.lib.app_hub.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.app_hub.adapters.AppHubAdapter;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.permissions.PermissionsListener;
import de.torvatec.connected.lib.permissions.views.RequestPermissionBanner;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * Fragment showing the A4A App Hub list.
 */
public class AppHubFragment extends Fragment implements PermissionsListener {
    @BindView(AppResources.IdRes.app_hub_fragment_layout)
    ViewGroup layout;
    @BindView(AppResources.IdRes.app_hub_recycler_view)
    EmptyStateRecyclerView appHubRecyclerView;
    @BindView(AppResources.IdRes.app_hub_empty_state_view)
    EmptyStateView appHubEmptyStateView;
    @BindView(AppResources.IdRes.no_a4a_partners_available_text_view)
    TextView noA4APartnersAvailableTextView;
    @BindView(AppResources.IdRes.storagePermissionContainer)
    RequestPermissionBanner storagePermissionRelativeLayout;

    AppHubView appHubPresenter;
    IntentFactory navigator;
    CompositeSubscription subscriptions;
    private LoadingDialog loadingDialog;
    /**
     * Kept outside subscriptions so onPause can end it alone.
     */
    private Subscription loadingSubscription;

    /**
     * Creates a new instance of the {@link AppHubFragment}.
     *
     * @return the {@link AppHubFragment}.
     */
    public static AppHubFragment newInstance() {
        return new AppHubFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView uses appHubPresenter and subscriptions;
        // the component created here is released in onDestroy.
        ConnectedApplication.getInstance().createAppHubComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_app_hub, container, false);
        ButterKnife.bind(this, view);
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.StringResources.loading), true);

        // bindObservers already subscribes to the loading state here, before the first onResume.
        bindObservers();
        setupRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the subscription made in onCreateView is still live, so this check
        // prevents a second one. After a pause it has been unsubscribed and is made again.
        if (loadingSubscription == null || loadingSubscription.isUnsubscribed()) {
            observeLoadingState();
        }
        // init runs on every resume, not only the first.
        appHubPresenter.init();
    }

    @Override
    public void onPause() {
        // Only the loading subscription is cancelled on pause. It is created again in
        // onResume.
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }

        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes the composite's members but leaves it usable, so a later onCreateView
        // can add new ones; the loading subscription is not in it.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        appHubPresenter.deinit();
        // The presenter is deinitialised before the component that supplied it is released.
        ConnectedApplication.getInstance().releaseAppHubComponent();
        super.onDestroy();
    }

    @Override
    public void onPermissionsChanged() {
        try {
            startActivity(navigator.ownAppDetailsIntent());
        } catch (UnspecifiedException unspecifiedException) {
            showPermissionsError();
        }
    }

    private void bindObservers() {
        observeAppAvailability();
        observeLoadingState();
        observeStoragePermission();
    }

    private void observeAppAvailability() {
        // The Boolean from getHasError decides the visibility of the no-partners text: true shows
        // it, false hides it.
        subscriptions.add(appHubPresenter.getHasError().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasNoResults) {
                updateNoResultsVisibility(hasNoResults);
            }

            public void updateNoResultsVisibility(Boolean hasNoResults) {
                noA4APartnersAvailableTextView.setVisibility(hasNoResults ? View.VISIBLE : View.GONE);
            }
        }));
    }

    private void observeLoadingState() {
        // Each call overwrites the field, so only the newest loading subscription can be ended by
        // onPause.
        loadingSubscription = appHubPresenter.getLoadingState().subscribe(new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                handleLoadingState(loadingState);
            }

            public void handleLoadingState(LoadingState loadingState) {
                // INIT_LOADING shows the dialog, both completed states dismiss it, both error
                // states put the failure message into it, and any other state leaves it as it is.
                switch (loadingState) {
                    case INIT_LOADING:
                        loadingDialog.show(getFragmentManager(), "AppHubFragment");
                        break;
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        break;
                    case LOADING_COMPLETED_WITH_ERROR:
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        loadingDialog.showErrorMessage(getString(AppResources.StringResources.app_hub_failed));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void observeStoragePermission() {
        // getHasNoResults drives the visibility of the storage permission banner through
        // ViewObservables.visibility, given View.GONE.
        subscriptions.add(appHubPresenter.getHasNoResults()
                .subscribe(ViewObservables.visibility(storagePermissionRelativeLayout, View.GONE)));
    }

    private void setupRecyclerView() {
        // The adapter is built over the presenter and this fragment's context.
        AppHubAdapter appHubAdapter = new AppHubAdapter(appHubPresenter, getContext());
        appHubRecyclerView.setAdapter(appHubAdapter);
        appHubRecyclerView.setEmptyStateView(appHubEmptyStateView);
    }

    private void showPermissionsError() {
        SnackbarUtils.makeError(layout, getString(AppResources.StringResources
                        .unable_to_access_permissions_error_message),
                Snackbar.LENGTH_LONG).show();
    }
}
