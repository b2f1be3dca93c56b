/*
 * Base layout for the car area widget: it connects an injected view model to screen navigation, to
 * switching layouts when the vehicle is moving, and to a one-time reveal animation. The
 * constructor injects its dependencies before it calls the subclass's initView, so subclasses can
 * already use presenter and subscriptions there. Attaching to a window subscribes the routing and
 * motion streams, initialises the presenter and re-posts a reveal that has not run yet. Detaching
 * cancels that reveal, deinitialises the presenter, clears every subscription and releases the
 * injection component. Subclasses pass their own views to animateCarArea and showLoadingFailed and
 * use the unit-label helpers.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarAreaScreen;
import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.ViewAnimations;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class CarAreaWidgetBase extends RelativeLayout {

    private static final Logger logger = LoggerFactory.getLogger("console");

    CarAreaViewModel presenter;

    CompositeSubscription subscriptions;

    HandlerProvider handlerProvider;

    SchedulerProvider schedulerProvider;

    BehaviorRelay<Boolean> inMotionRelay;

    /**
     * Latches on the first animateCarArea call, so later triggers never schedule the reveal again,
     * whether or not it has already run.
     */
    private boolean animationStarted = false;

    private Handler animationHandler;

    /**
     * Non-null only while the reveal is scheduled but has not run; the detach and attach callbacks
     * use it to cancel and re-post.
     */
    private Runnable pendingAnimation;

    public CarAreaWidgetBase(Context context) {
        super(context);
        // Injection has to come first because initView, called next, subscribes through the
        // injected presenter and subscriptions; fields a subclass assigns in its own constructor
        // are still unset while initView runs.
        ConnectedApplication.getInstance().createCarAreaViewComponent().inject(this);
        initView();
    }

    abstract void initView();

    abstract void setInMotion(boolean inMotion);

    @SuppressWarnings("PMD.AvoidCatchingThrowable")
    private void subscribeStreams() {
        subscriptions.add(presenter.getViewMode()
                .subscribe(new Action1<CarAreaScreen>() {
                    @Override
                    public void call(CarAreaScreen carAreaScreen) {
                        handleRoute(carAreaScreen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to handle route", throwable);
                    }
                }));

        // sample passes on only the latest value in each period read from resources, so a burst of
        // motion updates leads to at most one layout switch per period; the callback then runs on
        // the computation scheduler.
        subscriptions.add(inMotionRelay.sample(getResources()
                .getInteger(R.integer.CAR_AREA_IN_MOTION_SAMPLE_RATE), TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean vehicleInMotion) {
                        setInMotion(vehicleInMotion);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Unable to set vehicle in motion", throwable);
                    }
                }));
    }

    /**
     * After the configured delay the progress bar fades out, the data container expands and the
     * status data fades in, each with its own duration and start delay from resources.
     */
    void animateCarArea(View animationContainer, View lscDataContainer, View progressBar) {
        if (!animationStarted) {
            animationHandler = handlerProvider.createHandler();
            pendingAnimation = new Runnable() {
                @Override
                public void run() {
                    // Cleared before animating, so a later attach does not post the reveal a
                    // second time.
                    pendingAnimation = null;
                    Resources resources = getResources();
                    ViewAnimations.fadeOut(progressBar,
                            resources.getInteger(R.integer.CAR_AREA_PROGRESS_FADE_OUT_DURATION),
                            resources.getInteger(R.integer.CAR_AREA_PROGRESS_FADE_OUT_START_DELAY));
                    ViewAnimations.expand(animationContainer,
                            resources.getInteger(R.integer.CAR_AREA_DATA_HEIGHT_ANIMATION_DURATION));
                    ViewAnimations.fadeIn(lscDataContainer,
                            resources.getInteger(R.integer.CAR_AREA_DATA_FADE_IN_DURATION),
                            resources.getInteger(R.integer.CAR_AREA_DATA_FADE_IN_START_DELAY));
                }
            };
            animationHandler.postDelayed(pendingAnimation, getResources()
                    .getInteger(R.integer.CAR_AREA_VEHICLE_DATA_ANIMATION_DELAY));
            animationStarted = true;
        }
    }

    /**
     * Fades the progress bar out with the error timings and shows a long toast; it does not touch
     * the data containers.
     */
    void showLoadingFailed(View progressBar) {
        ViewAnimations.fadeOut(progressBar,
                getResources().getInteger(R.integer.CAR_AREA_ERROR_FADE_OUT_DURATION),
                getResources().getInteger(R.integer.CAR_AREA_ERROR_FADE_OUT_START_DELAY));
        Toast.makeText(getContext(), getResources()
                .getString(R.string.car_area_unable_to_load_vehicle_status), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Only VEHICLE_LIST and ADD_VEHICLE start an activity; any other screen value is ignored.
     */
    private void handleRoute(CarAreaScreen carAreaScreen) {
        switch (carAreaScreen) {
            case VEHICLE_LIST:
                getContext().startActivity(VehicleListActivity.createIntent(getContext()));
                break;
            case ADD_VEHICLE:
                getContext().startActivity(VehicleMappingActivity.createIntent(getContext()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing before presenter.init means the routing and motion subscribers already exist
        // when init runs.
        subscribeStreams();
        presenter.init();
        // A reveal cancelled by an earlier detach is posted again with the full delay, not the
        // time that was left.
        if (pendingAnimation != null) {
            animationHandler.postDelayed(pendingAnimation, getResources()
                    .getInteger(R.integer.CAR_AREA_VEHICLE_DATA_ANIMATION_DELAY));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pendingAnimation != null) {
            animationHandler.removeCallbacks(pendingAnimation);
        }
        presenter.deinit();
        // clear drops every subscription, including the ones a subclass added from initView during
        // construction; the next attach adds back only the two base streams.
        subscriptions.clear();
        // Pairs with the component created in the constructor.
        ConnectedApplication.getInstance().releaseCarAreaViewComponent();
        super.onDetachedFromWindow();
    }

    /**
     * IMPERIAL and IMPERIAL_UK map to the miles label and every other unit system to kilometres; a
     * null argument throws NullPointerException at the switch.
     */
    String getDistanceUnitLabel(UnitSystem unitSystem) {
        String distanceUnitLabel;
        switch (unitSystem) {
            case IMPERIAL:
            case IMPERIAL_UK:
                distanceUnitLabel = getResources().getString(R.string.miles_short);
                break;
            default:
                distanceUnitLabel = getResources().getString(R.string.kilometers_short);
                break;
        }
        return distanceUnitLabel;
    }

    /**
     * Any unit other than the two gallon units gets the litre label.
     */
    String getFuelUnitLabel(FuelVolumeUnit unitSystem) {
        String fuelUnitLabel;
        switch (unitSystem) {
            case GALLONS_US:
                //  flows into UK
            case GALLONS_UK:
                fuelUnitLabel = getResources().getString(R.string.car_area_gallon_short);
                break;
            default:
                fuelUnitLabel = getResources().getString(R.string.car_area_liter_short);
                break;
        }
        return fuelUnitLabel;
    }

}
