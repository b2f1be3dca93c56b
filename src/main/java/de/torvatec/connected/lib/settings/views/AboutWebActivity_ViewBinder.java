/*
 * A binder for AboutWebActivity whose bind call makes a new AboutWebActivityUnbinder from the
 * target, finder and source each time.
 */
package de.torvatec.connected.lib.settings.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutWebActivity_ViewBinder implements ViewBinder<AboutWebActivity> {

    @Override
    public Unbinder bind(Finder finder, AboutWebActivity target, Object source) {
        return new AboutWebActivityUnbinder<>(target, finder, source);
    }
}
