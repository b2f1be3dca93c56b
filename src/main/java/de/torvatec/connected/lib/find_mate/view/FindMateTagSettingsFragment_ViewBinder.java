/*
 * Gives ButterKnife a binder for FindMateTagSettingsFragment: bind wraps the target, finder and
 * source in a FindMateTagSettingsFragmentBinder and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.find_mate.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMateTagSettingsFragment_ViewBinder implements ViewBinder<FindMateTagSettingsFragment> {
  @Override
  public Unbinder bind(Finder finder, FindMateTagSettingsFragment target, Object source) {
    return new FindMateTagSettingsFragmentBinder<>(target, finder, source);
  }
}
