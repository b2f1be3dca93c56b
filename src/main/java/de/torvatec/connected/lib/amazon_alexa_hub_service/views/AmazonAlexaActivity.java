/*
 * Screen with one switch for blocking Alexa, driven by an AlexaBlockPresenter. In onCreate the
 * switch's checked changes feed the presenter's toggle relay, and the blocked state feeds back to
 * the switch; those bindings last until onDestroy. Each onResume subscribes to loading events and
 * then calls init, which reloads the state from the gateway, while onPause drops only the loading
 * subscription. The loading events drive a LoadingDialog that shows while work runs, closes on
 * completion and shows an error text on failure.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AmazonAlexaActivity extends AuthenticatedActivity {

    @BindView(R.id.block_alexa_switch)
    SwitchCompat blockAlexaSwitch;

    AlexaBlockPresenter alexaPresenter;

    CompositeSubscription subscriptions3;

    private LoadingDialog loadingDialog;
    private Subscription stateSubscription;

    /**
     * Builds an explicit intent for this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AmazonAlexaActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazon_alexa);
        // Injection must come before bindBlockAlexaSwitch(), which uses alexaPresenter and
        // subscriptions3.
        ConnectedApplication.getInstance().createAmazonAlexaComponent().inject(this);
        // Must run before bindBlockAlexaSwitch() so blockAlexaSwitch is non-null.
        ButterKnife.bind(this);
        // One dialog instance is reused for every load and every error.
        loadingDialog = LoadingDialog.newInstance(AmazonAlexaActivity.this.getString(R.string.loading), true);

        bindBlockAlexaSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribe before init: the loading relay keeps no history, so the INIT_LOADING that init
        // emits at once would otherwise be missed.
        observeLoadingState();
        alexaPresenter.init();
    }

    @Override
    protected void onPause() {
        // Loading events emitted while paused are not delivered; the next onResume subscribes
        // again and reloads through init.
        if (stateSubscription != null && !stateSubscription.isUnsubscribed()) {
            stateSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the switch bindings made in bindBlockAlexaSwitch().
        subscriptions3.unsubscribe();
        // deinit ends the presenter's own subscriptions, including its toggle handling, so it
        // comes after the switch bindings are dropped.
        alexaPresenter.deinit();
        ConnectedApplication.getInstance().releaseAmazonAlexaComponent();
        super.onDestroy();
    }

    private void bindBlockAlexaSwitch() {
        // Switch to presenter: each checked change becomes a toggle, and the presenter ignores
        // values equal to its current flag.
        subscriptions3.add(ViewObservables.checkedChanges(blockAlexaSwitch)
                .subscribe(alexaPresenter.getToggleSubject()));
        // Presenter to switch: the blocked relay replays its latest value on subscribe, so the
        // switch is set at once.
        subscriptions3.add(alexaPresenter.getBlockedState()
                .subscribe(ViewObservables.checked(blockAlexaSwitch)));
    }

    private void observeLoadingState() {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        stateSubscription = alexaPresenter.getLoadingState().subscribe(new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                switch (loadingState) {
                    case INIT_LOADING: {
                        // Running pending transactions first makes isAdded reflect a show that is
                        // still queued, so the dialog is not added twice.
                        fragmentManager.executePendingTransactions();
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(fragmentManager, "AlexaLoadingDialog");
                        }
                        break;
                    }
                    case LOADING_COMPLETED:
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE: {
                        fragmentManager.executePendingTransactions();
                        loadingDialog.dismiss();
                        break;
                    }
                    case LOADING_COMPLETED_WITH_ERROR:
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE: {
                        fragmentManager.executePendingTransactions();
                        // An error reuses the dialog: it is shown if not already added, then
                        // switched to the generic retry message.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(fragmentManager, "AlexaLoadingDialog");
                        }
                        loadingDialog.showErrorMessage(AmazonAlexaActivity.this.getString(R.string.something_went_wrong_please_try_again));
                    }
                }
            }
        });
    }
}
