/*
 * ButterKnife unbinder for AddNewVehicleCard: the constructor finds the required add button in
 * source and assigns it, and unbind clears it once.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class AddNewVehicleCardUnbinder<T extends AddNewVehicleCard> implements Unbinder {
    protected T target;

    public AddNewVehicleCardUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.addVehicle = finder.findRequiredViewAsType(source, IdRes.add_vehicle_card_button, "field 'addVehicle'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addVehicle = null;

        this.target = null;
    }
}
