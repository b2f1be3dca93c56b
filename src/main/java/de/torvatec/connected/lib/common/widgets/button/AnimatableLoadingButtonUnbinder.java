/*
 * Fills and clears the three view fields of an AnimatableLoadingButton for ButterKnife. The
 * constructor looks up each view by id in the source and assigns it, and the finder fails if a
 * view is missing or has the wrong type. unbind nulls the same fields and drops the target.
 */
package de.torvatec.connected.lib.common.widgets.button;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class AnimatableLoadingButtonUnbinder<T extends AnimatableLoadingButton> implements Unbinder {
  protected T target;


  public AnimatableLoadingButtonUnbinder(final T target, Finder finder, Object source) {

    this.target = target;
    View view;

    view=finder.findRequiredViewAsType(source, AppResources.IdRes.animated_loading_button_layout, "field 'layout'", RelativeLayout.class);
    target.layout = (RelativeLayout) view;

    view=finder.findRequiredViewAsType(source, AppResources.IdRes.rotatingImage, "field 'imageView'", ImageView.class);
    target.imageView = (ImageView) view;

    view=finder.findRequiredViewAsType(source, AppResources.IdRes.buttonText, "field 'textView'", TextView.class);
    target.textView = (TextView) view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and returns, so unbinding twice does nothing.
    if (target == null) {
      return;
    }

    target.layout = null;
    target.imageView = null;
    target.textView = null;

    this.target = null;
  }
}
