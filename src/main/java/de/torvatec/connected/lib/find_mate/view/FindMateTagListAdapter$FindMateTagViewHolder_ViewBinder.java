/*
 * Implements ButterKnife's ViewBinder for the adapter's tag view holder, delegating to
 * FindMateTagViewHolderBinding and returning it so the bindings can later be released.
 */
package de.torvatec.connected.lib.find_mate.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMateTagListAdapter$FindMateTagViewHolder_ViewBinder implements ViewBinder<FindMateTagListAdapter.FindMateTagViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FindMateTagListAdapter.FindMateTagViewHolder target, Object source) {
    return new FindMateTagViewHolderBinding<>(target, finder, source);
  }
}
