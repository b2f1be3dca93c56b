/*
 * Binds the tag list fragment's views for ButterKnife, returning a FindMateTagListFragmentBinding
 * that also serves as the Unbinder.
 */
package de.torvatec.connected.lib.find_mate.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMateTagListFragment_ViewBinder implements ViewBinder<FindMateTagListFragment> {
  @Override
  public Unbinder bind(Finder finder, FindMateTagListFragment target, Object source) {
    return new FindMateTagListFragmentBinding<>(target, finder, source);
  }
}
