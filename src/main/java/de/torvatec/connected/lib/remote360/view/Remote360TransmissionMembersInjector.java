package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import javax.inject.Provider;

/**
 * Fills a Remote360TransmissionActivity. Its own fields are the TransmissionViewModel, kept as
 * controller, subscriptions, and a TimeFormatter, kept as timeConverter.
 */
public final class Remote360TransmissionMembersInjector implements MembersInjector<Remote360TransmissionActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<rx.Observable<Boolean>> booleanObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> commonHelperProvider;
  private final Provider<TransmissionViewModel> modelProvider;
  private final Provider<TimeFormatter> featureProvider;

  public Remote360TransmissionMembersInjector(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<TransmissionViewModel> modelProvider, Provider<TimeFormatter> featureProvider) {  
    // Runs only with assertions enabled. A null provider is otherwise stored and throws a
    // NullPointerException when first asked for a value.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert booleanObservableProvider != null;
    this.booleanObservableProvider = booleanObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert featureProvider != null;
    this.featureProvider = featureProvider;
  }

  /**
   * Static factory that passes all six providers straight to the constructor.
   */
  public static MembersInjector<Remote360TransmissionActivity> create(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<TransmissionViewModel> modelProvider, Provider<TimeFormatter> featureProvider) {  
      return new Remote360TransmissionMembersInjector(commonProvider, booleanObservableProvider, subscriptionsProvider, commonHelperProvider, modelProvider, featureProvider);
  }

  @Override
  public void injectMembers(Remote360TransmissionActivity instance) {
    injectActivity(instance);
  }

  /**
   * A null activity throws before any injection. The order is base layer, authenticated layer,
   * then this screen, with every provider queried anew on each call.
   */
  public void injectActivity(Remote360TransmissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonHelperProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.controller = modelProvider.get();
    // The subscriptions provider is called again here, after the superclass injectors used it.
    // Sharing one object depends on the provider's scope.
    instance.subscriptions = subscriptionsProvider.get();
    instance.timeConverter = featureProvider.get();
  }
}
