/*
 * Binds the remote-services fragment's layouts and buttons to its fields, and routes clicks on
 * seven of the buttons to the fragment's handler methods. Each clickable button is found as a
 * plain View, cast for the fragment field, and saved in a private field so unbind can detach its
 * listener. The locate, climate-timer edit, charging-timer edit and activate-services buttons are
 * only assigned here and get no listener. unbind nulls all sixteen fragment fields, then removes
 * the seven listeners, and may run only once.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class RemoteServicesFragment_ViewBinding<T extends RemoteServicesFragment> implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings have been cleared.
   */
  protected T target;

  /**
   * This and the six View fields below mirror the seven clickable buttons. They exist only so
   * unbind can reach each listener-holding view after the fragment's fields are nulled.
   */
  private View lockButtonView;

  private View unlockButtonView;

  private View hornButtonView;

  private View headlightButtonView;

  private View activateClimateButtonView;

  private View remote360ButtonView;

  private View deactivateClimateTimerButtonView;

  public RemoteServicesFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every clickable button. Each listener is attached before the local
    // is reassigned, so every button keeps its own listener.
    View view;
    // The widget types here (LinearLayout, FrameLayout, RelativeLayout, Button) must match the
    // layout XML. Changing a view's type there without changing the fragment field makes the cast
    // fail at bind time.
    target.parentLayout = finder.findRequiredViewAsType(source, R.id.remote_parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.climateTimerLayout = finder.findRequiredViewAsType(source, R.id.remote_climateTimer_layout, "field 'climateTimerLayout'", LinearLayout.class);
    target.chargingTimerLayout = finder.findRequiredViewAsType(source, R.id.remote_charging_timer_layout, "field 'chargingTimerLayout'", LinearLayout.class);
    target.locateVehicleButton = finder.findRequiredViewAsType(source, R.id.locate_vehicle_button, "field 'locateVehicleButton'", Button.class);
    // The description names both the field and the handler method, so an error for a missing view
    // identifies both.
    view = finder.findRequiredView(source, R.id.remote_lock_button, "field 'lockButton' and method 'onClickLockButton'");
    target.lockButton = finder.castView(view, R.id.remote_lock_button, "field 'lockButton'", Button.class);
    lockButtonView = view;
    // The debounce means a quick double tap calls onClickLockButton only once. The same holds for
    // every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLockButton();
      }
    });
    view = finder.findRequiredView(source, R.id.remote_unlock_button, "field 'unlockButton' and method 'onClickUnlockButton'");
    target.unlockButton = finder.castView(view, R.id.remote_unlock_button, "field 'unlockButton'", Button.class);
    unlockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnlockButton();
      }
    });
    view = finder.findRequiredView(source, R.id.remote_horn_button, "field 'hornButton' and method 'onClickHornButton'");
    target.hornButton = finder.castView(view, R.id.remote_horn_button, "field 'hornButton'", Button.class);
    hornButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHornButton();
      }
    });
    view = finder.findRequiredView(source, R.id.remote_headlight_button, "field 'headlightButton' and method 'onClickHeadlightButton'");
    target.headlightButton = finder.castView(view, R.id.remote_headlight_button, "field 'headlightButton'", Button.class);
    headlightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeadlightButton();
      }
    });
    // The handler names do not always follow the field names: activateClimateButton calls
    // onClickClimateControlButton, and remote360Button calls onClickRemote3DViewButton.
    view = finder.findRequiredView(source, R.id.remote_climate_button, "field 'activateClimateButton' and method 'onClickClimateControlButton'");
    target.activateClimateButton = finder.castView(view, R.id.remote_climate_button, "field 'activateClimateButton'", Button.class);
    activateClimateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClimateControlButton();
      }
    });
    // This button is bound between two clickable ones but gets no listener here.
    target.editClimateTimerButton = finder.findRequiredViewAsType(source, R.id.remote_climate_timer_button, "field 'editClimateTimerButton'", Button.class);
    view = finder.findRequiredView(source, R.id.remote_remote_360_button, "field 'remote360Button' and method 'onClickRemote3DViewButton'");
    target.remote360Button = finder.castView(view, R.id.remote_remote_360_button, "field 'remote360Button'", Button.class);
    remote360ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemote3DViewButton();
      }
    });
    view = finder.findRequiredView(source, R.id.remote_deactivate_climate_timer_button, "field 'deactivateClimateTimerButton' and method 'onClickDeactivateClimateTimerButton'");
    target.deactivateClimateTimerButton = finder.castView(view, R.id.remote_deactivate_climate_timer_button, "field 'deactivateClimateTimerButton'", Button.class);
    deactivateClimateTimerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeactivateClimateTimerButton();
      }
    });
    // The remaining four lookups are plain field bindings with no click wiring.
    target.editChargingTimerButton = finder.findRequiredViewAsType(source, R.id.remote_charging_timer_button, "field 'editChargingTimerButton'", Button.class);
    target.accessBlockVehicleMoving = finder.findRequiredViewAsType(source, R.id.container_vehicle_moving, "field 'accessBlockVehicleMoving'", FrameLayout.class);
    target.accessBlockServicesDeactivated = finder.findRequiredViewAsType(source, R.id.container_remote_services_not_activated, "field 'accessBlockServicesDeactivated'", RelativeLayout.class);
    target.activateRemoteServicesButton = finder.findRequiredViewAsType(source, R.id.activate_remote_services_button, "field 'activateRemoteServicesButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentLayout = null;
    target.climateTimerLayout = null;
    target.chargingTimerLayout = null;
    target.locateVehicleButton = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.hornButton = null;
    target.headlightButton = null;
    target.activateClimateButton = null;
    target.editClimateTimerButton = null;
    target.remote360Button = null;
    target.deactivateClimateTimerButton = null;
    target.editChargingTimerButton = null;
    target.accessBlockVehicleMoving = null;
    target.accessBlockServicesDeactivated = null;
    target.activateRemoteServicesButton = null;

    // Removing each listener drops the anonymous class, and with it its captured reference to the
    // fragment. The saved view is needed because the fragment field was nulled above.
    lockButtonView.setOnClickListener(null);
    lockButtonView = null;

    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;

    hornButtonView.setOnClickListener(null);
    hornButtonView = null;

    headlightButtonView.setOnClickListener(null);
    headlightButtonView = null;

    activateClimateButtonView.setOnClickListener(null);
    activateClimateButtonView = null;

    remote360ButtonView.setOnClickListener(null);
    remote360ButtonView = null;

    deactivateClimateTimerButtonView.setOnClickListener(null);
    deactivateClimateTimerButtonView = null;


    // Cleared last so the guard at the top catches any repeated call.
    this.target = null;
  }
}
