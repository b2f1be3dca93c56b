/*
 * Writes the fragment's five views, looked up by id in source, into its fields. No listeners are
 * attached, so unbind has nothing to detach.
 */
package de.torvatec.connected.lib.app_hub.views;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.permissions.views.RequestPermissionBanner;

public class AppHubFragmentUnbinder<T extends AppHubFragment> implements Unbinder {
  protected T target;

  public AppHubFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so each id must resolve to a view of the stated type in source.
    target.layout = finder.findRequiredViewAsType(source, AppResources.IdRes.app_hub_fragment_layout, "field 'layout'", ViewGroup.class);
    target.appHubRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_hub_recycler_view, "field 'appHubRecyclerView'", EmptyStateRecyclerView.class);
    target.appHubEmptyStateView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_hub_empty_state_view, "field 'appHubEmptyStateView'", EmptyStateView.class);
    target.noA4APartnersAvailableTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.no_a4a_partners_available_text_view, "field 'noA4APartnersAvailableTextView'", TextView.class);
    // storagePermissionContainer is the same id the details activity binds, here typed as
    // RequestPermissionBanner.
    target.storagePermissionRelativeLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.storagePermissionContainer, "field 'storagePermissionRelativeLayout'", RequestPermissionBanner.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is dropped; the view fields on the fragment stay set.
    target = null;
  }
}
