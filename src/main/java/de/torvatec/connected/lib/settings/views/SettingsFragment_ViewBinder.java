/*
 * A binder for SettingsFragment whose bind call makes a new SettingsFragmentUnbinder from the
 * given target, finder and source.
 */
package de.torvatec.connected.lib.settings.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsFragment_ViewBinder implements ViewBinder<SettingsFragment> {

    @Override
    public Unbinder bind(Finder finder, SettingsFragment target, Object source) {
        return new SettingsFragmentUnbinder<>(target, finder, source);
    }
}
