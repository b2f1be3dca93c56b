/*
 * Butter Knife's entry point for a RemoteServicesFragment. bind creates a
 * RemoteServicesFragment_ViewBinding, which looks up all views at once, and returns it as the
 * Unbinder the caller keeps for unbinding later.
 */
package de.torvatec.connected.lib.remote_services.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteServicesFragment_ViewBinder implements ViewBinder<RemoteServicesFragment> {
    @Override
    public Unbinder bind(Finder finder, RemoteServicesFragment target, Object source) {
        return new RemoteServicesFragment_ViewBinding<>(target, finder, source);
    }
}
