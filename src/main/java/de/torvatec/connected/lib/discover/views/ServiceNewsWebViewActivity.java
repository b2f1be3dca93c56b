/*
 * Opens the URL passed under the serviceNews_url extra in a web view, with a loading dialog shown
 * until the page finishes. newIntent packs the URL. Each onResume shows the dialog and, for a
 * non-empty URL, installs a WebViewClient and loads the page. If a load error was reported before
 * the page finished, the web view is hidden and the dialog shows an offline error. Otherwise the
 * page title becomes the activity title and the dialog is dismissed.
 */
package de.torvatec.connected.lib.discover.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;

/**
 * Activity that shows the details of a Discover news item in a web view.
 */
public class ServiceNewsWebViewActivity extends BaseActivity
{


    /**
     * WebView where the details of the news are rendered.
     */
    @BindView (R2.id.details_web_view)
    WebView discoverDetailsWebView;


    private String newsUrl;

    private LoadingDialog loadingDialog;


    public static Intent newIntent(Context context, String contentUrl)
    {
        Intent intent = new Intent(context, ServiceNewsWebViewActivity.class);
        intent.putExtra("serviceNews_url", contentUrl);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.activity_service_news);

        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the title until the loaded page supplies its own in onPageFinished.
        setTitle(null);
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.StringResources.loading));
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Shown on every resume, so returning to the activity reloads the page behind a fresh
        // dialog.
        loadingDialog.show(getSupportFragmentManager(), "NewsDetails");
        newsUrl = getIntent().getStringExtra("serviceNews_url");
        // Only a non-empty URL is loaded.
        if (StringUtils.isNotEmpty(newsUrl))
        {
            observeState();
        }
    }


    @Override
    protected void onPause()
    {
        loadingDialog.onPause();
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean returnValue;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }


    private void observeState()
    {

        // Fully transparent, so the layout background shows behind the page.
        discoverDetailsWebView.setBackgroundColor(Color.TRANSPARENT);
        discoverDetailsWebView.setWebViewClient(new WebViewClient()
        {
            // Per-client flag; observeState installs a new client for each load, so an earlier
            // failure does not carry over.
            private boolean hasError = false;


            @Override
            public void onPageFinished(WebView view, String url)
            {
                // The flag set in onReceivedError decides between the error and success outcomes
                // once the page finishes.
                if (hasError)
                {
                    view.setVisibility(View.GONE);
                    loadingDialog.showErrorMessage(getString(AppResources.StringResources.internet_connection_offline_error));
                }
                else
                {
                    setTitle(view.getTitle());
                    loadingDialog.dismiss();
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                hasError = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        discoverDetailsWebView.loadUrl(newsUrl);
    }
}
