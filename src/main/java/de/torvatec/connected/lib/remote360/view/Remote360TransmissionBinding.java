/*
 * Wires the views of a Remote360TransmissionActivity: the constructor looks up 23 views by
 * resource id in source through the Finder and assigns each one to a target field. unbind nulls
 * all 23 fields and drops the target. The views fall into error displays, a custom
 * TransmissionScreenWidget, per-step indicators for five steps, a retry button and two layouts. A
 * missing id or wrong view type makes the constructor throw, naming the field.
 */
package de.torvatec.connected.lib.remote360.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenWidget;

public class Remote360TransmissionBinding<T extends Remote360TransmissionActivity> implements Unbinder {
  protected T target;
  public Remote360TransmissionBinding(final T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup pairs an id with the field that receives the view; the quoted string is used
    // only in the error message when the view is missing.
    target.errorMessageTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_error_msg_text_view, "field 'errorMessageTextView'", TextView.class);
    target.anErrorOccurredLayout = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_an_error_occurred_layout, "field 'anErrorOccurredLayout'", LinearLayout.class);
    target.errorMessageLayout = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_error_msg_layout, "field 'errorMessageLayout'", LinearLayout.class);
    // This view must be a TransmissionScreenWidget; findRequiredViewAsType casts to that type and
    // throws if the layout holds a different one.
    target.transmissionExecutionStateWidget = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_execution_status_state_relative_layout, "field 'transmissionExecutionStateWidget'", TransmissionScreenWidget.class);
    target.warningSign = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_warning_sign, "field 'warningSign'", ImageView.class);
    // Five ImageViews follow, one for each step named in the field names: connection to the secure
    // server, activating the camera system, taking pictures, uploading pictures, and receiving and
    // rendering data.
    target.connectionToSecureServerImageView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_connection_to_secure_server_image_view, "field 'connectionToSecureServerImageView'", ImageView.class);
    target.activatingCameraSystemImageView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_activating_camera_system_image_view, "field 'activatingCameraSystemImageView'", ImageView.class);
    target.takingPicturesImageView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_taking_pictures_image_view, "field 'takingPicturesImageView'", ImageView.class);
    target.uploadingPicturesImageView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_uploading_pictures_image_view, "field 'uploadingPicturesImageView'", ImageView.class);
    target.receivingAndRenderingDataImageView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_receiving_and_rendering_data_image_view, "field 'receivingAndRenderingDataImageView'", ImageView.class);
    // Each of the same five steps then gets a ViewSwitcher and a TextView, looked up in pairs, so
    // with the ImageViews above every step has three bound views.
    target.connectionToSecureServerViewSwitcher = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_connection_to_secure_server_view_switcher, "field 'connectionToSecureServerViewSwitcher'", ViewSwitcher.class);
    target.connectionToSecureServerTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_connection_to_secure_server_text_view, "field 'connectionToSecureServerTextView'", TextView.class);
    target.activatingCameraSystemViewSwitcher = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_activating_camera_system_view_switcher, "field 'activatingCameraSystemViewSwitcher'", ViewSwitcher.class);
    target.activatingCameraSystemTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_activating_camera_system_text_view, "field 'activatingCameraSystemTextView'", TextView.class);
    target.takingPicturesViewSwitcher = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_taking_pictures_view_switcher, "field 'takingPicturesViewSwitcher'", ViewSwitcher.class);
    target.takingPicturesTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_taking_pictures_text_view, "field 'takingPicturesTextView'", TextView.class);
    target.uploadingPicturesViewSwitcher = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_uploading_pictures_view_switcher, "field 'uploadingPicturesViewSwitcher'", ViewSwitcher.class);
    target.uploadingPicturesTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_uploading_pictures_text_view, "field 'uploadingPicturesTextView'", TextView.class);
    target.receivingAndRenderingDataViewSwitcher = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_receiving_and_rendering_data_view_switcher, "field 'receivingAndRenderingDataViewSwitcher'", ViewSwitcher.class);
    target.receivingAndRenderingDataTextView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_receiving_and_rendering_data_text_view, "field 'receivingAndRenderingDataTextView'", TextView.class);
    // tryAgainButton is only stored here; this class attaches no listener to it.
    target.tryAgainButton = finder.findRequiredViewAsType(source, AppResources.id.remote_360_transmission_try_again_button, "field 'tryAgainButton'", Button.class);
    // transmissionActivity receives the LinearLayout with id activity_remote360_status; the id,
    // not the field name, decides which view is found.
    target.transmissionActivity = finder.findRequiredViewAsType(source, AppResources.id.activity_remote360_status, "field 'transmissionActivity'", LinearLayout.class);
    // The layout named for snackbars is looked up like any other required view and is cleared in
    // unbind as well.
    target.remote360SnackbarRootLayout = finder.findRequiredViewAsType(source, AppResources.id.remote360SnackbarRootLayout, "field 'remote360SnackbarRootLayout'", LinearLayout.class);
}

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 23 fields set in the constructor are nulled here in the same order, so the activity
    // keeps no references to the old views. Any field added to the constructor needs a matching
    // line here.
    target.errorMessageTextView = null;
    target.anErrorOccurredLayout = null;
    target.errorMessageLayout = null;
    target.transmissionExecutionStateWidget = null;
    target.warningSign = null;
    target.connectionToSecureServerImageView = null;
    target.activatingCameraSystemImageView = null;
    target.takingPicturesImageView = null;
    target.uploadingPicturesImageView = null;
    target.receivingAndRenderingDataImageView = null;
    target.connectionToSecureServerViewSwitcher = null;
    target.connectionToSecureServerTextView = null;
    target.activatingCameraSystemViewSwitcher = null;
    target.activatingCameraSystemTextView = null;
    target.takingPicturesViewSwitcher = null;
    target.takingPicturesTextView = null;
    target.uploadingPicturesViewSwitcher = null;
    target.uploadingPicturesTextView = null;
    target.receivingAndRenderingDataViewSwitcher = null;
    target.receivingAndRenderingDataTextView = null;
    target.tryAgainButton = null;
    target.transmissionActivity = null;
    target.remote360SnackbarRootLayout = null;

    // The target is dropped last, which also lets a repeated unbind be detected by the check
    // above.
    this.target = null;
  }
}
