/*
 * Builds one titled group of on/off filter options as a vertical LinearLayout. The title comes
 * from the filter_title styled attribute and is added first, so options appended later sit below
 * it. Each option is inflated from a switch layout, labeled with its name and indexed by that name
 * so callers can fetch its button afterwards.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingStationFilterSectionView extends LinearLayout {

    /**
     * Keyed by option label; a duplicate label adds a second button to the layout, but the map
     * then points only at the newer one.
     */
    private Map<String, CompoundButton> optionButtons = new HashMap<>();

    private String title;
    /**
     * Kept from construction for inflating option rows later.
     */
    private Context context;

    public ChargingStationFilterSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public ChargingStationFilterSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    public void addFilterOption(@Nullable String option) {
        if (option != null) {
            addFilterOptions(Collections.singletonList(option));
        }
    }

    public void addFilterOptions(@Nullable List<String> options) {
        if (options != null) {
            for (String option : options) {
                setupFilterOption(option);
            }
        }
    }

    public CompoundButton getOptionButton(@Nullable String optionName) {
        // Returns null for a null name or for any name never added.
        return optionName != null ? optionButtons.get(optionName) : null;
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;

        setOrientation(VERTICAL);

        // Without attrs, or in the layout editor, title stays null and no title row is added.
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.ChargingStationFilterSectionView);

            try {
                title = typedArray.getString(AppResources.styleable.ChargingStationFilterSectionView_filter_title);
            } finally {
                // The styled-attribute array is recycled in finally so it is released even if
                // reading the title fails.
                typedArray.recycle();
            }
        }


        addTitleView();
    }

    private void addTitleView() {
        if (title != null) {
            TextView titleView = (TextView) LayoutInflater.from(context).inflate(AppResources.layout.view_charging_station_filter_title_text_view, this, false);
            titleView.setText(title);

            addView(titleView);
        }
    }

    private void setupFilterOption(String optionName) {
        if (optionName != null) {
            CompoundButton optionButton = (CompoundButton) LayoutInflater.from(context).inflate(AppResources.layout.view_charging_station_filter_option_switch, this, false);
            optionButton.setText(optionName);

            addView(optionButton);

            optionButtons.put(optionName, optionButton);
        }
    }
}
