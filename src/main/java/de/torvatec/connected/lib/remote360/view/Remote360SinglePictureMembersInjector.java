package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import javax.inject.Provider;

/**
 * Fills a Remote360SinglePictureActivity from five providers. This screen has no formatter or data
 * source, only a MessageViewModel presenter and subscriptions on top of the shared fields.
 */
public final class Remote360SinglePictureMembersInjector implements MembersInjector<Remote360SinglePictureActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<rx.Observable<Boolean>> booleanObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> commonHelperProvider;
  private final Provider<MessageViewModel> modelProvider;

  public Remote360SinglePictureMembersInjector(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<MessageViewModel> modelProvider) {  
    // Enforced only with assertions enabled. Otherwise nulls are kept, and injection throws a
    // NullPointerException when get() is called on them.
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
  }

  public static MembersInjector<Remote360SinglePictureActivity> create(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<MessageViewModel> modelProvider) {  
      return new Remote360SinglePictureMembersInjector(commonProvider, booleanObservableProvider, subscriptionsProvider, commonHelperProvider, modelProvider);
  }

  @Override
  public void injectMembers(Remote360SinglePictureActivity instance) {
    injectActivity(instance);
  }

  /**
   * Throws on a null activity. Superclass fields are injected before this screen's own, so values
   * set here take effect after the shared ones.
   */
  public void injectActivity(Remote360SinglePictureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonHelperProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Presenter and subscriptions come from separate providers, so swapping these two lines
    // changes nothing the activity can see.
    instance.viewModel = modelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
