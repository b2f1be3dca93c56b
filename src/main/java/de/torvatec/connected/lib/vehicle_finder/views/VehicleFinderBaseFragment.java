package de.torvatec.connected.lib.vehicle_finder.views;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeto.api.maps.VelmeTo;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.widgets.map.BaseFragment;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleLocationSource;

/**
 * base view for vehicle finder rendering pages
 */
public abstract class VehicleFinderBaseFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView.
     */
    private VehicleLocationSource viewModel;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subclasses inject their own fields after calling this.
        ConnectedApplication.getInstance().createVehicleMapComponent().inject(this);
    }

    /**
     * @param inflater           Inflates views.
     * @param container          View parent container.
     * @param savedInstanceState Saved state between restarting of the activity.
     * @return View which has to be binded.
     */
    @Override
    @CallSuper
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses must have their view model ready before calling super.onCreateView. Without
        // this call, viewModel stays null and onDestroyView throws.
        viewModel = getViewModel();
        if (viewModel == null) {
            throw new IllegalStateException("Child Fragment must provide a non-null view model when it calls super.onCreateView");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // deinit runs before the base class tears down its view.
        viewModel.deinit();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        ConnectedApplication.getInstance().releaseVehicleMapComponent();
        super.onDetach();
    }

    @Override
    @CallSuper
    public void onMapReady(VelmeTo map) {
        // Without fine location permission the my-location layer stays off. No permission is
        // requested here.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * This method is called inside onCreateView to retrieve the viewModel for this fragment.
     *
     * The view model must not be null; it is deinitialized in onDestroyView.
     *
     * @return VehicleLocationSource for this fragment.
     */
    public abstract VehicleLocationSource getViewModel();


}
