/*
 * Binds the error-details activity for ButterKnife: bind passes the target, finder and source to a
 * new RemoteServiceErrorDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.remote_services.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteServiceErrorDetailsActivity_ViewBinder implements ViewBinder<RemoteServiceErrorDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, RemoteServiceErrorDetailsActivity target, Object source) {
        return new RemoteServiceErrorDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
