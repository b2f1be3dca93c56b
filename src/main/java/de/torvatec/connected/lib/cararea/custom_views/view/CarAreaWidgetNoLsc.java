/*
 * Car area widget for vehicles without LSC data; it shows only the vehicle image. initView binds
 * the layout and subscribes to the image stream alone. The in-motion flag swaps the normal layout
 * for the in-motion layout.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Car area display that only shows the vehicle image.
 *
 *
 */
public class CarAreaWidgetNoLsc extends CarAreaWidgetBase {

    /**
     * An image stream error is logged here as a warning, and in rx that error also ends the
     * subscription.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    @BindView(AppResources.ViewIds.car_area_vehicle_img)
    ImageView setVehicleImage;

    @BindView(AppResources.ViewIds.toggle_car_area)
    RelativeLayout toggleCarAreaLayout;

    @BindView(AppResources.ViewIds.toggle_car_area_in_motion)
    RelativeLayout toggleCarAreaInMotionLayout;

    /**
     * Constructor.
     *
     * @param context context instance
     */
    public CarAreaWidgetNoLsc(Context context) {
        super(context);
    }

    @Override
    void initView() {
        // Binding precedes the subscription so that setVehicleImage is set before an image
        // arrives.
        ButterKnife.bind(this, inflate(getContext(), AppResources.LayoutIds.view_cararea_no_lsc, this));
        subscribeToData();
    }

    @Override
    void setInMotion(boolean inMotion) {
        // The two layouts get opposite visibility: while moving, the normal layout is GONE and the
        // in-motion layout is VISIBLE, and the reverse when stopped.
        toggleCarAreaLayout.setVisibility(inMotion ? View.GONE : View.VISIBLE);
        toggleCarAreaInMotionLayout.setVisibility(inMotion ? View.VISIBLE : View.GONE);
    }

    /**
     * Update view with data from {@link CarAreaViewModel} presenter.
     */
    private void subscribeToData() {

        // The image stream is the only presenter data this widget subscribes to.
        subscriptions.add(presenter
                .getVehicleImage()
                .subscribe(
                        (File file) -> showVehicleImage(file),
                        (Throwable e) -> logger.warn("Unable to set vehicle image", e)));

    }

    private void showVehicleImage(final File file) {
        // The placeholder serves both while loading and after a failed load.
        Picasso
                .with(getContext())
                .load(file)
                .placeholder(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                .error(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                .into(setVehicleImage);
    }

}
