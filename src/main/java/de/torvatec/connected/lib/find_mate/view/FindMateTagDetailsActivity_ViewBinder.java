/*
 * Binds the detail activity's views for ButterKnife by handing the target, finder and source to
 * FindMateTagDetailsActivityBinding, which is returned as the Unbinder.
 */
package de.torvatec.connected.lib.find_mate.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMateTagDetailsActivity_ViewBinder implements ViewBinder<FindMateTagDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, FindMateTagDetailsActivity target, Object source) {
    return new FindMateTagDetailsActivityBinding<>(target, finder, source);
  }
}
