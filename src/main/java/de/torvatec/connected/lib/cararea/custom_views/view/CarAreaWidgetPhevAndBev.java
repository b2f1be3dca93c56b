/*
 * Car area widget for plug-in hybrid and battery-electric vehicles: it inflates its layout, binds
 * the views with ButterKnife and subscribes each view-model stream to the views it updates. All of
 * this runs once, from initView inside the base constructor, and every subscription goes into the
 * base class's shared set. The charging state drives a status text and also an icon, which pulses
 * or flashes in some states. Range streams are formatted with the base unit-label helpers, and the
 * animation and failure streams hand views to the base reveal and error handling. A click on the
 * service warning icon asks the Resettable given to the constructor to reset.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.services.Resettable;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarIconState;
import de.torvatec.connected.lib.cararea.custom_views.icon.ChargingStatusUi;
import de.torvatec.connected.lib.cararea.custom_views.icon.DoorLockState;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.ViewAnimations;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class CarAreaWidgetPhevAndBev extends CarAreaWidgetBase {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @BindView(R.id.car_area_layout)
    RelativeLayout toggleCarAreaLayout;

    @BindView(R.id.car_area_in_motion_layout)
    RelativeLayout toggleCarAreaInMotionLayout;

    @BindView(R.id.click_footer_lock)
    LinearLayout toggleFooterLock;

    @BindView(R.id.set_icon_footer_lock)
    ImageView setFooterLockIcon;

    @BindView(R.id.set_icon_footer_lock_text)
    TextView setFooterLockText;

    @BindView(R.id.electric_total_range_container)
    LinearLayout toggleTotalRangeContainer;

    @BindView(R.id.set_erex_total_range)
    TextView setTotalRange;

    @BindView(R.id.set_erex_total_range_unit)
    TextView setTotalRangeUnit;

    @BindView(R.id.set_erex_total_range_label)
    TextView setTotalRangeLabel;

    @BindView(R.id.set_vehicle_status_last_update)
    TextView setVehicleStatusLastUpdate;

    @BindView(R.id.set_vehicle_image)
    ImageView setVehicleImage;

    @BindView(R.id.electric_charging_container)
    RelativeLayout toggleElectricChargingContainer;

    @BindView(R.id.set_charging_state_description)
    TextView setElectricChargingStateDescription;

    @BindView(R.id.set_charging_state_time)
    TextView setElectricChargingStateTime;

    @BindView(R.id.set_phev_e_range)
    TextView setElectricRange;

    @BindView(R.id.set_phev_e_range_unit)
    TextView setElectricRangeUnit;

    @BindView(R.id.set_icon_charging_status)
    ImageView setElectricChargingStateIcon;

    @BindView(R.id.car_area_progress)
    ProgressBar toggleProgressBar;

    @BindView(R.id.lsc_container)
    LinearLayout lscDataContainer;

    @BindView(R.id.animation_container)
    LinearLayout animationContainer;

    @BindView(R.id.set_charging_percent)
    TextView setChargingPercent;

    @BindView(R.id.set_vehicle_cbs_warning)
    ImageView toggleCbsWarning;

    /**
     * Assigned only after the base constructor returns, so it is still null while initView and
     * bindStreams run; the click handler checks for null.
     */
    private Resettable listener;

    public CarAreaWidgetPhevAndBev(Context context, Resettable listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    void initView() {
        // Inflating with this as the root attaches the layout to the widget before binding, so
        // every @BindView id must exist in view_cararea_phev_and_bev.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_cararea_phev_and_bev, this));
        bindStreams();
    }

    @Override
    void setInMotion(boolean vehicleInMotion) {
        // Exactly one of the two layouts is visible at a time: the in-motion layout while moving,
        // the normal one otherwise.
        toggleCarAreaLayout.setVisibility(vehicleInMotion ? GONE : VISIBLE);
        toggleCarAreaInMotionLayout.setVisibility(vehicleInMotion ? VISIBLE : GONE);
    }

    @SuppressWarnings("PMD.AvoidCatchingThrowable")
    private void bindStreams() {

        // Each of these three boolean streams controls one container through
        // ViewObservables.hiddenSetter and, unlike the streams below, has no error handler of its
        // own.
        subscriptions.add(presenter.isFooterLockVisible()
                .subscribe(ViewObservables.hiddenSetter(toggleFooterLock)));

        subscriptions.add(presenter.isCarAreaVisible()
                .subscribe(ViewObservables.hiddenSetter(toggleElectricChargingContainer)));

        subscriptions.add(presenter.isFuelRangeVisible()
                .subscribe(ViewObservables.hiddenSetter(toggleTotalRangeContainer)));

        subscriptions.add(presenter.getLastUpdated()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String lastUpdate) {
                        // A null timestamp is replaced by the double-dash placeholder inside the
                        // last-updated format string, so the text is never formatted with null.
                        String carAreaLastUpdate = getContext()
                                .getString(R.string.car_area_last_updated,
                                        lastUpdate == null ?
                                                getResources().getString(R.string.double_dash) :
                                                lastUpdate);
                        setVehicleStatusLastUpdate.setText(carAreaLastUpdate);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set vehicle last updated", throwable);
                    }
                }));

        subscriptions.add(presenter.getVehicleImage()
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        // The placeholder drawable shows while the file loads and stays in place
                        // if loading fails.
                        Picasso.with(getContext())
                                .load(file)
                                .placeholder(R.drawable.ic_vehicle_placeholder)
                                .error(R.drawable.ic_vehicle_placeholder)
                                .into(setVehicleImage);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set vehicle image");
                    }
                }));

        subscriptions.add(presenter.getStatusCode()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer statusCode) {
                        // For a value of 80 the text reads "/ 80 " followed by the localised
                        // percent string.
                        String percent = "/ " + statusCode + " "
                                + getResources().getString(R.string.car_area_percent);
                        setChargingPercent.setText(percent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set charging percent", throwable);
                    }
                }));

        subscriptions.add(presenter.getRangeInKm()
                .subscribe(new Action1<Pair<Double, UnitSystem>>() {
                    @Override
                    public void call(Pair<Double, UnitSystem> rangeKmPair) {
                        // The value is rounded down before display, so 123.9 shows as 123; the
                        // unit label comes from the unit system carried in the same pair.
                        setElectricRange.setText(String.valueOf(
                                (int) Math.floor(rangeKmPair.getLeft())));
                        setElectricRangeUnit.setText(getDistanceUnitLabel(rangeKmPair.getRight()));
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set charging percent addition", throwable);
                    }
                }));

        subscriptions.add(presenter.getVehicleStatus()
                .subscribe(new Action1<ChargingStatusUi>() {
                    @Override
                    public void call(ChargingStatusUi chargingStateUi) {
                        String stringDescription = getChargingStatusText(chargingStateUi);
                        setElectricChargingStateDescription.setText(stringDescription);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set charging state description", throwable);
                    }
                }));

        subscriptions.add(presenter.getVehicleState()
                .subscribe(new Action1<CarIconState>() {
                    @Override
                    public void call(CarIconState carIconState) {
                        setChargingIconAndAnimateIfNeeded(carIconState);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set charging icon and animation", throwable);
                    }
                }));

        subscriptions.add(presenter.getVehicleName()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String fullyChargedTime) {
                        // A null value shows the double-dash placeholder instead of an empty
                        // field.
                        String timeLabel = fullyChargedTime == null ?
                                getResources().getString(R.string.double_dash) :
                                fullyChargedTime;
                        setElectricChargingStateTime.setText(timeLabel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set fully charged time", throwable);
                    }

                }));

        subscriptions.add(presenter.getRangeInMiles()
                .subscribe(new Action1<Pair<Double, UnitSystem>>() {
                    @Override
                    public void call(Pair<Double, UnitSystem> rangeMilesPair) {
                        // Unlike the electric range above, this value is rounded to nearest
                        // through Math.round, which returns a long: 123.5 shows as 124 and 123.4
                        // as 123.
                        setTotalRange.setText(String.valueOf(Math.round(rangeMilesPair.getLeft())));
                        setTotalRangeUnit.setText(getDistanceUnitLabel(rangeMilesPair.getRight()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set total range", throwable);
                    }
                }));

        subscriptions.add(presenter.getRemoteStatus()
                .subscribe(new Action1<DriveTrain>() {
                    @Override
                    public void call(DriveTrain electricFuelType) {
                        // PHEV and BEV_REX each get their own range label; every other drive train
                        // falls back to the total-range label.
                        switch (electricFuelType) {
                            case PHEV:
                                setTotalRangeLabel.setText(getResources().getString(
                                        R.string.car_area_hybrid_range));
                                break;
                            case BEV_REX:
                                setTotalRangeLabel.setText(getResources().getString(
                                        R.string.car_area_rex_range));
                                break;
                            default:
                                setTotalRangeLabel.setText(getResources().getString(
                                        R.string.car_area_total_range));
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set range label", throwable);
                    }
                }));

        subscriptions.add(presenter.getLockState()
                .subscribe(new Action1<DoorLockState>() {
                    @Override
                    public void call(DoorLockState lockState) {
                        // Only LOCKED and UNLOCKED cross-fade the icon and the text, both over the
                        // same resource duration; any other lock state leaves the footer as it
                        // was.
                        switch (lockState) {
                            case LOCKED:
                                ViewAnimations.fadeImage(setFooterLockIcon,
                                        R.drawable.ic_lock,
                                        getResources().getInteger(
                                                R.integer.crossfade_duration_1600));
                                ViewAnimations.fadeText(setFooterLockText,
                                        getResources().getString(R.string.car_area_locked),
                                        getResources().getInteger(
                                                R.integer.crossfade_duration_1600));
                                break;
                            case UNLOCKED:
                                ViewAnimations.fadeImage(setFooterLockIcon,
                                        R.drawable.ic_unlock,
                                        getResources().getInteger(
                                                R.integer.crossfade_duration_1600));
                                ViewAnimations.fadeText(setFooterLockText,
                                        getResources().getString(R.string.car_area_unlocked),
                                        getResources().getInteger(
                                                R.integer.crossfade_duration_1600));
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set lock icon and text", throwable);
                    }
                }));

        subscriptions.add(presenter.getAnimationTrigger()
                .subscribe(new Action1<Singleton>() {
                    @Override
                    public void call(Singleton singleton) {
                        // Every trigger reaches animateCarArea, but the base class latches on the
                        // first call, so later triggers have no effect.
                        animateCarArea(animationContainer, lscDataContainer,
                                toggleProgressBar);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to orchestrate car area animations", throwable);
                    }
                }));

        subscriptions.add(presenter.getLoadingFailed()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String type) {
                        // The emitted string is not used; any emission fades out the progress bar
                        // and shows the failure toast.
                        showLoadingFailed(toggleProgressBar);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set status loading failed", throwable);
                    }
                }));

        subscriptions.add(presenter.getCbsWarning()
                .subscribe(new Action1<Singleton>() {
                    @Override
                    public void call(Singleton singleton) {
                        // The warning is only ever made visible; nothing in this class hides it
                        // again, and a click on it calls the listener.
                        toggleCbsWarning.setVisibility(VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to trigger the cbs warning sign", throwable);
                    }
                }));
    }

    /**
     * Picks a background drawable and an optional animation for the car icon state, and puts the
     * plugged symbol on top for every state except NO_ICON.
     */
    private void setChargingIconAndAnimateIfNeeded(CarIconState carIconState) {
        // -1 means no background was chosen; NO_ICON and any state without a case keep it, which
        // leaves the current background and animation in place.
        int chargingIcon = -1;
        Animation animation = null;
        switch (carIconState) {
            case ICON_WHITE_NO_ANIMATION:
                chargingIcon = R.drawable.ic_charge_state_inactive;
                break;
            case ICON_BLUE_NO_ANIMATION:
                chargingIcon = R.drawable.ic_charge_state_neutral;
                break;
            case ICON_GREEN_NO_ANIMATION:
                chargingIcon = R.drawable.ic_charge_state_full;
                break;
            case ICON_BLUE_PULSING:
                chargingIcon = R.drawable.ic_charge_state_charging;
                animation = AnimationUtils.loadAnimation(getContext(),
                        R.anim.charging_pulse);
                break;
            case ICON_RED_FLASHING:
                chargingIcon = R.drawable.ic_charge_state_error;
                animation = AnimationUtils.loadAnimation(getContext(),
                        R.anim.charging_flash);
                break;
            default:
                break;
        }

        // Any state except NO_ICON sets the padded plugged foreground, including a state that
        // reaches the default branch and gets no background.
        if (carIconState != CarIconState.NO_ICON) {
            int iconPadding = (int) getResources()
                    .getDimension(R.dimen.car_area_charging_icon_padding);
            // The plugged symbol is the foreground image and the state drawable is set as the
            // background, so both layers show at once.
            setElectricChargingStateIcon.setImageResource(R.drawable.ic_charging_plugged);
            setElectricChargingStateIcon.setPadding(iconPadding, iconPadding, iconPadding,
                    iconPadding);
        }

        if (chargingIcon != -1) {
            // Clearing first stops the pulse or flash of an earlier state, so switching from
            // ICON_BLUE_PULSING to ICON_GREEN_NO_ANIMATION leaves a still icon.
            setElectricChargingStateIcon.clearAnimation();
            setElectricChargingStateIcon.setBackgroundResource(chargingIcon);
        }

        if (animation != null) {
            // The hardware layer is set only for the animated states; nothing here resets the
            // layer type when a still state follows.
            setElectricChargingStateIcon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            setElectricChargingStateIcon.startAnimation(animation);
        }
    }

    /**
     * FINISHED_NOT_FULL shares the error text with ERROR; any state without its own case shows the
     * electric-range text.
     */
    private String getChargingStatusText(ChargingStatusUi chargingState) {
        String stringDescription;
        switch (chargingState) {
            case CHARGING:
                stringDescription = getResources().getString(R.string.car_area_charging);
                break;
            case FULLY_CHARGED_AT:
                stringDescription = getResources().getString(R.string.car_area_charged_at);
                break;
            case FINISHED_FULLY_CHARGED:
                stringDescription = getResources().getString(R.string.car_area_charged);
                break;
            case WAITING_FOR_CHARGING:
                stringDescription = getResources().getString(R.string.car_area_paused);
                break;
            case FINISHED_NOT_FULL:
            case ERROR:
                stringDescription = getResources().getString(R.string.car_area_error);
                break;
            default:
                stringDescription = getResources().getString(R.string.car_area_erange);
        }
        return stringDescription;
    }

    @OnClick(R.id.set_vehicle_cbs_warning)
    void CbsWarningLightClicked() {
        if (listener != null) {
            listener.reset();
        }
    }
}
