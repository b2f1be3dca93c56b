/*
 * Entry point ButterKnife uses for AnimatableLoadingButton: bind passes the finder, target and
 * source to a new AnimatableLoadingButtonUnbinder, whose constructor assigns the fields.
 */
package de.torvatec.connected.lib.common.widgets.button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnimatableLoadingButton_ViewBinder implements ViewBinder<AnimatableLoadingButton> {
  @Override
  public Unbinder bind(final Finder finder, final AnimatableLoadingButton target, Object source) {
    return new AnimatableLoadingButtonUnbinder<>(target, finder, source);
  }
}
