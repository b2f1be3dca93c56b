/*
 * Connects BenderActivity to its layout. The constructor looks up each view by ID in the given
 * source, casts it to the field's type and assigns it to the activity's package-visible fields. It
 * then attaches a debounced click listener to the vehicle image button that calls
 * onVehicleImageTesterButtonClicked. unbind reverses this by clearing every view field, detaching
 * the listener and dropping the target, so the activity no longer holds the views. Binding is
 * one-shot, and a second unbind throws.
 */
package de.torvatec.connected.lib.bender.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

/**
 * Binds the views of the bender activity.
 */
public class BenderActivityUnbinder<T extends BenderActivity> implements Unbinder {

    /**
     * Kept only so that unbind can remove the click listener; the activity has no field for this
     * button.
     */
    private View vehicleImageButton;

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    public BenderActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the ID is missing or the view has another type; the
        // quoted string names the field in that error.
        target.layout = finder.findRequiredViewAsType(source,
                                                      AppResources.IdRes.bender_activity_layout,
                                                      "field 'layout'",
                                                      ViewGroup.class
        );
        target.usidTextView = finder.findRequiredViewAsType(source,
                                                            AppResources.IdRes.bender_usid_text_view,
                                                            "field 'usidTextView'",
                                                            TextView.class
        );
        target.destinationsHeader = finder.findRequiredViewAsType(source,
                                                            AppResources.IdRes.bender_destinations_header,
                                                            "field 'destinationsHeader'",
                                                            TextView.class
        );
        target.destinationsTextView = finder.findRequiredViewAsType(source,
                                                            AppResources.IdRes.bender_destinations_text_view,
                                                            "field 'destinationsTextView'",
                                                            TextView.class
        );
        target.tripsHeader = finder.findRequiredViewAsType(source,
                                                           AppResources.IdRes.bender_trips_header,
                                                           "field 'tripsHeader'",
                                                           TextView.class
        );
        target.tripsTextView = finder.findRequiredViewAsType(source,
                                                            AppResources.IdRes.bender_trips_text_view,
                                                            "field 'tripsTextView'",
                                                            TextView.class
        );
        target.benderSecureFlagSwitch = finder.findRequiredViewAsType(source,
                AppResources.IdRes.bender_secure_flag_section_switch,
                "field 'benderSecureFlagSwitch'",
                CompoundButton.class
        );
        target.leakCanarySection = finder.findRequiredViewAsType(source,
                                                                 AppResources.IdRes.bender_leak_canary_section,
                                                                 "field 'leakCanarySection'",
                                                                 ViewGroup.class
        );
        target.leakCanarySwitch = finder.findRequiredViewAsType(source,
                AppResources.IdRes.bender_leak_canary_switch,
                "field 'leakCanarySwitch'",
                CompoundButton.class
        );
        // Looked up untyped because only setOnClickListener is needed; the string names the
        // handler method in the error for a missing view.
        vehicleImageButton = finder.findRequiredView(source,
                                                     AppResources.IdRes.bender_vehicle_image_button,
                                                     "method 'onVehicleImageTesterButtonClicked'"
        );
        // DebouncingOnClickListener drops further clicks until it re-enables, so a quick double
        // tap does not start two image activities.
        vehicleImageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVehicleImageTesterButtonClicked();
            }
               });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because every field below was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.usidTextView = null;
        target.destinationsHeader = null;
        target.destinationsTextView = null;
        target.tripsHeader = null;
        target.tripsTextView = null;
        target.benderSecureFlagSwitch = null;
        target.leakCanarySection = null;
        target.leakCanarySwitch = null;

        // Removing the listener breaks the link from the button back to the activity before the
        // reference is dropped.
        vehicleImageButton.setOnClickListener(null);
        vehicleImageButton = null;

        this.target = null;
    }
}
