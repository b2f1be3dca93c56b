/*
 * A WebView that shows one legal page chosen by a LegalDestination and reports that page's title
 * string resource to a TitleCallback. setRoute pushes the route into a BehaviorRelay that keeps
 * the latest value. When the view is attached, it is injected with a link provider and a
 * CompositeSubscription and then subscribes to the relay, so a route set before attachment is
 * shown once the view is attached. Each route loads either markup from getLegalUrl or an asset URL
 * from getAssetUrl, and records a title. Links to non-asset URLs leave the view through an
 * ACTION_VIEW intent.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import de.torvatec.connected.lib.routing.LegalDestination;

public class EulaWebView extends WebView {

    /**
     * Filled by injection in onAttachedToWindow and null before it; showRoute only runs from the
     * subscription made after that injection.
     */
    EulaLinkProvider presenter;

    /**
     * Holds the route subscription; it is injected on attach and unsubscribed on detach.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Keeps the latest route and replays it to each new subscriber, so setRoute may be called
     * before the view is attached.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<LegalDestination> routeSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private TitleCallback                   titleCallback;
    /**
     * Boxed so that null can mean no route has been shown yet; updateTitle sends nothing while it
     * is null.
     */
    private Integer                         titleResId;

    public EulaWebView(Context context) {
        super(context);
        configureWebView(context);
    }

    public EulaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureWebView(context);
    }

    public EulaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureWebView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Injection must come first, because observeRoute adds to the injected subscriptions
        // field.
        ConnectedApplication.getInstance().createEulaWebViewComponent().inject(this);

        observeRoute();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Route updates stop before the component is released.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseEulaWebViewComponent();

        super.onDetachedFromWindow();
    }

    // --------------------------------------------------------------------------------------------
    //
    // api
    //
    // --------------------------------------------------------------------------------------------

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
        updateTitle();
    }

    public void setRoute(LegalDestination route) {
        // Reaches showRoute only while attached; otherwise the relay keeps the route for the next
        // subscription.
        routeSubject.call(route);
    }

    // --------------------------------------------------------------------------------------------
    //
    // util
    //
    // --------------------------------------------------------------------------------------------
    private void configureWebView(final Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bundled asset pages stay in the web view, everything else opens externally
                boolean handled = false;
                boolean isAssetUrl = url.contains("android_asset");
                if (!isAssetUrl) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);

                    handled = true;
                }
                return handled;
            }
        });
        // Transparent so that the layout behind the view shows through wherever the page draws no
        // background.
        setBackgroundColor(Color.TRANSPARENT);
    }

    private void observeRoute() {
        // distinctUntilChanged skips a route equal to the last one delivered, so setting the same
        // route twice loads it once. A new subscription after re-attachment gets the latest route
        // replayed and loads it again.
        subscriptions.add(
                routeSubject.distinctUntilChanged()
                        .subscribe(o -> showRoute(o)));
    }

    private void showRoute(LegalDestination route) {
        switch (route) {
            case TERMS_OF_USE_SCREEN:
                titleResId = AppResources.StringResources.privacy_and_terms_terms_of_use_title;
                // The string from getLegalUrl is passed as HTML markup, not as an address to
                // fetch.
                loadHtml(presenter.getLegalUrl(route));
                break;
            case PRIVACY_POLICY_SCREEN:
                titleResId = AppResources.StringResources.privacy_and_terms_privacy_policy_title;
                loadHtml(presenter.getLegalUrl(route));
                break;

            case CONNECTED_DRIVE_TERMS_SCREEN:
                titleResId = AppResources.StringResources.privacy_and_terms_connected_drive_terms;
                loadHtml(presenter.getLegalUrl(route));
                break;

            case IMPRINT_SCREEN:
                titleResId = AppResources.StringResources.privacy_and_terms_imprint;
                // Imprint and license pages are loaded by URL instead, from getAssetUrl.
                loadUrl(presenter.getAssetUrl(route));
                break;
            case LICENSE_INFORMATION_SCREEN:
                titleResId = AppResources.StringResources.privacy_and_terms_license_information;
                loadUrl(presenter.getAssetUrl(route));
                break;
            // Other routes load nothing and leave titleResId as it was, so updateTitle re-sends
            // any earlier title.
            default:
                break;
        }

        updateTitle();
    }

    private void loadHtml(String html) {
        // The encoding is given so non-ASCII text is read as UTF-8. The markup is taken as is, not
        // URL-decoded, so '%' and '#' in it stay.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void updateTitle() {
        // Both setTitleCallback and showRoute call this, so the title is delivered once a callback
        // and a shown route both exist, whichever came first.
        if (titleCallback != null && titleResId != null) {
            titleCallback.setTitle(titleResId);
        }
    }

    // ---------------------------------------------------------
    // callback
    // ---------------------------------------------------------
    public interface TitleCallback {
        /**
         * Receives a string resource id, not text.
         */
        void setTitle(int titleResId);
    }

}
