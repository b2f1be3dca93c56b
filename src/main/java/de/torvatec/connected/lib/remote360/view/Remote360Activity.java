/*
 * Shows a remotely captured 3D surround view of the vehicle and lets the user refresh it, share a
 * snapshot, reset the camera and open execution details. onCreate injects the
 * ExecutionDetailViewModel presenter, binds views and calls presenter.init, then subscribes to the
 * presenter's streams and to view clicks. All of these subscriptions go into one
 * CompositeSubscription, which onDestroy unsubscribes before deinit. Each AddressDetails from
 * observeState rebuilds the BowlRenderer and View3dView, and when the renderer reports it has
 * loaded, state errors are listed and actions are enabled. The actionsEnabled flag is written only
 * inside setActionsEnabled's UI-thread runnable, and it gates the menu, the refresh button and
 * back navigation.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.view3d.BowlRenderer;
import com.torvatec.view3d.View3dView;
import com.torvatec.view3d.camera.CameraId;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.button.AnimatableLoadingButton;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote360.model.AddressDetails;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;

import java.io.File;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class Remote360Activity extends AuthenticatedActivity
{
    /**
     * Same logger name as Remote360DetailsActivity, so both activities log to one category.
     */
    private static final Logger log = LoggerFactory.getLogger("remote360");

    @BindView(R.id.refresh_button)
    AnimatableLoadingButton refresh3DViewButton;

    @BindView(R.id.progress_bar_bowl_initializing)
    ProgressBar bowlInitializingProgressBar;

    @BindView(R.id.bowl_container)
    RelativeLayout bowl_holder;

    @BindView(R.id.share_and_capture_button)
    ImageButton captureViewAndShareButton;

    @BindView(R.id.center_button)
    ImageButton centerCarButton;

    @BindView(R.id.warning_sign)
    ImageView warningSignImageView;

    @BindView(R.id.error_messages)
    TextView errorMessageTextView;

    @BindView(R.id.timestampGeoTextLayout)
    LinearLayout timestampGeoTextLayout;

    @BindView(R.id.timestampGeoTextView)
    TextView timestampGeoTextView;

    @BindView(R.id.ll_remote_360_snackbar_layout)
    LinearLayout remote360SnackbarRootLayout;

    @BindView(R.id.layout_disabled_driver)
    LinearLayout driverDisabledLayout;

    /**
     * Replaced on every showBowl call and null until the first AddressDetails arrives, so the
     * snapshot, share and camera-reset paths that call captureBitmap or queueEvent need showBowl
     * to have run first.
     */
    private View3dView bowlView;
    private BowlRenderer bowlRenderer;
    /**
     * Tells showBowl that index 0 of bowl_holder holds an earlier bowl view to remove; once set it
     * is never set back to false.
     */
    private boolean bowlAttached = false;
    /**
     * Whether the error header has already been written into errorMessageTextView; showBowl clears
     * it so each new bowl starts a fresh list.
     */
    private boolean errorShown = false;
    /**
     * Read by the menu, refresh, and back handlers; false from onCreate until the bowl reports
     * loaded, and again while a shared image is being saved.
     */
    private boolean actionsEnabled = false;

    /**
     * Held separately so bindRefreshButton can drop the previous refresh click subscription and
     * avoid calling presenter.refresh twice per click when observeReady emits more than once.
     */
    private Subscription refreshSubscription;

    /**
     * Built by openExecutionDetails and started when the timestamp text is tapped; while it is
     * null the tap does nothing.
     */
    private Intent pendingDetailsIntent;

    @Inject
    CompositeSubscription subscriptions;

    @Inject
    ExecutionDetailViewModel presenter;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, Remote360Activity.class);
    }

    /**
     * Order matters: the content view must exist before ButterKnife.bind looks up views, and
     * injection must come before presenter.init and the subscriptions that use the injected
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_360);
        ConnectedApplication.getInstance().createRemote360ViewComponent().inject(this);
        ButterKnife.bind(this);

        presenter.init();
        bindPresenterStreams();
        bindViewClicks();

        // Actions stay disabled until the bowl's load listener enables them.
        setActionsEnabled(false);
    }

    /**
     * Subscriptions are dropped before presenter.deinit so no emission reaches the views during
     * teardown; the component is released after, mirroring its creation in onCreate.
     */
    @Override
    protected void onDestroy()
    {
        subscriptions.unsubscribe();
        presenter.deinit();
        ConnectedApplication.getInstance().releaseRemote360Component();
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Called from onStart, so the presenter is resumed each time the activity becomes visible,
        // not only on creation.
        presenter.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_remote_360, menu);
        return true;
    }

    /**
     * While actions are disabled every item, including home/up, returns false and is ignored; the
     * gallery item starts a snapshot and still falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        if (!actionsEnabled)
        {
            return false;
        }
        if (item.getItemId() == R.id.remote_360_gallery_menu_item)
        {
            saveBowlSnapshot(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The item stays disabled from the capture request until the bitmap arrives, which blocks a
     * second capture in between; re-enabling goes through runOnUiThread so it runs on the UI
     * thread whichever thread delivers the bitmap.
     */
    private void saveBowlSnapshot(final MenuItem item)
    {
        item.setEnabled(false);
        bowlView.captureBitmap(new View3dView.BitmapCallback()
        {
            @Override
            public void onBitmap(Bitmap bitmap)
            {
                presenter.setImage(bitmap);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        item.setEnabled(true);
                    }
                });
            }
        });
    }

    private void bindViewClicks()
    {
        subscriptions.add(ViewObservables.clicks(captureViewAndShareButton)
                                  .subscribe(new Action1<Void>()
                                  {
                                      @Override
                                      public void call(Void aVoid)
                                      {
                                          // The share button only captures and saves; the share
                                          // chooser opens later, when observeFile emits the saved
                                          // file.
                                          showForcedUpgradeDialog();
                                      }
                                  }));
        subscriptions.add(ViewObservables.clicks(centerCarButton)
                                  .subscribe(new Action1<Void>()
                                  {
                                      @Override
                                      public void call(Void aVoid)
                                      {
                                          presenter.dismiss();
                                      }
                                  }));
        subscriptions.add(ViewObservables.clicks(warningSignImageView)
                                  .subscribe(new Action1<Void>()
                                  {
                                      @Override
                                      public void call(Void aVoid)
                                      {
                                          // Toggles the error text: INVISIBLE becomes VISIBLE, and
                                          // any other state (VISIBLE or GONE) becomes INVISIBLE.
                                          errorMessageTextView.setVisibility(errorMessageTextView.getVisibility() == View.INVISIBLE
                                                                            ? View.VISIBLE : View.INVISIBLE);
                                      }
                                  }));
        subscriptions.add(ViewObservables.clicks(errorMessageTextView)
                                  .subscribe(new Action1<Void>()
                                  {
                                      @Override
                                      public void call(Void aVoid)
                                      {
                                          errorMessageTextView.setVisibility(View.INVISIBLE);
                                      }
                                  }));
        subscriptions.add(ViewObservables.clicks(timestampGeoTextLayout).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // Does nothing until openExecutionDetails has accepted a TimedPlace.
                if (pendingDetailsIntent != null)
                {
                    startActivity(pendingDetailsIntent);
                }
            }
        }));
    }

    private void bindPresenterStreams()
    {
        subscriptions.add(presenter.observeReady().subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean aBoolean)
            {
                // Each ready emission rebinds the refresh button; bindRefreshButton removes the
                // earlier binding first.
                bindRefreshButton();
            }
        }));

        subscriptions.add(presenter.observeFile().subscribe(new Action1<File>()
        {
            @Override
            public void call(File file)
            {
                shareImage(file);
                // Re-enables the actions that showForcedUpgradeDialog disabled, once the chooser
                // has been started.
                setActionsEnabled(true);
            }
        }));

        subscriptions.add(presenter.observeTitle().subscribe(new Action1<String>()
        {
            @Override
            public void call(String s)
            {
                timestampGeoTextView.setText(s);
            }
        }));

        subscriptions.add(presenter.observeLoading().subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean loading)
            {
                // INVISIBLE rather than GONE, so the layout keeps its space when loading is false.
                timestampGeoTextLayout.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            }
        }));

        subscriptions.add(presenter.observeSaved().subscribe(new Action1<Boolean>()
        {
            @Override
            public void call(Boolean isVehicleDisabled)
            {
                // A true value shows the driver-disabled layout and removes the refresh button
                // entirely (GONE); false does the reverse.
                driverDisabledLayout.setVisibility(isVehicleDisabled ? View.VISIBLE : View.GONE);
                refresh3DViewButton.setVisibility(isVehicleDisabled ? View.GONE : View.VISIBLE);
            }
        }));

        subscriptions.add(presenter.observeScreen().subscribe(new Action1<RemoteServicesNotification>()
        {
            @Override
            public void call(RemoteServicesNotification viewState)
            {
                handleViewState(viewState);
            }
        }));

        subscriptions.add(presenter.observeState().subscribe(new Action1<AddressDetails>()
        {
            @Override
            public void call(AddressDetails addressDetails)
            {
                showBowl(addressDetails);
            }
        }));

        subscriptions.add(presenter.observeExecution().subscribe(new Action1<TimedPlace>()
        {
            @Override
            public void call(TimedPlace detail)
            {
                openExecutionDetails(detail);
            }
        }));
    }

    /**
     * Rejects a detail with an empty name or a timestamp of zero or less and returns, keeping any
     * earlier pendingDetailsIntent; for example a timestamp of 0 leaves the tap target unchanged.
     * The name is stored under the VIN key that Remote360DetailsActivity requires.
     */
    private void openExecutionDetails(TimedPlace detail)
    {
        if (StringUtils.isEmpty(detail.getName()) || detail.getTimestamp() <= 0)
        {
            return;
        }

        pendingDetailsIntent = Remote360DetailsActivity.createIntent(getApplicationContext());

        pendingDetailsIntent.putExtra("remote360ExecutionInformationVinKey", detail.getName());
        pendingDetailsIntent.putExtra("remote360ExecutionInformationTimestampKey", detail.getTimestamp());

        // Without an address no coordinates are added, so the details screen reads 0.0 for both,
        // treats that as no location, and hides its map.
        if (detail.getAddress() != null)
        {
            pendingDetailsIntent.putExtra("remote360ExecutionInformationLatitudeKey", detail.getAddress().toLatLng().latitude);
            pendingDetailsIntent.putExtra("remote360ExecutionInformationLongitudeKey", detail.getAddress().toLatLng().longitude);
        }
    }

    /**
     * Clicks are ignored while actions are disabled, so refresh cannot start during bowl loading
     * or image saving.
     */
    private void bindRefreshButton()
    {
        if (refreshSubscription != null)
        {
            // In RxJava 1, CompositeSubscription.remove also unsubscribes the removed
            // subscription, so the old click handler stops.
            subscriptions.remove(refreshSubscription);
        }
        refreshSubscription = refresh3DViewButton.getClicks()
                                      .subscribe(new Action1<Void>()
                                      {
                                          @Override
                                          public void call(Void aVoid)
                                          {
                                              if (actionsEnabled)
                                              {
                                                  presenter.refresh();
                                              }
                                          }
                                      });
        subscriptions.add(refreshSubscription);
    }

    /**
     * Maps presenter notifications to UI changes. Both error states and the crypto error show the
     * same error text with View.INVISIBLE as the second argument; the in-progress state passes
     * true as the third argument. States not listed are ignored.
     */
    private void handleViewState(RemoteServicesNotification viewState)
    {
        switch (viewState)
        {
            case DISPLAY_REMOTE360_CALL_IN_PROGRESS:
                refresh3DViewButton.updateContent(getString(R.string.loading), 0, true);
                break;
            case DISPLAY_REMOTE360_CALL_NOT_IN_PROGRESS:
                refresh3DViewButton.updateContent(getString(R.string.remote_360_refresh_button), 0, false);
                break;
            case REMOTE_VIEW_3D_TRANSMISSION_SCREEN:
                startActivity(Remote360TransmissionActivity.createIntent(getApplicationContext()));
                break;
            case DISPLAY_REMOTE360_ERROR_OCCURRED:
                refresh3DViewButton.updateContent(getString(R.string.remote_360_an_error_occurred_error), View.INVISIBLE, false);
                break;
            case RESET_REMOTE360_CAMERA:
                // Resets the renderer camera through the bowl view's event queue.
                dismissSafetyDialog();
                break;
            case DISPLAY_NO_NETWORK_CONNECTIVITY:
                showSnackbar(getString(R.string.remote_service_no_internet_connection_please_check_network_settings), Snackbar.LENGTH_LONG);
                break;
            case REMOTE_VIEW_3D_GALLERY:
                startActivity(Remote360GalleryActivity.createIntent(getApplicationContext()));
                break;
            case DISPLAY_CRYPTO_ERROR:
                refresh3DViewButton.updateContent(getString(R.string.remote_360_an_error_occurred_error), View.INVISIBLE, false);
                break;
            case COPYING_DEFAULT_ASSETS_ERROR:
                // Shows a toast and closes the screen, because without the default assets there is
                // nothing to show.
                Toast.makeText(getApplicationContext(), getString(R.string.remote_360_try_again), Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                break;
        }
    }

    private void showSnackbar(@NonNull String message, final int duration)
    {
        // SnackbarUtils is called only when the root view is non-null.
        if (remote360SnackbarRootLayout.getRootView() != null)
        {
            SnackbarUtils.makeError(remote360SnackbarRootLayout, message, duration).show();
        }

    }

    /**
     * Shows the progress bar, clears earlier error indicators, then builds a renderer from the ten
     * address fields and a new View3dView for it.
     */
    private void showBowl(final AddressDetails notification)
    {
        log.debug("Received a new 3D Bowl renderer config. Trying to show it now");

        setSecureFlag(true);
        errorShown = false;
        warningSignImageView.setVisibility(View.INVISIBLE);
        errorMessageTextView.setVisibility(View.INVISIBLE);

        bowlRenderer = new BowlRenderer(notification.getThoroughfare(),
                                        notification.getSubThoroughfare(),
                                        notification.getPostalCode(),
                                        notification.getLocality(),
                                        notification.getCountryName(),
                                        notification.getFeatureName(),
                                        notification.getAdminArea(),
                                        notification.getSubAdminArea(),
                                        notification.getPremises(),
                                        notification.getPhoneNumber());

        // The listener captures this notification so that checkBowlErrors checks the address
        // fields of this bowl, not of a later one.
        bowlRenderer.setLoadListener(createBowlLoadCallback(notification));

        bowlView = new View3dView(getBaseContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                                   RelativeLayout.LayoutParams.WRAP_CONTENT);
        bowlView.setLayoutParams(layoutParams);
        bowlView.setRenderer(bowlRenderer);

        // The previous bowl must be at index 0 for this removal to replace it; the new view goes
        // back to index 0, so it is drawn under any sibling controls in bowl_holder.
        if (bowlAttached)
        {
            // Replace the previously attached bowl view
            log.debug("Will remove view at index 0 for bowl_holder");
            bowl_holder.removeViewAt(0);
        }
        bowlAttached = true;
        bowl_holder.addView(bowlView, 0);
    }

    private void dismissSafetyDialog()
    {
        // The runnable reads the bowlRenderer field when it runs, so if showBowl has replaced the
        // renderer in the meantime, the newest one is reset.
        bowlView.queueEvent(new Runnable()
        {
            @Override
            public void run()
            {
                bowlRenderer.getState().resetCamera();
            }
        });
    }

    /**
     * Disables actions until observeFile emits. The bitmap goes to an "images" folder under the
     * cache directory, and shareImage then turns the saved file into a content URI through
     * FileProvider.
     */
    private void showForcedUpgradeDialog()
    {
        setActionsEnabled(false);

        bowlView.captureBitmap(new View3dView.BitmapCallback()
        {
            @Override
            public void onBitmap(Bitmap bitmap)
            {
                File path = new File(getApplicationContext().getCacheDir(), "images");
                presenter.saveImage(path, bitmap);
            }
        });
    }

    /**
     * Each of the three steps posts its UI work through runOnUiThread, so onLoaded may be called
     * from a non-UI thread.
     */
    private BowlRenderer.LoadListener createBowlLoadCallback(final AddressDetails notification)
    {
        return new BowlRenderer.LoadListener()
        {
            @Override
            public void onLoaded()
            {
                log.debug("Bowl successfully initialized. Enabling UI ...");
                checkBowlErrors(notification);
                setSecureFlag(false);
                setActionsEnabled(true);
            }
        };
    }

    /**
     * Only switches the initializing progress bar: true shows it while the bowl loads, false
     * removes it.
     */
    private void setSecureFlag(final boolean block)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                bowlInitializingProgressBar.setVisibility(block ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Each failed group adds one line, in this order: doors, cameras, trunk, mirrors, missing
     * address. For example, an open trunk plus a mirror error gives the header, then the trunk
     * line, then the mirror line. The address check fires when any of the four fields is null.
     */
    private void checkBowlErrors(AddressDetails notification)
    {
        if (bowlRenderer != null && bowlRenderer.getState() != null)
        {

            if (bowlRenderer.getState().isDoorOneOpen()
                || bowlRenderer.getState().isDoorTwoOpen()
                || bowlRenderer.getState().isDoorThreeOpen()
                || bowlRenderer.getState().isDoorFourOpen())
            {
                appendErrorMessage(getString(R.string.remote_360_error_doors_not_closed));
            }
            if (bowlRenderer.getState().isCameraError(CameraId.PhysicalCameraIdBack)
                || bowlRenderer.getState().isCameraError(CameraId.PhysicalCameraIdFront)
                || bowlRenderer.getState().isCameraError(CameraId.PhysicalCameraIdLeft)
                || bowlRenderer.getState().isCameraError(CameraId.PhysicalCameraIdRight))
            {
                appendErrorMessage(getString(R.string.remote_360_error_camera));
            }
            if (bowlRenderer.getState().isTrunkOpen())
            {
                appendErrorMessage(getString(R.string.remote_360_error_trunk_alert));
            }
            if (bowlRenderer.getState().isMirrorError())
            {
                appendErrorMessage(getString(R.string.remote_360_error_mirrors));
            }
            if (notification.getSubThoroughfare() == null
                || notification.getCountryName() == null
                || notification.getLocality() == null
                || notification.getPostalCode() == null)
            {
                appendErrorMessage(getString(R.string.remote_360_error_download));
            }
        }
        else
        {
            log.error("No view3dRenderer or view is set.");
        }
    }

    private void appendErrorMessage(final String errorMessage)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the first message after a new bowl shows the warning icon and writes the
                // header; later ones only append, each after a newline.
                if (!errorShown)
                {
                    errorShown = true;
                    warningSignImageView.setVisibility(View.VISIBLE);
                    errorMessageTextView.setVisibility(View.VISIBLE);
                    errorMessageTextView.setText(getString(R.string.remote_360_error_display));
                }
                errorMessageTextView.setText(errorMessageTextView.getText() + "\n" + errorMessage);
            }
        });
    }

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread; from another thread
     * the flag and buttons change only after it runs.
     */
    private void setActionsEnabled(final boolean enabled)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The up arrow is hidden while actions are disabled.
                getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
                actionsEnabled = enabled;
                centerCarButton.setEnabled(enabled);
                captureViewAndShareButton.setEnabled(enabled);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while actions are disabled, for example while the bowl loads or a shared
        // image is being saved.
        if (actionsEnabled)
        {
            super.onBackPressed();
        }
    }

    private void shareImage(File file)
    {
        // The authority string comes from resources; FileProvider.getUriForFile throws
        // IllegalArgumentException if the file is outside its configured paths.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getResources().getString(R.string.FILE_PROVIDER_AUTHORITY), file);
        if (uri != null)
        {
            Intent shareIntent = new Intent();
            // Grants the receiving app read access to the content URI; the share intent is wrapped
            // in a chooser.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType(getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent intent = new Intent(Intent.ACTION_CHOOSER);
            intent.putExtra(Intent.EXTRA_INTENT, shareIntent);
            startActivity(intent);
        }
    }
}
