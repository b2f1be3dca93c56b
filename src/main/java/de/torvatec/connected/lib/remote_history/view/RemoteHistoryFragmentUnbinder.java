/*
 * Finds the fragment's four views by id and stores them in its fields, and routes taps on the
 * refresh button to onRefreshHistoryClick. unbind nulls the fields and removes the click listener,
 * and a second unbind throws because target is already null.
 */
package de.torvatec.connected.lib.remote_history.view;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class RemoteHistoryFragmentUnbinder<T extends RemoteHistoryFragment> implements Unbinder {
  protected T target;

  private View refreshButtonView;

  public RemoteHistoryFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.remote_history_results_recycler_view, "field 'recyclerView'", EmptyStateRecyclerView.class);
    View view;
    // Fetched as a plain View because the same view serves both as the historyReloadFab field and
    // as the click source; the description string names both for the failure message.
    view = finder.findRequiredView(source, R.id.refresh_button, "field 'historyReloadFab' and method 'onRefreshHistoryClick'");
    target.historyReloadFab = finder.castView(view, R.id.refresh_button, "field 'historyReloadFab'", FloatingActionButton.class);
    // Kept in this object so unbind can remove the listener even though the fragment's own field
    // is nulled first.
    refreshButtonView = view;
    // Butterknife's DebouncingOnClickListener debounces repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshHistoryClick();
      }
    });
    target.historyLoading = finder.findRequiredViewAsType(source, R.id.history_loading, "field 'historyLoading'", ProgressBar.class);
    target.emptyStateView = finder.findRequiredViewAsType(source, R.id.remote_history_results_empty_view, "field 'emptyStateView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.historyReloadFab = null;
    target.historyLoading = null;
    target.emptyStateView = null;

    // Clearing the listener drops its captured reference to the fragment, so the button can no
    // longer call into it.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;

    this.target = null;
  }
}
