/*
 * Binds BenderVehicleImageActivity's views. The constructor looks up the VIN field and the image
 * view by ID, casts and assigns them, and attaches a debounced listener to the get-image button
 * that calls onGetImageButtonClicked. unbind clears those fields, detaches the listener and drops
 * the target, and it throws if called twice.
 */
package de.torvatec.connected.lib.bender.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

/**
 * Binds the views of the vehicle image activity.
 */
public class BenderVehicleImageActivityUnbinder<T extends BenderVehicleImageActivity> implements Unbinder {

    /**
     * Held only so that unbind can detach the listener.
     */
    private View getImageButton;

    protected T target;

    public BenderVehicleImageActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.vinEditText = finder.findRequiredViewAsType(source,
                                                           AppResources.IdRes.vin_edit_text,
                                                           "field 'vinEditText'",
                                                           EditText.class
        );
        target.vehicleImageView = finder.findRequiredViewAsType(source,
                                                                AppResources.IdRes.vehicle_image_view,
                                                                "field 'vehicleImageView'",
                                                                ImageView.class
        );
        // Untyped lookup because only the click listener is set; the string names the handler in
        // the missing-view error.
        getImageButton = finder.findRequiredView(source,
                                                 AppResources.IdRes.get_image_button,
                                                 "method 'onGetImageButtonClicked'"
        );
        getImageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGetImageButtonClicked();
            }
               });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vinEditText = null;
        target.vehicleImageView = null;

        getImageButton.setOnClickListener(null);
        getImageButton = null;

        this.target = null;
    }
}
