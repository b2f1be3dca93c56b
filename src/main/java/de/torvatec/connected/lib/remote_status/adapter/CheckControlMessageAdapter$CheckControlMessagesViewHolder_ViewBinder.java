/*
 * Gives ButterKnife the binder for the check-control view holder; bind just returns a
 * CheckControlMessagesUnbinder, whose constructor looks up the holder's three views in the source.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckControlMessageAdapter$CheckControlMessagesViewHolder_ViewBinder implements ViewBinder<CheckControlMessageAdapter.CheckControlMessagesViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CheckControlMessageAdapter.CheckControlMessagesViewHolder target, Object source) {
        return new CheckControlMessagesUnbinder<>(target, finder, source);
    }

}
