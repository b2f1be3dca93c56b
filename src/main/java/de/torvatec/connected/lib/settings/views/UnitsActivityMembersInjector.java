/*
 * Injects a UnitsActivity from five providers stored at construction. injectMembers passes the
 * presenter, secure-flag stream, subscriptions and session watcher to the BaseActivity and
 * AuthenticatedActivity helpers. It then sets the activity's viewModel and its own subscriptions
 * field. Both must be set before onCreate reaches showSafetyDialog.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModel;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class UnitsActivityMembersInjector implements MembersInjector<UnitsActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  /**
   * Supplies a stream of Boolean flag states, passed unchanged to the base helper.
   */
  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  /**
   * Used by the base helper, by the authenticated helper, and for UnitsActivity's own
   * subscriptions field.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<UnitSettingsViewModel> viewModelProvider;

  public UnitsActivityMembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<UnitSettingsViewModel> viewModelProvider) {
    // These asserts only fire with assertions enabled. Without them, a null provider is stored and
    // fails when used.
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
  }

  /**
   * Equivalent to the constructor, with the same provider order.
   */
  public static MembersInjector<UnitsActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<UnitSettingsViewModel> viewModelProvider) {
    return new UnitsActivityMembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(UnitsActivity instance) {
    // Stops before any member is set when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected base class first, then the authenticated layer, before
    // UnitsActivity's own fields.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.viewModel = viewModelProvider.get();
    // Sets the subscriptions field that UnitsActivity declares itself, the one showSafetyDialog
    // adds to. It is assigned separately from the helper calls above.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
