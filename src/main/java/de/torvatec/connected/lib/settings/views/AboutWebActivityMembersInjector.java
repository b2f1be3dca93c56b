/*
 * Fills an AboutWebActivity's dependencies from six stored providers. Building the injector,
 * directly or through create, only keeps the providers, and nothing is fetched until injectMembers
 * runs. injectMembers first passes the shared providers to the BaseActivity and
 * AuthenticatedActivity injection helpers. It then writes the activity's own aboutViewModel and
 * externalIntentFactory fields from the matching providers.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class AboutWebActivityMembersInjector implements MembersInjector<AboutWebActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  /**
   * The provider yields an Observable<Boolean>, not a Boolean, so the activity receives a stream
   * of flag states rather than one value.
   */
  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  /**
   * Handed to both the base-activity helper and the authenticated-activity helper in
   * injectMembers.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<AboutViewModelContract> viewModelProvider;

  private final Provider<IntentFactory> externalIntentFactoryProvider;

  public AboutWebActivityMembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AboutViewModelContract> viewModelProvider,
      Provider<IntentFactory> externalIntentFactoryProvider) {
    // These asserts are checked only when Java assertions are enabled. Otherwise a null provider
    // is stored as is and first shows up when injectMembers uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert externalIntentFactoryProvider != null;
    this.externalIntentFactoryProvider = externalIntentFactoryProvider;
  }

  /**
   * Adds nothing beyond the constructor, so callers must pass the providers in the same order.
   */
  public static MembersInjector<AboutWebActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AboutViewModelContract> viewModelProvider,
      Provider<IntentFactory> externalIntentFactoryProvider) {
    return new AboutWebActivityMembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        viewModelProvider,
        externalIntentFactoryProvider);
  }

  @Override
  public void injectMembers(AboutWebActivity instance) {
    // Rejecting null here means no helper call or field write runs against a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, base activity then authenticated layer, and this activity's own
    // fields are set last.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These direct writes need aboutViewModel and externalIntentFactory to be non-private fields
    // visible in this package. Each provider is asked once per injection.
    instance.aboutViewModel = viewModelProvider.get();
    instance.externalIntentFactory = externalIntentFactoryProvider.get();
  }
}
