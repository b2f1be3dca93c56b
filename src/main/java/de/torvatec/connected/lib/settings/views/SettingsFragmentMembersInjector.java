/*
 * Fills a SettingsFragment's four dependencies from providers stored at construction. Unlike the
 * activity injectors, it calls no base-class helper. It writes settingsAdapter,
 * externalIntentFactory, viewModel and subscriptions directly, in that order.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsAdapterContract> settingsAdapterProvider;

  private final Provider<IntentFactory> externalIntentFactoryProvider;

  /**
   * The view model provider is a concrete SettingsViewModel, while the adapter is supplied through
   * its SettingsAdapterContract type.
   */
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public SettingsFragmentMembersInjector(
      Provider<SettingsAdapterContract> settingsAdapterProvider,
      Provider<IntentFactory> externalIntentFactoryProvider,
      Provider<SettingsViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // These checks happen only when assertions are enabled. Without them, a null provider is
    // stored and fails at its get() call.
    assert settingsAdapterProvider != null;
    this.settingsAdapterProvider = settingsAdapterProvider;
    assert externalIntentFactoryProvider != null;
    this.externalIntentFactoryProvider = externalIntentFactoryProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Thin wrapper around the constructor with the same argument order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsAdapterContract> settingsAdapterProvider,
      Provider<IntentFactory> externalIntentFactoryProvider,
      Provider<SettingsViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new SettingsFragmentMembersInjector(
        settingsAdapterProvider,
        externalIntentFactoryProvider,
        viewModelProvider,
        subscriptionsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets one get() call per injection. The four fields must be non-private and in
    // this package for these writes.
    instance.settingsAdapter = settingsAdapterProvider.get();
    instance.externalIntentFactory = externalIntentFactoryProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
