/*
 * Looks up five views of an A4A-ready app row by resource id and stores them in the view holder's
 * fields. It keeps the holder so that unbind can null those same fields. Construction does the
 * binding, and unbind may run once: a second call throws.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

/** Binds the views of an A4A-ready app list item. */
public class A4AReadyAppViewHolderUnbinder<T extends AppHubAdapter.A4AReadyAppViewHolder> implements Unbinder {
    /**
     * Holds the bound view holder from construction until unbind. Null afterwards marks the
     * bindings as cleared.
     */
    protected T target;

    public A4AReadyAppViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // A required lookup throws an exception naming the quoted field if the id is absent from
        // the source or the view has another type.
        target.appNameTextView = finder.<TextView>findRequiredViewAsType(source, AppResources.IdRes.app_name_text_view, "field 'appNameTextView'", TextView.class);
        target.appDescriptionTextView = finder.<TextView>findRequiredViewAsType(source, AppResources.IdRes.app_description_text_view, "field 'appDescriptionTextView'", TextView.class);
        target.newAppTextView = finder.<TextView>findRequiredViewAsType(source, AppResources.IdRes.app_new_text_view, "field 'newAppTextView'", TextView.class);
        target.appIconImage = finder.<ImageView>findRequiredViewAsType(source, AppResources.IdRes.app_icon_image_view, "field 'appIconImage'", ImageView.class);
        target.appInstalledTextView = finder.<TextView>findRequiredViewAsType(source, AppResources.IdRes.app_installed_text_view, "field 'appInstalledTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local so the null check and the clearing below act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appNameTextView = null;
        target.appDescriptionTextView = null;
        target.newAppTextView = null;
        target.appIconImage = null;
        target.appInstalledTextView = null;

        this.target = null;
    }
}
