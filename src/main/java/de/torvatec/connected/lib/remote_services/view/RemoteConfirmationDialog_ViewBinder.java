/*
 * ButterKnife entry point for the confirmation dialog: bind creates the matching _ViewBinding,
 * whose Unbinder releases the bound views.
 */
package de.torvatec.connected.lib.remote_services.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteConfirmationDialog_ViewBinder implements ViewBinder<RemoteConfirmationDialog> {
    @Override
    public Unbinder bind(Finder finder, RemoteConfirmationDialog target, Object source) {
        return new RemoteConfirmationDialog_ViewBinding<>(target, finder, source);
    }
}
