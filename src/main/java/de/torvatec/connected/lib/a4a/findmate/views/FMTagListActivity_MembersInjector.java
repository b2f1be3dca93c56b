/*
 * Dagger MembersInjector that fills FMTagListActivity's four package-private dependency fields:
 * subscription, a4aHelper, viewModel and cdsMetaService. injectMembers sets all four at once from
 * their providers, while the static inject methods each set a single field. Every assignment calls
 * get() on its provider at injection time.
 */
package de.torvatec.connected.lib.a4a.findmate.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class FMTagListActivity_MembersInjector implements MembersInjector<FMTagListActivity> {
  private final Provider<CompositeSubscription> subscriptionProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<IFMTagListActivityViewModel> viewModelProvider;
  private final Provider<ICdsMetaService> cdsMetaServiceProvider;

  public FMTagListActivity_MembersInjector(
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IFMTagListActivityViewModel> viewModelProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, in injectMembers.
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
  }

  public static MembersInjector<FMTagListActivity> create(
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<IFMTagListActivityViewModel> viewModelProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider) {
    return new FMTagListActivity_MembersInjector(subscriptionProvider, a4aHelperProvider, viewModelProvider, cdsMetaServiceProvider);
  }

  @Override
  public void injectMembers(FMTagListActivity instance) {
    // A null target fails at once with a clear message instead of a NullPointerException on the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }

  /**
   * Sets only the subscription field, leaving the other three fields as they are.
   */
  public static void injectSubscription(FMTagListActivity instance, Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(FMTagListActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(FMTagListActivity instance, Provider<IFMTagListActivityViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectCdsMetaService(FMTagListActivity instance, Provider<ICdsMetaService> cdsMetaServiceProvider) {
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }
}
