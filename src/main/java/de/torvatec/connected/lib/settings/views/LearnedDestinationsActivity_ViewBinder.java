/*
 * A binder for LearnedDestinationsActivity whose bind call makes a new
 * LearnedDestinationsActivityUnbinder from the given target, finder and source.
 */
package de.torvatec.connected.lib.settings.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LearnedDestinationsActivity_ViewBinder implements ViewBinder<LearnedDestinationsActivity> {

    @Override
    public Unbinder bind(Finder finder, LearnedDestinationsActivity target, Object source) {
        return new LearnedDestinationsActivityUnbinder<>(target, finder, source);
    }
}
