/*
 * Supplies a JavascriptBridge by fetching a Context, an IntentFactory, a SchedulerProvider, an
 * RxJava CompositeSubscription, a UserSession and a TokenRefresher. It passes them to
 * WebViewModule.createWebViewController, which builds a new JavascriptBridgeImpl from them. Since
 * the module method always constructs, each get() returns a separate bridge, though the objects
 * inside may be shared depending on their own providers. The six providers are queried in field
 * order on every call.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;
import javax.inject.Provider;

public final class WebViewControllerProvider implements Factory {
  private final WebViewModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Uses the fully qualified RxJava type because this file does not import CompositeSubscription.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  /**
   * Holds the UserSession, which the module receives as authStore.
   */
  private final Provider<UserSession> authStoreProvider;
  private final Provider<TokenRefresher> tokenRefresherProvider;

  public WebViewControllerProvider(WebViewModule module, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<UserSession> authStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    // Asserted only with assertions enabled; a null otherwise fails inside
    // provideWebViewController.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert tokenRefresherProvider != null;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public Object get() {
    return provideWebViewController();
  }

  public JavascriptBridge provideWebViewController() {
    // A failure in any provider stops evaluation there, so later providers are not queried and no
    // bridge is made.
    return Preconditions.checkNotNull(module.createWebViewController(contextProvider.get(), intentFactoryProvider.get(), schedulerProvider.get(), compositeSubscriptionProvider.get(), authStoreProvider.get(), tokenRefresherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the new factory without building a bridge.
   */
  public static Factory<JavascriptBridge> create(WebViewModule module, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<UserSession> authStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    return new WebViewControllerProvider(module, contextProvider, intentFactoryProvider, schedulerProvider, compositeSubscriptionProvider, authStoreProvider, tokenRefresherProvider);
  }
}
