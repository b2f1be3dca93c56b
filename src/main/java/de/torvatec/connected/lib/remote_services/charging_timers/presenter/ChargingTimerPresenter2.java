package de.torvatec.connected.lib.remote_services.charging_timers.presenter;

import com.a.b.a_2;
import com.a.b.c_2;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerModel;
import de.torvatec.connected.lib.remote_services.charging_timers.selection.TimerSelection;
import de.torvatec.connected.lib.remote_services.charging_timers.settings.TimerSettings;
import de.torvatec.connected.lib.remote_services.charging_timers.settings.TimerTypes;

import java.util.Calendar;

import rx.e_2;

/**
 * Presenter contract for editing the charging timers, exposing each piece of state as a stream
 * that views subscribe to.
 */
public interface ChargingTimerPresenter2 extends Initializable {
    void load();

    void applyTimerSettings(TimerSelection timerSelection);

    /**
     * The timer type selects which of the timer streams the change belongs to.
     */
    void updateTimer(TimerType timerType, ChargingTimerModel timer);

    void setChargingEnabled(boolean enabled);

    void reset();

    void save();

    void discard();

    e_2<TimerSettings> observeTimerSettings();

    e_2<TimerTypes> observeTimerTypes();

    e_2<ChargingTimerModel> observeTimer1();

    e_2<ChargingTimerModel> observeTimer2();

    e_2<ChargingTimerModel> observeTimer3();

    e_2<Boolean> observeEnabled();

    e_2<TimerSelection> observeSelectedTimerType();

    e_2<Boolean> observePreconditioningEnabled();

    c_2<Pair<TimerType, Boolean>> observeTimerToggles();

    Calendar getStartTime();

    Calendar getEndTime();

    boolean isTimerActive();

    a_2<Calendar> observeStartTime();

    a_2<Calendar> observeEndTime();

    c_2<Void> observeSaveRequests();

    enum TimerType {
        /**
         * fromInt maps 0 to 4 onto these constants in declaration order without using ordinal(),
         * so adding or reordering a constant needs a matching case there.
         */
        TIMER1, TIMER2, TIMER3, CHEAP_CHARGING_WINDOW_START, CHEAP_CHARGING_WINDOW_END;

        // Maps an index to its timer type; unknown indices yield null.
        public static TimerType fromInt(int value) {
            TimerType type;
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
