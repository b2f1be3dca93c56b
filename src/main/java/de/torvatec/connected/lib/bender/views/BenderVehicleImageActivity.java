/*
 * Test screen for vehicle images. The user types a VIN, the button passes it to
 * VehicleImagePresenter.loadImage, and each file the presenter emits is shown in the image view
 * through Picasso with a placeholder. The image subscription is made in onCreate before any click,
 * since the presenter's stream does not replay earlier files. onDestroy tears down the presenter
 * and the subscriptions and releases the injection component obtained in onCreate.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.bender.presenter.VehicleImagePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

import java.io.File;

/**
 * Secret activity for testing image loading.
 */
public class BenderVehicleImageActivity extends AuthenticatedActivity {

    VehicleImagePresenter presenter;

    rx.subscriptions.CompositeSubscription subscriptions;

    @BindView(AppResources.IdRes.vin_edit_text)
    EditText vinEditText;

    @BindView(AppResources.IdRes.vehicle_image_view)
    ImageView vehicleImageView;

    /**
     * Creates new intent for the bender image activity.
     *
     * @param context context.
     * @return new intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BenderVehicleImageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.activity_bender_vehicle_image);
        // Both setContentView and injection must come before ButterKnife.bind and
        // showSafetyDialog, which need the views and the presenter.
        BMWOneA4AApplication.getInstance().createBackdoorComponent().inject(this);
        ButterKnife.bind(this);

        showSafetyDialog();
        // init runs only after the image subscription exists.
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        presenter.deinit();
        subscriptions.unsubscribe();
        BMWOneA4AApplication.getInstance().releaseBackdoorComponent();
        super.onDestroy();
    }

    @OnClick
    public void onGetImageButtonClicked() {
        // The text is passed exactly as typed, so an empty field sends an empty VIN.
        String vin = vinEditText.getText()
                                .toString();
        presenter.loadImage(vin);
    }

    private void showSafetyDialog() {
        subscriptions.add(presenter.getImage().subscribe(
                new rx.functions.Action1<File>() {
                    @Override
                    public void call(File file) {
                        // Each emitted file replaces the shown image, and the placeholder is
                        // displayed until Picasso has loaded it.
                        Picasso
                                .with(getBaseContext())
                                .load(file)
                                .placeholder(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                                .into(vehicleImageView);
                    }
                    }));
    }
}
