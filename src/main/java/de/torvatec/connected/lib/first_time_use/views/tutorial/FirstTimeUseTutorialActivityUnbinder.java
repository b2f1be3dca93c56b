/*
 * ButterKnife binding for the tutorial activity's five view fields. The constructor looks up each
 * view by id and requires it to exist with the expected type. unbind nulls those fields and drops
 * the target, so a second call to unbind throws IllegalStateException.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.view_pager.ViewPagerIndicator;

public class FirstTimeUseTutorialActivityUnbinder<T extends FirstTimeUseTutorialActivity> implements Unbinder {
  protected T target;

  public FirstTimeUseTutorialActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has the wrong type. The quoted
    // field name is the text used in that failure.
    target.viewPager = finder.findRequiredViewAsType(source, AppResources.IdRes.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = finder.findRequiredViewAsType(source, AppResources.IdRes.view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.skipButton = finder.findRequiredViewAsType(source, AppResources.IdRes.skip_button, "field 'skipButton'", Button.class);
    target.nextButton = finder.findRequiredViewAsType(source, AppResources.IdRes.next_button, "field 'nextButton'", Button.class);
    target.doneButton = finder.findRequiredViewAsType(source, AppResources.IdRes.done_button, "field 'doneButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the repeated call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.skipButton = null;
    target.nextButton = null;
    target.doneButton = null;

    this.target = null;
  }
}
