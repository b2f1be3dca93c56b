/*
 * Supplies a ChargingTimerWidget with its TimeFormatter from a provider handed in at construction.
 * The constructor and the static create method both just store that provider. injectMembers casts
 * its untyped argument and delegates to injectWidget, which rejects null before assigning the
 * field.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.formatting.TimeFormatter;

import javax.inject.Provider;

public final class ChargingTimerWidget_MembersInjector implements MembersInjector {
  private final Provider<TimeFormatter> timeFormatterProvider;

  @Override
  public void injectMembers(Object timerWidget) {
    injectWidget((ChargingTimerWidget) timerWidget);
  }

  public ChargingTimerWidget_MembersInjector(Provider<TimeFormatter> timeFormatterProvider) {
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ChargingTimerWidget> create(Provider<TimeFormatter> timeFormatterProvider) {
      return new ChargingTimerWidget_MembersInjector(timeFormatterProvider);
  }

  public void injectWidget(ChargingTimerWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each widget receives whatever the provider yields at
    // that moment.
    instance.timeFormatter = timeFormatterProvider.get();
  }
}
