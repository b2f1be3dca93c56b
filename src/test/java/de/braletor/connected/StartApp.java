package de.braletor.connected;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.torvatec.connected.lib.startup.views.StartupActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host: the backend stand-in runs ({@link AppHost}),
 * Robolectric creates the application from the manifest and the launcher activity starts. Prints
 * what the start screen shows and the screen the code leads to next.
 * README: {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends WithBackend {

    @Before
    public void setUp() throws Exception {
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MINIOneBaseApplication);
        final StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();

        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        System.out.println("Start screen: " + activity.getClass().getSimpleName() + " "
                + AppHost.visibleTexts(activity.getWindow().getDecorView()));
        assertNotNull("the start screen leads to no other screen", next);
        System.out.println("Next screen: " + next.getComponent().getClassName());
    }
}
