/*
 * Implements ViewBinder for the pre-login activity: each bind call returns a new unbinder.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EulaWebViewPreLoginActivity_ViewBinder implements ViewBinder<EulaWebViewPreLoginActivity> {
    @Override
    public Unbinder bind(Finder finder, final EulaWebViewPreLoginActivity target, Object source) {
        // The unbinder's constructor performs the view lookup.
        return new EulaWebViewPreLoginActivityUnbinder<>(target, finder, source);
    }
}
