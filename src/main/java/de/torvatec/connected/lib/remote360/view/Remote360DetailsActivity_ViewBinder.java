/*
 * Binds a Remote360DetailsActivity by returning a new Remote360DetailsBinding, constructed from
 * target, finder and source, as the Unbinder for that activity.
 */
package de.torvatec.connected.lib.remote360.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * View binder for {@link Remote360DetailsActivity}.
 */
public final class Remote360DetailsActivity_ViewBinder implements ViewBinder<Remote360DetailsActivity>
{
    @Override
    public Unbinder bind(final Finder finder, final Remote360DetailsActivity target, final Object source)
    {
        return new Remote360DetailsBinding<Remote360DetailsActivity>(target, finder, source);
    }
}
