/*
 * Hands ButterKnife a RemoteStatusFragmentUnbinder, whose constructor performs all view lookups
 * for the fragment.
 */
package de.torvatec.connected.lib.remote_status.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteStatusFragment_ViewBinder implements ViewBinder<RemoteStatusFragment> {
    @Override
    public Unbinder bind(Finder finder, RemoteStatusFragment target, Object source) {
        return new RemoteStatusFragmentUnbinder<>(target, finder, source);
    }
}
