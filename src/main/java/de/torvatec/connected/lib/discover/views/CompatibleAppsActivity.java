/*
 * Hosts the compatible-apps list: onCreate sets the layout, enables the up arrow and puts a new
 * AppHubFragment into the container, and the home button finishes the activity.
 */
package de.torvatec.connected.lib.discover.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;
import de.torvatec.connected.lib.common.BaseActivity;

public class CompatibleAppsActivity
        extends BaseActivity
{
    public static Intent newIntent(Context context)
    {
        return new Intent(context, CompatibleAppsActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_compatible_apps);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        observeState();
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
        // replace rather than add, so after recreation the restored fragment is swapped out
        // instead of a second one being stacked in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(AppResources.IdRes.compatible_apps_container, AppHubFragment.newInstance())
                .commit();


    }
}
