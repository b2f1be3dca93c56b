/*
 * Shows the details of one remote 360 execution: a list of pictures and, when a location is known,
 * a map with a vehicle marker. onCreate injects the PictureViewModel, reads VIN, timestamp and
 * coordinates from the intent extras and passes them to presenter.load, or finishes if the VIN or
 * timestamp is missing. It then starts the MapView, requests the map asynchronously and attaches
 * the list adapter. Each location from the presenter is stored in vehicleLocation and shows or
 * hides the map frame, and onMapReady draws the marker only if a location has already arrived. The
 * activity forwards its lifecycle callbacks to the MapView.
 */
package de.torvatec.connected.lib.remote360.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.remote360.logic.Remote360DetailsListAdapter;
import de.torvatec.connected.lib.remote360.model.MarkerIcon;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class Remote360DetailsActivity extends AuthenticatedActivity implements OnVelmeToReadyCallback
{
    private static final Logger log = LoggerFactory.getLogger("remote360");
    @BindView(R.id.picture_recycler_view)
    RecyclerView detailsRecyclerView;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.map_frame_layout)
    FrameLayout mapFrameLayout;

    /**
     * Last location from presenter.getLatLng; it is stored even when invalid and is null until the
     * first emission.
     */
    private LatLng vehicleLocation;
    private VelmeTo map;

    @SuppressWarnings("WeakerAccess")
    @Inject
    CompositeSubscription subscriptions;

    @SuppressWarnings("WeakerAccess")
    @Inject
    PictureViewModel presenter;

    @SuppressWarnings("WeakerAccess")
    @Inject
    SchedulerProvider detailsProvider;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, Remote360DetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection comes before bindPresenterStreams and setupDetailsList, which both use the
        // injected fields.
        ConnectedApplication.getInstance().createRemote360DetailsViewComponent().inject(this);
        setContentView(R.layout.activity_remote_360_details);
        ButterKnife.bind(this);

        showSafetyDialog();

        // Restores the map's own state from the nested bundle that onSaveInstanceState writes
        // under "mapViewSavedState".
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle("mapViewSavedState") : null);
        mapView.getVelmeToAsync(this);

        setupDetailsList();
    }

    /**
     * Missing coordinate extras come back from getDouble as 0.0, giving LatLng(0, 0), which
     * isValidLocation treats as no location.
     */
    private void showSafetyDialog()
    {
        Bundle bundle = getIntent().getExtras();
        if (hasRequiredExtras(bundle))
        {
            String vin = bundle.getString("remote360ExecutionInformationVinKey");
            long timestamp = bundle.getLong("remote360ExecutionInformationTimestampKey");

            double latitude = bundle.getDouble("remote360ExecutionInformationLatitudeKey");
            double longitude = bundle.getDouble("remote360ExecutionInformationLongitudeKey");
            presenter.load(vin, timestamp, new LatLng(latitude, longitude));
            bindPresenterStreams();
        }
        else
        {
            log.error("Details Activity intent does not contain VIN or TIMESTAMP. Finishing Activity now ...");
            finish();
        }
    }

    /**
     * Requires a non-empty VIN and a timestamp key; the coordinates are optional.
     */
    private boolean hasRequiredExtras(Bundle bundle)
    {
        return bundle != null
               && bundle.containsKey("remote360ExecutionInformationVinKey")
               && StringUtils.isNotEmpty(bundle.getString("remote360ExecutionInformationVinKey"))
               && bundle.containsKey("remote360ExecutionInformationTimestampKey");
    }

    private void bindPresenterStreams()
    {
        subscriptions.add(presenter.getSelectedPicture()
                          .subscribe(new Action1<MarkerIcon>()
                          {
                              @Override
                              public void call(MarkerIcon marker)
                              {
                                  // Pictures without a label are ignored; the label is passed on
                                  // as the picture path extra.
                                  if (marker == null || StringUtils.isEmpty(marker.getLabel()))
                                  {
                                      return;
                                  }
                                  Intent intent = Remote360SinglePictureActivity.createIntent(getApplicationContext());
                                  intent.putExtra("remote360ExecutionInformationPathKey", marker.getLabel());
                                  startActivity(intent);
                              }
                          }));

        subscriptions.add(presenter.getLatLng().subscribe(new Action1<LatLng>()
        {
            @Override
            public void call(LatLng latLng)
            {
                vehicleLocation = latLng;

                // The map frame is shown only for a valid location and is removed from the layout
                // (GONE) otherwise.
                if (isValidLocation(vehicleLocation))
                {
                    mapFrameLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    mapFrameLayout.setVisibility(View.GONE);
                }
            }
        }));
    }

    /**
     * Treats (0, 0) as no fix; a point with one nonzero coordinate, such as (0, 13.4), counts as
     * valid.
     */
    private boolean isValidLocation(LatLng location)
    {
        return location != null && (location.latitude != 0 || location.longitude != 0);
    }

    private void setupDetailsList()
    {
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the same presenter, subscription set and scheduler provider as the
        // activity.
        detailsRecyclerView.setAdapter(new Remote360DetailsListAdapter(presenter, subscriptions, detailsProvider));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause()
    {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onMapReady(VelmeTo velmeTo)
    {
        map = velmeTo;

        configureMap(map);
        // The marker is drawn only if a location arrived before the map became ready.
        if (vehicleLocation != null)
        {
            // The my-location layer is turned on only when fine-location permission is granted,
            // checked against FlowManager's context.
            if (ContextCompat.checkSelfPermission(FlowManager.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
            {
                map.setMyLocationEnabled(true);
            }
            showVehicleMarker(map, vehicleLocation);
        }
    }

    @Override
    public void onLowMemory()
    {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy()
    {
        // The map is destroyed first, then the subscriptions are dropped before presenter.reset so
        // no emission touches the views afterwards.
        mapView.onDestroy();
        subscriptions.unsubscribe();
        presenter.reset();

        ConnectedApplication.getInstance().releaseRemote360DetailsViewComponent();
        super.onDestroy();
    }

    private void configureMap(@NonNull VelmeTo map)
    {
        UiSettings uiSettings = map.getUiSettings();

        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);

        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState)
    {
        // The map writes into its own copy of outState, which is stored under "mapViewSavedState"
        // and read back in onCreate.
        Bundle mapBundle = new Bundle(outState);
        mapView.onSaveInstanceState(mapBundle);
        outState.putBundle("mapViewSavedState", mapBundle);
        super.onSaveInstanceState(outState);
    }

    private void showVehicleMarker(VelmeTo map, LatLng carLocation)
    {
        // Clearing first leaves only one vehicle marker. Its anchor comes from two dimension
        // resources, and the camera then animates to the location.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(carLocation);

        // Replace all markers
        map.clear();
        map.addMarker(new MarkerOptions().position(carLocation).anchor(ResourceUtils.getFloatResource(getBaseContext(), R.dimen.map_marker_anchor_u),
                ResourceUtils.getFloatResource(getBaseContext(), R.dimen.map_marker_anchor_v)).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.drawableToBitmap(getBaseContext(), R.drawable.ic_map_marker))));
        map.animateCamera(cameraUpdate);
    }
}
