/*
 * Shows one tag's details screen: its name, a custom image or type icon, a battery indicator, a
 * connection-state label and a map with tag markers, an accuracy circle and a second red-circle
 * marker. The activity subscribes to presenter streams for the selected tag, for view events, for
 * readiness and for locations, and turns each emission into view, marker or camera changes.
 * Markers exist only after the map reports ready; until then the map field is null and the methods
 * that check it skip their work. bindTag swaps the current tag and its subscriptions, and
 * onDestroy unsubscribes everything and resets the presenter.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptor;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTag;
import de.torvatec.connected.lib.find_mate.presenter.ObservableTagDetails;
import de.torvatec.connected.lib.find_mate.sorting.TagDisplayUtils;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.routing.TagNotification;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Must be started with an intent from createIntent, because onCreate throws when the tag id extra
 * is empty.
 */
public class FindMateTagDetailsActivity extends AuthenticatedActivity implements OnVelmeToReadyCallback {

    @BindView(AppResources.IdRes.btn_find_mate_tag_details_find_tag)
    Button findTagButton;

    @BindView(AppResources.IdRes.tv_find_mate_tag_details_name)
    TextView tagNameTextView;

    @BindView(AppResources.IdRes.tv_find_mate_tag_details_distance)
    TextView tagConnectionStateTextView;

    @BindView(AppResources.IdRes.iv_find_mate_tag_details_battery)
    ImageView batteryStateImageView;

    @BindView(AppResources.IdRes.iv_find_mate_tag_details_type_image)
    ImageView tagTypeImageView;

    @BindView(AppResources.IdRes.iv_find_mate_tag_details_type)
    ImageView tagTypeIconView;

    @BindView(AppResources.IdRes.fab_route_navigation)
    FloatingActionButton routeNavigationButton;

    @BindView(AppResources.IdRes.fab_location)
    FloatingActionButton locateMeButton;

    @BindView(AppResources.IdRes.fab_location_center)
    FloatingActionButton locateMeButtonCentered;

    @BindView(AppResources.IdRes.fab_location_tag)
    FloatingActionButton locateTagButton;

    @BindView(AppResources.IdRes.map_find_mate_tag_details)
    MapView mapView;

    @BindView(AppResources.IdRes.cld_find_mate_detail_root)
    CoordinatorLayout parentLayout;

    @BindView(AppResources.IdRes.rl_find_mate_details_map_buttons)
    RelativeLayout mapButtonsLayout;

    @Inject
    AlertDialogConfigFactory dialogBuilder;

    @Inject
    FindMateMapContract presenter;

    @Inject
    IntentFactory navigationLauncher;

    @Inject
    TimeFormatter dateFormatter;

    @Inject
    PermissionsManager locationPermissionManager;

    /**
     * Created in addMarkers, so it stays null until the map is ready. moveMarkersTo recentres it,
     * highlightMarkerForState recolours it, and it is shown or hidden with the connection state.
     */
    private Circle accuracyCircle;

    /**
     * Null until onMapReady; zoomToTagMarker, dismissSafetyDialog, animateLocateButtons,
     * updateUserPosition and zoomToBothMarkers test it so that calls made before the map exists
     * return without effect.
     */
    private VelmeTo velmeTo;

    /**
     * Set only by bindTag from the presenter's tag stream. Most methods read it without a null
     * check, so a tag must be bound before map setup, range-state handling or any click that reads
     * it.
     */
    private FindMateTag tag;

    /**
     * Becomes true at the end of onMapReady; onResume checks it so that refreshTagPosition never
     * runs before the markers and the circle exist.
     */
    private boolean mapReady = false;

    /**
     * Keyed by range state. OUT_OF_CONNECTION and UNKNOWN map to one shared marker object, so the
     * map has four keys but only three distinct markers, and loops over keySet reach the shared
     * marker twice.
     */
    private Map<RangeState, Marker> markers = new HashMap<>();

    /**
     * Red-circle marker whose info window shows the last-seen time; a click on that info window
     * opens the walking route.
     */
    private Marker userMarker;

    /**
     * Reused only to build userMarker in addMarkers; the tag markers get their own options
     * objects.
     */
    private MarkerOptions markerOptions;

    /**
     * At most one snackbar is kept; both snackbar helpers dismiss the current one before creating
     * the next.
     */
    private Snackbar snackbar;

    /**
     * Kept so that the next onResume can remove it from subscriptions; in RxJava 1
     * CompositeSubscription.remove also unsubscribes it, so only one refresh handler is active at
     * a time.
     */
    private rx.Subscription refreshSubscription;

    /**
     * Holds the subscriptions that last for the whole activity; they are unsubscribed together in
     * onDestroy.
     */
    @Inject
    rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Holds only the current tag's streams; bindTag calls clear() on it, which drops the old
     * subscriptions but keeps the container usable, unlike unsubscribe.
     */
    @Inject
    rx.subscriptions.CompositeSubscription tagSubscriptions;

    /**
     * The extra key must match the one read in onCreate, and the id must be non-empty there or the
     * activity throws.
     */
    public static Intent createIntent(Context context, String tagId) {
        Intent intent = new Intent(context, FindMateTagDetailsActivity.class);
        intent.putExtra("tag_id_key", tagId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_find_mate_tag_details);
        // Views must be bound before subscribeSecureFlag touches findTagButton below.
        ButterKnife.bind(this);
        // Injection must precede every use of presenter, the subscription containers and the other
        // injected fields in the rest of onCreate.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);

        String id = getIntent().getStringExtra("tag_id_key");

        // When StringUtils.isEmpty reports the extra empty, creation stops with an
        // IllegalStateException, and the map is never created.
        if (StringUtils.isEmpty(id)) {
            throw new IllegalStateException("IntentExtra did not contain a tag id!");
        } else {
            // Disables the find-tag button; it is enabled only when the readiness stream emits
            // true.
            subscribeSecureFlag();

            // Registers the handlers for tags, view events and readiness; this happens before the
            // presenter is given the id on the next line.
            showSafetyDialog();

            presenter.selectMarker(id);

            // The MapView must receive onCreate with the saved state before getVelmeToAsync. Its
            // other lifecycle calls are forwarded below.
            mapView.onCreate(savedInstanceState);
            // onMapReady is called back once the map is ready; until then velmeTo stays null.
            mapView.getVelmeToAsync(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        // On the first resume the map is not yet ready, so no refresh starts; setupMap then
        // creates the first location subscription itself.
        if (mapReady) {
            refreshTagPosition();
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        // Tracking stops on every pause and is started again only by the find-tag button.
        presenter.stopTracking();
        super.onPause();
    }

    @Override
    public void onMapReady(VelmeTo velmeTo) {
        // velmeTo must be assigned before setupMap, because addMarkers calls velmeTo.addMarker.
        this.velmeTo = velmeTo;

        setupMap(this.velmeTo);
        // Runs after setupMap because moveMarkersTo dereferences the markers, userMarker and
        // accuracyCircle that setupMap creates.
        subscribeToTagPosition();
        // Set last, so refreshTagPosition can only run once markers, the circle and the initial
        // subscriptions exist.
        mapReady = true;
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        // Both containers are unsubscribed before the presenter is reset, so none of the handlers
        // run against a reset presenter.
        subscriptions.unsubscribe();
        tagSubscriptions.unsubscribe();
        presenter.reset();
        // Releases the component created in onCreate; a later onCreate creates a new one.
        ConnectedApplication.getInstance().releaseFindMateViewComponent();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The toolbar home item gets custom up navigation; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @OnClick(AppResources.IdRes.fab_location)
    public void onZoomToUserPositionClicked() {
        // Only notifies the presenter; this activity moves the camera only in its location
        // handlers and in handleViewEvent.
        presenter.showTagDetails();
    }

    @OnClick(AppResources.IdRes.fab_location_tag)
    public void onZoomToTagPositionClicked() {
        // Only notifies the presenter; no marker or camera change is made here.
        presenter.clearMarkers();
    }

    @OnClick(AppResources.IdRes.fab_route_navigation)
    public void onWalkingRouteButtonClicked() {
        openWalkingRoute();
    }

    @OnClick(AppResources.IdRes.iv_find_mate_tag_details_info)
    public void onTagDetailsInformationClicked() {
        showConnectionInfoDialog();
    }

    @OnClick(AppResources.IdRes.btn_find_mate_tag_details_find_tag)
    public void findTagButtonPressed() {
        // Pairs with presenter.stopTracking in onPause; the button label then follows the
        // alarm-active stream through updateFindTagButton.
        presenter.startTracking();
    }

    /**
     * Makes three activity-lifetime subscriptions. Each Action1 is raw, so the cast inside call is
     * the only type check on what the presenter emits.
     */
    private void showSafetyDialog() {
        subscriptions.add(presenter.observeTags().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object view) {
                bindTag((ObservableTagDetails) view);
            }
        }));
        subscriptions.add(presenter.observeEvents().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object next) {
                handleViewEvent((TagNotification) next);
            }
        }));
        subscriptions.add(presenter.getReadyToUseObservable().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object next) {
                onReadyToUse((Boolean) next);
            }

            // Only true enables the find-tag button; false leaves it disabled as set in onCreate.
            public void onReadyToUse(Boolean forcedUpgradeCompleted) {
                if (forcedUpgradeCompleted) {
                    showForcedUpgradeDialog();
                }
            }
        }));
    }

    /**
     * Nulls are filtered out, so moveMarkersTo always receives a position; every tag marker and
     * the accuracy circle move to the target location.
     */
    private void subscribeToTagPosition() {
        subscriptions.add(presenter.observeTargetLocation().filter(new rx.functions.Func1() {
            @Override
            public Boolean call(Object latLng) {
                return isPresent((LatLng) latLng);
            }

            /**
             * called use it in terms of Optional.isPresent()
             * @param latLng
             * @return true if latLng is present
             */
            public Boolean isPresent(LatLng latLng) {
                return latLng != null;
            }
        }).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object latLng) {
                moveMarkers((LatLng) latLng);
            }

            public void moveMarkers(LatLng latLng) {
                moveMarkersTo(latLng);
            }
        }));
    }

    /**
     * Builds an intent for the navigation drawer screen with the find-mate item selected.
     */
    private void navigateUp() {
        Intent upIntent = NavigationDrawerActivity.createIntent(this, AppResources.IdRes.find_mate_drawer_item);
        // When up must recreate the task or this activity is the task root, a new back stack with
        // the parent activities is started; otherwise the existing parent is brought back.
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

    /**
     * Centres the camera on the tag marker for the current range state and keeps the current zoom.
     * Once velmeTo is set, addMarkers has already filled the four range-state keys, so
     * getTagMarker has a marker for those states.
     */
    private void zoomToTagMarker() {
        if (velmeTo != null) {
            velmeTo.animateCamera(CameraUpdateFactory
                .newLatLngZoom(getTagMarker().getPosition(), velmeTo.getCameraPosition().zoom));
        }
    }

    /**
     * Centres the camera on userMarker and keeps the current zoom; userMarker exists whenever
     * velmeTo is set.
     */
    private void dismissSafetyDialog() {
        if (velmeTo != null) {
            velmeTo.animateCamera(CameraUpdateFactory
                .newLatLngZoom(userMarker.getPosition(), velmeTo.getCameraPosition().zoom));
        }
    }

    /**
     * Maps each presenter notification to one UI action; unlisted values are ignored.
     */
    private void handleViewEvent(TagNotification event) {
        switch (event) {
            case DISPLAY_LOW_BATTERY_WARNING:
                showLowBatteryWarning();
                break;
            case DISPLAY_RECONNECT_NOTIFICATION:
                showAlreadyPairedDialog();
                break;
            // Centres on the tag marker for the current range state.
            case ZOOM_TO_USER_POSITION:
                zoomToTagMarker();
                break;
            // Centres on userMarker.
            case ZOOM_TO_TAG_POSITION:
                dismissSafetyDialog();
                break;
            case START_RECONNECTION:
                startReconnection();
                break;
            // The three notices below replace any current snackbar and show for LENGTH_LONG.
            case NOTIFY_LOCATION_SERVICES_DEACTIVATED:
                showAlertSnackbar(getString(AppResources.StringResources.vehicle_finder_please_enable_location_services),
                        Snackbar.LENGTH_LONG);
                break;
            case NOTIFY_USER_POSITION_UNAVAILABLE:
                showAlertSnackbar(getString(AppResources.StringResources.vehicle_finder_unable_to_locate_your_position),
                        Snackbar.LENGTH_LONG);
                break;
            case NOTIFY_TAG_POSITION_UNAVAILABLE:
                showAlertSnackbar(getString(AppResources.StringResources.findmate_tag_position_unavailable),
                        Snackbar.LENGTH_LONG);
                break;
            case FINISH:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Enables the find-tag button; called only when the readiness stream emits true.
     */
    private void showForcedUpgradeDialog() {
        findTagButton.setEnabled(true);
    }

    /**
     * Disables the find-tag button from onCreate onward.
     */
    private void subscribeSecureFlag() {
        findTagButton.setEnabled(false);
    }

    /**
     * Returns null before the markers are added or when the tag's range state has no key in the
     * map.
     */
    private Marker getTagMarker() {
        return markers.get(tag.getRangeState());
    }

    /**
     * Information-only dialog; its single button just dismisses it.
     */
    private void showLowBatteryWarning() {
        new AlertDialog.Builder(this).setTitle(getString(AppResources.StringResources
                .findmate_battery_low_warning_title)).setMessage(getString(AppResources.StringResources
                .findmate_battery_low_warning_text)).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The tag name fills the format placeholder. Positive calls presenter.onMapReady and negative
     * calls presenter.showPermissionHint; because the dialog is cancelable it can also close with
     * neither.
     */
    private void showAlreadyPairedDialog() {
        String message = String.format(getString(AppResources.StringResources.findmate_info_alert_already_paired_text),
                tag.getName());

        AlertDialogFactory.create(this, dialogBuilder.createConfig(message,
                getString(AppResources.StringResources.findmate_info_alert_already_paired_positive_button_text),
                getString(AppResources.StringResources.findmate_info_alert_already_paired_negative_button_text), new
                        AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                presenter.onMapReady();
                            }

                            @Override
                            public void onNegativeClicked() {
                                presenter.showPermissionHint();
                            }

                        })).setCancelable(true).show();
    }

    /**
     * Precondition: a tag is already bound, because highlightMarkerForState and updateUserPosition
     * below read tag without a null check.
     */
    private void setupMap(@NonNull final VelmeTo map) {
        // The default coordinates come from float resources and are the start position for every
        // marker until the first location arrives.
        final float defaultLatitude = ResourceUtils.getFloatResource(this, AppResources.FloatResources
                .MAP_DEFAULT_POSITION_LATITUDE);

        final float defaultLongitude = ResourceUtils.getFloatResource(this, AppResources.FloatResources
                .MAP_DEFAULT_POSITION_LONGITUDE);

        subscriptions.add(locationPermissionManager.getLocationPermission().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object locationPermission) {
                handleLocationPermission((Boolean) locationPermission);
            }

            public void handleLocationPermission(Boolean locationPermission) {
                // Only a granted permission enables the location layer; false leaves it unchanged.
                if (locationPermission) {
                    map.setMyLocationEnabled(true);
                }
            }
        }));

        markerOptions = new MarkerOptions();

        // Must precede highlightMarkerForState, which works on the markers it creates.
        addMarkers(defaultLatitude, defaultLongitude);

        highlightMarkerForState(tag.getRangeState());

        // updateUserPosition ignores calls while velmeTo is null. This repeats the one bindTag made
        // before the map was ready.
        updateUserPosition(tag.getLocation());

        // Activity-lifetime location handler; it stays active alongside any handler later added by
        // refreshTagPosition.
        subscriptions.add(presenter.observeLocation().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object latLng) {
                updateUserPosition((LatLng) latLng);
            }

            public void updateUserPosition(LatLng latLng) {

                // With no location, the tag marker and, in connection states, the circle are
                // hidden; a disconnected tag with a known location still gets the camera centred
                // on userMarker.
                if (latLng == null) {
                    setSecureFlag(false);

                    if (!tag.getRangeState().isInConnectionState() && tag.getLocation() != null) {
                        dismissSafetyDialog();
                    }
                } else {
                    // The markers move before they are shown, then a disconnected tag with a known
                    // location gets a camera fit around both markers, and any other case centres
                    // on the tag marker.
                    moveMarkersTo(latLng);
                    setSecureFlag(true);

                    if (!tag.getRangeState().isInConnectionState() && tag.getLocation() != null) {
                        zoomToBothMarkers();
                    } else {
                        zoomToTagMarker();
                    }
                }
            }
        }));

        // The toolbar, built-in my-location button and indoor picker are turned off; the
        // activity's own floating buttons are used instead.
        UiSettings mapUi = map.getUiSettings();
        mapUi.setMapToolbarEnabled(false);
        mapUi.setMyLocationButtonEnabled(false);
        mapUi.setIndoorLevelPickerEnabled(false);

        // The flag stream shows or hides the current tag marker and circle through setSecureFlag.
        subscriptions.add(presenter.observeFlag().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object forceDialog) {
                handleFlag((Boolean) forceDialog);
            }

            public void handleFlag(Boolean forceDialog) {
                setSecureFlag(forceDialog);
            }
        }));

        // Called last so that markers and subscriptions exist before the presenter's camera
        // request arrives.
        presenter.moveCameraToTag();
    }

    /**
     * Does nothing before markers are added. The circle's visibility is changed only in connection
     * states; in other states it is left as it is.
     */
    private void setSecureFlag(boolean value) {
        if (!markers.isEmpty()) {
            markers.get(tag.getRangeState()).setVisible(value);

            if (tag.getRangeState().isInConnectionState()) {
                accuracyCircle.setVisible(value);
            }
        }
    }

    private void bindTag(ObservableTagDetails view) {
        // Drops the previous tag's streams before subscribing to the new tag, so updates from the
        // old tag stop reaching the view.
        tagSubscriptions.clear();
        // Assigned before subscribing because the handlers below read tag.
        this.tag = view;

        // Each range-state emission updates the label, its colour, the buttons and the highlighted
        // marker through handleEvent.
        tagSubscriptions.add(view.observeTag().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object state) {
                onRangeStateChanged((RangeState) state);
            }

            public void onRangeStateChanged(RangeState state) {
                handleEvent(state);
            }
        }));
        tagSubscriptions.add(view.observeBatteryState().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object batteryState) {
                onBatteryStateChanged((BatteryState) batteryState);
            }

            public void onBatteryStateChanged(BatteryState batteryState) {
                updateBatteryState(batteryState);
            }
        }));
        // This runs before the map is ready on the first bind. It has no effect until velmeTo is
        // set, and setupMap calls it again.
        updateUserPosition(view.getLocation());
        // Before the map is ready userMarker is null and only the snippet text is computed.
        updateUserMarkerSnippet();
        // Nulls are filtered out, so the outer updateUserPosition is called only with a position.
        tagSubscriptions.add(view.observeLocation().filter(new rx.functions.Func1() {
            @Override
            public Boolean call(Object latLng) {
                return isPresent((LatLng) latLng);
            }

            /**
             * called use it in terms of Optional.isPresent()
             * @param latLng
             * @return true if latLng is present
             */
            public Boolean isPresent(LatLng latLng) {
                return latLng != null;
            }
        }).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object latLng) {
                updateUserPosition((LatLng) latLng);
            }

            public void updateUserPosition(LatLng latLng) {
                FindMateTagDetailsActivity.this.updateUserPosition(latLng);
            }
        }));
        tagSubscriptions.add(view.observeLastSeen().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object date) {
                onLastSeenChanged((Date) date);
            }

            // The emitted date is ignored; the snippet is rebuilt from tag.getLastSeen.
            public void onLastSeenChanged(Date date) {
                updateUserMarkerSnippet();
            }
        }));
        // true shows cancel text with a mute icon on the find-tag button, false restores the
        // find-tag text and the speaker icon.
        tagSubscriptions.add(view.observeAlarmActive().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object activeState) {
                onAlarmActiveChanged((Boolean) activeState);
            }

            public void onAlarmActiveChanged(Boolean activeState) {
                updateFindTagButton(activeState);
            }
        }));

        tagNameTextView.setText(view.getName());

        // Only the CUSTOM icon type loads an image; every other type shows a built-in drawable.
        if (view.getIconType() == TagIconType.CUSTOM) {
            showCustomTagImage((FindMateTag) view);
        } else {
            showDefaultTagIcon((FindMateTag) view);
        }
    }

    /**
     * Picasso loads the image asynchronously and crops it to a circle; the image view is shown at
     * once and the icon view hidden.
     */
    private void showCustomTagImage(FindMateTag tag) {
        Picasso.with(this).load(tag.getImage()).transform(new CircleTransformation()).into(tagTypeImageView);
        tagTypeImageView.setVisibility(View.VISIBLE);
        tagTypeIconView.setVisibility(View.GONE);
    }

    /**
     * The reverse of showCustomTagImage: the drawable for the icon type goes into the icon view,
     * which alone is shown.
     */
    private void showDefaultTagIcon(FindMateTag tag) {
        Drawable icon = TagDisplayUtils.getIconDrawable(this, tag.getIconType());
        tagTypeIconView.setImageDrawable(icon);
        tagTypeImageView.setVisibility(View.GONE);
        tagTypeIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Only NOT_OK gets an icon; 0 means no icon, because Android resource ids are never 0, and it
     * clears the image view for every other state.
     */
    private void updateBatteryState(BatteryState batteryState) {
        int iconRes = 0;
        switch (batteryState) {
            case NOT_OK:
                iconRes = AppResources.ResourceDrawable.ic_find_mate_battery_not_ok;
                break;
            default:
                break;
        }

        if (iconRes == 0) {
            batteryStateImageView.setImageDrawable(null);
        } else {
            Drawable icon = ContextCompat.getDrawable(this, iconRes);
            batteryStateImageView.setImageDrawable(icon);
        }
    }

    /**
     * Connected states (IN_CONNECTION yellow, IN_RANGE green) run onTagConnected;
     * OUT_OF_CONNECTION and UNKNOWN show red and animate the buttons out. Any other value keeps
     * the empty text and red colour.
     */
    private void handleEvent(RangeState managedTagState) {
        String text = "";
        int colorRes = AppResources.ColorResources.red;

        switch (managedTagState) {
            case IN_CONNECTION:
                text = getString(AppResources.StringResources.findmate_label_connection_state_out_of_range);
                colorRes = AppResources.ColorResources.yellow;
                onTagConnected();
                break;
            case IN_RANGE:
                text = getString(AppResources.StringResources.findmate_label_connection_state_in_range);
                colorRes = AppResources.ColorResources.green;
                onTagConnected();
                break;
            case OUT_OF_CONNECTION:
            case UNKNOWN:
                text = getString(AppResources.StringResources.findmate_label_connection_state_out_of_connection);
                colorRes = AppResources.ColorResources.red;
                animateOutForDisconnected();
                break;
            default:
                break;
        }

        // Runs for every state, so only the marker for the new state stays visible.
        highlightMarkerForState(managedTagState);

        tagConnectionStateTextView.setTextColor(ContextCompat.getColor(this, colorRes));
        tagConnectionStateTextView.setText(text);
    }

    /**
     * Slides the find-tag button in, swaps the map buttons, hides userMarker with its info window
     * and shows the circle if it exists.
     */
    private void onTagConnected() {
        animateFindTagButtonIn();
        animateLocateButtons();
        setUserMarkerVisible(false);

        if (accuracyCircle != null) {
            accuracyCircle.setVisible(true);
        }
    }

    /**
     * Runs only after the map is ready: the locate-me button becomes visible as it slides up, and
     * the map-buttons layout slides out right and becomes GONE when its animation ends.
     */
    private void animateLocateButtons() {
        if (velmeTo != null) {
            locateMeButton.startAnimation(slideInAnimation(locateMeButton, AppResources.AnimResources.slide_up));
            mapButtonsLayout.startAnimation(slideOutAnimation(mapButtonsLayout, AppResources.AnimResources
                    .slide_out_right_230));
        }
    }

    private void animateFindTagButtonIn() {
        findTagButton.startAnimation(slideInAnimation(findTagButton, AppResources.AnimResources.slide_up));
    }

    /**
     * Requires velmeTo to be set, since every marker is added through it.
     */
    private void addMarkers(float latitude, float longitude) {
        BitmapDescriptor red_circle = loadBitmapDescriptor(AppResources.ResourceDrawable.ic_red_circle);
        markerOptions.draggable(false);
        markerOptions.icon(red_circle);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(latitude, longitude));
        userMarker = velmeTo.addMarker(markerOptions);
        // userMarker starts hidden; it is shown later by animateOutForDisconnected when the tag
        // has a location.
        userMarker.setVisible(false);
        userMarker.setTitle(getString(AppResources.StringResources.findmate_detail_map_label_title));

        if (tag != null && tag.getLastSeen() != null) {
            String snippet = formatDate(tag.getLastSeen());
            userMarker.setSnippet(snippet);
        }
        userMarker.showInfoWindow();

        // Only a click on userMarker's info window opens the walking route; clicks on other
        // markers' info windows do nothing.
        velmeTo.setOnInfoWindowClickListener(new VelmeTo.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.equals(userMarker)) {
                    openWalkingRoute();
                }
            }
        });

        // Three tag markers are built with centred anchors at the default position, one per icon;
        // highlightMarkerForState later chooses which one is visible.
        MarkerOptions greenMarkerOptions = new MarkerOptions();
        greenMarkerOptions.icon(loadBitmapDescriptor(AppResources.ResourceDrawable.ic_find_mate_marker_green_state))
                .anchor(0.5f, 0.5f);
        greenMarkerOptions.draggable(false);
        greenMarkerOptions.position(new LatLng(latitude, longitude));

        MarkerOptions yellowMarkerOptions = new MarkerOptions();
        yellowMarkerOptions.icon(loadBitmapDescriptor(AppResources.ResourceDrawable.ic_find_mate_marker_yellow_state))
                .anchor(0.5f, 0.5f);
        yellowMarkerOptions.draggable(false);
        yellowMarkerOptions.position(new LatLng(latitude, longitude));

        MarkerOptions rangeOutMarkerOptions = new MarkerOptions();
        rangeOutMarkerOptions.icon(loadBitmapDescriptor(AppResources.ResourceDrawable.ic_find_mate_marker))
                .anchor(0.5f, 0.5f);
        rangeOutMarkerOptions.draggable(false);
        rangeOutMarkerOptions.position(new LatLng(latitude, longitude));

        // One marker serves both OUT_OF_CONNECTION and UNKNOWN, so both states show the same icon
        // and share position and visibility.
        Marker rangeOutMarker = velmeTo.addMarker(rangeOutMarkerOptions);

        markers.put(RangeState.IN_RANGE, velmeTo.addMarker(greenMarkerOptions));
        markers.put(RangeState.IN_CONNECTION, velmeTo.addMarker(yellowMarkerOptions));

        markers.put(RangeState.OUT_OF_CONNECTION, rangeOutMarker);
        markers.put(RangeState.UNKNOWN, rangeOutMarker);

        // The circle starts with the green colours at (0, 0) and a radius of 20; moveMarkersTo
        // recentres it and highlightMarkerForState recolours it.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);
        circleOptions.fillColor(ContextCompat.getColor(this, AppResources.ColorResources
                .findmateTagCircleGreenFillColor));
        circleOptions.strokeColor(ContextCompat.getColor(this, AppResources.ColorResources
                .findmateTagCircleGreenStrokeColor));
        circleOptions.strokeWidth(0.5f);
        circleOptions.center(new LatLng(0, 0));
        accuracyCircle = velmeTo.addCircle(circleOptions);
    }

    /**
     * Ignores calls before the map is ready and null positions; otherwise it adjusts the
     * visibility of a disconnected tag's marker and moves userMarker to the given position.
     */
    private void updateUserPosition(LatLng latLng) {
        if (velmeTo != null) {
            if (latLng != null) {
                // While the tag is not connected, hide its marker if it already sits at this position.
                if (!tag.getRangeState().isInConnectionState()) {
                    if (markers.containsKey(tag.getRangeState())) {
                        if (markers.get(tag.getRangeState()).getPosition().equals(latLng)) {
                            markers.get(tag.getRangeState()).setVisible(false);
                        } else {
                            markers.get(tag.getRangeState()).setVisible(true);
                        }

                    }
                }

                userMarker.setPosition(latLng);
            }
        }
    }

    private void updateUserMarkerSnippet() {
        // An empty snippet clears stale text when the tag has no last-seen time.
        String snippet = "";

        if (tag.getLastSeen() != null) {
            snippet = formatDate(tag.getLastSeen());
        }

        if (userMarker != null) {
            userMarker.setSnippet(snippet);
        }
    }

    /**
     * The date goes into a Calendar in the default time zone because the formatter takes a
     * Calendar, and the result is relative text.
     */
    @NonNull
    private String formatDate(Date date) {
        Calendar activationCalendar = Calendar.getInstance();
        activationCalendar.setTime(date);
        return dateFormatter.formatRelative(activationCalendar);
    }

    private BitmapDescriptor loadBitmapDescriptor(int iconId) {
        Bitmap b = BitmapUtils.drawableToBitmap(this, iconId);
        // Scales the bitmap to twice its size without filtering; for example a 24 by 24 bitmap
        // becomes 48 by 48.
        Bitmap iconBitmap = Bitmap.createScaledBitmap(b, b.getWidth() * 2, b.getHeight() * 2, false);
        return BitmapDescriptorFactory.fromBitmap(iconBitmap);
    }

    /**
     * The locate-me button slides down while the find-tag button slides out and becomes GONE at
     * its end.
     */
    private void animateOutForDisconnected() {
        Animation animation = AnimationUtils.loadAnimation(this, AppResources.AnimResources.slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // we need this override to compile
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // we need this override to compile
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends before the map is ready, nothing else is changed, and
                // the map buttons do not slide in.
                if (velmeTo != null) {
                    locateMeButton.setVisibility(View.GONE);
                    accuracyCircle.setVisible(false);
                    // userMarker is shown only when the tag has a location.
                    setUserMarkerVisible(tag.getLocation() != null);
                    mapButtonsLayout.startAnimation(slideInAnimation(mapButtonsLayout, AppResources.AnimResources
                            .slide_in_right_200));
                }
            }
        });

        locateMeButton.startAnimation(animation);
        findTagButton.startAnimation(slideOutAnimation(findTagButton, AppResources.AnimResources.slide_down));
    }

    /**
     * Keeps the info window in step with visibility and does nothing while userMarker is null.
     */
    private void setUserMarkerVisible(boolean visible) {
        if (userMarker != null) {
            if (visible) {
                userMarker.setVisible(true);
                userMarker.showInfoWindow();
            } else {
                userMarker.setVisible(false);
                userMarker.hideInfoWindow();
            }
        }
    }

    private void startReconnection() {
        // Opens the reconnection screen for the current tag id; this activity stays on the back
        // stack.
        startActivity(FindMateReconnectionActivity.createIntent(this, tag.getId()));
    }

    private void moveMarkersTo(LatLng latLng) {
        // The tag marker stays visible for connected tags; for other tags it hides when userMarker
        // already sits at latLng. For example, a disconnected tag whose userMarker is at the same
        // point is hidden.
        boolean showTagMarker = tag.getRangeState().isInConnectionState() || !userMarker.getPosition().equals(latLng);

        if (markers.containsKey(tag.getRangeState())) {
            markers.get(tag.getRangeState()).setVisible(showTagMarker);
        }

        // Every tag marker moves, not only the visible one, so a later state change shows a marker
        // that is already in place.
        for (RangeState key : markers.keySet()) {
            markers.get(key).setPosition(latLng);
        }

        // Requires the map to be ready, since accuracyCircle is created in addMarkers.
        accuracyCircle.setCenter(latLng);
    }

    /**
     * Shows only the marker for the given state; a disconnected state's marker stays hidden when
     * it overlaps userMarker. Before the markers are added the loop has nothing to do.
     */
    private void highlightMarkerForState(RangeState rangeState) {
        for (RangeState key : markers.keySet()) {
            if (key == rangeState) {
                markers.get(key).setVisible(true);

                if (!key.isInConnectionState()) {
                    if (markers.get(key).getPosition().equals(userMarker.getPosition())) {
                        markers.get(key).setVisible(false);
                    }
                }
            } else {
                markers.get(key).setVisible(false);
            }
        }

        if (velmeTo != null) {
            // Only the two connected states recolour the circle; other states keep the last
            // colours.
            switch (rangeState) {
                case IN_RANGE:
                    accuracyCircle.setFillColor(ContextCompat.getColor(this, AppResources.ColorResources
                            .findmateTagCircleGreenFillColor));
                    accuracyCircle.setStrokeColor(ContextCompat.getColor(this, AppResources.ColorResources
                            .findmateTagCircleGreenStrokeColor));
                    break;
                case IN_CONNECTION:
                    accuracyCircle.setFillColor(ContextCompat.getColor(this, AppResources.ColorResources
                            .findmateTagCircleYellowFillColor));
                    accuracyCircle.setStrokeColor(ContextCompat.getColor(this, AppResources.ColorResources
                            .findmateTagCircleYellowStrokeColor));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The view becomes visible when the animation starts so that it is seen sliding in; the end of
     * the animation leaves it visible.
     */
    private Animation slideInAnimation(final View view, int animationResource) {
        Animation animation = AnimationUtils.loadAnimation(this, animationResource);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // we need this override to compile
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // we need this override to compile
            }
        });

        return animation;
    }

    /**
     * The view becomes GONE only when the animation ends, so it stays visible while it slides out.
     */
    private Animation slideOutAnimation(final View view, int animationResource) {
        Animation animation = AnimationUtils.loadAnimation(this, animationResource);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // we need this override to compile
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // we need this override to compile
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });

        return animation;
    }

    private void showConnectionInfoDialog() {
        String title = "", message = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // In connection states the find-tag button label fills the message; otherwise four message
        // lines are joined with newlines and the reconnect label fills reasons 2 and 3.
        if (tag.getRangeState().isInConnectionState()) {
            String btnText = getString(AppResources.StringResources.findmate_detail_find_tag_button);
            title = getString(AppResources.StringResources.findmate_info_alert_states_title);
            message = getString(AppResources.StringResources.findmate_info_alert_states_text, btnText);
        } else {
            String btnText = getString(AppResources.StringResources.findmate_info_alert_reconnect_tag);
            title = getString(AppResources.StringResources.findmate_info_alert_no_connection_title);
            message = getString(AppResources.StringResources.findmate_info_alert_no_connection_text) + "\n" +
                    getString(AppResources.StringResources.findmate_info_alert_no_connection_text_reason_1) + "\n" +
                    getString(AppResources.StringResources.findmate_info_alert_no_connection_text_reason_2,
                            btnText) + "\n" +
                    getString(AppResources.StringResources.findmate_info_alert_no_connection_text_reason_3,
                            btnText);

            // Only the no-connection dialog gets this extra button, which calls
            // presenter.onMapReady and then closes the dialog.
            builder.setNegativeButton(btnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.onMapReady();
                    dialog.dismiss();
                }
            });
        }

        // The OK button has no listener and simply closes the dialog.
        builder.setTitle(title).setMessage(message).setPositiveButton(AppResources.StringResources.ok, null).show();
    }

    private void updateFindTagButton(boolean timerRunning) {
        if (timerRunning) {
            findTagButton.setText(AppResources.StringResources.cancel);
            // The icon goes on the left of the button text.
            findTagButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                    AppResources.ResourceDrawable.ic_speaker_mute), null, null, null);
        } else {
            findTagButton.setText(AppResources.StringResources.findmate_detail_find_tag_button);
            findTagButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                    AppResources.ResourceDrawable.ic_speaker), null, null, null);
        }
    }

    private void openWalkingRoute() {
        // Does nothing when the tag has no location.
        if (tag.getLocation() != null) {
            navigationLauncher.startWalkingRoute(tag.getLocation(), new OnMapNotInstalledListener() {
                @Override
                public void onMapNotInstalled(String message) {
                    // When no map app can show the route, the message stays on screen until it is
                    // replaced or dismissed.
                    showMessage(message);
                }
            });
        }
    }

    private void showMessage(String message) {
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Error-styled snackbar anchored to the map view; it replaces any current snackbar.
     */
    private void showSnackbar(@NonNull String message, int length) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = SnackbarUtils.makeError(mapView, message, length);
        snackbar.show();
    }

    /**
     * Plain snackbar with the given duration; it also replaces any current snackbar.
     */
    private void showAlertSnackbar(@NonNull String message, int length) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = SnackbarUtils.make(mapView, message, length);
        snackbar.show();
    }

    /**
     * Skips the fit unless both markers and the map exist.
     */
    private void zoomToBothMarkers() {
        if (getTagMarker() != null && userMarker != null && velmeTo != null) {
            LatLng tagMarker = getTagMarker().getPosition();
            LatLng userPosition = userMarker.getPosition();

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(tagMarker);
            boundsBuilder.include(userPosition);

            // Padding is 20 percent of the map view's height; for example a 1000-pixel tall map
            // gets 200 pixels of padding.
            velmeTo.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int) (mapView.getHeight() * 0.2f)));
        }
    }

    /**
     * Called on each resume after the map is ready. It removes the previous refresh subscription
     * so that at most one of these handlers is active.
     */
    private void refreshTagPosition() {
        if (refreshSubscription != null) {
            subscriptions.remove(refreshSubscription);
        }
        // Runs next to the location handler from setupMap, so each location reaches both; this one
        // asks the presenter for clearMarkers or showTagDetails instead of moving the camera
        // itself.
        refreshSubscription = presenter.observeLocation().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object latLng) {
                updateUserPosition((LatLng) latLng);
            }

            public void updateUserPosition(LatLng latLng) {

                if (latLng == null) {
                    setSecureFlag(false);

                    if (!tag.getRangeState().isInConnectionState() && tag.getLocation() != null) {
                        presenter.clearMarkers();
                    }
                } else {
                    moveMarkersTo(latLng);
                    setSecureFlag(true);

                    // A disconnected tag with a known location gets clearMarkers and then a fit
                    // around both markers; every other case calls showTagDetails.
                    if (!tag.getRangeState().isInConnectionState() && tag.getLocation() != null) {
                        presenter.clearMarkers();
                        zoomToBothMarkers();
                    } else {
                        presenter.showTagDetails();
                    }
                }
            }
        });
        subscriptions.add(refreshSubscription);
    }
}
