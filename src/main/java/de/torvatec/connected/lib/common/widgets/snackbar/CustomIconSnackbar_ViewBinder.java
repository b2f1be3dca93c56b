/*
 * Binds a CustomIconSnackbar by creating its unbinder, which performs the view lookups at once and
 * is returned so the bindings can be cleared later.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomIconSnackbar_ViewBinder implements ViewBinder<CustomIconSnackbar> {
    @Override
    public Unbinder bind(Finder finder, CustomIconSnackbar target, Object source) {
        return new CustomIconSnackbarUnbinder<>(target, finder, source);
    }
}
