package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the subscriptions and itemClickHandler fields of SelectCarSeriesFragment.
 */
public final class SelectCarSeriesFragmentMembersInjector implements MembersInjector<SelectCarSeriesFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Supplies the AlertDialogConfigFactory stored in itemClickHandler.
   */
  private final Provider<AlertDialogConfigFactory> itemClickHandlerProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise a null provider fails later, at get().
   */
  public SelectCarSeriesFragmentMembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<AlertDialogConfigFactory> itemClickHandlerProvider) {  
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert itemClickHandlerProvider != null;
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<SelectCarSeriesFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<AlertDialogConfigFactory> itemClickHandlerProvider) {  
      return new SelectCarSeriesFragmentMembersInjector(subscriptionsProvider, itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(SelectCarSeriesFragment instance) {  
    // Checked before any get() call, so no provider is touched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subscriptionsProvider.get();
    instance.itemClickHandler = itemClickHandlerProvider.get();
  }

  public void injectFragment(SelectCarSeriesFragment fragment) {  
    injectMembers(fragment);
  }
}
