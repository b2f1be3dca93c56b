/*
 * Shows the privacy and terms menu. A click goes to LegalMenuViewModel, which emits a
 * LegalDestination. The activity maps that destination to a legal web view, the learned
 * destinations list or a confirmation dialog for deleting all personal data. Confirming signals
 * DeleteAllDataViewModel and starts the deletion, whose loading states drive a loading dialog.
 * There are two subscription lifetimes: the navigation subscription sits in the injected
 * CompositeSubscription until onDestroy, while the delete-state subscription lasts only from
 * onResume to onPause.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebViewPostLoginActivity;
import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.adapter.PrivacyOptionListener;
import de.torvatec.connected.lib.settings.adapter.privacy.PrivacyAndTermsAdapter;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;

import rx.Subscription;

public class PrivacyAndTermsActivity extends AuthenticatedActivity implements PrivacyOptionListener {

    LegalMenuViewModel viewModel;
    DeleteAllDataViewModel deleteDataViewModel;
    /**
     * The same composite is handed to the adapter and unsubscribed once in onDestroy. After that,
     * RxJava's CompositeSubscription unsubscribes at once anything added to it.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    private LoadingDialog loadingDialog;
    private Subscription loadingSubscription;

    public static Intent newIntent(Context callingContext) {
        return new Intent(callingContext, PrivacyAndTermsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_and_terms);

        // Must run before the setup calls below, because they use viewModel and subscriptions.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);

        setupLoadingDialog();
        setupRecyclerView();
        // Subscribed once per activity instance, so navigation events are handled from here until
        // onDestroy, not just while the activity is resumed.
        subscribeToNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Delete progress is shown only while resumed. A delete state emitted while paused is not
        // seen by this activity.
        subscribeToDeleteState();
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
        // Ends the navigation subscription before the component that supplied the view models is
        // released.
        subscriptions.unsubscribe();

        ConnectedApplication.getInstance().releaseSettingsComponent();

        super.onDestroy();
    }

    @Override
    public void onOptionClicked(LegalDocument option) {
        // The click does not navigate directly. The view model decides and answers through
        // getNavigation, which leads to navigateTo.
        viewModel.onDocumentClicked(option);
    }

    private void setupLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading));
    }

    private void setupRecyclerView() {
        // Looked up by id instead of ButterKnife. If the layout has no such view, the list is left
        // unset and the activity still runs.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.privacy_and_terms_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        PrivacyAndTermsAdapter privacyAndTermsAdapter = new PrivacyAndTermsAdapter(this, subscriptions, viewModel);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(privacyAndTermsAdapter);
        }
    }

    private void subscribeToNavigation() {
        subscriptions.add(
                viewModel.getNavigation()
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object navigationDestination) {
                                handleNavigation((LegalDestination) navigationDestination);
                            }

                            public void handleNavigation(LegalDestination navigationDestination) {
                                navigateTo(navigationDestination);
                            }
                        })
        );
    }

    private void subscribeToDeleteState() {
        loadingSubscription = deleteDataViewModel.getLoadingState()
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object state) {
                        handleDeleteState((LoadingState) state);
                    }

                    public void handleDeleteState(LoadingState state) {
                        switch (state) {
                            case INIT_LOADING:
                                loadingDialog.show(getSupportFragmentManager(), "DeleteAllPersonalData");
                                break;
                            case LOADING_COMPLETED:
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                loadingDialog.dismiss();
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                // take(1) handles only the first message after this error state
                                // and then ends, so this inner subscription closes itself and is
                                // not added to any composite.
                                deleteDataViewModel.getErrorMessage()
                                        .take(1)
                                        .subscribe(new rx.functions.Action1() {
                                            @Override
                                            public void call(Object errorMessage) {
                                                showError((String) errorMessage);
                                            }

                                            public void showError(String errorMessage) {
                                                loadingDialog.showErrorMessage(errorMessage);
                                            }
                                        });
                                break;
                        }
                    }
                });
    }

    private void navigateTo(LegalDestination navigationDestination) {
        // The switch has no default branch, so other destinations do nothing. The delete case is
        // last, so its missing break has no effect.
        switch (navigationDestination) {
            case TERMS_OF_USE_SCREEN:
            case PRIVACY_POLICY_SCREEN:
            case CONNECTED_DRIVE_TERMS_SCREEN:
            case IMPRINT_SCREEN:
            case LICENSE_INFORMATION_SCREEN:
                // All five legal screens use one web view activity, which picks the document from
                // the destination passed in.
                startActivity(EulaWebViewPostLoginActivity.createIntent(this, navigationDestination));
                break;
            case LEARNED_DESTINATIONS_SCREEN:
                startActivity(LearnedDestinationsActivity.newIntent(this));
                break;
            case DELETE_ALL_PERSONAL_DATA_DIALOG:
                createDeleteDialog().show();
        }
    }

    private AlertDialog createDeleteDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_and_terms_delete_all_personal_data_dialog_title)
                .setMessage(R.string.privacy_and_terms_delete_all_personal_data_dialog_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmation signal is sent before deleteAllData is called, so
                        // observers of getDeleteConfirmed see it ahead of any loading state the
                        // deletion emits.
                        deleteDataViewModel.getDeleteConfirmed().onNext(null);
                        deleteDataViewModel.deleteAllData();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only emits a null payload. No deletion starts and no loading
                        // state follows.
                        deleteDataViewModel.getDeleteCancelled().onNext(null);
                    }
                })
                .create();
    }
}
