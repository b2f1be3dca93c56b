/*
 * Binds the views of a Remote360Activity layout onto fields of the target activity. The
 * constructor finds each view by its resource id in the given source and assigns it to the
 * matching field, checked against the expected widget class. unbind drops the binding's own
 * reference to the target.
 */
package de.torvatec.connected.lib.remote360.view;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.button.AnimatableLoadingButton;

/**
 * T is bounded by Remote360Activity so that one binding can also serve subclasses that share the
 * same field names.
 */
public class Remote360ActivityViewBinding<T extends Remote360Activity> implements Unbinder {

    protected T target;

    /**
     * Every lookup is required. If an id is missing or the view has another type, the Finder fails
     * with an error that uses the quoted field description, and binding stops at that field.
     */
    public Remote360ActivityViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The field names here, including bowl_holder, must match the fields declared on
        // Remote360Activity, because they are assigned directly.
        target.bowl_holder = finder.findRequiredViewAsType(source, R.id.remote_360_bowl_holder, "field 'bowl_holder'", RelativeLayout.class);
        target.bowlInitializingProgressBar = finder.findRequiredViewAsType(source, R.id.remote_360_bowl_initializing_progressbar, "field 'bowlInitializingProgressBar'", ProgressBar.class);
        target.driverDisabledLayout = finder.findRequiredViewAsType(source, R.id.remote_360_driver_disabled_layout, "field 'driverDisabledLayout'", LinearLayout.class);
        // refresh3DViewButton is cast to the app's own AnimatableLoadingButton, so the layout must
        // use that widget class under this id.
        target.refresh3DViewButton = finder.findRequiredViewAsType(source, R.id.remote_360_refresh_view_animated_button_layout, "field 'refresh3DViewButton'", AnimatableLoadingButton.class);
        target.warningSignImageView = finder.findRequiredViewAsType(source, R.id.remote_360_warning_sign_image_view, "field 'warningSignImageView'", ImageView.class);
        target.captureViewAndShareButton = finder
                .findRequiredViewAsType(source, R.id.remote_360_capture_view_and_share_button, "field 'captureViewAndShareButton'", ImageButton.class);
        target.centerCarButton = finder.findRequiredViewAsType(source, R.id.remote_360_center_car_button, "field 'centerCarButton'", ImageButton.class);
        target.timestampGeoTextView = finder.findRequiredViewAsType(source, R.id.remote_360_timestamp_geo_text_view, "field 'timestampGeoTextView'", TextView.class);
        target.timestampGeoTextLayout = finder.findRequiredViewAsType(source, R.id.remote_360_timestamp_geo_layout, "field 'timestampGeoTextLayout'",
                LinearLayout.class);
        target.errorMessageTextView = finder.findRequiredViewAsType(source, R.id.remote_360_errors_text_view, "field 'errorMessageTextView'", TextView.class);
        target.remote360SnackbarRootLayout = finder.findRequiredViewAsType(source, R.id.remote_360_snackbar_root_layout, "field 'remote360SnackbarRootLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Only this binding's reference is cleared. The views already assigned to the activity's
        // fields stay in place.
        target = null;
    }
}
