/*
 * Shows one partner app's details, all taken from the intent extras written by createIntent.
 * onCreate injects navigator and appHubManager, inflates and binds the layout, then fills the
 * views from the extras. The store badge, open button and permissions button lead to
 * openPlayStore, openAppButton and setOpenPermissionsButton. Each of these reads the package name
 * back from the intent, asks navigator for an intent and shows an error snackbar on
 * UnspecifiedException. Opening the app or its store page also reports the choice to appHubManager
 * first.
 */
package de.torvatec.connected.lib.app_hub.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.app_hub.adapters.A4APartnerBannerAdapter;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;

import java.util.ArrayList;

public class A4APartnerAppDetailsActivity extends AuthenticatedActivity {
    /**
     * The EXTRA keys are the only link between createIntent and the readers below; a key changed
     * on one side alone makes the reader get null or false.
     */
    private static final String EXTRA_A4A_PARTNER_APP_NAME = "extraA4APartnerAppName";
    private static final String EXTRA_A4A_PARTNER_APP_OVERVIEW = "extraA4APartnerAppOverview";
    private static final String EXTRA_A4A_PARTNER_APP_PACKAGE = "extraA4APartnerAppPackage";
    private static final String EXTRA_A4A_PARTNER_APP_BANNERS = "extraA4APartnerAppBanners";
    private static final String EXTRA_A4A_PARTNER_APP_IS_NEW = "extraA4APartnerAppIsNew";
    private static final String EXTRA_A4A_PARTNER_APP_IS_INSTALLED = "extraA4APartnerAppIsInstalled";
    /**
     * Read back as the boolean that shows or hides storagePermissionContainer.
     */
    private static final String EXTRA_A4A_HAS_STORAGE_MANAGE_PERMISSION = "extraShouldDisplayStoragePermissionMessage";

    /**
     * These fields are filled by A4APartnerAppDetailsActivityUnbinder when ButterKnife.bind runs,
     * and they stay null before that.
     */
    @BindView(AppResources.IdRes.a4aPartnerAppDetailsLayout)
    ViewGroup layout;
    @BindView(AppResources.IdRes.store_image_view)
    ImageView storeImageView;
    @BindView(AppResources.IdRes.app_name_text_view)
    TextView appNameTextView;
    @BindView(AppResources.IdRes.app_overview_text_view)
    TextView appOverviewTextView;
    @BindView(AppResources.IdRes.app_new_text_view)
    TextView appIsNexTextView;
    @BindView(AppResources.IdRes.open_app_button)
    Button openAppButton;
    @BindView(AppResources.IdRes.a4aPartnerPermissionsButton)
    Button openPermissionsButton;
    @BindView(AppResources.IdRes.storagePermissionContainer)
    RelativeLayout storagePermissionContainer;
    @BindView(AppResources.IdRes.a4a_partner_banner_view_pager)
    ViewPager bannerViewPager;

    /**
     * Package-private so the members injector can set it; both fields are null until the inject
     * call in onCreate.
     */
    IntentFactory navigator;
    PartnerAppCallback appHubManager;

    /**
     * Gets the intent to start A4APartnerAppDetailsActivity.
     *
     * @param context The activity context
     * @param appName of the app
     * @param appOverview of the app
     * @param appPackage of the app
     * @param appBanners array list of banner strings to be shown
     * @param appIsNew    for displaying the "new" mark
     * @param isInstalled for checking if the app is installed
     * @param shouldDisplayStoragePermissionMessage
     * whether the storage permission message is shown
     * @return the intent
     */
    public static Intent createIntent(Context context,
                                      String appName,
                                      String appOverview,
                                      String appPackage,
                                      ArrayList<String> appBanners,
                                      boolean appIsNew,
                                      boolean isInstalled,
                                      boolean shouldDisplayStoragePermissionMessage) {
        // Example: isInstalled true and appIsNew false give an activity that shows the open
        // button, no store badge and no new mark.
        Intent intent = new Intent(context, A4APartnerAppDetailsActivity.class);
        intent.putExtra(EXTRA_A4A_PARTNER_APP_NAME, appName);
        intent.putExtra(EXTRA_A4A_PARTNER_APP_OVERVIEW, appOverview);
        intent.putExtra(EXTRA_A4A_PARTNER_APP_PACKAGE, appPackage);
        intent.putStringArrayListExtra(EXTRA_A4A_PARTNER_APP_BANNERS, appBanners);
        intent.putExtra(EXTRA_A4A_PARTNER_APP_IS_NEW, appIsNew);
        intent.putExtra(EXTRA_A4A_PARTNER_APP_IS_INSTALLED, isInstalled);
        intent.putExtra(EXTRA_A4A_HAS_STORAGE_MANAGE_PERMISSION, shouldDisplayStoragePermissionMessage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before showSafetyDialog, which calls appHubManager through dismissSafetyDialog.
        ConnectedApplication.getInstance().createAppHubComponent().inject(this);
        setContentView(AppResources.LayoutIds.activity_a4a_partner_app_details);

        // The up arrow arrives in onOptionsItemSelected as android.R.id.home and finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(this.getString(AppResources.StringResources.app_hub_compatible_apps));

        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout. It also has to precede showSafetyDialog, which writes to those views.
        ButterKnife.bind(this);
        showSafetyDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * The annotation names no id; the unbinder class attaches this handler to the store badge
     * view, and attaches the two handlers below to the open and permissions buttons.
     */
    @OnClick
    public void openPlayStore() {
        setSecureFlag(false);
    }

    @OnClick
    public void openAppButton() {
        setSecureFlag(true);
    }

    @OnClick
    public void setOpenPermissionsButton() {
        Intent intent = getIntent();
        // Without an intent nothing happens; a missing package extra gives a null packageName,
        // which is passed on unchanged.
        if (intent != null) {
            String packageName = intent.getStringExtra(EXTRA_A4A_PARTNER_APP_PACKAGE);

            try {
                // Asks navigator for the app details intent of the partner package; if that throws
                // UnspecifiedException, a snackbar is shown instead.
                startActivity(navigator.appDetailsIntent(packageName));
            } catch (UnspecifiedException unspecifiedException) {
                showPermissionsError();
            }
        }
    }

    /**
     * Opens the partner app if {@code flag} is true, otherwise its store page.
     */
    private void setSecureFlag(boolean flag) {
        Intent intent = getIntent();
        if (intent != null) {
            String packageName = intent.getStringExtra(EXTRA_A4A_PARTNER_APP_PACKAGE);
            // Tracking comes before the launch attempt, so a click is reported even when no
            // activity can be started. flag is true for opening the app and false for the store
            // page.
            appHubManager.trackAppStatus(packageName, flag);
            if (flag) {
                try {
                    startActivity(navigator.launchIntent(packageName));
                } catch (UnspecifiedException unspecifiedException) {
                    showOpenAppError();
                }
            } else {
                try {
                    startActivity(navigator.storeListingIntent(packageName));
                } catch (UnspecifiedException unspecifiedException) {
                    showPlayStoreError();
                }
            }
        }
    }

    /**
     * Fills the views from the intent extras.
     */
    private void showSafetyDialog() {
        dismissSafetyDialog();
        Intent intent = getIntent();
        if (intent != null) {
            // All three flags default to false, so an intent without them shows the store badge
            // and hides the open button, the new mark and the storage container.
            boolean isAppInstalled = intent.getBooleanExtra(EXTRA_A4A_PARTNER_APP_IS_INSTALLED, false);
            boolean isAppNew = intent.getBooleanExtra(EXTRA_A4A_PARTNER_APP_IS_NEW, false);
            boolean hasStoragePermission = intent.getBooleanExtra(EXTRA_A4A_HAS_STORAGE_MANAGE_PERMISSION, false);
            storagePermissionContainer.setVisibility(hasStoragePermission ? View.VISIBLE : View.GONE);
            appIsNexTextView.setVisibility(isAppNew ? View.VISIBLE : View.GONE);
            appNameTextView.setText(intent.getStringExtra(EXTRA_A4A_PARTNER_APP_NAME));
            appOverviewTextView.setText(intent.getStringExtra(EXTRA_A4A_PARTNER_APP_OVERVIEW));

            storeImageView.setImageResource(AppResources.ResourceDrawable.STORE_BADGE);
            // Exactly one of the store badge and the open button is visible: installed shows the
            // button, not installed shows the badge.
            storeImageView.setVisibility(isAppInstalled ? View.GONE : View.VISIBLE);
            openAppButton.setVisibility(isAppInstalled ? View.VISIBLE : View.GONE);

            // Null when the extra is absent; the list is handed to the adapter as it is.
            ArrayList<String> a4APartnerAppBanners = intent.getStringArrayListExtra(EXTRA_A4A_PARTNER_APP_BANNERS);
            A4APartnerBannerAdapter viewPagerAdapter = new A4APartnerBannerAdapter(a4APartnerAppBanners);
            bannerViewPager.setAdapter(viewPagerAdapter);
        }
    }

    /**
     * The three error helpers differ only in their message; each anchors a long error snackbar to
     * the root layout.
     */
    private void showPermissionsError() {
        SnackbarUtils.makeError(layout, getString(AppResources.StringResources
                        .unable_to_access_permissions_error_message),
                Snackbar.LENGTH_LONG).show();
    }

    private void showOpenAppError() {
        SnackbarUtils.makeError(layout, getString(AppResources.StringResources
                        .unable_to_open_partner_app_error_message),
                Snackbar.LENGTH_LONG).show();
    }

    private void showPlayStoreError() {
        SnackbarUtils.makeError(layout, getString(AppResources.StringResources
                        .unable_to_open_play_store_error_message),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sets the title again when the app hub manager is enabled.
     */
    private void dismissSafetyDialog() {
        // appHubManager must be injected before this runs; the title set here equals the one
        // onCreate already set.
        if (appHubManager.isEnabled()) {
            this.setTitle(this.getString(AppResources.StringResources.app_hub_compatible_apps));
        }
    }
}
