/*
 * ButterKnife unbinder for A4AConnectedVehicleCard: its constructor looks up the card's three
 * views in source and assigns them, and unbind clears them again.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class A4AConnectedVehicleCardUnbinder<T extends A4AConnectedVehicleCard> implements Unbinder {
    protected T target;

    public A4AConnectedVehicleCardUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup fails if the id is absent or the view has another class; the quoted text
        // names the field in that error.
        target.vehicleType = finder.findRequiredViewAsType(source, IdRes.vehicle_type_text_view, "field 'vehicleType'", TextView.class);
        target.vehicleImage = finder.findRequiredViewAsType(source, IdRes.vehicle_image_view, "field 'vehicleImage'", ImageView.class);
        target.selectVehicleButton = finder.findRequiredViewAsType(source, IdRes.select_vehicle_button, "field 'selectVehicleButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vehicleType = null;
        target.vehicleImage = null;
        target.selectVehicleButton = null;

        this.target = null;
    }
}
