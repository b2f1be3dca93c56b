/*
 * Implements ViewBinder for the post-login activity: each bind call returns a new unbinder.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EulaWebViewPostLoginActivity_ViewBinder implements ViewBinder<EulaWebViewPostLoginActivity> {
    @Override
    public Unbinder bind(Finder finder, final EulaWebViewPostLoginActivity target, Object source) {
        // The unbinder's constructor does the view lookup, so binding happens here.
        return new EulaWebViewPostLoginActivityUnbinder<>(target, finder, source);
    }
}
