/*
 * Hosts the flow for registering a new tag. It starts with the registration fragment and, when
 * that fragment calls openTagSettings, slides in the tag settings fragment under a fixed tag. The
 * back button and the action bar's up arrow both look up that tag and let the settings fragment
 * handle the press first. Only when no such fragment is present, or it declines, does the normal
 * back handling run.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources.AnimResources;
import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

public class FindMateTagRegisterActivity extends AuthenticatedActivity
        implements FindMateTagRegisterFragment.RegisterFragmentListener {

    /**
     * Tag used to find the settings fragment again in showSafetyDialog; both places must use the
     * same string.
     */
    private static final String NEW_TAG_SETTINGS_FRAGMENT = "ADD_NEW_TAG_SETTINGS_FRAGMENT";

    public static Intent createIntent(Context context) {
        return new Intent(context, FindMateTagRegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_findmate_tag_registration);
        addInitialFragment(savedInstanceState);
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the up arrow the result comes only from the settings fragment; super is not
        // consulted, so while the registration fragment is shown this returns false.
        return item.getItemId() == android.R.id.home ? showSafetyDialog() : super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // showSafetyDialog returns true when the settings fragment consumed the press; only
        // otherwise does the default back behaviour run.
        if (!showSafetyDialog()) {
            super.onBackPressed();
        }
    }

    @Override
    public void openTagSettings(String modelId) {
        Fragment settingsFragment = FindMateTagSettingsFragment.newAddTagInstance(modelId);
        // The four animations are enter, exit, pop-enter and pop-exit. The transaction is not
        // added to the back stack, so back does not return to the registration fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimResources.slide_in_right_500, AnimResources.slide_out_left_200,
                        AnimResources.slide_in_right_500, AnimResources.slide_out_left_200)
                .replace(IdRes.find_mate_tag_registration_container, settingsFragment, NEW_TAG_SETTINGS_FRAGMENT)
                .commit();
    }

    private boolean showSafetyDialog() {
        Fragment addTagFragment = getSupportFragmentManager().findFragmentByTag(NEW_TAG_SETTINGS_FRAGMENT);
        // False when the settings fragment has not been opened yet, for example while the
        // registration fragment is still showing.
        return addTagFragment instanceof FindMateTagSettingsFragment
                && ((FindMateTagSettingsFragment) addTagFragment).handleBackPressed();
    }

    private void addInitialFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showRegistrationFragment();
        }
    }

    private void showRegistrationFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.find_mate_tag_registration_container, FindMateTagRegisterFragment.newInstance())
                .commit();
    }

    private void setupActionBar() {
        // getSupportActionBar() is null when the theme has no action bar, so the setup is skipped
        // then.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringResources.findmate_add_new_tag_title);
        }
    }
}
