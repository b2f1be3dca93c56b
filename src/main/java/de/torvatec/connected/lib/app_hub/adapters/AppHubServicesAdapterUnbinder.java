/*
 * Binds the promoted image view and title view of the services adapter, and nulls them again on
 * unbind. It uses the same once-only bind and unbind sequence as the other unbinders here.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

public class AppHubServicesAdapterUnbinder<T extends AppHubServicesAdapter> implements Unbinder {
    protected T target;

    public AppHubServicesAdapterUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Both lookups are required, so a layout missing either id fails here rather than later
        // when the adapter uses the field.
        target.promotedImageView = finder.<ImageView>findRequiredViewAsType(source, AppResources.IdRes.app_hub_service_image_view, "field 'promotedImageView'", ImageView.class);
        target.titleTextView = finder.<TextView>findRequiredViewAsType(source, AppResources.IdRes.app_hub_service_title_text_view, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.promotedImageView = null;
        target.titleTextView = null;

        // Dropping the target makes any later unbind call fail with the already-cleared error.
        this.target = null;
    }
}
