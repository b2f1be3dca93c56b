package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the subscriptions and itemClickHandler fields of SelectCarSeriesFragment.
 */
public final class SelectCarSeriesFragmentMembersInjector implements MembersInjector<SelectCarSeriesFragment> {
  private final Provider<CompositeSubscription> schedulerProvider;

  /**
   * Supplies the AlertDialogConfigFactory stored in itemClickHandler.
   */
  private final Provider<AlertDialogConfigFactory> carSeriesAdapterProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise a null provider fails later, at get().
   */
  public SelectCarSeriesFragmentMembersInjector(Provider<CompositeSubscription> schedulerProvider, Provider<AlertDialogConfigFactory> carSeriesAdapterProvider) {  
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert carSeriesAdapterProvider != null;
    this.carSeriesAdapterProvider = carSeriesAdapterProvider;
  }

  public static MembersInjector<SelectCarSeriesFragment> create(Provider<CompositeSubscription> schedulerProvider, Provider<AlertDialogConfigFactory> carSeriesAdapterProvider) {  
      return new SelectCarSeriesFragmentMembersInjector(schedulerProvider, carSeriesAdapterProvider);
  }

  @Override
  public void injectMembers(SelectCarSeriesFragment instance) {  
    // Checked before any get() call, so no provider is touched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = schedulerProvider.get();
    instance.itemClickHandler = carSeriesAdapterProvider.get();
  }

  public void injectFragment(SelectCarSeriesFragment fragment) {  
    injectMembers(fragment);
  }
}
