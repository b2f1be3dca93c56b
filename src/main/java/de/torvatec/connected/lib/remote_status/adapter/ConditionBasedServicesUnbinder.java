/*
 * Assigns the service holder's name, description and icon views from the source on construction
 * and sets them back to null on unbind. The target is kept so unbind knows what to clear, and it
 * is nulled afterwards, so calling unbind twice throws. Each lookup is required, so a missing id,
 * or a view of another type, makes ButterKnife throw during construction.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ConditionBasedServicesUnbinder<T extends ConditionBasedServicesListAdapter.ConditionBasedServicesViewHolder> implements Unbinder {
    protected T target;

    public ConditionBasedServicesUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.serviceTypeName = finder.findRequiredViewAsType(source, AppResources.IdRes.service_type_name, "field 'serviceTypeName'", TextView.class);
        target.serviceDescription = finder.findRequiredViewAsType(source, AppResources.IdRes.service_description, "field 'serviceDescription'", TextView.class);
        target.iconImageView = finder.findRequiredViewAsType(source, AppResources.IdRes.service_icon_image_view, "field 'iconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.serviceTypeName = null;
        target.serviceDescription = null;
        target.iconImageView = null;

        this.target = null;
    }
}
