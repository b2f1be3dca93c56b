/*
 * Finds each view field of a RemoteStatusFragment in the given source through a ButterKnife Finder
 * when constructed, and nulls all of them again on unbind so the fragment no longer holds views.
 * The binding is done in one pass in the constructor. unbind works only once, because it drops its
 * target at the end and later calls return early.
 */
package de.torvatec.connected.lib.remote_status.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.remote_status.widgets.RemoteEfficiencyItem;

public class RemoteStatusFragmentUnbinder<T extends RemoteStatusFragment> implements Unbinder {
    /**
     * Null after unbind, which makes any later unbind call return early.
     */
    protected T target;

    /**
     * source is the root view passed to ButterKnife.bind. Every lookup happens here, so the fields
     * are usable as soon as construction finishes.
     */
    public RemoteStatusFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails with an error naming the field when the view is missing or of
        // another type, which stops the binding at that field.
        target.cbsListView = finder.findRequiredViewAsType(source, AppResources.IdRes.cbs_list_recycler_view, "field 'cbsListView'", RecyclerView.class);
        target.ccmListView = finder.findRequiredViewAsType(source, AppResources.IdRes.ccm_list_recycler_view, "field 'ccmListView'", RecyclerView.class);
        target.mileageTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.mileage_text_view, "field 'mileageTextView'", TextView.class);
        target.mileageLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.mileage_layout, "field 'mileageLayout'", LinearLayout.class);
        target.statusLoading = finder.findRequiredViewAsType(source, AppResources.IdRes.status_loading, "field 'statusLoading'", ProgressBar.class);
        target.ccmContainerLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.ccm_container, "field 'ccmContainerLayout'", LinearLayout.class);
        target.cbsContainerLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.cbs_container, "field 'cbsContainerLayout'", LinearLayout.class);
        target.efficiencyContainerLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_container, "field 'efficiencyContainerLayout'", LinearLayout.class);
        target.remoteEfficiencyTimestampItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_timestamp, "field 'remoteEfficiencyTimestampItem'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyTotalDistanceItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_total_distance, "field 'remoteEfficiencyTotalDistanceItem'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyElectricDistanceDriven = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_electric_distance_driven, "field 'remoteEfficiencyElectricDistanceDriven'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyCombustionConsumptionItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_combustion_consumption, "field 'remoteEfficiencyCombustionConsumptionItem'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyElectricConsumptionItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_electric_consumption, "field 'remoteEfficiencyElectricConsumptionItem'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyRecuperationItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_recurpation, "field 'remoteEfficiencyRecuperationItem'", RemoteEfficiencyItem.class);
        target.remoteEfficiencyDurationItem = finder.findRequiredViewAsType(source, AppResources.IdRes.efficiency_duration, "field 'remoteEfficiencyDurationItem'", RemoteEfficiencyItem.class);
        target.emptyStateView = finder.findRequiredViewAsType(source, AppResources.IdRes.remote_status_empty_state, "field 'emptyStateView'", EmptyStateView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local once, so the checks and assignments below work on the same
        // reference.
        T target = this.target;
        if (target == null) {
            return;
        }

        target.cbsListView = null;
        target.ccmListView = null;
        target.mileageTextView = null;
        target.mileageLayout = null;
        target.statusLoading = null;
        target.ccmContainerLayout = null;
        target.cbsContainerLayout = null;
        target.efficiencyContainerLayout = null;
        target.remoteEfficiencyTimestampItem = null;
        target.remoteEfficiencyTotalDistanceItem = null;
        target.remoteEfficiencyElectricDistanceDriven = null;
        target.remoteEfficiencyCombustionConsumptionItem = null;
        target.remoteEfficiencyElectricConsumptionItem = null;
        target.remoteEfficiencyRecuperationItem = null;
        target.remoteEfficiencyDurationItem = null;
        target.emptyStateView = null;

        // Dropping the target last makes unbind a no-op on any repeated call.
        this.target = null;
    }
}
