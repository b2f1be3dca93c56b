/*
 * Binds a SettingsFragment's toolbar, toolbar title and settings list by view id from the given
 * source. The views are assigned in the constructor, and unbind leaves them unchanged.
 */
package de.torvatec.connected.lib.settings.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

public class SettingsFragmentUnbinder<T extends SettingsFragment> implements Unbinder {
  protected T target;

  public SettingsFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked. The description string names the field in
    // ButterKnife's error when the id is absent or has the wrong view type.
    target.toolbar = finder.findRequiredViewAsType(source, AppResources.IdRes.settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.settings_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
