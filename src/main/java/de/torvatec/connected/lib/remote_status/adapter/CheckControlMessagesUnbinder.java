/*
 * Assigns the check-control holder's three view fields from the source on construction and nulls
 * them again on unbind. It keeps the target so that unbind knows what to clear.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class CheckControlMessagesUnbinder<T extends CheckControlMessageAdapter.CheckControlMessagesViewHolder> implements Unbinder {
    protected T target;

    public CheckControlMessagesUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks the id, or holds another view type
        // there, makes ButterKnife throw here.
        target.ccmDescriptionText = finder.findRequiredViewAsType(source, AppResources.IdRes.ccm_description_short, "field 'ccmDescriptionText'", TextView.class);
        target.ccmStatusText = finder.findRequiredViewAsType(source, AppResources.IdRes.ccm_status_text, "field 'ccmStatusText'", TextView.class);
        target.ccmStatusIcon = finder.findRequiredViewAsType(source, AppResources.IdRes.ccm_status_icon, "field 'ccmStatusIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ccmDescriptionText = null;
        target.ccmStatusText = null;
        target.ccmStatusIcon = null;

        this.target = null;
    }
}
