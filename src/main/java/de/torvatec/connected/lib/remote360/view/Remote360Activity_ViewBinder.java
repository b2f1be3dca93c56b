/*
 * Binds a Remote360Activity by returning a new Remote360ActivityViewBinding, built from target,
 * finder and source, as its Unbinder.
 */
package de.torvatec.connected.lib.remote360.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * View binder for {@link Remote360Activity}.
 */
public final class Remote360Activity_ViewBinder implements ViewBinder<Remote360Activity>
{
    @Override
    public Unbinder bind(final Finder finder, final Remote360Activity target, final Object source)
    {
        return new Remote360ActivityViewBinding<Remote360Activity>(target, finder, source);
    }
}
