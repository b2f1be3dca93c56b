/*
 * Shows one URL in a WebView, with the title and URL read from the extras that createIntent sets.
 * In onCreate the activity injects its resolver, JavascriptBridge and subscription set from a web
 * component, and onDestroy releases that component. The bridge is exposed to page JavaScript as
 * "BMWOneAndroid", and its observables drive the activity. Title changes update the toolbar. Photo
 * requests pass a camera-permission check and then launch the bridge's photo intent. An exit event
 * finishes the activity. Token and refresh-failure events resolve or reject promises back in the
 * page. The spinner state is subscribed in onResume and dropped in onPause, and it shows or hides
 * a loading dialog.
 */
package de.torvatec.connected.lib.web_view.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.util.WebViewPromiseBridge;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.webview.KeyValueEntry;
import de.torvatec.connected.lib.common.widgets.webview.KeyValuePair;
import de.torvatec.connected.lib.common.widgets.webview.WebViewLoadingClient;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.photo.PhotoSource;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;

public class WebViewActivity extends AuthenticatedActivity {

    /**
     * Injected. Used in shouldOverrideUrlLoading to turn a clicked URL into a dial Intent when it
     * can.
     */
    IntentFactory urlIntentResolver;

    JavascriptBridge webViewPresenter;

    /**
     * Holds every subscription made in setupViews for the whole activity lifetime. It is
     * unsubscribed once, in onDestroy.
     */
    rx.subscriptions.CompositeSubscription subscriptions30;

    private LoadingDialog loadingDialog;
    /**
     * Kept apart from subscriptions30 because the spinner subscription lives only from onResume to
     * onPause.
     */
    private rx.Subscription stateSubscription;

    /**
     * Fires once camera permission is known to be granted, either at once or after the permission
     * dialog. Its subscriber launches the photo intent.
     */
    private PublishRelay<Void> cameraPermissionSubject;

    /**
     * Set by showSafetyDialog. That must run before setupViews and onBackPressed, which
     * dereference it.
     */
    private WebView webView;

    /**
     * The "url" and "title" keys must match the extras read in setupViews.
     */
    public static Intent createIntent(@NonNull final Context ctx, @NonNull final String url, @NonNull final String title) {
        final Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) { // Go back in the web view's history if possible
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean useSuper;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button acts like back, so it steps back through web history
                // before leaving the activity, and the item is reported as handled.
                onBackPressed();
                useSuper = true;
                break;
            default:
                useSuper = super.onOptionsItemSelected(item);
        }
        return useSuper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Code 1 matches requestCameraPermission. Only the first result is checked because
            // only CAMERA is requested. If permission is denied, nothing is emitted and no photo
            // intent starts.
            case 1: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    cameraPermissionSubject.call(null);
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before setupViews, which uses webViewPresenter, urlIntentResolver
        // and subscriptions30.
        BMWOneA4AApplication.getInstance().createWebComponent().inject(this);

        setContentView(AppResources.layout.activity_web_view);
        // Only looks up the WebView from the layout, which setupViews needs.
        showSafetyDialog();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeLoadingState();
    }

    @Override
    protected void onPause() {
        // Guards against onPause running without a prior subscription, or after the subscription
        // has already ended.
        if ((stateSubscription != null) && !stateSubscription.isUnsubscribed()) {
            stateSubscription.unsubscribe();
        }

        loadingDialog.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The bridge is torn down and the subscriptions cleared before the web component that
        // supplied them is released.
        webViewPresenter.deinit();
        subscriptions30.unsubscribe();
        BMWOneA4AApplication.getInstance().releaseWebComponent();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result, including the one from the photo intent started with
        // getPhotoRequestCode, to the bridge. The result is not passed to super.
        webViewPresenter.onActivityResult(requestCode, resultCode, data);
    }

    private void showSafetyDialog() {
        webView = (WebView) findViewById(AppResources.id.web_view_container);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews() {
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.string.loading));

        cameraPermissionSubject = PublishRelay.create();

        final Intent intent = getIntent();

        // Without an Intent, no page is configured or loaded, but the bridge subscriptions below
        // are still registered.
        if (intent != null) {
            final String title = intent.getStringExtra("title");
            setTitle(title);
            final String url = intent.getStringExtra("url");

            final WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webView.addJavascriptInterface(webViewPresenter, "BMWOneAndroid");
            webView.setBackgroundColor(Color.TRANSPARENT);
            // The host of the start URL decides which links stay inside the WebView. With a null
            // URL, startHost is null and no link is sent outside.
            final String startHost = url != null ? Uri.parse(url).getHost() : null;

            webView.setWebViewClient(new WebViewLoadingClient(webViewPresenter.getSpinnerAction()) {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // The resolver is asked first. A non-null Intent is launched and the
                        // WebView load is cancelled. A resolver failure is only printed, and the
                        // host check below still runs.
                        final Intent intent = urlIntentResolver.dialIntent(url);
                        if (intent != null) {
                            startActivity(intent);
                            return true;
                        }
                    } catch (UnspecifiedException e) {
                        e.printStackTrace();
                    }
                    // Example: with a start host of host-a, a link to host-b is handed to an
                    // external ACTION_VIEW handler and returns true. A link to HOST-A matches,
                    // because the comparison ignores case, so it returns false and loads in the
                    // WebView.
                    if (startHost != null && !startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }
            });
            webView.loadUrl(url);
        }

        // Setup subscriptions
        subscriptions30.add(webViewPresenter.observeWebPageTitle()
                .subscribe(new rx.functions.Action1() {

                    // The Action1 here is raw, so each call casts its argument. An emission of a
                    // different type would throw ClassCastException.
                    @Override
                    public void call(Object o) {
                        handleTitle((String) o);
                    }

                    public void handleTitle(@NonNull final String title) {
                        setTitle(title);
                    }
                }));

        subscriptions30.add(webViewPresenter.observeImageSource()
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleImageSource((PhotoSource) o);
                    }

                    public void handleImageSource(@NonNull PhotoSource photoSource) {
                        // Without camera permission, the request goes out and the flow resumes in
                        // onRequestPermissionsResult. With permission, the relay fires straight
                        // away and both paths reach handleUpload.
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestCameraPermission();
                        } else {
                            cameraPermissionSubject.call(null);
                        }
                    }
                }));

        subscriptions30.add(cameraPermissionSubject
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleUpload((Void) o);
                    }

                    public void handleUpload(Void aVoid) {
                        // A null intent from the bridge means nothing is launched. Otherwise the
                        // result comes back through onActivityResult to the bridge.
                        final Intent photoIntent = webViewPresenter.getPhotoIntent();
                        if (photoIntent != null) {
                            startActivityForResult(photoIntent, webViewPresenter.getPhotoRequestCode());
                        }
                    }
                }));

        subscriptions30.add(webViewPresenter.observeExit()
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleExit((Boolean) o);
                    }

                    // The emitted value is ignored, so any emission closes the activity.
                    public void handleExit(Boolean dontCare) {
                        finish();
                    }
                }));

        subscriptions30.add(webViewPresenter.observeGcdmToken()
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleGcdmToken((KeyValueEntry)o);
                    }

                    public void handleGcdmToken(@NonNull KeyValueEntry gcdmToken) {
                        // Resolves the page's pending JavaScript promise with the token entry.
                        // Refresh failures below reject it instead.
                        WebViewPromiseBridge.resolvePromise(webView, gcdmToken);
                    }
                }));

        subscriptions30.add(webViewPresenter.observeRefreshFailures()
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleRefreshFailure((KeyValuePair)o);
                    }

                    public void handleRefreshFailure(@NonNull KeyValuePair reason) {
                        WebViewPromiseBridge.rejectPromise(webView, reason);
                    }
                }));
    }

    private void subscribeLoadingState() {
        // A new subscription is made on each resume and replaces the reference. The previous one
        // was already ended in onPause.
        stateSubscription = webViewPresenter.observeSpinner()
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        handleLoadingState((LoadingState) o);
                    }

                    public void handleLoadingState(@NonNull LoadingState newState) {
                        switch (newState) {
                            case INIT_LOADING:
                                if (!loadingDialog.isAdded()) {
                                    // Avoid showing the dialog a second time
                                    loadingDialog.show(getSupportFragmentManager(), "CDPreActivation");
                                }
                                break;
                            case LOADING_COMPLETED:
                                // Allowing state loss avoids an exception if the completion
                                // arrives after the activity state has been saved.
                                loadingDialog.dismissAllowingStateLoss();
                                break;
                            // Any other LoadingState leaves the dialog as it is.
                            default:
                                // NOP
                                break;
                        }

                    }
                });
    }

    private void requestCameraPermission() {
        // Request code 1 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }
}
