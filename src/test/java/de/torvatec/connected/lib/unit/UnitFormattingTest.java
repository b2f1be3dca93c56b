/*
 * Checks that shown units follow the unit system stored in preferences, both through the units
 * screen and through formatters built by hand. The first test clicks the metric and imperial rows
 * and reads the distance that a freshly inflated trip card shows. The second test builds every
 * formatter on one SecurePreferences store and one ResourceLocaleSource. Values written through
 * UnitSettingsViewModelImpl are therefore what the formatters read next, and while nothing is
 * written the en-US locale decides. The last test parses a backend timestamp under a temporary
 * default time zone.
 */
package de.torvatec.connected.lib.unit;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.preferences.SecurePreferences;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.distance.ContextDistanceFormatter;
import de.torvatec.connected.lib.formatting.AndroidTimeFormatter;
import de.torvatec.connected.lib.formatting.SecondsDurationSplitter;
import de.torvatec.connected.lib.fuel.DefaultFuelEconomyConverter;
import de.torvatec.connected.lib.locale.ResourceLocaleSource;
import de.torvatec.connected.lib.remote_status.util.ConsumptionFormatter;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModelImpl;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import de.torvatec.connected.lib.speed.ContextSpeedFormatter;
import de.torvatec.connected.lib.trips.views.TripViewHolder;
import de.torvatec.connected.lib.volume.DefaultVolumeUnitConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The unit system chosen on the units screen decides how distances, speeds, volumes and
 * consumption are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitFormattingTest extends WithBackend {

    @Test
    public void unitsScreenChoiceChangesTheDistanceUnitOnTripCards() throws Exception {
        SignIn.signIn(backend);
        Activity units = Robolectric.buildActivity(UnitsActivity.class,
                UnitsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // After each click the card's placeholder is read straight away, with no idling, so the
        // choice must already be stored.
        units.findViewById(AppResources.IdRes.units_metric_view).performClick();
        assertEquals(placeholder(units, AppResources.StringResources.kilometers_short), tripCardDistance(units));

        units.findViewById(AppResources.IdRes.units_imperial_view).performClick();
        // The imperial row shows as checked once chosen.
        assertTrue(((CheckedTextView) units.findViewById(AppResources.IdRes.units_imperial_view)).isChecked());
        assertEquals(placeholder(units, AppResources.StringResources.miles_short), tripCardDistance(units));
    }

    @Test
    public void formattersFollowTheStoredUnitSystemAndFallBackToTheLocale() {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE; all the objects below read and write this one store.
        PreferenceStore prefs = new SecurePreferences(app.getSharedPreferences("unit-settings", 0));
        ResourceLocaleSource locale = new ResourceLocaleSource(app.getResources());
        UnitSettingsViewModelImpl settings = new UnitSettingsViewModelImpl(prefs, locale);
        ContextDistanceFormatter distance = new ContextDistanceFormatter(app, locale, prefs);
        ContextSpeedFormatter speed = new ContextSpeedFormatter(app, locale, prefs);
        DefaultVolumeUnitConverter volume = new DefaultVolumeUnitConverter(app, locale, prefs);
        AndroidTimeFormatter time = new AndroidTimeFormatter(app);
        ConsumptionFormatter consumption = new ConsumptionFormatter(app.getResources(), distance, time,
                new SecondsDurationSplitter(), new DefaultFuelEconomyConverter(), locale, prefs);

        // nothing stored: the locale (en-US) decides
        assertEquals("62 " + app.getString(AppResources.StringResources.miles_short), distance.formatDistance(100, UnitSystem.METRIC));

        // Before these writes, 100 km came out as 62 mi (100 / 1.609 = 62.1, shown as a whole
        // number); each kind of unit is stored on its own, so distance, speed, volume and
        // consumption can differ.
        settings.setDistanceUnit(UnitSystem.IMPERIAL_UK);
        settings.setSpeedUnit(UnitSystem.METRIC);
        settings.setVolumeUnit(UnitSystem.IMPERIAL_UK);
        settings.setConsumptionUnit(UnitSystem.METRIC_JAPAN);
        // The value is already imperial and distance is set to IMPERIAL_UK, so 10 stays 10 mi.
        assertEquals("10 " + app.getString(AppResources.StringResources.miles_short), distance.formatDistance(10, UnitSystem.IMPERIAL));
        // 1500 m is 0.932 mi, shown as 0.93; the regex strips the unit and the spacing so only the
        // number is compared.
        assertEquals("0.93", distance.formatMeters(1500).replaceAll("[^0-9.]", ""));
        // Speed is metric, so 100 comes out unchanged; getLeft is the number part of the returned
        // pair.
        assertEquals("100", speed.formatSpeed(100).getLeft());
        // 50 litres divided by 4.546 litres per imperial gallon gives 11.0, shown as 11.
        assertEquals("11 " + app.getString(AppResources.StringResources.car_area_gallon_short), volume.format(50, FuelVolumeUnit.LITERS));
        // Japanese metric consumption is kilometres per litre: the expected 20.0 is 100 / 5.0, so
        // the input is read as litres per 100 km.
        assertEquals("20.0 " + app.getString(AppResources.StringResources.kilometers_per_liter), consumption.formatConsumptionWithUnit(5.0));

        settings.setDistanceUnit(UnitSystem.METRIC);
        settings.setConsumptionUnit(UnitSystem.IMPERIAL);
        // 10 mi is 16.09 km, shown as 16.
        assertEquals("16 " + app.getString(AppResources.StringResources.kilometers_short), distance.formatDistance(10, UnitSystem.IMPERIAL));
        // 235.2 / 5.0 = 47.04 US miles per gallon, shown as 47.0, which fits the litres-per-100-km
        // reading above.
        assertEquals("47.0 " + app.getString(AppResources.StringResources.miles_per_gallon), consumption.formatConsumptionWithUnit(5.0));

        // dates and times follow the device's 24-hour setting
        Calendar afternoon = Calendar.getInstance();
        // Calendar months are zero-based, hence the constant; the seconds keep their current
        // value, which the formatted time does not show.
        afternoon.set(2026, Calendar.MARCH, 2, 14, 5);
        // The device's clock-style setting is written through the content resolver before each
        // format call, and the formatter follows it.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals("14:05", time.formatTime(afternoon));
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        // Some ICU versions put a narrow no-break space (U+202F) before AM/PM; replacing it lets
        // the plain-space string match either way.
        assertEquals("2:05 PM", time.formatTime(afternoon).replace('\u202f', ' '));
    }

    /** A time the backend sends with its UTC offset shows in the device's time zone. */
    @Test
    public void backendTimesShowInTheDevicesTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so it is saved first and restored in finally even when
        // the assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Only the resources and the time formatter are given; null fills the collaborators
            // this test does not reach.
            Calendar shown = new ConsumptionFormatter(app.getResources(), null, new AndroidTimeFormatter(app), null, null, null, null)
                    .parseTimestamp("2026-03-02T07:05:00+0100");
            // 07:05 at +01:00 is 06:05 UTC, which is 14:05 in Asia/Shanghai at UTC+8; %02d pads
            // both fields to two digits.
            assertEquals("14:05", String.format("%02d:%02d", shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds the text that a card with no known distance shows: the double-dash string, a space,
     * then the unit's short name.
     */
    private static String placeholder(Activity activity, int unit) {
        return activity.getString(AppResources.StringResources.double_dash) + " " + activity.getString(unit);
    }

    /** The distance a new saved-trip card shows before its travel time arrives. */
    private static String tripCardDistance(Activity activity) {
        // A new holder is inflated on each call, after the latest click, and inflate with false
        // uses the FrameLayout only for layout parameters without attaching the card.
        TripViewHolder card = new TripViewHolder(null,
                LayoutInflater.from(activity).inflate(R.layout.card_trip, new FrameLayout(activity), false), null);
        return card.travelDistanceText.getText().toString();
    }
}
