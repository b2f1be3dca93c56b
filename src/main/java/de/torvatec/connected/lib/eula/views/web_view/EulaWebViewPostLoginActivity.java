/*
 * An activity built on AuthenticatedActivity that shows one legal page in an EulaWebView.
 * createIntent stores a LegalDestination as a serializable extra. onCreate binds the layout,
 * registers the activity for title updates and passes the route read back from that extra to the
 * view.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.routing.LegalDestination;

public class EulaWebViewPostLoginActivity extends AuthenticatedActivity implements EulaWebView.TitleCallback {

    public static Intent createIntent(Context context, LegalDestination legalDestination) {
        Intent intent = new Intent(context, EulaWebViewPostLoginActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("privacyAndTermsRoute", legalDestination);
        return intent;
    }

    @BindView(AppResources.IdRes.eula_web_view)
    EulaWebView eulaWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_eula_web_view);
        // Binding fills eulaWebView, so it must come before the calls below.
        ButterKnife.bind(this);
        // Activity's own setTitle(int) fulfils the callback, so the page title becomes the
        // activity title.
        eulaWebView.setTitleCallback(this);
        final LegalDestination route = (LegalDestination) getIntent().getSerializableExtra("privacyAndTermsRoute");
        eulaWebView.setRoute(route);
    }

}
