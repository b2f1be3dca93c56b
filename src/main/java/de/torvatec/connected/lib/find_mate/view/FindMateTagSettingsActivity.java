/*
 * Shows the settings of an existing tag, given its id and a screen title passed as intent extras.
 * onCreate sets the title, creates and injects the find-mate view component, and on a first start
 * puts the settings fragment into the container under a fixed tag. onDestroy releases that
 * component, so its lifetime follows this activity. Back and up presses are first offered to the
 * settings fragment found by that tag.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

/**
 * Find mate tag settings activity.
 */
public class FindMateTagSettingsActivity extends AuthenticatedActivity {

    /**
     * Intent extra keys written by createIntent and read in onCreate and showSafetyDialog.
     */
    private static final String TAG_ID_KEY = "tagIdKey";
    private static final String SETTINGS_TYPE_KEY = "settingsTypeTitle";
    /**
     * Fragment tag shared by showSafetyDialog, which adds the fragment, and handleBack, which
     * looks it up.
     */
    private static final String SETTINGS_FRAGMENT = "SETTINGS_FRAGMENT";

    public static Intent createIntent(Context context, @NonNull String mateTagId, @NonNull String settingsTypeTitle) {
        Intent findMateTagSettingsActivityIntent = new Intent(context, FindMateTagSettingsActivity.class);
        findMateTagSettingsActivityIntent.putExtra(TAG_ID_KEY, mateTagId);
        findMateTagSettingsActivityIntent.putExtra(SETTINGS_TYPE_KEY, settingsTypeTitle);
        return findMateTagSettingsActivityIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_find_mate_tag_settings);
        // Title comes from the settingsTypeTitle extra; an intent built without createIntent gives
        // a null title.
        setTitle(getIntent().getStringExtra(SETTINGS_TYPE_KEY));
        // Created here and released in onDestroy; the release comes before super.onDestroy.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);
        addInitialFragment(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ConnectedApplication.getInstance().releaseFindMateViewComponent();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? handleBack() : super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    private void addInitialFragment(Bundle savedInstanceState) {
        // Only on a first start, because on recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            showSafetyDialog();
        }
    }

    private void showSafetyDialog() {
        // Builds the settings fragment for the tag id from the launching intent and commits it to
        // the container under SETTINGS_FRAGMENT.
        Fragment settingsFragment = FindMateTagSettingsFragment.newSettingsInstance(getIntent().getStringExtra(TAG_ID_KEY));
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.find_mate_settings_fragment_container, settingsFragment, SETTINGS_FRAGMENT).commit();
    }

    /**
     * True means the settings fragment consumed the press; false, also when the fragment is
     * missing, lets onBackPressed fall back to the default behaviour.
     */
    private boolean handleBack() {
        final Fragment addTagFragment = getSupportFragmentManager().findFragmentByTag(SETTINGS_FRAGMENT);

        if (addTagFragment instanceof FindMateTagSettingsFragment) {
            return ((FindMateTagSettingsFragment) addTagFragment).handleBackPressed();
        }

        return false;
    }
}
