package de.torvatec.connected.lib.common.widgets.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

/**
 * WebViewClient that reports page loading to a loading state relay: INIT_LOADING when a page
 * starts, LOADING_COMPLETED when it has finished.
 */
public class WebViewLoadingClient extends WebViewClient {

    private final BehaviorRelay<LoadingState> loadingState;

    public WebViewLoadingClient(BehaviorRelay<LoadingState> loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadingState.call(LoadingState.INIT_LOADING);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadingState.call(LoadingState.LOADING_COMPLETED);
    }
}
