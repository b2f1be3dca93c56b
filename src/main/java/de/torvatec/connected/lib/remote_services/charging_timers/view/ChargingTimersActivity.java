/*
 * Screen for editing a charging profile: up to three timer widgets, a choice of immediate, smart
 * or cheap-window charging, a cheap-window time range and a preconditioning switch, with every
 * edit sent to an injected presenter. onCreate binds views, injects dependencies, subscribes to
 * the presenter's observables and wires listeners, then calls presenter.init. The presenter pushes
 * state back through those observables (timer models, layout mode, selected type, enable flags and
 * command events), which drive the widgets, snackbars and dialogs. Time pickers open as dialog
 * fragments tagged with a TimerType name and carrying its ordinal. Their callbacks turn that
 * ordinal back into a TimerType and pass a new ChargingTimerModel to presenter.updateTimer.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.common.widgets.timepicker.TimePickerFragment;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerModel;
import de.torvatec.connected.lib.remote_services.charging_timers.option.ChargingOption;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.view.TimerTypeView;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Displays charging timers or weekly planner.
 */
public class ChargingTimersActivity extends AuthenticatedActivity
        implements TimePickerFragment.TimeSetCallback, ChargingTimerWidget.Listener,
        TimePickerWithDescription.TimeSetListener, TimePickerWithWeekdays.WeekdaysTimeSetListener {

    /**
     * Used only to log an unknown timer id in onTimeSet2 before the exception is thrown.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Holds every Rx subscription made here, so onDestroy can end them all with a single
     * unsubscribe.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Last picker shown; showTimePicker reads it so that a second timer picker is not opened while
     * one is on screen, while showTimePickerWithDescription replaces it without that check.
     */
    private DialogFragment dialogFragment;
    @Inject
    ChargingTimerPresenter2 presenter;
    @Inject
    TimeFormatter timeFormatter;
    @BindView(R.id.timer_1)
    ChargingTimerWidget timer1;
    @BindView(R.id.timer_2)
    ChargingTimerWidget timer2;
    @BindView(R.id.timer_3)
    ChargingTimerWidget timer3;
    @BindView(R.id.immediate_charging)
    CheckedTextView immediateChargingCheckBox;
    @BindView(R.id.send_button)
    Button sendButton;
    @BindView(R.id.charging_type_description)
    TextView chargingTypeDescription;
    @BindView(R.id.smart_charging)
    CheckedTextView smartChargingCheckbox;
    @BindView(R.id.other_charging_types_group)
    LinearLayout otherChargingTypesLayout;
    @BindView(R.id.cheap_window_chargings)
    CheckedTextView cheapWindowCheckbox;
    @BindView(R.id.cheap_window_param_to_button)
    Button cheapWindowTimesToButton;
    @BindView(R.id.cheap_window_param_from_button)
    Button cheapWindowTimesFromButton;
    @BindView(R.id.cheap_window_params)
    LinearLayout cheapWindowTimesLayout;
    @BindView(R.id.preconditioning_switch)
    Switch preconditioningSwitch;
    @BindView(R.id.preconditioning_textview)
    TextView preconditioningTextView;
    @BindView(R.id.timer_parent_layout)
    View timerParentLayout;

    /**
     * Last layout mode sent by the presenter; while it is still null, showTimePicker opens
     * nothing.
     */
    private TimerTypeView chargingTimerMode;
    private Snackbar snackbar;
    /**
     * Maps each charging-type checkbox to its option; filled in onCreate after binding, and used
     * both to accept a click and to look up the option to send.
     */
    private Map<CheckedTextView, ChargingOption> chargingTypeCheckboxes = new HashMap<>();

    /**
     * One listener shared by all three charging-type checkboxes, so all clicks go through
     * onChargingTypeSelected.
     */
    View.OnClickListener checkboxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ChargingTimersActivity.this.onChargingTypeSelected((CheckedTextView) v);
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, ChargingTimersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_climate_timers);
        // Binding must come before the map is filled, because the bound views are the map keys.
        ButterKnife.bind(this);
        chargingTypeCheckboxes.put(immediateChargingCheckBox, ChargingOption.IMMEDIATE);
        chargingTypeCheckboxes.put(smartChargingCheckbox, ChargingOption.SMART);
        chargingTypeCheckboxes.put(cheapWindowCheckbox, ChargingOption.CHEAP_WINDOW);

        // Injection must come before observeViewModel and bindButtons, which dereference
        // presenter, subscriptions and timeFormatter.
        ConnectedApplication.getInstance().createRemoteViewComponent().inject(this);

        observeViewModel();
        registerCheckboxListeners();
        bindButtons();
        // init is called only after every subscription and listener is in place.
        presenter.init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button does not finish the screen itself; the presenter decides, and this
            // class calls finish only on the FINISH command.
            presenter.discard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never runs; leaving goes through the
        // presenter, as for the Up button.
        presenter.discard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions end before the presenter is deinitialised, so no presenter emission
        // reaches views that are being torn down.
        subscriptions.unsubscribe();
        presenter.deinit();
    }

    private void bindButtons() {
        registerCheckboxListeners();

        subscriptions.add(ViewObservables.clicks(sendButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                presenter.save();
            }
        }));

        // One switch change goes both to the presenter and to each of the three timer widgets,
        // keeping them in step.
        subscriptions.add(
                ViewObservables.checkedChanges(preconditioningSwitch)
                        .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        presenter.setChargingEnabled(isChecked);
                        timer1.setPreconditioningEnabled(isChecked);
                        timer2.setPreconditioningEnabled(isChecked);
                        timer3.setPreconditioningEnabled(isChecked);
                    }
                }));

        subscriptions.add(ViewObservables.clicks(cheapWindowTimesFromButton)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The picker starts at the presenter's current window start; its
                                // result returns through onTimeSelected with the
                                // CHEAP_CHARGING_WINDOW_START ordinal as id.
                                showTimePickerWithDescription(presenter.getStartTime(), ChargingTimerPresenter2.TimerType.CHEAP_CHARGING_WINDOW_START, getCheapWindowDescription());
                            }
                        })
        );

        subscriptions.add(ViewObservables.clicks(cheapWindowTimesToButton)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showTimePickerWithDescription(presenter.getEndTime(), ChargingTimerPresenter2.TimerType.CHEAP_CHARGING_WINDOW_END, getCheapWindowDescription());
                            }
                        })
        );
    }

    private void registerCheckboxListeners() {
        immediateChargingCheckBox.setOnClickListener(checkboxClickListener);
        smartChargingCheckbox.setOnClickListener(checkboxClickListener);
        cheapWindowCheckbox.setOnClickListener(checkboxClickListener);
        timer1.setListener(this);
        timer2.setListener(this);
        timer3.setListener(this);
    }

    /**
     * Clicks on a box that is already checked are ignored, so a type cannot be unchecked by
     * clicking it. For example, clicking smart while immediate is checked checks smart, hides the
     * cheap-window range, sends SMART to the presenter and unchecks the other two boxes.
     */
    private void onChargingTypeSelected(CheckedTextView button) {
        if (chargingTypeCheckboxes.containsKey(button) && !button.isChecked()) {
            button.toggle();
            // The cheap-window range and the widgets' cheap-charging state follow whether the
            // clicked box is the cheap-window one.
            setCheapWindowEnabled(button == cheapWindowCheckbox);

            if (button.isChecked()) {
                presenter.setChargingType(chargingTypeCheckboxes.get(button));
            }
            for (CheckedTextView cb : chargingTypeCheckboxes.keySet()) {
                if (!cb.equals(button)) {
                    cb.setChecked(false);
                }
            }
        }
    }

    /**
     * Returns the description text only while presenter.isTimerActive is true; otherwise null is
     * passed on to the picker.
     */
    @Nullable
    private String getCheapWindowDescription() {
        return presenter.isTimerActive() ? getString(R.string.charging_timer_chargingType_text_cheap_window_description,
                getString(R.string.SMART_SOLUTION_CHARGING_INFO_URL)) : null;
    }

    /**
     * Shows or hides the range buttons and passes the same flag to all three timer widgets.
     */
    private void setCheapWindowEnabled(final boolean enabled) {
        cheapWindowTimesLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        timer1.setCheapChargingEnabled(enabled);
        timer2.setCheapChargingEnabled(enabled);
        timer3.setCheapChargingEnabled(enabled);
    }

    /**
     * Observe view model for UI updates.
     */
    private void observeViewModel() {
        // Command events from the presenter are turned into snackbars, dialogs, enable states or
        // finish by handleTimerEvent.
        subscriptions.add(presenter.observeTimerSettings().subscribe(new Action1<ChargingTimerCommand>() {
            @Override
            public void call(@NonNull ChargingTimerCommand event) {
                handleTimerEvent(event);
            }
        }));

        // The two-times mode makes timers 1 and 2 one-off and hides timer 3. The weekly planner
        // makes all three repeating and shows timer 3. The stored mode also selects the picker
        // style in showTimePicker.
        subscriptions.add(presenter.observeTimerTypes().subscribe(new Action1<TimerTypeView>() {
            @Override
            public void call(@NonNull TimerTypeView mode) {
                chargingTimerMode = mode;
                switch (mode) {
                    case SHOW_TWOTIMES_TIMER:
                        timer1.setRepeating(false);
                        timer2.setRepeating(false);
                        timer3.setVisibility(View.GONE);
                        // Asks the parent layout to redraw after a widget's visibility or repeat
                        // state changed.
                        timerParentLayout.invalidate();
                        break;
                    case SHOW_WEEKLY_PLANNER:
                        timer1.setRepeating(true);
                        timer2.setRepeating(true);
                        timer3.setRepeating(true);
                        timer3.setVisibility(View.VISIBLE);
                        timerParentLayout.invalidate();
                        break;
                    default:
                        break;
                }
            }
        }));

        subscriptions.add(presenter.observeTimer1().subscribe(new Action1<ChargingTimerModel>() {
            @Override
            public void call(ChargingTimerModel chargingTimerModel) {
                timer1.setTimer(chargingTimerModel);
            }
        }));
        subscriptions.add(presenter.observeTimer2().subscribe(new Action1<ChargingTimerModel>() {
            @Override
            public void call(@NonNull ChargingTimerModel chargingTimerModel) {
                timer2.setTimer(chargingTimerModel);
            }
        }));
        subscriptions.add(presenter.observeTimer3().subscribe(new Action1<ChargingTimerModel>() {
            @Override
            public void call(@NonNull ChargingTimerModel chargingTimerModel) {
                timer3.setTimer(chargingTimerModel);
            }
        }));

        subscriptions.add(presenter.observeSelectedTimerType().subscribe(new Action1<ChargingOption>() {
            @Override
            public void call(ChargingOption chargingType) {
                applyChargingType(chargingType);
            }
        }));

        subscriptions.add(presenter.observeEnabled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isEnabled) {
                // Sets the switch from presenter state; the checkedChanges subscription in
                // bindButtons may then report it back to the presenter.
                preconditioningSwitch.setChecked(isEnabled);
            }
        }));

        subscriptions.add(presenter.observeStartTime().subscribe(new Action1<Calendar>() {
            @Override
            public void call(Calendar startTime) {
                cheapWindowTimesFromButton.setText(timeFormatter.formatTime(startTime));
            }
        }));

        subscriptions.add(presenter.observeEndTime().subscribe(new Action1<Calendar>() {
            @Override
            public void call(Calendar endTime) {
                cheapWindowTimesToButton.setText(timeFormatter.formatTime(endTime));
            }
        }));

        // Despite the observable's name, this flag only shows or hides the smart charging
        // checkbox.
        subscriptions.add(presenter.observePreconditioningEnabled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean chargingEnabled) {
                smartChargingCheckbox.setVisibility(chargingEnabled ? View.VISIBLE : View.GONE);
            }
        }));

        // Each save request from the presenter shows the immediate-charging notice dialog.
        subscriptions.add(presenter.observeSaveRequests().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showImmediateChargingDialog();
            }
        }));

    }

    @Override
    public void onTimerClicked(ChargingTimerWidget widget) {
        showTimePicker(widget.getTimer(), getTimerId(widget));
    }

    @Override
    public void onToggleChanged(ChargingTimerWidget widget, boolean isChecked) {
        // Builds a (TimerType, checked) pair and hands it to the presenter through
        // observeTimerToggles().call, not through a direct setter.
        Pair<ChargingTimerPresenter2.TimerType, Boolean> pair = new Pair<>(getTimerId(widget), isChecked);
        presenter.observeTimerToggles().call(pair);
    }

    /**
     * Matches the widget by reference; a widget that is none of the three falls back to TIMER1.
     */
    private ChargingTimerPresenter2.TimerType getTimerId(ChargingTimerWidget widget) {
        ChargingTimerPresenter2.TimerType type = ChargingTimerPresenter2.TimerType.TIMER1;
        if (widget == timer1) {
            type = ChargingTimerPresenter2.TimerType.TIMER1;
        } else if (widget == timer2) {
            type = ChargingTimerPresenter2.TimerType.TIMER2;
        } else if (widget == timer3) {
            type = ChargingTimerPresenter2.TimerType.TIMER3;
        }
        return type;
    }

    /**
     * Decides the style in which the time picker dialog should appear.
     * The picker can either be a standard picker or a weekly planner.
     *
     * @param chargingTimerModel Selected model timing for the selected timer.
     */
    private void showTimePicker(ChargingTimerModel chargingTimerModel, ChargingTimerPresenter2.TimerType type) {
        // Opens a picker only when none exists, its dialog is gone or its dialog is not showing,
        // so repeated taps open one picker.
        if (dialogFragment == null || dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing()) {
            if (chargingTimerMode == TimerTypeView.SHOW_TWOTIMES_TIMER) {
                // The TimerType ordinal travels with the dialog and comes back as the id in
                // onTimeSelected, where fromInt decodes it, so the order of TimerType values
                // matters here.
                dialogFragment = TimePickerFragment.newInstance(chargingTimerModel.getTime().getTimeInMillis(), this, type.ordinal());
                dialogFragment.show(getSupportFragmentManager(), type.name());
            } else if (chargingTimerMode == TimerTypeView.SHOW_WEEKLY_PLANNER) {
                // The weekly picker also starts from the timer's current weekday set, and reports
                // back through onTimeSet2.
                dialogFragment = TimePickerWithWeekdays.newInstance(chargingTimerModel.getTime().getTimeInMillis(), chargingTimerModel.getWeekdays(), this, type.ordinal());
                dialogFragment.show(getSupportFragmentManager(), type.name());
            }
        }
    }

    /**
     * Shows a time picker which shows an additional description under the time.
     */
    private void showTimePickerWithDescription(@NonNull Calendar c, @NonNull ChargingTimerPresenter2.TimerType type, @Nullable String pickerDescription) {
        dialogFragment = TimePickerWithDescription.newInstance(c.getTimeInMillis(), pickerDescription, this, type.ordinal());
        dialogFragment.show(getSupportFragmentManager(), type.name());
    }

    /**
     * Handles visual feedback for event messages from presenter.
     *
     * @param event event
     */
    private void handleTimerEvent(@NonNull ChargingTimerCommand event) {
        // Values not listed here fall through to default and change nothing.
        switch (event) {
            case DISPLAY_UPDATE_PROFILE_SUCCESS:
                showSuccessSnackbar(getString(R.string.remote_service_remote_execution_success),
                        Snackbar.LENGTH_LONG);
                break;
            case DISPLAY_UPDATE_PROFILE_ERROR:
                // Indefinite length with no action button, so this error stays until another
                // snackbar or the user dismisses it.
                showErrorSnackbar(getString(R.string.remote_service_error_charging_control),
                        Snackbar.LENGTH_INDEFINITE,
                        false);
                break;
            case DISPLAY_UPDATE_PROFILE_IN_PROGRESS:
                showProgressSnackbar(getString(R.string.remote_service_calling_charging_profile), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING:
                showParallelExecutionDialog();
                break;
            case DISPLAY_CHARGING_PROFILE_LOADING_ERROR:
                showErrorSnackbar(getString(R.string.remote_service_charging_profile_loading_error), Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_PROMPT_FOR_UNSAVED_CHANGES:
                showUnsavedChangesDialog();
                break;
            case ACTIVATE_CHARGING_TYPE:
                // Activation shows the group of other charging types and enables every
                // charging-type control and both cheap-window buttons; the deactivate case below
                // reverses each of these.
                otherChargingTypesLayout.setVisibility(View.VISIBLE);
                immediateChargingCheckBox.setEnabled(true);
                smartChargingCheckbox.setEnabled(true);
                cheapWindowCheckbox.setEnabled(true);
                cheapWindowTimesFromButton.setEnabled(true);
                cheapWindowTimesToButton.setEnabled(true);
                break;
            case DEACTIVATE_CHARGING_TYPE:
                otherChargingTypesLayout.setVisibility(View.GONE);
                immediateChargingCheckBox.setEnabled(false);
                smartChargingCheckbox.setEnabled(false);
                cheapWindowCheckbox.setEnabled(false);
                cheapWindowTimesFromButton.setEnabled(false);
                cheapWindowTimesToButton.setEnabled(false);
                break;
            case ACTIVATE_CLIMATIZATION:
                preconditioningSwitch.setEnabled(true);
                preconditioningTextView.setEnabled(true);
                break;
            case DEACTIVATE_CLIMATIZATION:
                preconditioningSwitch.setEnabled(false);
                preconditioningTextView.setEnabled(false);
                break;
            case ACTIVATE_TIMERS:
                enableTimers();
                break;
            case DEACTIVATE_TIMERS:
                disableTimers();
                break;
            case ACTIVATE_SEND:
                sendButton.setEnabled(true);
                break;
            case DEACTIVATE_SEND:
                sendButton.setEnabled(false);
                break;
            case FINISH:
                finish();
                break;
            default:
                break;
        }
    }

    private void disableTimers() {
        timer1.disable();
        timer2.disable();
        timer3.disable();
    }

    private void enableTimers() {
        timer1.enable();
        timer2.enable();
        timer3.enable();
    }

    /**
     * Driven by presenter state, so unlike onChargingTypeSelected it does not call setChargingType
     * back. Each case checks exactly one box, sets the range and widget state through
     * setCheapWindowEnabled and picks the matching description.
     */
    private void applyChargingType(ChargingOption chargingType) {
        switch (chargingType) {
            case IMMEDIATE:
                immediateChargingCheckBox.setChecked(true);
                smartChargingCheckbox.setChecked(false);
                cheapWindowCheckbox.setChecked(false);
                setCheapWindowEnabled(false);
                cheapWindowTimesLayout.setVisibility(View.GONE);
                chargingTypeDescription.setText(R.string.remote_service_charging_profile_immediate_charging_description);
                break;
            case SMART:
                immediateChargingCheckBox.setChecked(false);
                smartChargingCheckbox.setChecked(true);
                cheapWindowCheckbox.setChecked(false);
                setCheapWindowEnabled(false);
                cheapWindowTimesLayout.setVisibility(View.GONE);
                chargingTypeDescription.setText(
                        getString(R.string.remote_service_charging_profile_smart_charging_description, getString(R.string.SMART_SOLUTION_CHARGING_INFO_URL)));
                break;
            case CHEAP_WINDOW:
                smartChargingCheckbox.setChecked(false);
                immediateChargingCheckBox.setChecked(false);
                cheapWindowCheckbox.setChecked(true);
                setCheapWindowEnabled(true);
                cheapWindowTimesLayout.setVisibility(View.VISIBLE);
                chargingTypeDescription.setText(R.string.remote_service_charging_profile_low_cost_charging_description);
                break;
            default:
                break;
        }
    }

    /**
     * Show a dialog that describes the unsaved changes of the charging profile.
     */
    private void showUnsavedChangesDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.charging_timer_unsaved_changes_popup_title)
                .setMessage(R.string.charging_timer_unsaved_changes_popup_text)
                .setPositiveButton(R.string.charging_timer_send, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sending from this dialog uses the same presenter.save path as the send
                        // button.
                        presenter.save();
                    }
                }).setNegativeButton(R.string.charging_timer_discard_changes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Discarding resets presenter state instead of closing the screen directly.
                presenter.reset();
            }
        }).show();
    }

    /**
     * Show a dialog that describes that the immediate charging was activated.
     */
    private void showImmediateChargingDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.charging_timer_single_immediate_charging_activated)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showErrorSnackbar(@NonNull String snackbarText, int length, boolean buttonVisibility) {
        // The action label and runnable are attached only when buttonVisibility is true; every
        // caller here passes false.
        snackbar = SnackbarUtils.makeErrorWithAction(timerParentLayout,
                snackbarText,
                buttonVisibility ? getString(R.string.remote_service_error_action_title) : null,
                buttonVisibility ? new Runnable() {
                    @Override
                    public void run() {
                    }
                } : null, length);
        snackbar.show();
    }

    private void showProgressSnackbar(@NonNull String snackbarText, int length) {
        // Each show replaces the stored snackbar reference with the newest one.
        snackbar = SnackbarUtils.make(timerParentLayout, snackbarText, length);
        snackbar.show();
    }

    private void showSuccessSnackbar(@NonNull String snackbarText, int length) {
        snackbar = SnackbarUtils.makeSuccess(timerParentLayout, snackbarText, length);
        snackbar.show();
    }

    private void showParallelExecutionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled by back or an outside tap, so only the OK button closes
        // it.
        builder.setTitle(R.string.remote_service_can_not_be_executed_in_parallel_title)
                .setMessage(R.string.remote_service_can_not_be_executed_in_parallel_details)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onTimeSet2(long timeInMillis, Set<Weekday> selectedItems, int id) {
        // fromInt yields null for an id it does not recognise, which is treated as a programming
        // error and thrown.
        ChargingTimerPresenter2.TimerType idFromInt = ChargingTimerPresenter2.TimerType.fromInt(id);

        if (null == idFromInt) {
            String errMessage = "The timerId " + id + " must in Range 0 - 2 (or 4 for cheap charging)!";
            logger.error(errMessage);
            throw new IllegalArgumentException(errMessage);
        } else {
            // A new Calendar in the default time zone is set to the picked instant before being
            // wrapped in a model.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeInMillis);
            ChargingTimerModel chargingTimerModel = new ChargingTimerModel(true, c, selectedItems);
            presenter.updateTimer(idFromInt, chargingTimerModel);
        }
    }

    @Override
    public void onTimeSelected(long timeInMillis, int id) {
        // Pickers without weekdays (the two-times and cheap-window pickers) reuse onTimeSet2 with
        // an empty weekday set.
        onTimeSet2(timeInMillis, new HashSet<Weekday>(), id);
    }


}
