package de.torvatec.connected.lib.providers;

import android.content.Context;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;
import e.a.a_2;

/**
 * Supplies the JavascriptBridge. WebViewModule builds a new JavascriptBridgeImpl on each get(),
 * and all six dependencies are fetched again.
 */
public final class WebViewControllerProvider implements b_2 {
  private final WebViewModule module;
  private final a_2<Context> contextProvider;
  private final a_2<IntentFactory> sessionProvider;
  private final a_2<SchedulerProvider> settingsProvider;
  /**
   * Fully qualified because plain b_2 already names the implemented app.injection interface.
   */
  private final a_2<rx.i.b_2> schedulerProvider;
  private final a_2<UserSession> authStoreProvider;
  private final a_2<TokenRefresher> tokenRefresherProvider;

  public WebViewControllerProvider(WebViewModule module, a_2<Context> contextProvider, a_2<IntentFactory> sessionProvider, a_2<SchedulerProvider> settingsProvider, a_2<rx.i.b_2> schedulerProvider, a_2<UserSession> authStoreProvider, a_2<TokenRefresher> tokenRefresherProvider) {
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
    return d_2.a(module.createWebViewController(contextProvider.get(), sessionProvider.get(), settingsProvider.get(), schedulerProvider.get(), authStoreProvider.get(), tokenRefresherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<JavascriptBridge> create(WebViewModule module, a_2<Context> contextProvider, a_2<IntentFactory> sessionProvider, a_2<SchedulerProvider> settingsProvider, a_2<rx.i.b_2> schedulerProvider, a_2<UserSession> authStoreProvider, a_2<TokenRefresher> tokenRefresherProvider) {
    return new WebViewControllerProvider(module, contextProvider, sessionProvider, settingsProvider, schedulerProvider, authStoreProvider, tokenRefresherProvider);
  }
}
