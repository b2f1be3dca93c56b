/*
 * Shows roadside assistance information with a button that places a call. onCreate sets the
 * layout, injects the IntentFactory from the application component and binds views. The call
 * button asks that factory for a phone intent to a number held in string resources. If the factory
 * throws UnspecifiedException, an error snackbar appears instead. The home button finishes the
 * activity.
 */
package de.torvatec.connected.lib.discover.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;

public class RoadsideAssistanceActivity extends AppCompatActivity
{

    IntentFactory intentFactory;

    @BindView (R2.id.roadside_assistance_container_LinearLayout)
    LinearLayout roadSideAssistanceLinearLayout;

    public static Intent newIntent(Context context)
    {

        return new Intent(context, RoadsideAssistanceActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_roadside_assistance);
        // Injection happens before any click can occur, so intentFactory is set when
        // openPhoneApplication runs.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // AppCompat returns no action bar when the theme has none, hence the check.
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean stateChanged;
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                finish();
                stateChanged = true;
                break;
            }
            default:
            {
                stateChanged = super.onOptionsItemSelected(item);
                break;
            }
        }
        return stateChanged;
    }


    @OnClick (R2.id.roadside_assistance_call_button)
    public void openPhoneApplication()
    {
        try
        {
            startActivity(intentFactory.phoneIntent(getString(AppResources.StringResources.ROADSIDE_ASSISTANCE_PHONE_NUMBER)));
        }
        catch (UnspecifiedException e)
        {
            // The snackbar is anchored to the bound container layout.
            SnackbarUtils.makeError(roadSideAssistanceLinearLayout, getString(AppResources.StringResources.phone_application_not_available_error_message),
                    Snackbar.LENGTH_LONG).show();
        }

    }
}
