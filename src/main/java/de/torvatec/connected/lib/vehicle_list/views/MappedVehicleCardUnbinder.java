/*
 * ButterKnife unbinder for MappedVehicleCard. The constructor finds five required views in source
 * by id and type and stores them in the card's package-private fields. unbind sets the same five
 * to null and then drops its target.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class MappedVehicleCardUnbinder<T extends MappedVehicleCard> implements Unbinder {
    protected T target;

    public MappedVehicleCardUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // A missing id or a view of another class makes the lookup fail with the quoted field
        // name; fields assigned before that failure stay set.
        target.carImageContainer = finder.findRequiredViewAsType(source, IdRes.car_image_container, "field 'carImageContainer'", FrameLayout.class);
        target.vehicleType = finder.findRequiredViewAsType(source, IdRes.vehicle_type_text_view, "field 'vehicleType'", TextView.class);
        target.vehicleImage = finder.findRequiredViewAsType(source, IdRes.vehicle_image_view, "field 'vehicleImage'", ImageView.class);
        target.featureList = finder.findRequiredViewAsType(source, IdRes.feature_list, "field 'featureList'", RecyclerView.class);
        target.selectVehicleButton = finder.findRequiredViewAsType(source, IdRes.select_vehicle_button, "field 'selectVehicleButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so this rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carImageContainer = null;
        target.vehicleType = null;
        target.vehicleImage = null;
        target.featureList = null;
        target.selectVehicleButton = null;

        this.target = null;
    }
}
