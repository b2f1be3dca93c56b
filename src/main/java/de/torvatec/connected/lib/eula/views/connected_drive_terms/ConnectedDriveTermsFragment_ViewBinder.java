/*
 * Lets ButterKnife bind a ConnectedDriveTermsFragment. bind delegates to a new
 * ConnectedDriveTermsFragmentUnbinder and returns it, so the fragment can unbind in onDestroyView.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class ConnectedDriveTermsFragment_ViewBinder
    implements ViewBinder<ConnectedDriveTermsFragment> {
  @Override
  public Unbinder bind(Finder finder, final ConnectedDriveTermsFragment target, Object source) {
    return new ConnectedDriveTermsFragmentUnbinder<>(target, finder, source);
  }
}
