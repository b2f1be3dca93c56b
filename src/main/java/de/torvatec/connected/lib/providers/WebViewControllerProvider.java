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

/**
 * Supplies the JavascriptBridge. WebViewModule builds a new JavascriptBridgeImpl on each get(),
 * and all six dependencies are fetched again.
 */
public final class WebViewControllerProvider implements Factory {
  private final WebViewModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IntentFactory> sessionProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  /**
   * Fully qualified because plain b_2 already names the implemented app.injection interface.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
  private final Provider<UserSession> authStoreProvider;
  private final Provider<TokenRefresher> tokenRefresherProvider;

  public WebViewControllerProvider(WebViewModule module, Provider<Context> contextProvider, Provider<IntentFactory> sessionProvider, Provider<SchedulerProvider> settingsProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<UserSession> authStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    // Runs only with assertions enabled. Otherwise a null provider surfaces at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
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
    // settingsProvider feeds the SchedulerProvider and schedulerProvider the rx.i.b_2. Both go to
    // different parameters of createWebViewController.
    return Preconditions.checkNotNull(module.createWebViewController(contextProvider.get(), sessionProvider.get(), settingsProvider.get(), schedulerProvider.get(), authStoreProvider.get(), tokenRefresherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JavascriptBridge> create(WebViewModule module, Provider<Context> contextProvider, Provider<IntentFactory> sessionProvider, Provider<SchedulerProvider> settingsProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<UserSession> authStoreProvider, Provider<TokenRefresher> tokenRefresherProvider) {
    return new WebViewControllerProvider(module, contextProvider, sessionProvider, settingsProvider, schedulerProvider, authStoreProvider, tokenRefresherProvider);
  }
}
