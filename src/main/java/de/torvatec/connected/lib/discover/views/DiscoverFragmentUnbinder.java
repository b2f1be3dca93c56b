/*
 * Fills the eight view fields of a DiscoverFragment from a layout source, and later clears them.
 * The constructor looks up each view by resource id through the Finder and writes it straight into
 * the target's fields. unbind nulls those same fields and then drops its own target reference, so
 * each instance can be unbound only once.
 */
package de.torvatec.connected.lib.discover.views;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;

public class DiscoverFragmentUnbinder<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  public DiscoverFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // For each lookup, the quoted text names the field in the error that Butter Knife raises when
    // the view is absent or has another type. Binding therefore fails at construction rather than
    // leaving a null field.
    target.layout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.discover_fragment_layout, "field 'layout'", ViewGroup.class);
    target.toolbar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.serviceTitleLinearLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.service_title_layout, "field 'serviceTitleLinearLayout'", LinearLayout.class);
    target.showAllServicesButton = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.show_all_services_button, "field 'showAllServicesButton'", Button.class);
    target.serviceRecyclerView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.discover_services_recycler_view, "field 'serviceRecyclerView'", RecyclerView.class);
    target.compatibleAppsItemLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.item_discover_others, "field 'compatibleAppsItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.serviceTitleLinearLayout = null;
    target.showAllServicesButton = null;
    target.serviceRecyclerView = null;
    target.compatibleAppsItemLayout = null;

    // Clearing the target is what marks this binder as used, which the null check above relies on.
    this.target = null;
  }
}
