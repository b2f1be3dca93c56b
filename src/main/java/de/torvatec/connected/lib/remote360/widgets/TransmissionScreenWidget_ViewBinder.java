/*
 * ButterKnife's entry point for TransmissionScreenWidget. bind builds a
 * TransmissionScreenWidgetUnbinder, whose constructor does all the lookups at once, and returns it
 * for a later unbind.
 */
package de.torvatec.connected.lib.remote360.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** AUTO GENERATED */
@SuppressWarnings("ALL")
public final class TransmissionScreenWidget_ViewBinder implements ViewBinder<TransmissionScreenWidget> {
  @Override
  public Unbinder bind(Finder finder, TransmissionScreenWidget target, Object source) {
    return new TransmissionScreenWidgetUnbinder(target, finder, source);
  }
}
