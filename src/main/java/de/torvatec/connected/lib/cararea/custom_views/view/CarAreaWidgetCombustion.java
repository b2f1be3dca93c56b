/*
 * Car area widget for combustion vehicles, covering range, fuel level, last update, door lock
 * state, vehicle image and a CBS warning icon. initView inflates and binds the layout, then
 * subscribes to the presenter streams, and each handler writes one value into the bound views. The
 * in-motion flag swaps between the normal and the in-motion layout. Tapping the CBS warning icon
 * forwards to the Resettable passed in at construction.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cararea.services.Resettable;
import de.torvatec.connected.lib.cararea.custom_views.icon.DoorLockState;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.ViewAnimations;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class manages the content of the CarArea. It is responsible for displaying data such as the current range
 * of a vehicle, fuel amount, the last updated time , the lock state of the vehicle and the vehicles image.
 * It is also responsible for showing and play animations.
 *
 */
public class CarAreaWidgetCombustion extends CarAreaWidgetBase {

    /**
     * Warnings from failed streams go to the shared "console" logger.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    @BindView(AppResources.ViewIds.car_area_vehicle_img)
    ImageView setVehicleImage;

    @BindView(AppResources.ViewIds.car_area_range)
    TextView setRange;

    @BindView(AppResources.ViewIds.car_area_range_unit)
    TextView setRangeUnit;

    @BindView(AppResources.ViewIds.car_area_fuel_level)
    TextView setFuelLevel;

    @BindView(AppResources.ViewIds.car_area_fuel_level_unit)
    TextView setFuelLevelUnit;

    @BindView(AppResources.ViewIds.car_area_last_updated)
    TextView setVehicleStatusLastUpdate;

    @BindView(AppResources.ViewIds.car_area_footer_lock_icon)
    ImageView setFooterLockIcon;

    @BindView(AppResources.ViewIds.car_area_footer_lock_text)
    TextView setFooterLockText;

    @BindView(AppResources.ViewIds.car_area_footer_lock)
    LinearLayout toggleFooterLock;

    @BindView(AppResources.ViewIds.toggle_car_area)
    RelativeLayout toggleCarAreaLayout;

    /**
     * An alternate layout, shown in place of toggleCarAreaLayout while the vehicle is in motion.
     */
    @BindView(AppResources.ViewIds.toggle_car_area_in_motion)
    RelativeLayout toggleCarAreaInMotionLayout;

    @BindView(AppResources.ViewIds.toggle_pb)
    ProgressBar toggleProgressBar;

    @BindView(AppResources.ViewIds.toggle_fuel_lvl_container)
    RelativeLayout toggleFuelLevelContainer;

    @BindView(AppResources.ViewIds.toggle_range_container)
    LinearLayout toggleRangeContainer;

    @BindView(AppResources.ViewIds.animation_container)
    LinearLayout animationContainer;

    @BindView(AppResources.ViewIds.toggle_cbs_warning)
    ImageView toggleCbsWarning;

    @BindView(AppResources.ViewIds.cararea_container)
    LinearLayout lscDataContainer;

    /**
     * Supplied by the creator and may be null, which is why the click handler checks it before
     * use.
     */
    private Resettable cbsWarningCallback;

    /**
     * Constructor.
     *
     * @param context context instance
     */
    public CarAreaWidgetCombustion(Context context, Resettable cbsWarningCallback) {
        super(context);
        this.cbsWarningCallback = cbsWarningCallback;
    }

    @Override
    void initView() {
        // Binding must finish before subscribeToData, because the stream handlers write into the
        // bound fields.
        ButterKnife.bind(this, inflate(getContext(), AppResources.LayoutIds.view_cararea_combustion, this));
        subscribeToData();
    }

    @Override
    void setInMotion(boolean inMotion) {
        // The two layouts are always set to opposite visibility, so exactly one of them shows. For
        // example, inMotion true hides the normal layout with GONE and shows the in-motion one.
        toggleCarAreaLayout.setVisibility(inMotion ? View.GONE : View.VISIBLE);
        toggleCarAreaInMotionLayout.setVisibility(inMotion ? View.VISIBLE : View.GONE);
    }

    /**
     * Update view with data from {@link CarAreaViewModel} presenter.
     */
    private void subscribeToData() {

        // The footer lock row follows its own visibility stream.
        subscriptions.add(presenter.isFooterLockVisible().subscribe(ViewObservables.hiddenSetter(toggleFooterLock)));
        // isFuelRangeVisible is subscribed twice, once for the range container and once for the
        // fuel container, so both follow the same flag through separate subscriptions.
        subscriptions.add(presenter.isFuelRangeVisible().subscribe(ViewObservables.hiddenSetter(toggleRangeContainer)));
        subscriptions.add(presenter.isFuelRangeVisible().subscribe(ViewObservables.hiddenSetter(toggleFuelLevelContainer)));

        subscriptions.add(presenter
                .getLastUpdated()
                .subscribe(
                        (String lastUpdated) -> showLastUpdated(lastUpdated),
                        (Throwable e) -> logger.warn("Unable to set last updated text", e)));

        subscriptions.add(presenter
                .getVehicleImage()
                .subscribe(
                        (File file) -> showVehicleImage(file),
                        (Throwable e) -> logger.warn("Unable to set vehicle image", e)));

        subscriptions.add(presenter
                .getFuelLevel()
                .subscribe(
                        (Pair<Float, FuelVolumeUnit> fuel) -> showFuelLevel(fuel),
                        (Throwable e) -> logger.warn("Unable to set fuel data", e)));

        subscriptions.add(presenter
                .getRange()
                .subscribe(
                        (Pair<Double, UnitSystem> range) -> showRange(range),
                        (Throwable e) -> logger.warn("Unable to set range data", e)));

        // Lock state updates run through showLockState, which crossfades the footer icon and text.
        subscriptions.add(presenter
                .getLockState()
                .subscribe(
                        (DoorLockState lockState) -> showLockState(lockState),
                        (Throwable e) -> logger.warn("Unable to set lock icon and text", e)));

        subscriptions.add(presenter
                .getAnimationTrigger()
                .subscribe(
                        (Singleton object) -> showAnimations(object),
                        (Throwable e) -> logger.warn("Unable to orchestrate car area animations", e)));

        subscriptions.add(presenter
                .getLoadingFailed()
                .subscribe(
                        (String loadingFailed) -> showLoadingFailed(loadingFailed),
                        (Throwable e) -> logger.warn("Unable to set status loading failed", e)));

        // Each emission only makes the warning icon visible; the emitted value is ignored.
        subscriptions.add(presenter
                .getCbsWarning()
                .subscribe(
                        (Singleton singleton) -> showCbsWarning(singleton),
                        (Throwable e) -> logger.warn("Unable to trigger the cbs warning sign", e)));
    }

    private void showLastUpdated(final String lastUpdated) {
        setVehicleStatusLastUpdate.setText(getContext().getString(AppResources.StringResources.car_area_last_updated,
                lastUpdated == null ? getResources().getString(AppResources.StringResources.dash) : lastUpdated));
    }

    private void showVehicleImage(final File file) {
        // The placeholder is shown while loading and again as the error image, so a failed load
        // still leaves a vehicle drawn.
        Picasso
                .with(getContext())
                .load(file)
                .placeholder(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                .error(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                .into(setVehicleImage);
    }

    private void showFuelLevel(final Pair<Float, FuelVolumeUnit> fuel) {
        // The float is rounded to an int, e.g. 7.5 becomes "8". The left value must not be null,
        // since unboxing it would throw.
        setFuelLevel.setText(String.valueOf(Math.round(fuel.getLeft())));
        setFuelLevelUnit.setText(getFuelUnitLabel(fuel.getRight()));
    }

    private void showRange(final Pair<Double, UnitSystem> range) {
        // The double is rounded to a long before display, e.g. 250.6 becomes "251".
        setRange.setText(String.valueOf(Math.round(range.getLeft())));
        setRangeUnit.setText(getDistanceUnitLabel(range.getRight()));
    }

    private void showLockState(final DoorLockState lockState) {
        // lockState must not be null, because a switch on a null enum throws NullPointerException.
        switch (lockState) {
            case LOCKED:
                // The icon and the text crossfade over the same duration, which is read from an
                // integer resource on each call.
                ViewAnimations.fadeImage(setFooterLockIcon, AppResources.ResourceDrawable.ic_lock, getResources().getInteger(AppResources.FindMateResourceIds.crossfade_duration_1600));
                ViewAnimations.fadeText(setFooterLockText, getResources().getString(AppResources.StringResources.car_area_locked), getResources().getInteger(AppResources.FindMateResourceIds.crossfade_duration_1600));
                break;

            case UNLOCKED:
                ViewAnimations.fadeImage(setFooterLockIcon, AppResources.ResourceDrawable.ic_unlock, getResources().getInteger(AppResources.FindMateResourceIds.crossfade_duration_1600));
                ViewAnimations.fadeText(setFooterLockText, getResources().getString(AppResources.StringResources.car_area_unlocked), getResources().getInteger(AppResources.FindMateResourceIds.crossfade_duration_1600));
                break;

            // Any other lock state leaves the current icon and text unchanged.
            default:
                break;
        }
    }

    private void showAnimations(final Singleton object) {
        // The trigger value is ignored; each emission replays the base class car area animation.
        animateCarArea(animationContainer, lscDataContainer, toggleProgressBar);
    }

    private void showLoadingFailed(final String loadingFailed) {
        // The failure text is not shown; only the progress bar goes to the base class handler.
        showLoadingFailed(toggleProgressBar);
    }

    private void showCbsWarning(final Singleton singleton) {
        // Nothing in this class hides the icon again, so once shown it stays visible for the life
        // of this widget.
        toggleCbsWarning.setVisibility(View.VISIBLE);
    }

    @OnClick(AppResources.ViewIds.toggle_cbs_warning)
    void CbsWarningLightClicked() {
        if (cbsWarningCallback != null) {
            cbsWarningCallback.reset();
        }
    }

}
