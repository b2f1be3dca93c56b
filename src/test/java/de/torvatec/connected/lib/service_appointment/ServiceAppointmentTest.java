/*
 * Exercises the schedule-service screen with models, maintenance items and dealers fed through
 * AppHost.putData, and the user signed in first. Each picker (car model, mileage) is started by
 * the schedule screen for a result, then built as its own activity from the recorded intent and
 * clicked. Its result code and intent are handed back through receiveResult, because separately
 * built Robolectric activities are not linked. The second test starts from the nearby-dealer list
 * and comes back to the dealer's details after booking. clickRow and dayView locate and click list
 * rows and calendar cells.
 */
package de.torvatec.connected.lib.service_appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.views.details.NearbyDestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.service_appointment.views.LatestAppointmentActivity;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectMileageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service appointment at a dealer: the car model chosen from the backend's models (series first),
 * and the mileage, which load the services the backend lists for them; an appointment scheduled
 * from the dealer's details reaches the backend and shows there as the latest appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAppointmentTest extends WithBackend {

    @Test
    public void chosenCarModelAndMileageLoadTheirServices() throws Exception {
        SignIn.signIn(backend);
        // Three models in two series: T holds Tourer 20 and Tourer 25, and S holds Saloon 30.
        AppHost.putData("carModels", "["
                + "{\"name\":\"Tourer 20\",\"series\":\"T\",\"internalModel\":\"T20\",\"available\":true},"
                + "{\"name\":\"Tourer 25\",\"series\":\"T\",\"internalModel\":\"T25\",\"available\":true},"
                + "{\"name\":\"Saloon 30\",\"series\":\"S\",\"internalModel\":\"S30\",\"available\":true}]");
        // Oil service belongs to Tourer 25, Brake check to Saloon 30, and Car wash names no model.
        AppHost.putData("maintenanceItems", "["
                + "{\"id\":1,\"name\":\"Oil service\",\"estimatedHours\":1.5,\"minPrice\":500,\"maxPrice\":800,\"model\":\"Tourer 25\",\"intervalMiles\":21000},"
                + "{\"id\":2,\"name\":\"Brake check\",\"estimatedHours\":1,\"minPrice\":200,\"maxPrice\":300,\"model\":\"Saloon 30\",\"intervalMiles\":10000},"
                + "{\"id\":3,\"name\":\"Car wash\",\"estimatedHours\":0.5,\"minPrice\":50,\"maxPrice\":80,\"intervalMiles\":100000}]");

        // Built straight from its intent with dealer id d1, without passing through a dealer's
        // details.
        Activity schedule = Robolectric.buildActivity(ScheduleServiceActivity.class,
                ScheduleServiceActivity.newIntent(RuntimeEnvironment.getApplication(), "d1", "dest-1", "010-5550101"))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.my_bmw_model_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the model row starts SelectCarModelActivity for a result, and the recorded
        // intent is reused to build that picker.
        ShadowActivity.IntentForResult pick = shadowOf(schedule).getNextStartedActivityForResult();
        assertEquals(SelectCarModelActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectCarModelActivity models = Robolectric.buildActivity(SelectCarModelActivity.class, pick.intent).setup().get();
        RecyclerView series = models.findViewById(R.id.car_model_list);
        // The first level lists one row per series, so three models give two rows. They appear as
        // S then T, although T comes first in the data.
        assertTrue(AppHost.idleUntil(() -> series.getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("S", "T"), AppHost.visibleTexts(series));
        // Row 1 is series T. After that pick, the same list id shows that series' models, and row
        // 1 there is Tourer 25.
        clickRow(series, 1);
        RecyclerView list = models.findViewById(R.id.car_model_list);
        clickRow(list, 1);
        // Picking a model finishes the picker; its result is then passed to the schedule screen by
        // hand.
        assertTrue(models.isFinishing());
        shadowOf(schedule).receiveResult(pick.intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        // Runs the result handling so that the chosen model's name is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        TextView model = schedule.findViewById(R.id.my_bmw_model_value);
        assertEquals("Tourer 25", model.getText().toString());

        // The mileage picked on its screen loads the services the backend lists for model and mileage.
        schedule.findViewById(R.id.select_mileage_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult mileagePick = shadowOf(schedule).getNextStartedActivityForResult();
        Activity mileage = Robolectric.buildActivity(SelectMileageActivity.class, mileagePick.intent).setup().get();
        RecyclerView mileages = mileage.findViewById(R.id.select_mileage_recycler_view);
        // Row 1 of the mileage list; in the second test the same row shows as 20000 km on the
        // latest appointment.
        clickRow(mileages, 1);
        shadowOf(schedule).receiveResult(mileagePick.intent, shadowOf(mileage).getResultCode(), shadowOf(mileage).getResultIntent());
        TextView compulsory = schedule.findViewById(R.id.compulsory_services);
        // The services load after the mileage result arrives, so the text is polled until it is
        // non-empty.
        assertTrue(AppHost.idleUntil(() -> compulsory.getText().length() > 0));
        assertTrue(compulsory.getText().toString(), compulsory.getText().toString().contains("Oil service"));
        // The text ends with a colon, a line break and a single bullet, so Oil service is the only
        // entry after the last colon.
        assertTrue(compulsory.getText().toString(), compulsory.getText().toString().endsWith(":\n• Oil service"));
    }

    @Test
    public void appointmentScheduledAtTheDealerIsShownAsTheLatest() throws Exception {
        SignIn.signIn(backend);
        AppHost.putData("carModels", "[{\"name\":\"Tourer 25\",\"series\":\"T\",\"internalModel\":\"T25\",\"available\":true}]");
        AppHost.putData("maintenanceItems", "[{\"id\":1,\"name\":\"Oil service\",\"estimatedHours\":1.5,\"minPrice\":500,"
                + "\"maxPrice\":800,\"model\":\"Tourer 25\",\"intervalMiles\":21000}]");
        // One signed dealer with id d1, placed close to the device position set next.
        AppHost.putData("dealers", "[{\"dealerId\":\"d1\",\"isSigned\":true,\"businessName\":\"Riverside Motors\","
                + "\"streetAddresses\":[{\"street1\":\"8 River Street\",\"city\":\"Beijing\",\"primary\":true}],"
                + "\"phoneNumbers\":[{\"phoneNumber\":\"010-5550101\"}],\"geoLocation\":{\"latitude\":39.91,\"longitude\":116.4}}]");
        // The device position differs from the dealer's by a few thousandths of a degree, and the
        // list below expects that one dealer.
        AppHost.deviceAt(39.9088, 116.3974);

        // The dealer near the device, picked from the nearby dealers, opens its details.
        NearbyDestinationsSearchResultsActivity results = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.DEALERS)).setup().get();
        // The map/list toggle is clicked before the recycler view's dealers are counted.
        shadowOf(results).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView dealers = results.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        assertTrue(AppHost.idleUntil(() -> dealers.getAdapter().getItemCount() == 1));
        // Selecting the first location through the view model starts the details screen, read as
        // the next started activity.
        results.getViewModel().selectLocation(results.getViewModel().getLocationAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is kept rather than only the activity, so the details can be paused and
        // resumed after the booking.
        ActivityController<NearbyDestinationDetailsActivity> details = Robolectric.buildActivity(
                NearbyDestinationDetailsActivity.class, shadowOf(results).getNextStartedActivity()).setup();
        // Looked up now and clicked later, after the details have been resumed.
        View latestButton = details.get().findViewById(AppResources.IdRes.button_latest_appointment);
        details.get().findViewById(AppResources.IdRes.button_schedule_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scheduleIntent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(ScheduleServiceActivity.class.getName(), scheduleIntent.getComponent().getClassName());

        // Model, mileage, tomorrow at the first arrival time, name and phone; then the booking.
        Activity schedule = Robolectric.buildActivity(ScheduleServiceActivity.class, scheduleIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.my_bmw_model_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(schedule).getNextStartedActivityForResult();
        SelectCarModelActivity models = Robolectric.buildActivity(SelectCarModelActivity.class, pick.intent).setup().get();
        RecyclerView series = models.findViewById(R.id.car_model_list);
        assertTrue(AppHost.idleUntil(() -> series.getAdapter().getItemCount() == 1));
        clickRow(series, 0);
        clickRow((RecyclerView) models.findViewById(R.id.car_model_list), 0);
        shadowOf(schedule).receiveResult(pick.intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        schedule.findViewById(R.id.select_mileage_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult mileagePick = shadowOf(schedule).getNextStartedActivityForResult();
        Activity mileage = Robolectric.buildActivity(SelectMileageActivity.class, mileagePick.intent).setup().get();
        clickRow((RecyclerView) mileage.findViewById(R.id.select_mileage_recycler_view), 1);
        shadowOf(schedule).receiveResult(mileagePick.intent, shadowOf(mileage).getResultCode(), shadowOf(mileage).getResultIntent());
        TextView compulsory = schedule.findViewById(R.id.compulsory_services);
        assertTrue(AppHost.idleUntil(() -> compulsory.getText().length() > 0));
        // Tomorrow's day of month is the label searched for in the calendar, and the same date is
        // rebuilt below for the booked arrival time.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dayView(schedule.findViewById(R.id.calendar_view), String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the arrival times; the booked arriveTime shows that it is 09:00.
        clickRow((RecyclerView) schedule.findViewById(R.id.arrival_time_list), 0);
        ((EditText) schedule.findViewById(R.id.user_name_edit_text)).setText("Li Wei");
        ((EditText) schedule.findViewById(R.id.phone_number_edit_text)).setText("13900139000");
        shadowOf(Looper.getMainLooper()).idle();
        View book = schedule.findViewById(R.id.make_service_appointment_button);
        // With model, mileage, day, arrival time, name and phone all set, the booking button is
        // enabled.
        assertTrue(book.isEnabled());
        book.performClick();
        // The booking is read back from the signed-in account's record, which lists dealerId d1
        // once the booking has arrived.
        assertTrue(AppHost.idleUntil(() -> AppHost.account(SignIn.LOGIN_ID).contains("\"dealerId\":\"d1\"")));
        String booked = AppHost.account(SignIn.LOGIN_ID);
        // Calendar.MONTH is zero-based, hence the +1, and zero padding matches the prefix of
        // arriveTime.
        String day = String.format("%04d-%02d-%02dT09:00", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH));
        assertTrue(booked, booked.contains("\"arriveTime\":\"" + day));
        assertTrue(booked, booked.contains("\"phone\":\"13900139000\""));

        // Back on the dealer's details, the latest appointment opens with its model and mileage.
        details.pause().resume();
        // Clears the application's record of started activities, so that a leftover intent cannot
        // end the poll below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // (the button opens it once the dealer's latest appointment has come)
        assertTrue(AppHost.idleUntil(() -> {
            // Each poll clicks again and runs the looper, then checks whether a screen was
            // started.
            latestButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(details.get()).peekNextStartedActivity() != null;
        }));
        assertEquals(View.VISIBLE, latestButton.getVisibility());
        Intent latestIntent = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(LatestAppointmentActivity.class.getName(), latestIntent.getComponent().getClassName());
        Activity latest = Robolectric.buildActivity(LatestAppointmentActivity.class, latestIntent).setup().get();
        assertEquals("Tourer 25", ((TextView) latest.findViewById(R.id.latest_appointment_car_model_text_view)).getText().toString());
        // Mileage row 1 is shown in kilometres, as 20000 km.
        assertEquals("20000 km", ((TextView) latest.findViewById(R.id.latest_appointment_mileage_text_view)).getText().toString());
    }

    /** The calendar's day cell with the given label (a day of the shown month that can be picked). */
    private static View dayView(View view, String label) {
        // Only an enabled CheckedTextView with exactly this label matches; a disabled cell with
        // the same number is passed over and the search goes on.
        if (view instanceof CheckedTextView && view.isEnabled() && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first over the children in order: the first match wins, and null means no pickable
        // cell has the label.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayView(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates row views only once it is laid out. Measuring and laying it out
        // at 1000 by 3000 pixels gives it holders for visible positions; without that,
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the click's follow-up work on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
