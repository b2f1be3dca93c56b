/*
 * Shows the remote360 executions in two vertical lists, one for active executions and one for the
 * others. onCreate sets the layout, lets the application component inject the view model,
 * formatter and subscription set, binds the views, initialises the view model and then subscribes
 * to it. The view model drives the screen through its streams: a loading emission rebuilds both
 * lists, an error shows the empty text, and a deletion closes the activity. All subscriptions,
 * including those handed to the list adapters, share one CompositeSubscription that onDestroy ends
 * before the view model and component are released.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.logic.Remote360ActiveGalleryListAdapter;
import de.torvatec.connected.lib.remote360.logic.Remote360GalleryListAdapter;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;

/**
 * The gallery activity of the remote360 feature. It shows the list of
 * active and other executions.
 */
public class Remote360GalleryActivity extends AuthenticatedActivity {

    /**
     * Nothing in this class assigns this field, so it gets its value from the inject call in
     * onCreate; it is passed to both list adapters.
     */
    TimeFormatter dataSource;

    /**
     * Injected in onCreate; init must run before its streams are observed, and deinit runs in
     * onDestroy.
     */
    ExecutionListViewModel viewModel;

    /**
     * Collects every subscription of this screen and is also handed to both adapters, so all of
     * them end with the single unsubscribe in onDestroy.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    @BindView(AppResources.IdResources.remote360_execution_recycler_list_active)
    RecyclerView galleryListActiveView;

    @BindView(AppResources.IdResources.remote360_execution_recycler_list_not_active)
    RecyclerView galleryListOtherExecutionsView;

    @BindView(AppResources.IdResources.remote360_execution_info_view)
    LinearLayout viewDetailsLayout;

    @BindView(AppResources.IdResources.remote360_no_executions_textview)
    TextView noExecutionsText;

    /**
     * Callers start the gallery with this intent, which carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, Remote360GalleryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_remote_360_gallery);
        // Injection must come before viewModel.init, because until then viewModel and
        // subscriptions are null.
        ConnectedApplication.getInstance().createRemote360GalleryViewComponent().inject(this);

        // Views are bound before any subscription is made, because the callbacks touch
        // noExecutionsText, the recycler views and viewDetailsLayout.
        ButterKnife.bind(this);

        viewModel.init();

        observeViewModel();
        showSafetyDialog();
    }

    private void showSafetyDialog() {
        subscriptions.add(ViewObservables
                .clicks(viewDetailsLayout)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        // Takes the execution at index 0 from the view model each time the details
                        // layout is clicked.
                        final TimedPlace executionInformation = viewModel.getExecution(0, true);
                        // Opens details only for an execution with a non-empty name and a positive
                        // timestamp; for example, a timestamp of 0 makes the click do nothing.
                        if(!StringUtils.isEmpty(executionInformation.getName()) && executionInformation.getTimestamp() > 0){
                            final Intent intent = Remote360DetailsActivity.createIntent(getApplicationContext());
                            intent.putExtra("remote360ExecutionInformationVinKey", executionInformation.getName());
                            intent.putExtra("remote360ExecutionInformationTimestampKey", executionInformation.getTimestamp());

                            // Coordinates are optional extras, so the details screen gets latitude
                            // and longitude only when an address exists.
                            if (executionInformation.getAddress() != null) {
                                final double latitude = executionInformation.getAddress().toLatLng().latitude;
                                final double longitude = executionInformation.getAddress().toLatLng().longitude;
                                intent.putExtra("remote360ExecutionInformationLatitudeKey", latitude);
                                intent.putExtra("remote360ExecutionInformationLongitudeKey", longitude);
                            }
                            startActivity(intent);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first means no view model callback can reach this activity after deinit
        // and after the component is released.
        subscriptions.unsubscribe();
        viewModel.deinit();
        ConnectedApplication.getInstance().releaseRemote360GalleryComponent();
        super.onDestroy();
    }

    private void observeViewModel() {
        // Any error emission shows the empty text whatever its value, and nothing here hides it
        // again.
        subscriptions.add(viewModel.observeError().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                noExecutionsText.setVisibility(View.VISIBLE);
            }
        }));

        // Any emission on the deleted stream closes the screen, whatever its value.
        subscriptions.add(viewModel.observeDeleted().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(final Boolean aBoolean) {
                finish();
            }
        }));

        // Each loading emission rebuilds both lists, and the emitted flag is ignored.
        subscriptions.add(viewModel.observeLoading().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(final Boolean aBoolean) {
                setupLists();
            }
        }));
    }

    private void setupLists() {
        // A new adapter and layout manager are created on every call, which replaces whatever the
        // list showed before.
        galleryListActiveView.setAdapter(new Remote360ActiveGalleryListAdapter(viewModel, subscriptions, dataSource));

        final LinearLayoutManager linearLayoutActive = new LinearLayoutManager(getApplicationContext());
        galleryListActiveView.setLayoutManager(linearLayoutActive);

        galleryListOtherExecutionsView.setAdapter(new Remote360GalleryListAdapter(viewModel, subscriptions, dataSource));
        final LinearLayoutManager linearLayoutOther = new LinearLayoutManager(getApplicationContext());
        galleryListOtherExecutionsView.setLayoutManager(linearLayoutOther);

    }
}
