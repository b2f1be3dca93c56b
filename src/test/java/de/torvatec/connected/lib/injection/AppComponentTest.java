/*
 * Checks that the application Robolectric creates is the instance
 * ConnectedApplication.getInstance() returns and holds an AppComponentImpl. It also checks that
 * every @Inject field declared on ConnectedApplication is non-null.
 */
package de.torvatec.connected.lib.injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The application's start builds the Dagger component and fills every @Inject field of the
 * application from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void startBuildsTheComponentAndFillsTheApplicationsInjectedFields() throws Exception {
        ConnectedApplication app = (ConnectedApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ConnectedApplication.getInstance());
        assertTrue(app.getAppComponent() instanceof AppComponentImpl);

        int injected = 0;
        // getDeclaredFields covers only fields declared on ConnectedApplication itself;
        // setAccessible lets private ones be read.
        for (Field field : ConnectedApplication.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                // The field name is the failure message, so it shows which injection stayed null.
                assertNotNull(field.getName(), field.get(app));
                injected++;
            }
        }
        // Stops the test passing when no annotated field exists and the loop checked nothing.
        assertTrue(injected > 0);
    }
}
