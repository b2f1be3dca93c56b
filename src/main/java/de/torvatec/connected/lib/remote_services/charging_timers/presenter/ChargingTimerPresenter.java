package de.torvatec.connected.lib.remote_services.charging_timers.presenter;

import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings.ChargingMode;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings.ChargingPreference;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingTimer;
import com.torvatec.remote.remoteCommunication.b.c.a.TimeWindow;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerModel;
import de.torvatec.connected.lib.remote_services.charging_timers.option.ChargingOption;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.view.TimerTypeView;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.TimerType;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashSet;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Keeps two versions of the charging settings. savedSettings holds them as loaded; the left side
 * of currentTimers is the editable copy. Every edit changes the copy, re-derives the charging mode
 * and re-emits all view state. Send is offered only while the copy differs from the saved
 * settings. isUpdating locks the UI during server round trips.
 */
public class ChargingTimerPresenter implements ChargingTimerPresenter2
{
    private final ChargingTimerFactory chargingTimerFactory;

    private final Vehicle vehicle;

    private final ChargingProfileProvider chargingTimerService;

    private final RemoteServiceExecutor remoteServices;

    private final SchedulerProvider schedulers;

    private final rx.subscriptions.CompositeSubscription subscription;

    private final TimeWindowProvider timeConverter;
    private final VehicleStatusService vehicleService;

    private final AnalyticsTracker analytics;

    private BehaviorRelay<TimerTypeView> timerTypeEvents = BehaviorRelay.create();
    private BehaviorRelay<ChargingTimerCommand> displayEvents = BehaviorRelay.create();
    private BehaviorRelay<ChargingTimerModel> timer1Subject = BehaviorRelay.create();
    private BehaviorRelay<ChargingTimerModel> timer2Subject = BehaviorRelay.create();
    private BehaviorRelay<ChargingTimerModel> timer3Subject = BehaviorRelay.create();
    private BehaviorRelay<Calendar> startTimeSubject = BehaviorRelay.create();
    private BehaviorRelay<Calendar> endTimeSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> chargingEnabledSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> chargingTypeFlag = BehaviorRelay.create(false);
    private BehaviorRelay<ChargingOption> chargingTimerType = BehaviorRelay.create();

    private PublishRelay<Void> finishSignal = PublishRelay.create();

    private PublishRelay<Pair<TimerType, Boolean>> timerToggleSubject = PublishRelay.create();

    /**
     * Recomputed by updateSendState only while no request runs. It is cleared when sending and
     * decides whether discard prompts.
     */
    private boolean hasUnsavedChanges = false;
    /**
     * True between lockUi and unlockUi. While it is set, option activation and send-state updates
     * are suppressed.
     */
    private boolean isUpdating = false;


    private ChargingSettings savedSettings;

    /**
     * Null until the first schedule is applied. Methods that dereference it assume a profile has
     * been applied.
     */
    private Pair<ChargingSettings, de.torvatec.connected.lib.remote_services.model.TimerType> currentTimers;

    /**
     * Creates new instance of presenter.
     *
     * @param chargingTimerService
     *            {@link ChargingProfileProvider}
     * @param vehicleRepository VehicleService
     * @param remoteServices remote service executor
     * @param schedulers {@link SchedulerProvider}
     * @param subscription {@link rx.subscriptions.CompositeSubscription}
     * @param chargingTimerFactory {@link ChargingTimerFactory}
     * @param timeConverter {@link TimeWindowProvider}
     */
    public ChargingTimerPresenter(ChargingProfileProvider chargingTimerService,
            VehicleRepository vehicleRepository,
            RemoteServiceExecutor remoteServices, SchedulerProvider schedulers,
            rx.subscriptions.CompositeSubscription subscription, ChargingTimerFactory chargingTimerFactory,
            TimeWindowProvider timeConverter, AnalyticsTracker analytics, VehicleStatusService vehicleService) {

        // The vehicle is read once here. Later changes to the repository's current vehicle do not
        // affect this presenter.
        if (vehicleRepository.getCurrentVehicle() == null)
        {
            throw new IllegalStateException("The ChargingTimer Management should never be displayed without a valid vehicle");
        }
        else
        {
            this.vehicle = vehicleRepository.getCurrentVehicle();
        }
        this.remoteServices = remoteServices;
        this.schedulers = schedulers;
        this.subscription = subscription;
        this.chargingTimerFactory = chargingTimerFactory;
        this.timeConverter = timeConverter;
        this.chargingTimerService = chargingTimerService;
        this.analytics = analytics;
        this.vehicleService = vehicleService;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void init()
    {
        // Starts the profile load that fills currentTimers. View interactions that edit settings
        // depend on that.
        subscribeToTimerToggles();
        loadActiveProfile();
        observeChargingStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deinit()
    {
        subscription.unsubscribe();
    }

    /**
     * Subscribes to "timer enabled/disabled toggle" events.
     */
    private void subscribeToTimerToggles()
    {
        subscription.add(timerToggleSubject.subscribe(new Action1<Pair<TimerType, Boolean>>()
        {
            @Override
            public void call(Pair<TimerType, Boolean> timerToggle)
            {
                setTimerEnabled(timerToggle.getLeft(), timerToggle.getRight());
            }
        }));
    }

    /**
     * Applies specified state to the selected timer entry.
     * 
     * @param timerSelection {@link TimerSelection}
     * @param active {@code true} if the entry should be activated,
     * {@code false} otherwise
     */
    private void setTimerEnabled(TimerType timerSelection, boolean active)
    {
        // findTimer gives null for the cheap-window selections, so toggles for those are ignored.
        ChargingTimer timer = findTimer(timerSelection);
        if (timer != null)
        {
            timer.setTimerEnabled(active);
            // Re-derives the mode and re-emits all settings after the change.
            syncTimerSettings();
        }
    }

    /**
     * Activates charging options.
     */
    private void activateChargingOptions()
    {
        // Suppressed while locked. unlockUi re-applies the charging settings after clearing
        // isUpdating, which brings this call back.
        if (!isUpdating)
        {
            displayEvents.call(ChargingTimerCommand.ACTIVATE_CHARGING_TYPE);
            displayEvents.call(ChargingTimerCommand.ACTIVATE_CLIMATIZATION);
        }
    }

    /**
     * Deactivates charging options.
     */
    private void deactivateChargingOptions()
    {
        if (!isUpdating)
        {
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_CHARGING_TYPE);
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_CLIMATIZATION);
        }
    }

    /**
     * Load profile from currently running remote service or start loading
     * charging schedule from the server.
     */
    private void loadActiveProfile()
    {
        String vin = vehicle.getVin();
        // If a charging-control service is already running for this vehicle, its pending schedule
        // is shown and the presenter waits for it to end. A running service of any other type
        // falls through to a normal server load.
        if (remoteServices.isRunning(vin) && remoteServices.getResult(vin) == RemoteServiceType.CHARGING_CONTROL)
        {
            // Locked before applying, so applyTimerSettings neither enables options nor recomputes
            // the send state while the service runs.
            lockUi();
            displayEvents.call(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_IN_PROGRESS);
            applyTimerSettings(remoteServices.getRunningService(vin));

            subscription.add(remoteServices.<ServiceEventStatus>getObservable(vin)
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(createUpdateObserver(false)));
        }
        else
        {
            loadProfileFromService();
        }
    }

    /**
     * Signals a finish request once the vehicle reports single immediate
     * charging.
     */
    private void observeChargingStatus() {
        subscription.add(vehicleService.loadVehicleStatus(vehicle.getVin(), false)
                .filter(new Func1<VehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(VehicleStatus status) {
                        // Statuses without the flag are dropped, so the next step can unbox
                        // getSingleImmediateCharging without a null check.
                        return status != null && status.getSingleImmediateCharging() != null;
                    }
                })
                .subscribe(new Action1<VehicleStatus>() {
                    @Override
                    public void call(VehicleStatus status) {
                       // Only true raises the finish signal. False is ignored.
                       if (status.getSingleImmediateCharging()) {
                           finishSignal.call(null);
                       }
                       return;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the status request are dropped. The screen stays usable,
                        // just without the finish signal.
                        return;
                    }
                }));
    }

    /**
     * Loads the existing charging profile from the server.
     */
    private void loadProfileFromService()
    {
        // The UI stays locked until the success or the error path runs, and both of them unlock.
        lockUi();
        subscription.add(chargingTimerService.getChargingProfile(vehicle.getVin(), false)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<ChargingSchedule>()
                {
                    @Override
                    public void call(ChargingSchedule schedule)
                    {
                        // Applied before unlocking, so unlockUi finds currentTimers and restores
                        // the options and send state from it.
                        applyTimerSettings(schedule);
                        unlockUi();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable error)
                    {
                        // currentTimers may still be null here. unlockUi then disables the options
                        // and send.
                        displayEvents.call(ChargingTimerCommand.DISPLAY_CHARGING_PROFILE_LOADING_ERROR);
                        unlockUi();
                    }
                }));
    }

    

    /**
     * Makes the schedule the saved state and a copy of it the editable state, then pushes
     * everything to the view. A null schedule is replaced by a default one for the vehicle's timer
     * type.
     */
    private void applyTimerSettings(ChargingSchedule schedule)
    {
        de.torvatec.connected.lib.remote_services.model.TimerType timerType = vehicle.getTimerType();
        if (schedule == null)
        {
            schedule = chargingTimerFactory.createTimer(vehicle.getVin(), timerType);
        }

        if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timerType
                || de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timerType)
        {
            // The settings are read back through timeConverter.getRestriction, so the schedule
            // must be handed over before that call.
            timeConverter.setCallback(schedule);
        }
        else
        {
            throw new IllegalArgumentException("The provided TimerType " + timerType
                    + " is not valid for the ChargingTimer management!");
        }

        savedSettings = timeConverter.getRestriction();
        // Edits to the copy must not reach savedSettings, or updateSendState could never see a
        // difference.
        currentTimers = new Pair<>(chargingTimerFactory.copySettings(savedSettings),
                timerType);

        applyTimerState(currentTimers);
    }
    /**
     * Applies requested timer type and relevant entries to the view.
     * 
     * @param timers
     *            pair of settings and timer type
     */
    private void applyTimerState(final Pair<ChargingSettings, de.torvatec.connected.lib.remote_services.model.TimerType> timers)
    {
        // No other type can get here, because applyTimerSettings already rejects them.
        if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timers.getRight())
        {
            timerTypeEvents.call(TimerTypeView.SHOW_TWOTIMES_TIMER);
        }
        else if (de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timers.getRight())
        {
            timerTypeEvents.call(TimerTypeView.SHOW_WEEKLY_PLANNER);
        }
        applySettings(timers.getLeft());
    }

    /**
     * Applies supplied settings to related UI-components.
     * 
     * @param settings
     *            given settings
     */
    private void applySettings(final ChargingSettings settings)
    {
        // Send state and option activation are refreshed before the value subjects emit.
        applyChargingSettings(settings);
        chargingEnabledSubject.call(settings.isClimatizationEnabled());

        ChargingOption chargingType = toChargingType(settings);
        chargingTimerType.call(chargingType);
        startTimeSubject.call(timeConverter.parseTime(settings.getPreferredChargingWindow().getStartTime()));
        endTimeSubject.call(timeConverter.parseTime(settings.getPreferredChargingWindow().getEndTime()));

        timer1Subject.call(toTimerModel(settings.getTimer1()));
        timer2Subject.call(toTimerModel(settings.getTimer2()));
        timer3Subject.call(toTimerModel(settings.getTimer3()));
    }

    /**
     * Updates the send state first. Charging type and climatization are enabled only when
     * timeConverter reports the settings as restricted.
     */
    private void applyChargingSettings(ChargingSettings settings)
    {
        updateSendState(settings);

        if (timeConverter.isRestricted(settings))
        {
            activateChargingOptions();
            // Emitted only in the restricted case. The value mirrors vehicle timer support.
            chargingTypeFlag.call(isTimerActive());
        }
        else
        {
            deactivateChargingOptions();
        }

    }

    /**
     * Converts current charging settings to related charging type.
     * 
     * @param settings
     *            {@link ChargingSettings}
     * @return {@link ChargingOption}
     */
    private ChargingOption toChargingType(final ChargingSettings settings)
    {
        // The default also covers DELAYED_CHARGING with a preference other than smart charging or
        // charging window.
        ChargingOption chargingType = ChargingOption.IMMEDIATE;

        switch (settings.getChargingMode())
        {
        case IMMEDIATE_CHARGING:
            chargingType = ChargingOption.IMMEDIATE;
            break;
        case DELAYED_CHARGING:
            if (ChargingSettings.ChargingPreference.SMART_CHARGING == settings.getChargingPreferences())
            {
                chargingType = ChargingOption.SMART;
            }
            else if (ChargingSettings.ChargingPreference.CHARGING_WINDOW == settings.getChargingPreferences())
            {
                chargingType = ChargingOption.CHEAP_WINDOW;
            }
            break;
        default:
            break;
        }
        return chargingType;
    }

    /**
     * Finds the selected timer.
     * 
     * @param timerSelection
     *            {@link TimerSelection}
     * @return {@link ChargingTimer} or null if the timer cannot be found
     */
    private @Nullable ChargingTimer findTimer(TimerType timerSelection)
    {
        // Stays null for CHEAP_CHARGING_WINDOW_START and CHEAP_CHARGING_WINDOW_END.
        ChargingTimer timer = null;

        switch (timerSelection)
        {
        case TIMER1:
            timer = currentTimers.getLeft().getTimer1();
            break;
        case TIMER2:
            timer = currentTimers.getLeft().getTimer2();
            break;
        case TIMER3:
            timer = currentTimers.getLeft().getTimer3();
            break;
        default:
            break;
        }

        return timer;
    }

    /**
     * Sends update to the server.
     */
    private void sendTimerUpdate()
    {
        String vin = vehicle.getVin();
        de.torvatec.connected.lib.remote_services.model.TimerType timerType = currentTimers.getRight();
        ChargingSchedule schedule = chargingTimerFactory.createTimerWithSettings(vin, timerType,
                currentTimers.getLeft());

        // Cleared before the server answers, so the settings being sent already count as saved for
        // discard.
        hasUnsavedChanges = false;
        lockUi();
        displayEvents.call(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_IN_PROGRESS);
        // With a true argument, success reloads the profile so the view shows what the server
        // stored. That reload then unlocks the UI.
        remoteServices.scheduleCharging(vin, schedule, timerType)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(createUpdateObserver(true));
    }

    /**
     * Creates observer for update event. In order to deliver consistent
     * settings to the user, a call to the server to fetch the current profile
     * can be requested upon successful update.
     * 
     * @param reloadProfile
     *            if {@code true} a request to the server will be performed to
     *            fetch the profile
     * @return {@link rx.Observer}
     */
    private rx.Observer<ServiceEventStatus> createUpdateObserver(final boolean reloadProfile)
    {
        // onNext is ignored. Only completion or error changes the UI.
        return new rx.Observer<ServiceEventStatus>()
        {

            @Override
            public void onNext(ServiceEventStatus serviceEventStatus)
            {
                /* nothing to do here */
            }

            @Override
            public void onCompleted()
            {
                // Success is shown before the reload. With reloadProfile the UI stays locked until
                // loadProfileFromService finishes.
                displayEvents.call(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_SUCCESS);
                if (reloadProfile)
                {
                    loadProfileFromService();
                }
                else
                {
                    unlockUi();
                }
            }

            @Override
            public void onError(Throwable error)
            {
                handleUpdateError(error);
            }
        };
    }

    /**
     * Handles an update error and provides a meaningful dialog to the user.
     * 
     * @param error
     *            the thrown error
     */
    private void handleUpdateError(Throwable error)
    {
        // ServiceTypeError gets its own message saying another remote service is already running.
        // Every other error gets the generic update error.
        if (error instanceof ServiceTypeError)
        {
            displayEvents.call(ChargingTimerCommand.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
        }
        else
        {
            displayEvents.call(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_ERROR);
        }
        unlockUi();
    }

    /**
     * Locks the UI for user interactions.
     */
    private void lockUi()
    {
        // Repeated locks are no-ops, so one unlockUi releases the lock. For example, a send
        // followed by its reload locks twice but unlocks once.
        if (!isUpdating) {
            isUpdating = true;
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_TIMERS);
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_CLIMATIZATION);
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_CHARGING_TYPE);
            displayEvents.call(ChargingTimerCommand.DEACTIVATE_SEND);
        }
    }

    /**
     * Unlocks the UI for user interactions.
     */
    private void unlockUi()
    {
        if (isUpdating) {
            // Must be cleared before applyChargingSettings, or that call would skip the option and
            // send updates.
            isUpdating = false;
            displayEvents.call(ChargingTimerCommand.ACTIVATE_TIMERS);
            if (currentTimers != null) {
                applyChargingSettings(currentTimers.getLeft());
            }
            else {
                deactivateChargingOptions();
                // Without loaded settings there is nothing to send.
                displayEvents.call(ChargingTimerCommand.DEACTIVATE_SEND);
            }
        }
    }

    /**
     * Sets relevant preselection and charging mode for provided
     * ChargingType.
     * 
     * @param chargingType
     *            given {@link ChargingOption}
     */
    private void applyChargingType(final ChargingOption chargingType)
    {
        // Inverse of toChargingType. For example, CHEAP_WINDOW becomes DELAYED_CHARGING with
        // CHARGING_WINDOW, and IMMEDIATE becomes IMMEDIATE_CHARGING with NO_PRESELECTION.
        switch (chargingType)
        {
        case IMMEDIATE:
            setChargingMode(ChargingMode.IMMEDIATE_CHARGING);
            setPreselection(ChargingPreference.NO_PRESELECTION);
            break;
        case SMART:
            setChargingMode(ChargingMode.DELAYED_CHARGING);
            setPreselection(ChargingPreference.SMART_CHARGING);
            break;
        case CHEAP_WINDOW:
            setChargingMode(ChargingMode.DELAYED_CHARGING);
            setPreselection(ChargingPreference.CHARGING_WINDOW);
            break;
        default:
            break;
        }
    }

    /**
     * Sets the climatization flag of the current settings.
     * 
     * @param isActive
     *            flag value
     */
    private void setTimerActive(final boolean isActive)
    {
        currentTimers.getLeft().setClimatizationEnabled(isActive);
    }

    /**
     * Sets the charging mode for specific timer.
     * 
     * @param chargingMode
     *            given charging mode
     */
    private void setChargingMode(final ChargingMode chargingMode)
    {
        currentTimers.getLeft().setChargingMode(chargingMode);
    }

    /**
     * Sets preselection setting for specific timer.
     * 
     * @param preselection
     *            {@link ChargingPreference}
     */
    private void setPreselection(final ChargingPreference preselection)
    {
        currentTimers.getLeft().setChargingPreferences(preselection);
    }

    /**
     * Applies time and weekdays defined by {@link ChargingTimerModel} to the
     * specific timer entry.
     * 
     * @param timer
     *            {@link ChargingTimer}
     * @param timerEntry
     *            provided {@link ChargingTimerModel}
     */
    private void applyTimerToEntry(final ChargingTimer timer, final ChargingTimerModel timerEntry)
    {
        // The time is stored as the model's "HH:mm" string.
        timer.setDepartureTime(timerEntry.getFormattedTime());
        timer.setTimerEnabled(timerEntry.isActive());
        // Weekdays are replaced, not merged. A null set in the model leaves the timer with no
        // days.
        timer.getWeekdays().clear();
        if (timerEntry.getWeekdays() != null)
        {
            timer.addWeekdays(timerEntry.getWeekdays());
        }
        syncTimerSettings();
    }

    /**
     * Applies given cheap window time to the charging settings.
     * 
     * @param window
     *            {@link TimeWindow}
     * @param selection
     *            {@link TimerSelection}
     * @param timer
     *            {@link ChargingTimerModel}
     */
    private void applyCheapWindow(
            final TimeWindow window, final TimerType selection,
            final ChargingTimerModel timer)
    {
        // Any other selection leaves the window unchanged, but the settings are still synced.
        if (TimerType.CHEAP_CHARGING_WINDOW_START.equals(selection))
        {
            window.setStartTime(timer.getFormattedTime());
        }
        else if (TimerType.CHEAP_CHARGING_WINDOW_END.equals(selection))
        {
            window.setEndTime(timer.getFormattedTime());
        }
        syncTimerSettings();
    }

    /**
     * Assembles up {@link ChargingSchedule} and sends the schedule to the
     * server.
     */
    @Override
    public void load()
    {
        // Tracking reads currentTimers, so this may only run after a profile has been applied.
        trackSendUpdate();
        sendTimerUpdate();
    }

    /**
     * Sets charging type.
     * 
     * @param chargingType
     *            {@link ChargingOption}
     */
    @Override
    public void setChargingType(final ChargingOption chargingType)
    {
        applyChargingType(chargingType);
        syncTimerSettings();
    }

    /**
     * Checks charging settings and applies relevant state to the view.
     */
    private void syncTimerSettings()
    {
        ChargingSettings settings = currentTimers.getLeft();

        // If restricted or already immediate, any preference other than NO_PRESELECTION forces
        // DELAYED_CHARGING. Otherwise, unrestricted delayed charging falls back to
        // IMMEDIATE_CHARGING. For example, IMMEDIATE_CHARGING with SMART_CHARGING becomes
        // DELAYED_CHARGING.
        if (
                timeConverter.isRestricted(settings)
                        || settings.getChargingMode() == ChargingMode.IMMEDIATE_CHARGING
                )
        {
            if (ChargingPreference.NO_PRESELECTION != settings.getChargingPreferences())
            {
                settings.setChargingMode(ChargingMode.DELAYED_CHARGING);
            }
        }
        else
        {
            settings.setChargingMode(ChargingMode.IMMEDIATE_CHARGING);
        }

        // Re-emits every value and recomputes the send state from the adjusted settings.
        applySettings(settings);
    }

    /**
     * Checks if the provided {@link ChargingSettings} matches the current ones.
     * Activates/deactivates the send button based on the result.
     * 
     * @param settings
     *            {@link ChargingSettings}
     */
    private void updateSendState(final ChargingSettings settings)
    {
        if (!isUpdating)
        {
            // Change detection relies on ChargingSettings.equals against the settings as loaded.
            hasUnsavedChanges = !settings.equals(savedSettings);
            displayEvents.call(hasUnsavedChanges
                    ? ChargingTimerCommand.ACTIVATE_SEND
                    : ChargingTimerCommand.DEACTIVATE_SEND);
        }
    }

    /**
     * Updates entry for specific timer.
     * 
     * @param selection
     *            selected {@link TimerSelection}
     * @param timer
     *            given {@link ChargingTimerModel}
     */
    @Override
    public void updateTimer(final TimerType selection, final ChargingTimerModel timer)
    {
        // Timer entries take the time, the enabled state and the weekdays. The two window
        // selections set one end of the preferred charging window.
        switch (selection)
        {
            case TIMER1:
                applyTimerToEntry(currentTimers.getLeft().getTimer1(), timer);
                break;
            case TIMER2:
                applyTimerToEntry(currentTimers.getLeft().getTimer2(), timer);
                break;
            case TIMER3:
                applyTimerToEntry(currentTimers.getLeft().getTimer3(), timer);
                break;
            case CHEAP_CHARGING_WINDOW_START:
            case CHEAP_CHARGING_WINDOW_END:
                applyCheapWindow(currentTimers.getLeft().getPreferredChargingWindow(), selection, timer);
                break;
            default:
                break;
        }
    }

    /**
     * Sets climatization flag.
     * 
     * @param enabled
     *            new flag value
     */
    @Override
    public void setChargingEnabled(final boolean enabled)
    {
        setTimerActive(enabled);
        syncTimerSettings();
    }

    /**
     * Transforms charging timer to timer model.
     * Falls back to the current time if the timer's time cannot be parsed.
     *
     * @param timer ChargingTimer
     * @return ChargingTimerModel
     */
    private ChargingTimerModel toTimerModel(final ChargingTimer timer)
    {
        // Base calendar for applyTimeWindow. On ParseException the model gets the current time
        // instead.
        Calendar now = Calendar.getInstance();
        try
        {
            now = timeConverter.applyTimeWindow(now, timer);
        } catch (ParseException e)
        {
            e.printStackTrace();
            now = Calendar.getInstance();
        }
        // The weekdays are copied into a new HashSet, so changes to the model's set leave the
        // timer's own collection untouched.
        return new ChargingTimerModel(timer.isTimerEnabled(), now,
                new HashSet<>(timer.getWeekdays()));
    }

    /**
     * Reset timer settings to values loaded from the server.
     */
    @Override
    public void reset()
    {
        trackDismissPrompt();
        displayEvents.call(ChargingTimerCommand.FINISH);
    }

    /**
     * Save the last changes to the current timer/day setup and send it as an
     * update to the vehicle.
     */
    @Override
    public void save()
    {
        trackDiscardPrompt();
        sendTimerUpdate();
        // FINISH is emitted right after the request starts. The result of the send arrives after
        // the screen has been asked to close.
        displayEvents.call(ChargingTimerCommand.FINISH);
    }

    /**
     * Close charging timer management and to go previous screen.
     */
    @Override
    public void discard()
    {
        // With unsaved changes the user is prompted instead of leaving.
        if (hasUnsavedChanges)
        {
            displayEvents.call(ChargingTimerCommand.DISPLAY_PROMPT_FOR_UNSAVED_CHANGES);
        }
        else
        {
            trackBack();
            displayEvents.call(ChargingTimerCommand.FINISH);
        }
    }

    /**
     * Tracks the {@link AnalyticsEvent#TWO_TIMES_CHARGING_BACK} for both timer
     * types if user tries to leave the time window management.
     *
     */
    private void trackBack()
    {
        if (currentTimers != null)
        {
            de.torvatec.connected.lib.remote_services.model.TimerType timerType = currentTimers.getRight();
            if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timerType)
            {
                analytics.track(AnalyticsEvent.TWO_TIMES_CHARGING_BACK);
            }
            else if (de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timerType)
            {
                analytics.track(AnalyticsEvent.TWO_TIMES_CHARGING_BACK);
            }
        }
    }

    /**
     * Tracks the {@link AnalyticsEvent#TWO_TIMES_CHARGING_TIMER_SEND_UPDATE} and {@link AnalyticsEvent#WEEKLY_TIMER_CHARGING_TIMER_SEND_UPDATE} if user sends
     * a timer update.
     */
    private void trackSendUpdate()
    {
        de.torvatec.connected.lib.remote_services.model.TimerType timerType = currentTimers.getRight();
        if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timerType)
        {
            analytics.track(AnalyticsEvent.TWO_TIMES_CHARGING_TIMER_SEND_UPDATE);
        }
        else if (de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timerType)
        {
            analytics.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_TIMER_SEND_UPDATE);
        }
    }

    /**
     * Tracks the {@link AnalyticsEvent#TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_SAVE} and {@link AnalyticsEvent#WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_SAVE} if user confirms
     * unsaved changes save.
     *
     */
    private void trackDiscardPrompt()
    {
        de.torvatec.connected.lib.remote_services.model.TimerType timerType = currentTimers.getRight();
        if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timerType)
        {
            analytics.track(AnalyticsEvent.TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_SAVE);
        }
        else if (de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timerType)
        {
            analytics.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_SAVE);
        }
    }

    /**
     * Tracks the {@link AnalyticsEvent#TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS} and {@link AnalyticsEvent#WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS} if user
     * dismisses the unsaved changes prompt.
     *
     */
    private void trackDismissPrompt()
    {
        de.torvatec.connected.lib.remote_services.model.TimerType timerType = currentTimers.getRight();
        if (de.torvatec.connected.lib.remote_services.model.TimerType.TWO_TIMES_TIMER == timerType)
        {
            analytics.track(AnalyticsEvent.TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS);
        }
        else if (de.torvatec.connected.lib.remote_services.model.TimerType.WEEKLY_PLANNER == timerType)
        {
            analytics.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS);
        }
    }

    /**
     * Observes the visibility state for charging timer entries.
     *
     * @return {@link Observable} of {@link ChargingTimerCommand}
     */
    @Override
    public Observable<ChargingTimerCommand> observeTimerSettings()
    {
        return displayEvents.asObservable();
    }

    /**
     * Observes the selected timer (weekly planner/two times timer).
     *
     * @return {@link Observable} of {@link TimerTypeView}
     */
    @Override
    public Observable<TimerTypeView> observeTimerTypes()
    {
        return timerTypeEvents;
    }

    /**
     * Observes entries for the first timer.
     *
     * @return {@link Observable} of {@link ChargingTimerModel}
     */
    @Override
    public Observable<ChargingTimerModel> observeTimer1()
    {
        return timer1Subject;
    }

    /**
     * Observes entries for the second timer.
     *
     * @return {@link Observable} of {@link ChargingTimerModel}
     */
    @Override
    public Observable<ChargingTimerModel> observeTimer2()
    {
        return timer2Subject;
    }

    /**
     * Observes entries for the third timer.
     *
     * @return {@link Observable} of {@link ChargingTimerModel}
     */
    @Override
    public Observable<ChargingTimerModel> observeTimer3()
    {
        return timer3Subject;
    }

    /**
     * Observes the enabled state for the current profile.
     *
     * @return {@link Observable} of {@link Boolean}
     */
    @Override
    public Observable<Boolean> observeEnabled()
    {
        return chargingEnabledSubject;
    }

    /**
     * Observes type of current charging option.
     *
     * @return {@link Observable} of {@link ChargingOption}
     */
    @Override
    public Observable<ChargingOption> observeSelectedTimerType()
    {
        return chargingTimerType;
    }

    /**
     * Observes state of preconditioning option.
     *
     * @return {@link Observable} of {@link Boolean}
     */
    @Override
    public Observable<Boolean> observePreconditioningEnabled()
    {
        return chargingTypeFlag.distinctUntilChanged();
    }

    /**
     * Observes timer toggle events.
     *
     * @return {@link PublishRelay} of {@link Pair} (of {@link TimerSelection} and {@link Boolean})
     */
    @Override public PublishRelay<Pair<TimerType, Boolean>> observeTimerToggles()
    {
        return timerToggleSubject;
    }

    /**
     * Returns current start time.
     *
     * @return {@link Calendar}
     */
    @Override
    public Calendar getStartTime()
    {
        // Reads the edited settings and needs currentTimers to be set.
        return timeConverter.parseTime(currentTimers.getLeft()
                .getPreferredChargingWindow().getStartTime());
    }

    /**
     * Returns current end time.
     *
     * @return {@link Calendar}
     */
    @Override
    public Calendar getEndTime()
    {
        return timeConverter.parseTime(currentTimers.getLeft()
                .getPreferredChargingWindow().getEndTime());
    }

    /**
     * Checks if timer is available for vehicle.
     *
     * @return true if supported
     */
    @Override
    public boolean isTimerActive()
    {
        return vehicle.supportsSmartCharging();
    }

    /**
     * Observes start time.
     *
     * @return {@link Calendar}
     */
    @Override
    public BehaviorRelay<Calendar> observeStartTime()
    {
        return startTimeSubject;
    }

    /**
     * Observes end time.
     *
     * @return {@link Calendar}
     */
    @Override
    public BehaviorRelay<Calendar> observeEndTime()
    {
        return endTimeSubject;
    }

    /**
     * Emits when the vehicle reports single immediate charging.
     *
     * @return {@link PublishRelay} of {@link Void}
     */
    @Override
    public PublishRelay<Void> observeSaveRequests()
    {
        return finishSignal;
    }

}
