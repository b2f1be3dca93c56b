/*
 * Hosts the FindMate tag list screen inside the navigation drawer: it injects its presenter,
 * builds the list adapter on the same presenter and subscription composite, and renders the
 * presenter's loading, empty and count streams. Presenter actions arrive as route and tag id pairs
 * and are routed to other activities, system settings or confirmation dialogs. The presenter is
 * initialized in onCreate and paused or resumed with the fragment. View subscriptions are cleared
 * when the view goes; in onDestroy the composite is unsubscribed for good, the presenter
 * deinitialized and the view component released.
 */
package de.torvatec.connected.lib.find_mate.view;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.routing.TagActionRoute;

import rx.subscriptions.CompositeSubscription;

/**
 * Main window of FindMate listing tags.
 */
public class FindMateTagListFragment extends NavigationDrawerFragment {

    AlertDialogConfigFactory dialogFactory;
    FindMateTagStore presenter;
    /**
     * Shared with the list adapter and its view holders, so clearing it also stops the row
     * listeners.
     */
    CompositeSubscription subscriptions;

    @BindView(R.id.find_mate_tag_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.find_mate_paired_tags_tv)
    TextView pairedTags;
    @BindView(R.id.find_mate_tag_list_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.find_mate_rv_tag_list)
    EmptyStateRecyclerView tagListRv;
    @BindView(R.id.find_mate_tag_list_empty_view)
    EmptyStateView emptyStateView;
    @BindView(R.id.find_mate_empty_tag_list_screen_parent)
    RelativeLayout emptyScreenParent;
    @BindView(R.id.find_mate_add_new_tag_button)
    FloatingActionButton addNewTagButton;

    public static FindMateTagListFragment newInstance() {
        return new FindMateTagListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to precede presenter.init, since presenter is never assigned in this
        // class.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);
        presenter.init();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_find_mate_tag_list, container, false);
        ButterKnife.bind(this, rootView);
        setToolbarTitle(getString(StringResources.findmate_label));
        // Hidden at first; the observeEmpty subscription later shows it only while the list is
        // empty.
        addNewTagButton.setVisibility(View.GONE);
        setupRecyclerView();
        subscribeToViewModel();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear() keeps the composite reusable for a recreated view, whose onCreateView adds fresh
        // subscriptions.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // unsubscribe() is final: anything added afterwards is unsubscribed at once, which fits
        // because the fragment is going away.
        subscriptions.unsubscribe();
        presenter.deinit();
        // Pairs with the createFindMateViewComponent call made in onCreate.
        ConnectedApplication.getInstance().releaseFindMateViewComponent();
        super.onDestroy();
    }

    @Override
    public Toolbar provideToolbar() {
        return toolbar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is the count that requestLocationPermission received from observeCount,
        // passed to deleteTagAt unchanged; the permissions and grant results are not read here.
        presenter.deleteTagAt(requestCode);
    }

    private void setToolbarTitle(@Nullable String tabName) {
        toolbarTitle.setText(tabName);
    }

    @OnClick(R.id.find_mate_add_new_tag_button)
    public void onAddNewTagClicked() {
        // Only notifies the presenter; screens are opened solely from the routes that
        // observeSelectedTag delivers to handleAction.
        presenter.load();
    }

    private void setupRecyclerView() {
        tagListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads tags straight from the presenter and adds its own subscriptions to
        // this fragment's composite.
        FindMateTagListAdapter tagListAdapter = new FindMateTagListAdapter(presenter, getContext(), subscriptions);
        tagListRv.setAdapter(tagListAdapter);
        tagListRv.setEmptyStateView(emptyStateView);
    }

    private void subscribeToViewModel() {
        subscriptions.add(presenter.observeSelectedTag()
                .subscribe(pairAction -> handleAction(pairAction.getLeft(), pairAction.getRight())));
        subscriptions.add(presenter.observeLoading().subscribe(loading -> {
            // While loading, the paired tags label hides and the empty screen shows; when loading
            // ends the two swap back.
            pairedTags.setVisibility(loading ? View.GONE : View.VISIBLE);
            emptyScreenParent.setVisibility(loading ? View.VISIBLE : View.GONE);
        }));
        subscriptions.add(presenter.observeEmpty().subscribe(empty -> {
            if (empty) {
                addNewTagButton.show();
            } else {
                addNewTagButton.hide();
            }
        }));
        // Every count emission starts a new location permission request that uses that count as
        // the request code.
        subscriptions.add(presenter.observeCount().subscribe(tagCount -> requestLocationPermission(tagCount)));
    }

    private void handleAction(TagActionRoute action, String tagId) {
        switch (action) {
            // Registration, settings and details open new activities; Bluetooth, location and
            // delete show dialogs; any other route does nothing.
            case START_TAG_REGISTRATION:
                startActivity(FindMateTagRegisterActivity.createIntent(getActivity()));
                break;
            case SHOW_TAG_SETTINGS:
                startActivity(FindMateTagSettingsActivity.createIntent(getActivity(),
                        tagId,
                        getString(StringResources.findmate_settings_label)));
                break;
            case SHOW_BLUETOOTH_DISABLED_NOTIFICATION:
                showBluetoothDisabledDialog();
                break;
            case SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION:
                showLocationServicesDialog();
                break;
            case SHOW_DELETE_TAG_ALERT:
                showDeleteTagDialog(tagId);
                break;
            case SHOW_TAG_DETAILS:
                startActivity(FindMateTagDetailsActivity.createIntent(getActivity(), tagId));
                break;
            default:
                //NOP
                break;
        }
    }

    private void showBluetoothDisabledDialog() {
        // The positive button opens the system Bluetooth settings; the negative one only closes
        // the dialog.
        AlertDialogConfig alertConfig = dialogFactory.createConfig(
                getString(StringResources.findmate_bluetooth_off_confirmation),
                getString(StringResources.settings),
                getString(StringResources.cancel),
                new AlertDialogCallback() {
                    @Override
                    public void onPositiveClicked() {
                        openBluetoothSettings();
                    }

                    @Override
                    public void onNegativeClicked() {
                        //NOP
                    }
                });
        AlertDialogFactory.create(getActivity(), alertConfig).show();
    }

    private void openBluetoothSettings() {
        Intent intentOpenBluetoothSettings = new Intent();
        intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intentOpenBluetoothSettings);
    }

    private void showDeleteTagDialog(final String tagId) {
        AlertDialogConfig alertConfig = dialogFactory.createConfig(
                getString(StringResources.findmate_description_delete_tag_confirmation),
                getString(StringResources.delete),
                getString(StringResources.cancel),
                new AlertDialogCallback() {
                    @Override
                    public void onPositiveClicked() {
                        // The tag is removed only after the user confirms; cancel leaves it
                        // untouched.
                        presenter.removeTag(tagId);
                    }

                    @Override
                    public void onNegativeClicked() {
                        //Nothing to be done...
                    }
                }
        );
        AlertDialogFactory.create(getActivity(), alertConfig).show();
    }

    private void showLocationServicesDialog() {
        // Built directly instead of through dialogFactory; its positive button opens the system
        // location source settings screen.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(StringResources.findmate_location_off_confirmation))
                .setNegativeButton(getString(StringResources.cancel),
                        (DialogInterface dialog, int which) -> dialog.dismiss()
                )
                .setPositiveButton(getString(StringResources.settings),
                        (DialogInterface dialog, int which) ->
                                startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                ).show();
    }

    private void requestLocationPermission(int position) {
        // Requests only ACCESS_FINE_LOCATION; the result returns to onRequestPermissionsResult
        // with the same code.
        requestPermissions(new String[]{ACCESS_FINE_LOCATION}, position);
    }
}
