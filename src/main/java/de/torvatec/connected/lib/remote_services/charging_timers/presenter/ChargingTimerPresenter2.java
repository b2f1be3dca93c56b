/*
 * Declares the contract between the charging timer screen and its presenter. The view pushes
 * changes in through the command methods, and the presenter publishes state back through
 * observable streams. A few members return relays rather than plain observables, so a caller
 * holding one can also push values into it. The nested TimerType enum names the three regular
 * timers and the two ends of the cheap-charging window, and it maps integer indices to these
 * types.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerModel;
import de.torvatec.connected.lib.remote_services.charging_timers.option.ChargingOption;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.view.TimerTypeView;

import java.util.Calendar;

import rx.Observable;

public interface ChargingTimerPresenter2 extends Initializable {
    void load();

    void setChargingType(ChargingOption timerSelection);

    void updateTimer(TimerType timerType, ChargingTimerModel timer);

    void setChargingEnabled(boolean enabled);

    void reset();

    void save();

    void discard();

    Observable<ChargingTimerCommand> observeTimerSettings();

    Observable<TimerTypeView> observeTimerTypes();

    Observable<ChargingTimerModel> observeTimer1();

    Observable<ChargingTimerModel> observeTimer2();

    Observable<ChargingTimerModel> observeTimer3();

    Observable<Boolean> observeEnabled();

    Observable<ChargingOption> observeSelectedTimerType();

    Observable<Boolean> observePreconditioningEnabled();

    /**
     * Because this returns a PublishRelay, callers can emit toggle events into it as well as
     * subscribe, and subscribers see only events sent after they subscribe.
     */
    PublishRelay<Pair<TimerType, Boolean>> observeTimerToggles();

    Calendar getStartTime();

    Calendar getEndTime();

    boolean isTimerActive();

    /**
     * A BehaviorRelay replays its latest Calendar to each new subscriber, so a late subscriber
     * still gets the current start time.
     */
    BehaviorRelay<Calendar> observeStartTime();

    BehaviorRelay<Calendar> observeEndTime();

    PublishRelay<Void> observeSaveRequests();

    /**
     * The declaration order matches the indices used by fromInt, so fromInt(t.ordinal()) gives
     * back t for every constant.
     */
    enum TimerType {
        TIMER1, TIMER2, TIMER3, CHEAP_CHARGING_WINDOW_START, CHEAP_CHARGING_WINDOW_END;

        // Maps an index to its timer type; unknown indices yield null.
        public static TimerType fromInt(int value) {
            TimerType type;
            // For example, fromInt(3) gives CHEAP_CHARGING_WINDOW_START, while fromInt(5) or
            // fromInt(-1) gives null, so callers must check for null.
            switch (value) {
                case 0:
                    type = TIMER1;
                    break;
                case 1:
                    type = TIMER2;
                    break;
                case 2:
                    type = TIMER3;
                    break;
                case 3:
                    type = CHEAP_CHARGING_WINDOW_START;
                    break;
                case 4:
                    type = CHEAP_CHARGING_WINDOW_END;
                    break;
                default:
                    type = null;
                    break;
            }
            return type;
        }
    }
}
