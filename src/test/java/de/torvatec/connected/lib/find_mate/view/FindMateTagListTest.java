package de.torvatec.connected.lib.find_mate.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bury.findmate.FindMate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindMateTagListTest {

    private static final String TAG_ID = "F0:00:00:00:00:02";

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void registeredTagIsListedAndTappingItOpensItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signIn(backend);
        Intent intent = FindMateEventsService.createIntent(app);
        FindMateEventsService service = Robolectric.buildService(FindMateEventsService.class, intent).create().startCommand(0, 1).get();
        // the system binds the app's clients to the running service
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        FindMate.getInstance(app).tagRegistered(TAG_ID);

        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                app, AppResources.id.find_mate_drawer_item)).setup().get();
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.find_mate_swipe) != null));

        // a single tap on the tag's row
        View row = drawer.findViewById(R.id.find_mate_swipe);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent details = shadowOf(drawer).getNextStartedActivity();
        assertEquals(FindMateTagDetailsActivity.createIntent(app, TAG_ID).getExtras().toString(), details.getExtras().toString());

        Activity screen = Robolectric.buildActivity(FindMateTagDetailsActivity.class, details).setup().get();
        assertTrue(AppHost.idleUntil(() -> !AppHost.visibleTexts(screen.getWindow().getDecorView()).isEmpty()));
    }
}
