/*
 * Detail screen for a failed remote service, filled only from the intent extras that createIntent
 * writes under the keys below. onCreate reads them back after binding the views, and the up arrow
 * simply finishes the screen.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

/**
 * Shows why a remote service failed: the title, the service icon and the error description passed
 * in the intent.
 */
public class RemoteServiceErrorDetailsActivity extends AppCompatActivity {

    /**
     * Keys shared by createIntent and onCreate; changing one side alone loses that value.
     */
    private static final String EXTRA_DESCRIPTION = "remoteServiceErrorDescription";
    private static final String EXTRA_ICON = "remoteServiceErrorIcon";
    private static final String EXTRA_TITLE = "remoteServiceErrorTitle";

    TextView headline;
    ImageView headlineIcon;

    public static Intent createIntent(Context context, String errorDescription, int drawableId, String title) {
        Intent intent = new Intent(context, RemoteServiceErrorDetailsActivity.class);
        intent.putExtra(EXTRA_DESCRIPTION, errorDescription);
        intent.putExtra(EXTRA_ICON, drawableId);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_service_error_details);
        ButterKnife.bind(this);

        // Whether there is an action bar depends on the theme, so it may be null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        headline.setText(intent.getStringExtra(EXTRA_DESCRIPTION));
        // 0 is the default for a missing extra and is taken as no icon, which leaves the layout's
        // image in place; for example, createIntent with drawableId 0 shows no custom icon.
        int icon = intent.getIntExtra(EXTRA_ICON, 0);
        if (icon != 0) {
            headlineIcon.setImageResource(icon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes this screen rather than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
