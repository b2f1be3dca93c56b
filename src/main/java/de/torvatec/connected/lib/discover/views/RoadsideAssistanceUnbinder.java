/*
 * Binds the phone-number layout of a RoadsideAssistanceActivity and wires the call button to
 * openPhoneApplication. unbind clears the field, detaches the listener and drops the target, and
 * it may run only once.
 */
package de.torvatec.connected.lib.discover.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class RoadsideAssistanceUnbinder<T extends RoadsideAssistanceActivity> implements Unbinder {
  protected T target;
  /**
   * The button is kept here because the target has no field for it, and unbind needs it to remove
   * the listener.
   */
  private View phoneCallButton;

  public RoadsideAssistanceUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.roadSideAssistanceLinearLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.roadside_assistance_phone_number_linear_layout, "field 'roadSideAssistanceLinearLayout'", LinearLayout.class);
    phoneCallButton = finder.findRequiredView(source, de.torvatec.connected.lib.R.id.roadside_assistance_phone_call_button, "method 'openPhoneApplication'");
    // Butter Knife's debouncing listener ignores clicks that arrive while an earlier click is
    // still pending, so rapid taps open the phone app once.
    phoneCallButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openPhoneApplication();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roadSideAssistanceLinearLayout = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the view.
    phoneCallButton.setOnClickListener(null);
    phoneCallButton = null;

    this.target = null;
  }
}
