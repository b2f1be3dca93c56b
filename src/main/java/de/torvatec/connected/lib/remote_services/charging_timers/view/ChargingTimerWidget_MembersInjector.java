package de.torvatec.connected.lib.remote_services.charging_timers.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.formatting.TimeFormatter;

import javax.inject.Provider;

/**
 * Fills the injected TimeFormatter field of ChargingTimerWidget from the given provider.
 */
public final class ChargingTimerWidget_MembersInjector implements MembersInjector {
  private final Provider<TimeFormatter> provider;

  @Override
  public void injectMembers(Object timerWidget) {
    injectWidget((ChargingTimerWidget) timerWidget);
  }

  public ChargingTimerWidget_MembersInjector(Provider<TimeFormatter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChargingTimerWidget> create(Provider<TimeFormatter> provider) {
      return new ChargingTimerWidget_MembersInjector(provider);
  }

  public void injectWidget(ChargingTimerWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection. Whether widgets share one formatter depends on
    // the provider.
    instance.timeFormatter = provider.get();
  }
}
