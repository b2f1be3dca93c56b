/*
 * Injects a SelectCarSeriesFragment from two providers. injectMembers rejects a null fragment,
 * then calls get() once on each provider and writes the results to subscriptions and then
 * dialogFactory. The constructor and create() only store the providers, so nothing is fetched
 * before injection.
 */
package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the subscriptions and dialogFactory fields of SelectCarSeriesFragment.
 */
public final class SelectCarSeriesFragmentMembersInjector implements MembersInjector<SelectCarSeriesFragment> {
  /**
   * Supplies the CompositeSubscription stored in subscriptions, read once per injectMembers call.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Supplies the AlertDialogConfigFactory stored in dialogFactory.
   */
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;

  public SelectCarSeriesFragmentMembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {  
    // These checks run only when assertions are enabled. With assertions off, a null provider
    // fails later, at get() inside injectMembers.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<SelectCarSeriesFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {  
      return new SelectCarSeriesFragmentMembersInjector(subscriptionsProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(SelectCarSeriesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subscriptionsProvider.get();
    instance.dialogFactory = dialogFactoryProvider.get();
  }

  /**
   * Delegates to injectMembers and has the same null check.
   */
  public void injectFragment(SelectCarSeriesFragment fragment) {  
    injectMembers(fragment);
  }
}
