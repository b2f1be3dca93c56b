/*
 * Creates the fragment's unbinder, whose constructor does all view lookups and click wiring, and
 * returns it for later unbinding.
 */
package de.torvatec.connected.lib.remote_history.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteHistoryFragment_ViewBinder implements ViewBinder<RemoteHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, RemoteHistoryFragment target, Object source) {
    return new RemoteHistoryFragmentUnbinder<>(target, finder, source);
  }
}
