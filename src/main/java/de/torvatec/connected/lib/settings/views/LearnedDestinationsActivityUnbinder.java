package de.torvatec.connected.lib.settings.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

/**
 * On construction, binds the recycler view of LearnedDestinationsActivity and its empty state
 * view. unbind does not clear them.
 */
public class LearnedDestinationsActivityUnbinder<T extends LearnedDestinationsActivity> implements Unbinder {
  protected T target;

  public LearnedDestinationsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source or holds another view type. The
    // quoted field name appears in the error.
    target.recyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.learned_destinations_recycler_view, "field 'recyclerView'", EmptyStateRecyclerView.class);
    target.emptyStateView = finder.findRequiredViewAsType(source, AppResources.IdRes.learned_destinations_empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
  }
}
