/*
 * Looks up the four unit choice views of a UnitsActivity from the given source and stores them in
 * the activity's fields, then clears those fields again on unbind. Every lookup happens at once in
 * the constructor, and unbind may run once per binding.
 */
package de.torvatec.connected.lib.settings.views;

import android.support.v7.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class UnitsActivityViewBinding<T extends UnitsActivity> implements Unbinder {
  protected T target;

  public UnitsActivityViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType requires a view with this id that is an AppCompatCheckedTextView; the
    // quoted text names the field in the error raised when it is not found.
    target.metric = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.metric, "field 'metric'", AppCompatCheckedTextView.class);
    target.imperial = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.imperial, "field 'imperial'", AppCompatCheckedTextView.class);
    target.imperialUk = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.imperial_uk, "field 'imperialUk'", AppCompatCheckedTextView.class);
    target.japan = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.japan, "field 'japan'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.metric = null;
    target.imperial = null;
    target.imperialUk = null;
    target.japan = null;

    this.target = null;
  }
}
