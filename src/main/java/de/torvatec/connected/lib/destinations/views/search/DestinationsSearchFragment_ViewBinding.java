/*
 * Binds the fragment's view fields and its generic search click handler to views found in the
 * source, and undoes this in unbind. The constructor looks up each view by id as a required view,
 * so a missing or wrongly typed view fails the binding; each description string names the affected
 * field for that error. unbind nulls the same fields and removes the click listener, and can run
 * only once.
 */
package de.torvatec.connected.lib.destinations.views.search;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class DestinationsSearchFragment_ViewBinding<T extends DestinationsSearchFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  protected T target;

  private View genericSearchButtonView;

  public DestinationsSearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, AppResources.IdRes.destinations_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, AppResources.IdRes.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.destinations_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.quickSearchRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.quick_search_destinations_recycler_view, "field 'quickSearchRecyclerView'", RecyclerView.class);
    // Looked up untyped first because the same view serves both the field and the click listener.
    view = finder.findRequiredView(source, AppResources.IdRes.destination_generic_search_button, "field 'genericSearchButton' and method 'genericSearch'");
    target.genericSearchButton = finder.castView(view, AppResources.IdRes.destination_generic_search_button, "field 'genericSearchButton'", FloatingActionButton.class);
    // Kept so unbind can still remove the listener after the target's field has been cleared.
    genericSearchButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // calls genericSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genericSearch();
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, AppResources.IdRes.destinations_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.quickSearchRecyclerView = null;
    target.genericSearchButton = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the target, so the button no longer keeps the
    // fragment reachable.
    genericSearchButtonView.setOnClickListener(null);
    genericSearchButtonView = null;

    this.target = null;
  }
}
