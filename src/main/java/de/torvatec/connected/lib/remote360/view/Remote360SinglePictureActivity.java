/*
 * Shows one stored picture in a WebView. The picture's file path must arrive in the intent extras
 * under "remote360ExecutionInformationPathKey"; if it is missing or empty, a toast is shown and
 * the activity finishes. Otherwise the WebView is set up, the path is put into the injected view
 * model, and the view model's message stream is observed. Each emitted path is HTML-encoded into a
 * file URL inside a small page, and that page is loaded into the WebView. onDestroy ends the
 * subscriptions and releases the injected component.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;

/**
 * Opened with createIntent plus the path extra.
 */
public class Remote360SinglePictureActivity extends AuthenticatedActivity {
    /**
     * Holds the picture path: setMessage stores it, and getMessage is the stream that the display
     * subscribes to.
     */
    MessageViewModel viewModel;

    rx.subscriptions.CompositeSubscription subscriptions;

    @BindView(AppResources.IdResources.remote360_webview)
    WebView webView;

    public static Intent createIntent(Context context) {
        return new Intent(context, Remote360SinglePictureActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the view model is used further down, since viewModel and
        // subscriptions are null until then.
        ConnectedApplication.getInstance().createRemote360SinglePictureViewComponent().inject(this);
        setContentView(AppResources.LayoutIds.activity_remote_360_single_picture);
        ButterKnife.bind(this);

        final Bundle intentExtras = getIntent().getExtras();
        // All three checks must pass: extras exist, the key is present, and its string is not
        // empty.
        if (intentExtras != null && intentExtras.containsKey("remote360ExecutionInformationPathKey")
                && !StringUtils.isEmpty(intentExtras.getString("remote360ExecutionInformationPathKey"))) {

            // The WebView is configured before any path is observed, so the settings are already
            // in place when the first page loads.
            showSafetyDialog();
            final String imagePath = intentExtras.getString("remote360ExecutionInformationPathKey");

            viewModel.setMessage(imagePath);

            observePicturePath();
        } else {
            Toast.makeText(getApplicationContext(), getString(AppResources.StringResources.remote_360_try_again), Toast.LENGTH_LONG).show();
            // The toast is made with the application context, so it stays visible after this
            // activity finishes.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disables long clicks on the web view and sets up zooming and scaling.
     */
    private void showSafetyDialog() {
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        // Pinch zoom is enabled while the on-screen zoom buttons are hidden by the next call.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setBackgroundColor(android.graphics.Color.BLACK);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        //This will set the web view to the smallest available zoom level.
        webView.setInitialScale(1);
        // Works together with the initial scale of 1, so the page starts fully zoomed out at the
        // wide viewport's width.
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Observing the path where the picture is stored.
     */
    private void observePicturePath() {
        // Every path the view model emits reloads the WebView with that picture.
        subscriptions.add(viewModel.getMessage().subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String imagePath) {
                showPicture(imagePath);
            }
        }));
    }

    /**
     * Shows the picture by embedding it into an html string.
     * @param imagePath the path of where the picture is stored.
     */
    private void showPicture(final String imagePath) {
        // A null path is ignored, which leaves the current page as it is.
        if (imagePath != null) {
            final String html = buildHtml(imagePath);

            // No base URL or history URL is given, and a null MIME type makes the WebView treat
            // the data as text/html.
            webView.loadDataWithBaseURL(null, html, null, "utf-8", null);
        }
    }

    private String buildHtml(final String imagePath) {
        final String src = "file:////" + TextUtils.htmlEncode(imagePath);

        final StringBuilder html = new StringBuilder();
        html.append("<html>");
        html.append("\n");
        html.append("  <head>");
        html.append("\n");
        html.append("    <style>");
        html.append("\n");
        // top: 50% together with translateY(-50%) centres the image vertically inside the black,
        // full-height section.
        html.append("      .image img {\n" +
                "  position: relative;\n" +
                "  top: 50%;\n" +
                "  -webkit-transform: translateY(-50%);\n" +
                "  -ms-transform: translateY(-50%);\n" +
                "  transform: translateY(-50%);\n" +
                "}\n\n" +
                "section {\n" +
                "  display: block;\n" +
                "  max-width: 100%;\n" +
                "  background: #000000;\n" +
                "  height: 100%;\n" +
                "  position: relative;\n" +
                "  -webkit-transform-style: preserve-3d;\n" +
                "  -moz-transform-style: preserve-3d;\n" +
                "  transform-style: preserve-3d;\n" +
                "}");
        html.append("\n");
        html.append("    </style>");
        html.append("\n");
        html.append("  </head>");
        html.append("\n");
        html.append("  <body>");
        html.append("\n");
        // The section carries the "image" class so that the ".image img" rule applies to the
        // picture.
        html.append("    <section class=\"image\">");
        html.append("\n");
        html.append("  <img src=\"" + src + "\">");
        html.append("\n");
        html.append("</section>");
        html.append("\n");
        html.append("  </body>");
        html.append("\n");
        html.append("</html>");
        return html.toString();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions end before the component is released, so no emission can reach the WebView
        // afterwards.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseRemote360SinglePictureViewComponent();
        super.onDestroy();
    }
}
