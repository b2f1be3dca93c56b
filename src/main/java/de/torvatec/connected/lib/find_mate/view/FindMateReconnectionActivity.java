/*
 * Shows the reconnection screen for one tag: the tag id arrives as an intent extra and is handed
 * to the presenter once on creation, and the presenter's streams then drive the screen.
 * Subscriptions to those streams exist only between onResume and onPause, so dialogs and
 * navigation react only while the screen is in the foreground. State results either close the
 * screen or open a non-cancelable retry dialog, while the name and message streams show
 * informational alerts. onDestroy releases the presenter.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter;
import de.torvatec.connected.lib.routing.ReconnectionDestination;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity for reconnecting a find mate tag.
 */
public class FindMateReconnectionActivity extends AuthenticatedActivity {

    /**
     * Extra key shared by createIntent and onCreate; both must use the same key or selectTag
     * receives null.
     */
    private static String TAG_ID_KEY = "tagIdKey";

    FindMateTagPresenter presenter;
    AlertDialogConfigFactory dialogFactory;

    /**
     * Utility method to create specific activity intent.
     *
     * @param context used to create intent
     * @param tagId   the id of the selected tag
     * @return the find mate reconnection intent
     */
    public static Intent createIntent(Context context, @NonNull String tagId) {
        Intent intent = new Intent(context, FindMateReconnectionActivity.class);
        intent.putExtra(TAG_ID_KEY, tagId);
        return intent;
    }

    /**
     * Cleared on every pause and refilled on every resume, so each visible period holds one set of
     * the three presenter subscriptions.
     */
    CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_findmate_reconnect_tag);

        // presenter, dialogFactory and subscriptions are never assigned in this class, so this
        // injection has to run before selectTag below dereferences the presenter.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);
        setupActionBar();

        presenter.selectTag(getIntent().getStringExtra(TAG_ID_KEY));
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeToViewModel();
    }

    @Override
    protected void onPause() {
        // clear() unsubscribes and drops the three subscriptions but leaves the composite usable,
        // which the next onResume relies on when it adds new ones.
        subscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringResources.findmate_reconnect_tag_title);
        }
    }

    private void subscribeToViewModel() {
        subscriptions.add(presenter.observeState().subscribe(destination -> handleResult(destination)));
        // Each emitted id is formatted into the wrong-tag message and shown as an alert with a
        // single OK button.
        subscriptions.add(presenter.observeName().subscribe(tagId -> {
            AlertDialogConfig config = dialogFactory.createConfig(
                    String.format(getString(StringResources.findmate_reconnect_wrong_tag_alert_text), tagId),
                    getString(StringResources.ok)
            );
            showDialog(config);
        }));
        subscriptions.add(presenter.observeMessages().subscribe(params -> {
            // The pair is passed right then left, so the right value fills the first format
            // placeholder of the already-known text.
            AlertDialogConfig config = dialogFactory.createConfig(
                    String.format(
                            getString(StringResources.findmate_reconnect_already_known_tag_alert_text),
                            params.getRight(),
                            params.getLeft()
                    ),
                    getString(StringResources.ok)
            );
            showDialog(config);
        }));
    }

    private void handleResult(ReconnectionDestination destination) {
        // Only FINISH and DISPLAY_RECONNECTION_ERROR_DIALOG cause anything; every other
        // destination falls to the default and is ignored.
        switch (destination) {
            case FINISH:
                finish();
                break;
            case DISPLAY_RECONNECTION_ERROR_DIALOG:
                showReconnectionErrorDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog(AlertDialogConfig config) {
        AlertDialogFactory.create(this, config).create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow enabled in setupActionBar arrives as android.R.id.home and simply
            // closes this screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void showReconnectionErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so back or an outside tap cannot dismiss it; the user has to choose
        // retry or cancel.
        builder.setCancelable(false);
        builder.setMessage(getString(StringResources.findmate_error_alert_reconnection_failed));

        builder.setPositiveButton(getString(StringResources.remote_360_try_again),
                (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    // Retry keeps this screen open and leaves the next step to the presenter's
                    // refresh, while cancel below closes the screen.
                    presenter.refresh();
                }
        );

        builder.setNegativeButton(getString(StringResources.cancel),
                (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    finish();
                }
        );
        builder.show();
    }
}
