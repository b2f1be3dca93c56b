/*
 * Supplies a RoadsideAssistanceActivity with its intentFactory field. The factory comes from the
 * provider on every injection, so each call stores whatever the provider returns at that moment.
 * create is a static shortcut for the constructor.
 */
package de.torvatec.connected.lib.discover.views;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.torvatec.connected.lib.intent.IntentFactory;

public final class RoadsideAssistanceMembersInjector implements MembersInjector<RoadsideAssistanceActivity> {
  private final Provider<IntentFactory> dialIntentFactoryProvider_;

  public RoadsideAssistanceMembersInjector(Provider<IntentFactory> dialIntentFactoryProvider_) {
    // This check runs only when assertions are enabled, so a null provider can otherwise pass and
    // fail later in injectActivity.
    assert dialIntentFactoryProvider_ != null;
    this.dialIntentFactoryProvider_ = dialIntentFactoryProvider_;
  }

  public static MembersInjector<RoadsideAssistanceActivity> create(Provider<IntentFactory> dialIntentFactoryProvider_) {
    return new RoadsideAssistanceMembersInjector(dialIntentFactoryProvider_);
  }

  @Override
  public void injectMembers(RoadsideAssistanceActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RoadsideAssistanceActivity rsaActivity) {
    // A null activity is rejected before the provider is asked for anything.
    if (rsaActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    rsaActivity.intentFactory = dialIntentFactoryProvider_.get();
  }
}
