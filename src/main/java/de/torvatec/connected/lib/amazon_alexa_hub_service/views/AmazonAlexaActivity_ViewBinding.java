/*
 * Looks up the block_alexa_switch view in the source and assigns it to the activity's
 * blockAlexaSwitch; unbind clears that field again.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.views;

import android.support.v7.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class AmazonAlexaActivity_ViewBinding<T extends AmazonAlexaActivity> implements Unbinder {
  protected T target;

  public AmazonAlexaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup, so the layout must contain this id as a SwitchCompat, or binding fails.
    target.blockAlexaSwitch = finder.findRequiredViewAsType(source, R.id.block_alexa_switch, "field 'blockAlexaSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blockAlexaSwitch = null;

    this.target = null;
  }
}
