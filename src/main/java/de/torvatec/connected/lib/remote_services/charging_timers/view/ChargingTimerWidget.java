/*
 * Displays a single charging timer as a horizontal row with an on/off switch, the time, a weekday
 * summary and two optional icons. At construction it inflates its layout, then binds the child
 * views, injects the TimeFormatter and applies icon flags from the XML attributes. setTimer
 * renders the model and attaches the click handlers, so no click reaches the Listener before the
 * first setTimer call. The enabled flag greys out the child views and blocks taps on the row.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerModel;
import de.torvatec.connected.lib.formatting.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ChargingTimerWidget extends LinearLayout {

    /**
     * Injected in init; in the layout editor it stays null.
     */
    @Inject
    TimeFormatter timeFormatter;

    @BindView(R.id.switchToggle)
    Switch switchToggle;

    @BindView(R.id.time_text)
    TextView timeTextView;

    @BindView(R.id.weekday_text)
    TextView weekdaysTextView;

    @BindView(R.id.icon_cheap_charging)
    ImageView cheapChargingIconView;

    @BindView(R.id.icon_climatize)
    ImageView climatizeIconView;

    /**
     * Null until setTimer is called; updateWeekdays checks for this.
     */
    private ChargingTimerModel timer;
    /**
     * Changed only through setEnabled, and onWidgetClicked checks it before reporting a tap.
     */
    private boolean enabled = true;
    /**
     * Decides the wording when the timer has no weekdays: daily when true, once when false.
     */
    private boolean repeating = true;

    private Listener listener;

    public ChargingTimerWidget(Context context) {
        super(context);
        init(context, null);
    }

    public ChargingTimerWidget(Context context,
                               @Nullable
                               AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChargingTimerWidget(Context context,
                               @Nullable
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(@Nullable
                      Context context,
                      @Nullable
                      AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_charging_timer, this);

        // In the layout editor only the inflated layout is shown; view binding, injection and
        // attribute reading happen only at runtime.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            ConnectedApplication.getInstance().getAppComponent().inject(this);
            // Apply the icon visibility flags given in the layout XML.
            if (context != null && attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChargingTimerWidget);
                int count = typedArray.getIndexCount();
                // getIndexCount covers only the attributes actually set in the XML, so an icon
                // whose attribute is absent keeps the visibility from the inflated layout.
                for (int i = 0; i < count; i++) {
                    int key = typedArray.getIndex(i);
                    if (key == R.styleable.ChargingTimerWidget_showCheapChargingIcon) {
                        setCheapChargingEnabled(typedArray.getBoolean(key, true));
                    }
                    if (key == R.styleable.ChargingTimerWidget_showPreconditionIcon) {
                        setPreconditioningEnabled(typedArray.getBoolean(key, true));
                    }
                }
                // The TypedArray must be recycled once reading is finished.
                typedArray.recycle();
            }
        }
    }

    private void refreshTimer() {
        timeTextView.setText(timeFormatter.formatTime(timer.getTime()));
        switchToggle.setChecked(timer.isActive());
        updateWeekdays();
        // The handlers are re-attached on every setTimer, and each call replaces the previous
        // ones.
        bindListeners();
    }

    private void updateWeekdays() {
        if (timer != null) {
            List<Weekday> weekdays = new ArrayList<>(timer.getWeekdays());
            // Sorting by calendar weekday number gives a stable order in the text, whatever order
            // the model's collection has.
            Collections.sort(weekdays, new Comparator<Weekday>() {
                @Override
                public int compare(Weekday first, Weekday second) {
                    return Integer.compare(first.getCalendarWeekday(), second.getCalendarWeekday());
                }
            });

            String text = "";
            int count = weekdays.size();
            // Example: no weekdays with repeating false shows the once text, and with repeating
            // true shows the label, a dash and daily joined by spaces. One weekday shows its
            // every-weekday name. Three weekdays show three short names separated by two ", "
            // separators.
            if (count == 0) {
                if (!repeating) {
                    text = getContext().getString(R.string.once);
                } else {
                    text = String.format("%1$s %2$s %3$s", getContext().getString(R.string.charging_timer_timer_label), getContext().getString(R.string.dash), getContext().getString(R.string.daily));
                }
            } else if (count == 1) {
                text = timeFormatter.getEveryWeekdayName(weekdays.get(0));
            } else {
                for (int i = 0; i < count; i++) {
                    Weekday weekday = weekdays.get(i);
                    text += timeFormatter.getShortWeekdayName(weekday);
                    if (i < count - 1) {
                        text += ", ";
                    }
                }
            }
            weekdaysTextView.setText(text);
        }
    }

    private void bindListeners() {
        switchToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onToggleClicked();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onWidgetClicked();
            }
        });
    }

    /**
     * The Switch toggles itself before its click listener runs, so isChecked() reports the new
     * state. A disabled switch receives no clicks, so no check of enabled is needed here.
     */
    private void onToggleClicked() {
        if (listener != null) {
            listener.onToggleChanged(this, isChecked());
        }
    }

    /**
     * Taps on the row are dropped while the widget is disabled or has no listener.
     */
    private void onWidgetClicked() {
        if (listener != null && enabled) {
            listener.onTimerClicked(this);
        }
    }

    private void updateEnabledState() {
        switchToggle.setEnabled(enabled);
        timeTextView.setEnabled(enabled);
        weekdaysTextView.setEnabled(enabled);
    }

    /**
     * Only the weekday text depends on repeating, so only that part is refreshed.
     */
    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
        updateWeekdays();
    }

    public void setTimer(ChargingTimerModel timer) {
        this.timer = timer;
        refreshTimer();
    }

    public ChargingTimerModel getTimer() {
        return timer;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void enable() {
        setEnabled(true);
    }

    public void disable() {
        setEnabled(false);
    }

    /**
     * super.setEnabled is not called, so the LinearLayout's own enabled state does not change.
     * Only the child views and the click check follow this value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateEnabledState();
    }

    public boolean isChecked() {
        return switchToggle.isChecked();
    }

    /**
     * GONE removes the icon from the layout entirely instead of leaving an empty gap.
     */
    public void setCheapChargingEnabled(boolean enabled) {
        cheapChargingIconView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setPreconditioningEnabled(boolean enabled) {
        climatizeIconView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives row taps along with the widget that was tapped, and switch clicks along with the
     * switch's new checked state.
     */
    public interface Listener {
        void onTimerClicked(ChargingTimerWidget widget);

        void onToggleChanged(ChargingTimerWidget widget, boolean checked);
    }
}
