package de.torvatec.connected.lib.service_appointment;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectMileageActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service appointment at a dealer: the car model chosen from the backend's models (series first),
 * and the mileage, which load the services the backend lists for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAppointmentTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void chosenCarModelAndMileageLoadTheirServices() throws Exception {
        SignIn.signIn(backend);
        AppHost.putData("carModels", "["
                + "{\"name\":\"X1 sDrive20Li\",\"series\":\"X1\",\"internalModel\":\"F49\",\"available\":true},"
                + "{\"name\":\"X1 xDrive25Li\",\"series\":\"X1\",\"internalModel\":\"F49B\",\"available\":true},"
                + "{\"name\":\"530Li\",\"series\":\"5\",\"internalModel\":\"G38\",\"available\":true}]");
        AppHost.putData("maintenanceItems", "["
                + "{\"id\":1,\"name\":\"Oil service\",\"estimatedHours\":1.5,\"minPrice\":500,\"maxPrice\":800,\"model\":\"X1 xDrive25Li\",\"intervalMiles\":21000},"
                + "{\"id\":2,\"name\":\"Brake check\",\"estimatedHours\":1,\"minPrice\":200,\"maxPrice\":300,\"model\":\"530Li\",\"intervalMiles\":10000},"
                + "{\"id\":3,\"name\":\"Car wash\",\"estimatedHours\":0.5,\"minPrice\":50,\"maxPrice\":80,\"intervalMiles\":100000}]");

        Activity schedule = Robolectric.buildActivity(ScheduleServiceActivity.class,
                ScheduleServiceActivity.newIntent(RuntimeEnvironment.getApplication(), "d1", "dest-1", "010-5550101"))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        schedule.findViewById(R.id.my_bmw_model_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(schedule).getNextStartedActivityForResult();
        assertEquals(SelectCarModelActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectCarModelActivity models = Robolectric.buildActivity(SelectCarModelActivity.class, pick.intent).setup().get();
        RecyclerView series = models.findViewById(R.id.car_model_list);
        assertTrue(AppHost.idleUntil(() -> series.getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("5", "X1"), AppHost.visibleTexts(series));
        clickRow(series, 1);
        RecyclerView list = models.findViewById(R.id.car_model_list);
        clickRow(list, 1);
        assertTrue(models.isFinishing());
        shadowOf(schedule).receiveResult(pick.intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        TextView model = schedule.findViewById(R.id.my_bmw_model_value);
        assertEquals("X1 xDrive25Li", model.getText().toString());

        // The mileage picked on its screen loads the services the backend lists for model and mileage.
        schedule.findViewById(R.id.select_mileage_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult mileagePick = shadowOf(schedule).getNextStartedActivityForResult();
        Activity mileage = Robolectric.buildActivity(SelectMileageActivity.class, mileagePick.intent).setup().get();
        RecyclerView mileages = mileage.findViewById(R.id.select_mileage_recycler_view);
        clickRow(mileages, 1);
        shadowOf(schedule).receiveResult(mileagePick.intent, shadowOf(mileage).getResultCode(), shadowOf(mileage).getResultIntent());
        TextView compulsory = schedule.findViewById(R.id.compulsory_services);
        assertTrue(AppHost.idleUntil(() -> compulsory.getText().length() > 0));
        assertTrue(compulsory.getText().toString(), compulsory.getText().toString().contains("Oil service"));
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
