/*
 * Assigns the eula_web_view view to a pre-login activity's eulaWebView field on construction and
 * clears it on unbind, holding the target only until then.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class EulaWebViewPreLoginActivityUnbinder<T extends EulaWebViewPreLoginActivity> implements Unbinder {
    protected T target;

    public EulaWebViewPreLoginActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not an EulaWebView.
        target.eulaWebView = finder.findRequiredViewAsType(source, AppResources.IdRes.eula_web_view, "field 'eulaWebView'",
                EulaWebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.eulaWebView = null;

        this.target = null;
    }
}
