/*
 * Drives the tag screens reached from the navigation drawer, with a signed-in user.
 * startTagService builds the events service and registers its binder with the shadow application,
 * so the screens' bindService calls connect to it. Tag events come from the SDK instance's
 * callbacks, and each next screen is read from a started intent and built by hand. Outcomes are
 * checked in the tag database through storedTag, in shadow notifications, or on the details map's
 * marker read by reflection. phoneAt moves the main looper clock forward and then delivers a
 * network location fix.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.support.v7.app.AlertDialog;

import com.bury.findmate.FindMate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.formatting.AndroidTimeFormatter;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.find_mate.storage.DbTagRepository;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindMateTagListTest extends WithBackend {

    /**
     * Each test uses its own tag id.
     */
    private static final String TAG_ID = "F0:00:00:00:00:02";
    private static final String NEW_TAG_ID = "F0:00:00:00:00:03";
    private static final String RECONNECT_TAG_ID = "F0:00:00:00:00:04";

    private static final String POSITION_TAG_ID = "F0:00:00:00:00:05";
    private static final String SETTINGS_TAG_ID = "F0:00:00:00:00:06";
    private static final String NOTIFY_TAG_ID = "F0:00:00:00:00:07";

    /** The signed-in user's phone runs the tag events service; the system binds the app's clients to it. */
    private Application startTagService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signIn(backend);
        Intent intent = FindMateEventsService.createIntent(app);
        FindMateEventsService service = Robolectric.buildService(FindMateEventsService.class, intent).create().startCommand(0, 1).get();
        // Without this mapping, binding from a screen would reach no service; with it, each bind
        // of this intent gets the binder returned by onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        return app;
    }

    @Test
    public void newTagIsRegisteredFromTheAddButtonAndNamed() throws Exception {
        Application app = startTagService();
        // Bluetooth is switched on and both location permissions are granted before the drawer
        // opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FindMate.getInstance(app).tagNearby(NEW_TAG_ID);

        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                app, AppResources.id.find_mate_drawer_item)).setup().get();
        // The add button is looked up only once the drawer's tag list has been inflated.
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.find_mate_add_new_tag_button) != null));
        drawer.findViewById(R.id.find_mate_add_new_tag_button).performClick();
        // the user allows the location permission the screen asks for
        AppHost.idleUntil(() -> true);
        ShadowActivity.PermissionsRequest asked = shadowOf(drawer).getLastRequestedPermission();
        // Robolectric records the permission request without answering it, so the test answers
        // with a granted result under the same request code.
        drawer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent register = shadowOf(drawer).getNextStartedActivity();
        // Started intents without a component are skipped until the explicit intent for the
        // registration screen comes up.
        while (register != null && register.getComponent() == null) {
            register = shadowOf(drawer).getNextStartedActivity();
        }
        assertEquals(FindMateTagRegisterActivity.class.getName(), register.getComponent().getClassName());

        // the registration screen scans; the user presses the tag's button and it pairs
        Activity screen = Robolectric.buildActivity(FindMateTagRegisterActivity.class, register).setup().get();
        // One second of main-looper time lets the screen start scanning before the tag pairs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FindMate.getInstance(app).tagRegistered(NEW_TAG_ID);
        // The save button appears only once pairing has moved the screen on to its settings form.
        assertTrue(AppHost.idleUntil(() -> screen.findViewById(AppResources.IdRes.find_mate_settings_save_button) != null));

        ((EditText) screen.findViewById(AppResources.IdRes.find_mate_settings_tag_name_edit_text)).setText("Keys");
        screen.findViewById(AppResources.IdRes.find_mate_settings_save_button).performClick();
        assertTrue(AppHost.idleUntil(() -> storedTag(app, NEW_TAG_ID) != null && "Keys".equals(storedTag(app, NEW_TAG_ID).getTagName())));
    }

    @Test
    public void registeredTagIsListedAndTappingItOpensItsDetails() throws Exception {
        Application app = startTagService();
        FindMate.getInstance(app).tagRegistered(TAG_ID);

        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                app, AppResources.id.find_mate_drawer_item)).setup().get();
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.find_mate_swipe) != null));

        // a single tap on the tag's row
        View row = drawer.findViewById(R.id.find_mate_swipe);
        // A down event and an up event at the same point, 50 ms apart, form a single tap. The
        // arguments are down time, event time, action, x, y and meta state.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // A further second lets any delayed tap handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent details = shadowOf(drawer).getNextStartedActivity();
        // The extras are compared by their string form. The expected extras come from createIntent
        // for the same tag id.
        assertEquals(FindMateTagDetailsActivity.createIntent(app, TAG_ID).getExtras().toString(), details.getExtras().toString());

        Activity screen = Robolectric.buildActivity(FindMateTagDetailsActivity.class, details).setup().get();
        // Any visible text on the screen is taken as the sign that the details have loaded.
        assertTrue(AppHost.idleUntil(() -> !AppHost.visibleTexts(screen.getWindow().getDecorView()).isEmpty()));
    }

    @Test
    public void tagOutOfConnectionIsReconnectedFromItsDetails() throws Exception {
        Application app = startTagService();
        FindMate sdk = FindMate.getInstance(app);
        sdk.tagRegistered(RECONNECT_TAG_ID);
        sdk.tagProximityChanged(RECONNECT_TAG_ID, FindMate.ProximityState.OUT_OF_CONNECTION, 0);
        Activity details = Robolectric.buildActivity(FindMateTagDetailsActivity.class,
                FindMateTagDetailsActivity.createIntent(app, RECONNECT_TAG_ID)).setup().get();
        assertTrue(AppHost.idleUntil(() -> !AppHost.visibleTexts(details.getWindow().getDecorView()).isEmpty()));

        // the info dialog of a tag out of connection offers to reconnect it
        details.findViewById(AppResources.IdRes.iv_find_mate_tag_details_info).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog, the negative button is the reconnect action.
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null));
        Intent reconnect = shadowOf(details).getNextStartedActivity();
        assertEquals(FindMateReconnectionActivity.class.getName(), reconnect.getComponent().getClassName());

        // the user presses the tag's button (again, until the screen, which starts listening in the
        // background, has heard it): it pairs again and the screen closes
        Activity screen = Robolectric.buildActivity(FindMateReconnectionActivity.class, reconnect).setup().get();
        // idleUntil calls the lambda on each poll, so tagRegistered is sent again every time.
        assertTrue(AppHost.idleUntil(() -> {
            sdk.tagRegistered(RECONNECT_TAG_ID);
            return screen.isFinishing();
        }));
    }

    @Test
    public void detailsOfATagOutOfConnectionShowWhereAndWhenThePhoneLastHadIt() throws Exception {
        // The starting position is set before the service starts.
        AppHost.deviceAt(39.9088, 116.3974);
        Application app = startTagService();
        FindMate sdk = FindMate.getInstance(app);
        sdk.tagRegistered(POSITION_TAG_ID);
        sdk.tagProximityChanged(POSITION_TAG_ID, FindMate.ProximityState.IN_RANGE, -50);
        // the phone moves with the tag, loses it, and moves on
        long before = System.currentTimeMillis();
        phoneAt(31.2304, 121.4737);
        long after = System.currentTimeMillis();
        // The tag is lost after the move to 31.2304, 121.4737, so that is the last shared
        // position. The later move to 30.0, 120.0 must not replace it.
        sdk.tagProximityChanged(POSITION_TAG_ID, FindMate.ProximityState.OUT_OF_CONNECTION, 0);
        phoneAt(30.0, 120.0);

        FindMateTagDetailsActivity details = Robolectric.buildActivity(FindMateTagDetailsActivity.class,
                FindMateTagDetailsActivity.createIntent(app, POSITION_TAG_ID)).setup().get();
        // Three seconds of main-looper time let the details screen set up its map and marker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // the map's last-position marker: where and when the phone last had the tag
        com.amap.api.maps.model.Marker marker = lastPositionMarker(details);
        assertTrue(marker.isVisible());
        assertEquals(app.getString(R.string.findmate_detail_map_label_title), marker.getTitle());
        // A tolerance of 1e-6 degrees allows for floating-point rounding.
        assertEquals(31.2304, marker.getPosition().latitude, 1e-6);
        assertEquals(121.4737, marker.getPosition().longitude, 1e-6);
        AndroidTimeFormatter time = new AndroidTimeFormatter(app);
        assertTrue(marker.getSnippet(), marker.getSnippet().equals(time.formatRelative(calendarAt(before)))
                || marker.getSnippet().equals(time.formatRelative(calendarAt(after))));
    }

    @Test
    public void settingsChangedFromTheListAreKeptAndShownAgain() throws Exception {
        Application app = startTagService();
        FindMate.getInstance(app).tagRegistered(SETTINGS_TAG_ID);
        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                app, AppResources.id.find_mate_drawer_item)).setup().get();
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.find_mate_settings_ic) != null));
        drawer.findViewById(R.id.find_mate_settings_ic).performClick();
        Intent open = shadowOf(drawer).getNextStartedActivity();
        assertEquals(FindMateTagSettingsActivity.class.getName(), open.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(FindMateTagSettingsActivity.class, open).setup().get();
        ((EditText) settings.findViewById(AppResources.IdRes.find_mate_settings_tag_name_edit_text)).setText("Gym bag");
        // Clicking flips the phone-finder switch, so the stored tag must end with the finder off
        // and phone notifications still on.
        settings.findViewById(AppResources.IdRes.find_mate_settings_phone_finder_switch).performClick();
        settings.findViewById(AppResources.IdRes.find_mate_settings_save_button).performClick();
        // Saving closes the settings screen, and the stored tag is then polled.
        assertTrue(AppHost.idleUntil(settings::isFinishing));
        assertTrue(AppHost.idleUntil(() -> {
            Tag stored = storedTag(app, SETTINGS_TAG_ID);
            return stored != null && "Gym bag".equals(stored.getTagName()) && !stored.isSmartphoneFinderEnabled() && stored.isPhoneNotificationEnabled();
        }));

        // opened again, the screen shows the kept settings
        Activity again = Robolectric.buildActivity(FindMateTagSettingsActivity.class, open).setup().get();
        // The screen is reopened with the same intent, so the values shown come from storage.
        assertEquals("Gym bag", ((EditText) again.findViewById(AppResources.IdRes.find_mate_settings_tag_name_edit_text)).getText().toString());
        assertFalse(((Switch) again.findViewById(AppResources.IdRes.find_mate_settings_phone_finder_switch)).isChecked());
    }

    @Test
    public void outOfRangeNotificationActionTurnsTheTagsPhoneNotificationsOff() throws Exception {
        Application app = startTagService();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FindMate sdk = FindMate.getInstance(app);
        sdk.tagRegistered(NOTIFY_TAG_ID);
        sdk.tagProximityChanged(NOTIFY_TAG_ID, FindMate.ProximityState.IN_RANGE, -50);
        sdk.tagProximityChanged(NOTIFY_TAG_ID, FindMate.ProximityState.OUT_OF_CONNECTION, 0);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with the tag id as its notification tag and 1010 as its
        // id.
        assertTrue(AppHost.idleUntil(() -> shadowOf(manager).getNotification(NOTIFY_TAG_ID, 1010) != null));

        // the user presses the notification's action
        shadowOf(manager).getNotification(NOTIFY_TAG_ID, 1010).actions[0].actionIntent.send();
        // Sending the first action's PendingIntent must leave the stored tag with phone
        // notifications off.
        assertTrue(AppHost.idleUntil(() -> {
            Tag stored = storedTag(app, NOTIFY_TAG_ID);
            return stored != null && !stored.isPhoneNotificationEnabled();
        }));
    }

    /**
     * Returns the first stored tag whose identifier matches, or null when none does.
     */
    private static Tag storedTag(Application app, String tagId) {
        for (Tag t : new DbTagRepository(app).loadTags()) {
            if (t.getIdentifier().equals(tagId)) {
                return t;
            }
        }
        return null;
    }

    /** The marker the details map puts where the tag was last seen (the map is not drawn on the JVM). */
    private static com.amap.api.maps.model.Marker lastPositionMarker(FindMateTagDetailsActivity details) throws Exception {
        // Reads the private userMarker field of the details screen, then the field named marker
        // inside that wrapper, and returns the inner map marker.
        Field shown = FindMateTagDetailsActivity.class.getDeclaredField("userMarker");
        shown.setAccessible(true);
        Field wrapped = com.velmeto.api.maps.model.Marker.class.getDeclaredField("marker");
        wrapped.setAccessible(true);
        return (com.amap.api.maps.model.Marker) wrapped.get(shown.get(details));
    }

    private static Calendar calendarAt(long millis) {
        // Wraps epoch milliseconds in a Calendar in the default zone, which is the form
        // formatRelative takes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** Some time later the phone reports a new position. */
    private static void phoneAt(double lat, double lon) throws Exception {
        // Ten seconds of main-looper time pass first, so each fix comes later than the events
        // before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // The wall-clock time and the elapsed-realtime stamp are set from the same moment.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the registered listeners, and the idle that follows
        // lets them finish their work.
        shadowOf(lm).simulateLocation(location);
        AppHost.idleUntil(() -> true);
    }
}
