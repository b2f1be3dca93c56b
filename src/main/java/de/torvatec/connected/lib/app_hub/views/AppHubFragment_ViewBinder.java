/*
 * Lets ButterKnife bind the fragment: each bind call returns a new unbinder that fills the view
 * fields in its constructor.
 */
package de.torvatec.connected.lib.app_hub.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHubFragment_ViewBinder implements ViewBinder<AppHubFragment> {
  @Override
  public Unbinder bind(Finder finder, AppHubFragment target, Object source) {
    return new AppHubFragmentUnbinder<>(target, finder, source);
  }
}
