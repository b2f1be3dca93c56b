/*
 * Gives ButterKnife the binder for the condition-based service view holder; bind just returns a
 * ConditionBasedServicesUnbinder, whose constructor looks up the holder's three views in the
 * source.
 */
package de.torvatec.connected.lib.remote_status.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConditionBasedServicesListAdapter$ConditionBasedServicesViewHolder_ViewBinder implements ViewBinder<ConditionBasedServicesListAdapter.ConditionBasedServicesViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ConditionBasedServicesListAdapter.ConditionBasedServicesViewHolder target, Object source) {
        return new ConditionBasedServicesUnbinder<>(target, finder, source);
    }

}
