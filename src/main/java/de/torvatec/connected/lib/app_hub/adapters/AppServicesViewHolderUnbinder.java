/*
 * Binds the services view pager and its surrounding linear layout onto the view holder, keeping
 * the holder so unbind can null both fields. Unbind succeeds once; the target is cleared
 * afterwards, so repeat calls throw.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

/** Binds the views of the app services view holder. */
public class AppServicesViewHolderUnbinder<T extends AppHubAdapter.AppServicesViewHolder> implements Unbinder {
    protected  T target;

    public AppServicesViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.appServicesViewPager = finder.<ViewPager>findRequiredViewAsType(source, AppResources.IdRes.app_services_view_pager, "field 'appServicesViewPager'", ViewPager.class);
        // Both views are looked up in the same source passed to the constructor, so the row layout
        // must contain both ids.
        target.appServicesLayout = finder.<LinearLayout>findRequiredViewAsType(source, AppResources.IdRes.app_hub_service_layout, "field 'appServicesLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appServicesViewPager = null;
        target.appServicesLayout = null;

        this.target = null;
    }
}
