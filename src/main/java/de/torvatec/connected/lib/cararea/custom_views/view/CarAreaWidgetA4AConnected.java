/*
 * Car area widget for A4A connected vehicles. It inflates its own layout and binds the views with
 * ButterKnife. It then subscribes to six presenter streams: fuel/range visibility, vehicle image,
 * fuel level, animation trigger, loading failure and last-updated text. Each stream gets a handler
 * that writes into the bound views. Every subscription is added to the inherited subscriptions
 * collection. Each one logs a warning on error; in rx an error also ends that stream, so later
 * values stop arriving.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.Pair;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Widget visualizes the cararea for A4A connected vehicles.
 *
 */
public class CarAreaWidgetA4AConnected extends CarAreaWidgetBase {

    /**
     * Log output from this widget goes to the logger named "a4a", not the "console" logger used by
     * the sibling widgets.
     */
    private static final Logger logger = LoggerFactory.getLogger("a4a");

    /**
     * ButterKnife fills each annotated field from the inflated layout by its view ID, so these
     * fields stay null until initView has run.
     */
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
     * Constructor.
     *
     * @param context context instance
     */
    public CarAreaWidgetA4AConnected(Context context) {
        super(context);
    }

    @Override
    void initView() {
        // Inflating with this widget as root attaches the layout to it. Binding must come before
        // subscribeToData, because the subscribers write into the bound fields and a value emitted
        // at once would otherwise meet null views.
        ButterKnife.bind(this, inflate(getContext(), AppResources.LayoutIds.view_cararea_a4a, this));
        subscribeToData();
    }

    @Override
    void setInMotion(boolean inMotion) {
        // noop
    }

    /**
     * Update view with data from {@link CarAreaViewModel} presenter.
     */
    private void subscribeToData() {

        // Only the fuel level container follows the fuel/range visibility flag here. The range
        // container is bound but left untouched, unlike in the combustion widget.
        subscriptions.add(presenter.isFuelRangeVisible().subscribe(ViewObservables.hiddenSetter(toggleFuelLevelContainer)));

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
                .getAnimationTrigger()
                .subscribe(
                        (Singleton object) -> showAnimations(object),
                        (Throwable e) -> logger.warn("Unable to orchestrate car area animations", e)));

        subscriptions.add(presenter
                .getLoadingFailed()
                .subscribe(
                        (String loadingFailed) -> showLoadingFailed(loadingFailed),
                        (Throwable e) -> logger.warn("Unable to set status loading failed", e)));

        subscriptions.add(presenter
                .getLastUpdated()
                .subscribe(
                        (String lastUpdated) -> showLastUpdated(lastUpdated),
                        (Throwable e) -> logger.warn("Unable to set last updated text", e)));

        subscriptions.add(presenter
                .getRange()
                .subscribe(
                        (Pair<Double, UnitSystem> range) -> showRange(range),
                        (Throwable e) -> logger.warn("Unable to set range data", e)));
    }

    /**
     * Picasso loads the file into the vehicle image view and shows the placeholder meanwhile.
     * Unlike the combustion and no-LSC widgets, no error drawable is set.
     */
    private void showVehicleImage(final File file) {
        Picasso
                .with(getContext())
                .load(file)
                .placeholder(AppResources.ResourceDrawable.ic_vehicle_placeholder)
                .into(setVehicleImage);
    }

    private void showFuelLevel(final Pair<Float, FuelVolumeUnit> fuel) {
        // Math.round on the unboxed float gives a whole number, e.g. 42.5 becomes "43". The left
        // value must not be null, since unboxing it would throw.
        setFuelLevel.setText(String.valueOf(Math.round(fuel.getLeft())));
        setFuelLevelUnit.setText(getFuelUnitLabel(fuel.getRight()));
    }

    /**
     * The Singleton value carries no data. Each emission reruns the base class animation over the
     * animation container, the data container and the progress bar.
     */
    private void showAnimations(final Singleton object) {
        animateCarArea(animationContainer, lscDataContainer, toggleProgressBar);
    }

    private void showLoadingFailed(final String loadingFailed) {
        // The failure text is ignored; only the progress bar is handed to the base class handler.
        showLoadingFailed(toggleProgressBar);
    }

    private void showLastUpdated(final String lastUpdated) {
        // A null timestamp is replaced by the dash string before it is formatted into the
        // last-updated resource, so the label never shows "null".
        setVehicleStatusLastUpdate.setText(getContext().getString(AppResources.StringResources.car_area_last_updated,
                lastUpdated == null ? getResources().getString(AppResources.StringResources.dash) : lastUpdated));
    }

    private void showRange(final Pair<Double, UnitSystem> range) {
        // The double is rounded to a long, e.g. 123.4 becomes "123". The unit label comes from the
        // base class lookup for the unit system.
        setRange.setText(String.valueOf(Math.round(range.getLeft())));
        setRangeUnit.setText(getDistanceUnitLabel(range.getRight()));
    }
}
