/*
 * Shows the bundled about.html in a WebView with JavaScript on and the injected about view model
 * exposed to the page's scripts as "About". The app's version name is written into a text view.
 * Injection has to come before setupWebView, because that method uses both injected fields. Links
 * clicked in the page never load inside the WebView: they go to an external intent, and a snackbar
 * error appears if that fails.
 */
package de.torvatec.connected.lib.settings.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutWebActivity extends AuthenticatedActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutWebActivity.class);
    }

    @BindView(R.id.web_view_about) WebView webView;
    @BindView(R.id.app_version_text_view) TextView appVersionTextView;

    AboutViewModelContract aboutViewModel;
    IntentFactory externalIntentFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Fills aboutViewModel and externalIntentFactory. setupWebView below reads both, so this
        // call must come before it.
        ConnectedApplication.getInstance().createSettingsComponent().inject(this);

        ButterKnife.bind(this);

        setupWebView();
        loadAppVersion();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A fully transparent colour, so the activity's own background shows behind the page.
        webView.setBackgroundColor(0x00000000);

        // Registered before loadUrl so that the page loaded next can already call the view model
        // through the global name "About".
        webView.addJavascriptInterface(aboutViewModel, "About");

        webView.loadUrl("file:///android_asset/about.html");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    startActivity(externalIntentFactory.webUrlIntent(url));
                } catch (UnspecifiedException e) {
                    showAppNotAvailableError();
                }
                // Returning true tells the WebView the URL has been handled, so the about page
                // stays in place whether or not the external intent started.
                return true;
            }
        });
    }

    public void loadAppVersion() {
        try {
            // The activity asks about its own package with no extra flags. If the lookup throws
            // anyway, it is only logged and the version text view keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionTextView.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.error("Version name not found", e);
        }
    }

    private void showAppNotAvailableError() {
        SnackbarUtils.makeError(
                webView,
                getString(R.string.phone_application_not_available_error_message), Snackbar.LENGTH_LONG).show();
    }
}
