/*
 * Connects SamsungGearDetailsActivity to its layout. The constructor assigns the layout field and
 * attaches click listeners that call the two store-listing methods, and unbind reverses every
 * step. An instance can be unbound once, because the target reference doubles as the bound flag.
 */
package de.torvatec.connected.lib.gear_watch.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class SamsungGearDetailsActivity_ViewBinding<T extends SamsungGearDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners it attached.
     */
    private View connectedGearView;
    private View connectedWatchFaceView;

    public SamsungGearDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Required lookups throw if the id is missing from source; the quoted text names the field
        // or method in that error.
        target.layout = finder.findRequiredViewAsType(source, AppResources.IdRes.samsung_gear_details_activity_layout, "field 'layout'", ViewGroup.class);
        connectedGearView = finder.findRequiredView(source, AppResources.IdRes.connected_gear_app_view, "method 'openConnectedGearStoreListing'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
        // second tap is dropped.
        connectedGearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openConnectedGearStoreListing();
            }
        });
        connectedWatchFaceView = finder.findRequiredView(source, AppResources.IdRes.connected_watch_face_app_view, "method 'openConnectedWatchFaceStoreListing'");
        connectedWatchFaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openConnectedWatchFaceStoreListing();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;

        connectedGearView.setOnClickListener(null);
        connectedGearView = null;
        connectedWatchFaceView.setOnClickListener(null);
        connectedWatchFaceView = null;

        this.target = null;
    }
}
