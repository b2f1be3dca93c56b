/*
 * An activity on BaseActivity that shows one legal page in an EulaWebView. It differs from the
 * post-login variant only in its base class. createIntent stores the LegalDestination as a
 * serializable extra, and onCreate binds the layout, registers for titles and passes the route to
 * the view.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.routing.LegalDestination;

public class EulaWebViewPreLoginActivity extends BaseActivity implements EulaWebView.TitleCallback {

    public static Intent createIntent(Context context, LegalDestination legalDestination) {
        Intent intent = new Intent(context, EulaWebViewPreLoginActivity.class);
        // Must use the same key that onCreate reads.
        intent.putExtra("privacyAndTermsRoute", legalDestination);
        return intent;
    }

    @BindView(AppResources.IdRes.eula_web_view)
    EulaWebView eulaWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_eula_web_view);
        // Binding must come before eulaWebView is used.
        ButterKnife.bind(this);
        // Activity's setTitle(int) fulfils the callback.
        eulaWebView.setTitleCallback(this);
        final LegalDestination route = (LegalDestination) getIntent().getSerializableExtra("privacyAndTermsRoute");
        eulaWebView.setRoute(route);
    }

}
