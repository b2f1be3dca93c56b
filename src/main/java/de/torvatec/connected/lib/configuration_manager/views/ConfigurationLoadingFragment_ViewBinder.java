/*
 * Adapts ButterKnife's ViewBinder contract for ConfigurationLoadingFragment by constructing its
 * unbinder.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the views of a {@link ConfigurationLoadingFragment}.
 */
public final class ConfigurationLoadingFragment_ViewBinder implements
        ViewBinder<ConfigurationLoadingFragment> {
    @Override
    public Unbinder bind(final Finder finder,
            final ConfigurationLoadingFragment target,
            Object source) {
        // The view lookups happen inside the unbinder's constructor, so the views are bound before
        // this returns.
        return new ConfigurationLoadingFragment_Unbinder<>(target, finder, source);
    }

}
