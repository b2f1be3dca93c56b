package de.torvatec.connected.lib.gear_watch.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import de.torvatec.connected.lib.AppResources;

/**
 * Keeps target so the listeners below can reach it; assigns layout and routes clicks by view id.
 */
public class SamsungGearDetailsActivity_ViewBinding<T extends SamsungGearDetailsActivity> implements Unbinder {
    protected T target;

    private View connectedGearView;
    private View connectedWatchFaceView;

    public SamsungGearDetailsActivity_ViewBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        target.layout = finder.findRequiredViewAsType(source, AppResources.IdRes.samsung_gear_details_activity_layout, "field 'layout'", ViewGroup.class);
        // The description strings only label the bound member; the ids decide which views are
        // clicked.
        connectedGearView = finder.findRequiredView(source, AppResources.IdRes.connected_gear_app_view, "method 'openConnectedGearStoreListing'");
        connectedGearView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                // Each listener ignores the clicked view and calls the matching activity method.
                target.openConnectedGearStoreListing();
            }
        });
        connectedWatchFaceView = finder.findRequiredView(source, AppResources.IdRes.connected_watch_face_app_view, "method 'openConnectedWatchFaceStoreListing'");
        connectedWatchFaceView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.openConnectedWatchFaceStoreListing();
            }
        });
    }
}
