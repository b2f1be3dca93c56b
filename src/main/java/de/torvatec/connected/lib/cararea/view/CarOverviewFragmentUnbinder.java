/*
 * Looks up each view of the car overview layout by id and assigns it to the matching field of a
 * CarOverviewFragment, then clears those fields on unbind. The constructor does all the binding at
 * once. unbind may run only once, because it drops its target reference and a second call throws
 * IllegalStateException.
 */
package de.torvatec.connected.lib.cararea.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.permissions.views.RequestPermissionBanner;

/**
 * Binds the views of a {@link CarOverviewFragment} with ButterKnife.
 */
public class CarOverviewFragmentUnbinder<T extends CarOverviewFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife fails if the id is absent from source or the view is not
   * of the given class. The quoted field names appear only in those failure messages.
   */
  public CarOverviewFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    target.locationPermissionBanner = finder.findRequiredViewAsType(source, R.id.locationPermissionBanner, "field 'locationPermissionBanner'", RequestPermissionBanner.class);
    target.carAreaContainer = finder.findRequiredViewAsType(source, R.id.car_area_container, "field 'carAreaContainer'", FrameLayout.class);
    target.collapsingToolbar = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationPermissionBanner = null;
    target.carAreaContainer = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Dropping the target both releases the fragment and marks this binder as used.
    this.target = null;
  }
}
