// Stand-in for the car head unit (the car's side of the remoting protocol). It keeps what the
// car applications show (states, widget properties and data, status bar icon, notifications),
// holds the car data and capabilities the car reports, and lets a test or host press buttons,
// pick list items, type into spellers and change car data, which it reports to the phone as the
// car would. Like the car, it opens the state a used widget links to in the UI description the
// application hands it.
package de.torvatec.idrive;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public class HeadUnit implements BMWRemoting {

    private static final Map<Integer, HeadUnit> sHeadUnits = new ConcurrentHashMap<Integer, HeadUnit>();

    /** Sends the periodic CDS updates of all head units. */
    private static final ScheduledExecutorService sCdsUpdates = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "HeadUnit-cds");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** A CDS subscription. */
    private static final class Subscription {
        final int mHandle;
        final String mIdent;
        volatile ScheduledFuture<?> mUpdates;

        Subscription(int handle, String ident) {
            mHandle = handle;
            mIdent = ident;
        }
    }

    /** A notification shown in the car. */
    public static final class CarNotificationEntry {
        public final int id;
        public final String title;
        public final String text;
        public final int category;
        public volatile boolean shown;

        CarNotificationEntry(int id, String title, String text, int category) {
            this.id = id;
            this.title = title;
            this.text = text;
            this.category = category;
        }
    }

    private final AtomicInteger mNextHandle = new AtomicInteger(1);
    private volatile Listener mListener;

    private final Map<String, String> mCapabilities = new ConcurrentHashMap<String, String>();
    private final Map<Integer, String> mApplications = new ConcurrentHashMap<Integer, String>();
    private final Map<Integer, Map<Integer, Map<Integer, Object>>> mProperties =
            new ConcurrentHashMap<Integer, Map<Integer, Map<Integer, Object>>>();
    private final Map<Integer, Map<Integer, Map<String, Object>>> mData =
            new ConcurrentHashMap<Integer, Map<Integer, Map<String, Object>>>();
    private final Map<Integer, Integer> mOpenStates = new ConcurrentHashMap<Integer, Integer>();
    /** The states the widgets of each application's UI description link to, by widget id. */
    private final Map<Integer, Map<Integer, Integer>> mLinks =
            new ConcurrentHashMap<Integer, Map<Integer, Integer>>();
    private final Map<Integer, Integer> mStatusBarIcons = new ConcurrentHashMap<Integer, Integer>();
    private final Map<Integer, CarNotificationEntry> mNotifications =
            new ConcurrentHashMap<Integer, CarNotificationEntry>();
    private final int[] mVersion;

    private final Map<String, String> mCarData = new ConcurrentHashMap<String, String>();
    private final Map<String, List<Subscription>> mSubscriptions =
            new ConcurrentHashMap<String, List<Subscription>>();
    private final Map<Integer, Boolean> mCdsHandles = new ConcurrentHashMap<Integer, Boolean>();

    private final Map<Integer, Map<Integer, byte[]>> mMapImports =
            new ConcurrentHashMap<Integer, Map<Integer, byte[]>>();
    private final Map<Integer, MapMode> mMapModes = new ConcurrentHashMap<Integer, MapMode>();

    private final List<String> mDialedNumbers = Collections.synchronizedList(new ArrayList<String>());
    private final List<Object[]> mNavigationTargets =
            Collections.synchronizedList(new ArrayList<Object[]>());

    /**
     * @param version HMI version as major, minor, revision
     */
    public HeadUnit(int... version) {
        mVersion = version.length >= 3 ? version.clone() : new int[] { 0, 0, 0 };
    }

    /** Makes the head unit reachable on the BCL proxy port. */
    public void listen(int port) {
        sHeadUnits.put(port, this);
    }

    public void stopListening(int port) {
        sHeadUnits.remove(port, this);
        // the car is gone: it sends no more updates
        for (List<Subscription> subscriptions : mSubscriptions.values()) {
            synchronized (subscriptions) {
                for (Subscription subscription : subscriptions) {
                    cancel(subscription);
                }
                subscriptions.clear();
            }
        }
    }

    static HeadUnit find(int port) {
        return sHeadUnits.get(port);
    }

    // ---- what the car reports ----

    public void setCapability(String key, String value) {
        mCapabilities.put(key, value);
    }

    /**
     * Sets a car data property (JSON) and reports it to the subscribers.
     */
    public void setCarData(String propertyName, String json) {
        mCarData.put(propertyName, json);
        List<Subscription> subscriptions = mSubscriptions.get(propertyName);
        Listener listener = mListener;
        if (subscriptions != null && listener != null) {
            for (Subscription subscription : new ArrayList<Subscription>(subscriptions)) {
                listener.cds_onPropertyChangedEvent(subscription.mHandle, subscription.mIdent,
                        propertyName, json);
            }
        }
    }

    // ---- what the user does in the car ----

    /** The user selects the application's entry in the car's menu. */
    public void pressEntryButton(String applicationName) {
        action(handleOf(applicationName), ENTRY_BUTTON_COMPONENT, ACTION_CLICK, null);
    }

    /** The user presses the button (or the OK of a speller). */
    public void press(String applicationName, int componentId) {
        action(handleOf(applicationName), componentId, ACTION_CLICK, null);
    }

    /** The user picks the row of the list. */
    public void clickListItem(String applicationName, int componentId, int position) {
        action(handleOf(applicationName), componentId, ACTION_LIST_ITEM_CLICK, position);
    }

    /** The user types a key into the speller. */
    public void typeKey(String applicationName, int componentId, String key) {
        action(handleOf(applicationName), componentId, ACTION_INPUT_KEY, key);
    }

    /** The user presses the speller's delete key. */
    public void deleteKey(String applicationName, int componentId) {
        action(handleOf(applicationName), componentId, ACTION_INPUT_DELETE, null);
    }

    /** The user picks a suggestion of the speller. */
    public void pickSuggestion(String applicationName, int componentId, int position) {
        action(handleOf(applicationName), componentId, ACTION_INPUT_SUGGESTION, position);
    }

    // ---- what the car shows ----

    /** @return the state the application shows, or null */
    public Integer getOpenState(String applicationName) {
        return mOpenStates.get(handleOf(applicationName));
    }

    /** @return the value of a data model of a widget ("text", "image", "list", ...) */
    public Object getData(String applicationName, int componentId, String model) {
        Map<Integer, Map<String, Object>> data = mData.get(handleOf(applicationName));
        Map<String, Object> models = data == null ? null : data.get(componentId);
        return models == null ? null : models.get(model);
    }

    /** @return the value of a widget property */
    public Object getProperty(String applicationName, int componentId, int propertyId) {
        Map<Integer, Map<Integer, Object>> properties = mProperties.get(handleOf(applicationName));
        Map<Integer, Object> values = properties == null ? null : properties.get(componentId);
        return values == null ? null : values.get(propertyId);
    }

    public List<String> getDialedNumbers() {
        return new ArrayList<String>(mDialedNumbers);
    }

    /** @return the navigation targets as {latitude, longitude, name} */
    public List<Object[]> getNavigationTargets() {
        return new ArrayList<Object[]>(mNavigationTargets);
    }

    public List<String> getApplications() {
        return new ArrayList<String>(mApplications.values());
    }

    // ---- BMWRemoting ----

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public Map<String, String> getCapabilities() {
        return new HashMap<String, String>(mCapabilities);
    }

    @Override
    public int rhmi_create(String applicationName, RHMIVersion version) {
        int handle = mNextHandle.getAndIncrement();
        mApplications.put(handle, applicationName);
        mProperties.put(handle, new ConcurrentHashMap<Integer, Map<Integer, Object>>());
        mData.put(handle, new ConcurrentHashMap<Integer, Map<String, Object>>());
        return handle;
    }

    @Override
    public void rhmi_dispose(int handle) {
        checkRhmi(handle);
        mApplications.remove(handle);
        mProperties.remove(handle);
        mData.remove(handle);
        mLinks.remove(handle);
        mOpenStates.remove(handle);
        mStatusBarIcons.remove(handle);
    }

    @Override
    public void rhmi_setProperty(int handle, int componentId, int propertyId, Object value) {
        checkRhmi(handle);
        Map<Integer, Object> values = mProperties.get(handle).get(componentId);
        if (values == null) {
            values = new ConcurrentHashMap<Integer, Object>();
            mProperties.get(handle).put(componentId, values);
        }
        if (value == null) {
            values.remove(propertyId);
        } else {
            values.put(propertyId, value);
        }
    }

    @Override
    public void rhmi_setData(int handle, int componentId, String model, Object value) {
        checkRhmi(handle);
        Map<String, Object> models = mData.get(handle).get(componentId);
        if (models == null) {
            models = new ConcurrentHashMap<String, Object>();
            mData.get(handle).put(componentId, models);
        }
        if (value == null) {
            models.remove(model);
        } else {
            models.put(model, value);
        }
        if (componentId == ENTRY_BUTTON_COMPONENT && "description".equals(model)) {
            mLinks.put(handle, links((byte[]) value));
        }
    }

    @Override
    public void rhmi_triggerEvent(int handle, int eventId, Map<Integer, Object> args) {
        checkRhmi(handle);
        Object target = args == null ? null : args.get(0);
        Listener listener = mListener;
        if (eventId == EVENT_FOCUS && target instanceof Integer && listener != null) {
            listener.rhmi_onHmiEvent(handle, (Integer) target, EVENT_SELECTED, null);
        }
    }

    @Override
    public void rhmi_openState(int handle, int stateId) {
        checkRhmi(handle);
        Integer previous = mOpenStates.put(handle, stateId);
        Listener listener = mListener;
        if (listener == null) {
            return;
        }
        if (previous != null && previous != stateId) {
            listener.rhmi_onHmiEvent(handle, previous, EVENT_FOCUS_LOST, null);
            listener.rhmi_onHmiEvent(handle, previous, EVENT_STATE_HIDDEN, null);
        }
        listener.rhmi_onHmiEvent(handle, stateId, EVENT_STATE_PREVIEW, null);
        listener.rhmi_onHmiEvent(handle, stateId, EVENT_STATE_SHOWN, null);
        listener.rhmi_onHmiEvent(handle, stateId, EVENT_FOCUS, null);
    }

    @Override
    public void rhmi_showPopup(int handle, int popupId) {
        rhmi_openState(handle, popupId);
    }

    @Override
    public void rhmi_hidePopup(int handle, int popupId) {
        checkRhmi(handle);
        Integer shown = mOpenStates.get(handle);
        Listener listener = mListener;
        if (shown != null && shown == popupId) {
            mOpenStates.remove(handle);
            if (listener != null) {
                listener.rhmi_onHmiEvent(handle, popupId, EVENT_FOCUS_LOST, null);
                listener.rhmi_onHmiEvent(handle, popupId, EVENT_STATE_HIDDEN, null);
            }
        }
    }

    @Override
    public void rhmi_setStatusBarIcon(int handle, int imageId) {
        checkRhmi(handle);
        if (imageId == -1) {
            if (mStatusBarIcons.remove(handle) == null) {
                throw new IllegalArgumentException("No status bar icon shown");
            }
        } else {
            mStatusBarIcons.put(handle, imageId);
        }
    }

    @Override
    public int[] rhmi_getVersion(int handle) {
        checkRhmi(handle);
        return mVersion.clone();
    }

    @Override
    public int notification_create(int handle, String title, String text, int category, int type,
            int style, int duration) {
        checkRhmi(handle);
        int id = mNextHandle.getAndIncrement();
        mNotifications.put(id, new CarNotificationEntry(id, title, text, category));
        return id;
    }

    @Override
    public void notification_update(int handle, int notificationId) {
        checkRhmi(handle);
        CarNotificationEntry entry = mNotifications.get(notificationId);
        if (entry == null) {
            throw new IllegalArgumentException("Unknown notification " + notificationId);
        }
        entry.shown = true;
    }

    @Override
    public void notification_erase(int handle, int notificationId) {
        checkRhmi(handle);
        mNotifications.remove(notificationId);
    }

    @Override
    public void phone_dial(String number) {
        mDialedNumbers.add(number);
    }

    @Override
    public void nav_navigateTo(double latitude, double longitude, String name) {
        mNavigationTargets.add(new Object[] { latitude, longitude, name });
    }

    @Override
    public int cds_create() {
        int handle = mNextHandle.getAndIncrement();
        mCdsHandles.put(handle, Boolean.TRUE);
        return handle;
    }

    @Override
    public void cds_dispose(int handle) {
        mCdsHandles.remove(handle);
        for (List<Subscription> subscriptions : mSubscriptions.values()) {
            synchronized (subscriptions) {
                for (int i = subscriptions.size() - 1; i >= 0; i--) {
                    if (subscriptions.get(i).mHandle == handle) {
                        cancel(subscriptions.remove(i));
                    }
                }
            }
        }
    }

    @Override
    public String cds_getProperty(int handle, String propertyName, String ident) {
        checkCds(handle);
        return mCarData.get(propertyName);
    }

    @Override
    public void cds_setProperty(int handle, String propertyName, String ident, String value) {
        checkCds(handle);
        setCarData(propertyName, value);
    }

    @Override
    public void cds_setPropertyBinary(int handle, String propertyName, String ident, String type,
            byte[] data) {
        checkCds(handle);
        setCarData(propertyName, data == null ? null : new String(data));
    }

    @Override
    public void cds_addPropertyChangedEvent(final int handle, final String propertyName,
            final String ident, int interval) {
        checkCds(handle);
        List<Subscription> subscriptions = mSubscriptions.get(propertyName);
        if (subscriptions == null) {
            subscriptions = Collections.synchronizedList(new ArrayList<Subscription>());
            mSubscriptions.put(propertyName, subscriptions);
        }
        Subscription subscription = new Subscription(handle, ident);
        subscriptions.add(subscription);
        // the car reports the current value over the link once the subscribe call has returned,
        // and again every update interval while the subscription lasts
        subscription.mUpdates = sCdsUpdates.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                String value = mCarData.get(propertyName);
                Listener listener = mListener;
                if (value != null && listener != null) {
                    listener.cds_onPropertyChangedEvent(handle, ident, propertyName, value);
                }
            }
        }, 50, Math.max(interval, 250), TimeUnit.MILLISECONDS);
    }

    @Override
    public void cds_removePropertyChangedEvent(int handle, String propertyName, String ident) {
        List<Subscription> subscriptions = mSubscriptions.get(propertyName);
        if (subscriptions == null) {
            return;
        }
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription subscription = subscriptions.get(i);
                if (subscription.mHandle == handle && subscription.mIdent.equals(ident)) {
                    cancel(subscriptions.remove(i));
                }
            }
        }
    }

    @Override
    public int map_create() {
        final int handle = mNextHandle.getAndIncrement();
        mMapImports.put(handle, new LinkedHashMap<Integer, byte[]>());
        final Listener listener = mListener;
        if (listener != null) {
            // the map service answers a new handle once it is ready, after the caller got it
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                    listener.map_onEvent(handle, 0, MapEvent.MAP_READY);
                }
            }, "HeadUnit-map").start();
        }
        return handle;
    }

    @Override
    public void map_dispose(int handle) {
        mMapImports.remove(handle);
        mMapModes.remove(handle);
    }

    @Override
    public int map_initializeImport(int handle, int targetElement, String elementId, int size) {
        Map<Integer, byte[]> imports = checkMap(handle);
        int index = mNextHandle.getAndIncrement();
        synchronized (imports) {
            imports.put(index, new byte[0]);
        }
        mapEvent(handle, index, MapEvent.MAP_IMPORT_READY);
        return index;
    }

    @Override
    public void map_importData(int handle, int size, int importIndex, byte[] data) {
        Map<Integer, byte[]> imports = checkMap(handle);
        synchronized (imports) {
            byte[] previous = imports.get(importIndex);
            if (previous == null) {
                throw new IllegalArgumentException("Unknown import " + importIndex);
            }
            int length = Math.min(size, data.length);
            byte[] joined = new byte[previous.length + length];
            System.arraycopy(previous, 0, joined, 0, previous.length);
            System.arraycopy(data, 0, joined, previous.length, length);
            imports.put(importIndex, joined);
        }
    }

    @Override
    public void map_finalizeImport(int handle, int importIndex) {
        checkMap(handle);
        mapEvent(handle, importIndex, MapEvent.MAP_IMPORT_DONE);
    }

    @Override
    public void map_abortImport(int handle, int importIndex, int importOperation) {
        Map<Integer, byte[]> imports = checkMap(handle);
        synchronized (imports) {
            imports.remove(importIndex);
        }
    }

    @Override
    public void map_remove(int handle, String elementId) {
        checkMap(handle);
        mapEvent(handle, 0, MapEvent.MAP_DELETE_DONE);
    }

    @Override
    public void map_highlight(int handle, String dataSource, short backgroundColor, String payload) {
        checkMap(handle);
    }

    @Override
    public void map_showOverlay(int handle, String overlayName, short localSpeedLimit) {
        checkMap(handle);
    }

    @Override
    public void map_hideOverlay(int handle, String overlayName, short backgroundColor) {
        checkMap(handle);
    }

    @Override
    public void map_setMode(int handle, MapMode mode) {
        checkMap(handle);
        mMapModes.put(handle, mode);
    }

    // ---- helpers ----

    private static void cancel(Subscription subscription) {
        ScheduledFuture<?> updates = subscription.mUpdates;
        if (updates != null) {
            updates.cancel(false);
        }
    }

    private int handleOf(String applicationName) {
        for (Map.Entry<Integer, String> entry : mApplications.entrySet()) {
            if (entry.getValue().equals(applicationName)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("No application " + applicationName + " in the car");
    }

    private void action(int handle, int componentId, int actionId, Object arg) {
        Listener listener = mListener;
        if (listener != null) {
            listener.rhmi_onActionEvent(handle, componentId, actionId, args(arg));
        }
        Map<Integer, Integer> links = mLinks.get(handle);
        Integer target = links == null ? null : links.get(componentId);
        if (target != null && (actionId == ACTION_CLICK || actionId == ACTION_LIST_ITEM_CLICK)) {
            rhmi_openState(handle, target);
        }
    }

    /** @return the target states of the widgets of the UI description, by widget id */
    private static Map<Integer, Integer> links(byte[] description) {
        Map<Integer, Integer> links = new HashMap<Integer, Integer>();
        if (description == null) {
            return links;
        }
        try {
            NodeList widgets = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(description)).getElementsByTagName("widget");
            for (int i = 0; i < widgets.getLength(); i++) {
                Element widget = (Element) widgets.item(i);
                if (!widget.getAttribute("target").isEmpty()) {
                    links.put(Integer.decode(widget.getAttribute("id")),
                            Integer.decode(widget.getAttribute("target")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid UI description", e);
        }
        return links;
    }

    private static Map<Integer, Object> args(Object arg) {
        Map<Integer, Object> args = new HashMap<Integer, Object>();
        if (arg != null) {
            args.put(0, arg);
        }
        return args;
    }

    private void mapEvent(int handle, int id, MapEvent event) {
        Listener listener = mListener;
        if (listener != null) {
            listener.map_onEvent(handle, id, event);
        }
    }

    private void checkRhmi(int handle) {
        if (!mApplications.containsKey(handle)) {
            throw new IllegalArgumentException("Unknown RHMI handle " + handle);
        }
    }

    private void checkCds(int handle) {
        if (!mCdsHandles.containsKey(handle)) {
            throw new IllegalArgumentException("Unknown CDS handle " + handle);
        }
    }

    private Map<Integer, byte[]> checkMap(int handle) {
        Map<Integer, byte[]> imports = mMapImports.get(handle);
        if (imports == null) {
            throw new IllegalArgumentException("Unknown MAP handle " + handle);
        }
        return imports;
    }
}
