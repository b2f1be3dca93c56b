/*
 * ButterKnife binding for the tutorial page fragment. The constructor looks up the title,
 * description and image views by id and requires each to exist with the expected type. unbind
 * nulls those fields and drops the target, so a second call to unbind throws
 * IllegalStateException.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class FirstTimeUseTutorialPageFragmentUnbinder<T extends FirstTimeUseTutorialPageFragment> implements Unbinder {
  protected T target;

  public FirstTimeUseTutorialPageFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.tutorial_page_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.tutorial_page_description, "field 'descriptionTextView'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, AppResources.IdRes.tutorial_page_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.imageView = null;

    this.target = null;
  }
}
