/*
 * Fills a feature-list ViewHolder's featureName view through ButterKnife's Finder when
 * constructed, and sets it back to null on unbind.
 */
package de.torvatec.connected.lib.vehicle_list.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ViewHolderUnbinder<T extends VehicleSupportedFeatureListAdapter.ViewHolder>
        implements Unbinder {

    protected T target;

    public ViewHolderUnbinder(final T target, final Finder finder, final Object source) {
        this.target = target;

        target.featureName = finder
                .findRequiredViewAsType(source, AppResources.IdRes.feature_name, "field 'featureName'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call set target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.featureName = null;

        this.target = null;
    }
}
