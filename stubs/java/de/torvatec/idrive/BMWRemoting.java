// Stand-in for the remoting interface of the car head unit's client library (the calls the phone
// makes to the car and the events the car sends back); the HeadUnit stand-in implements it.
package de.torvatec.idrive;

import java.util.Map;

/**
 * Remoting interface of the car head unit as the phone sees it: the RHMI (screens and widgets),
 * CDS (car data), MAP and capability services the car offers to connected apps. Calls go to the
 * car, events come back through {@link Listener}.
 */
public interface BMWRemoting {

    /** Component id of the application's entry button in the car's menu. */
    int ENTRY_BUTTON_COMPONENT = 0;

    /** Action ids of {@link Listener#rhmi_onActionEvent}; arguments under key 0. */
    int ACTION_CLICK = 1;
    int ACTION_LIST_ITEM_CLICK = 2;
    int ACTION_INPUT_KEY = 3;
    int ACTION_INPUT_DELETE = 4;
    int ACTION_INPUT_DELETE_ALL = 5;
    int ACTION_INPUT_SUGGESTION = 6;
    int ACTION_RADIO_CHECKED = 7;

    /** Event ids of {@link Listener#rhmi_onHmiEvent}; for state events the component is the state. */
    int EVENT_STATE_SHOWN = 1;
    int EVENT_STATE_HIDDEN = 2;
    int EVENT_FOCUS = 3;
    int EVENT_FOCUS_LOST = 4;
    int EVENT_SELECTED = 5;
    int EVENT_STATE_PREVIEW = 6;

    /** RHMI protocol generation a car application is written for. */
    enum RHMIVersion {
        RHMI_VERSION_ID5
    }

    /** Events of the MAP service; the order matches the codes of the library's map events. */
    enum MapEvent {
        MAP_READY,
        MAP_IMPORT_READY,
        MAP_IMPORT_ABORT,
        MAP_IMPORT_DONE,
        MAP_DELETE_DONE
    }

    /** Display modes of the car's map. */
    enum MapMode {
        MAP_MODE_DEFAULT,
        MAP_MODE_FULLSCREEN,
        MAP_MODE_SPLITSCREEN
    }

    /** Events the car sends to the phone. */
    interface Listener {

        /** An action of a widget was triggered (press, list item click, input key). */
        void rhmi_onActionEvent(int handle, int componentId, int actionId, Map<Integer, Object> args);

        /** An HMI event happened (focus, state shown or hidden, popup closed). */
        void rhmi_onHmiEvent(int handle, int componentId, int eventId, Map<Integer, Object> args);

        /** A subscribed car data property changed. */
        void cds_onPropertyChangedEvent(int handle, String ident, String propertyName,
                String propertyValue);

        /** The MAP service reports an event for a handle. */
        void map_onEvent(int handle, int id, MapEvent event);

        /** A notification shown by the car was selected; the action id says which button. */
        void notification_onClicked(int handle, int notificationId, int actionId);
    }

    // ---- session ----

    /** Registers the listener that receives the car's events. */
    void setListener(Listener listener);

    /** Capabilities of the car as key/value pairs (hmi.type, hmi.version, vehicle.type, ...). */
    Map<String, String> getCapabilities();

    // ---- RHMI ----

    int rhmi_create(String applicationName, RHMIVersion version);

    void rhmi_dispose(int handle);

    void rhmi_setProperty(int handle, int componentId, int propertyId, Object value);

    /**
     * Sets a data model of a widget: "text" (String text, Integer text id or Object[] {text id,
     * arguments}), "image" (Integer image id or byte[]), "list" (List of Object[] rows),
     * "tooltip", "input", "suggestions", "checked", "preview" and the like. On component
     * {@link #ENTRY_BUTTON_COMPONENT}, "description" (byte[]) hands the car the application's UI
     * description, whose widget links ({@code target}) the car follows when the widget is used.
     */
    void rhmi_setData(int handle, int componentId, String model, Object value);

    void rhmi_triggerEvent(int handle, int eventId, Map<Integer, Object> args);

    /** Shows a state (screen) of the application; the car answers with a state event. */
    void rhmi_openState(int handle, int stateId);

    /** Shows a popup state of the application. */
    void rhmi_showPopup(int handle, int popupId);

    /** Closes a popup state of the application; the car answers with a state event. */
    void rhmi_hidePopup(int handle, int popupId);

    /** Shows the image as the application's status bar icon; -1 hides it. */
    void rhmi_setStatusBarIcon(int handle, int imageId);

    /** Version of the car's HMI as major, minor, revision. */
    int[] rhmi_getVersion(int handle);

    // ---- notification center ----

    int notification_create(int handle, String title, String text, int category, int type,
            int style, int duration);

    void notification_update(int handle, int notificationId);

    void notification_erase(int handle, int notificationId);

    // ---- phone and navigation ----

    void phone_dial(String number);

    void nav_navigateTo(double latitude, double longitude, String name);

    // ---- CDS ----

    int cds_create();

    void cds_dispose(int handle);

    String cds_getProperty(int handle, String propertyName, String ident);

    void cds_setProperty(int handle, String propertyName, String ident, String value);

    void cds_setPropertyBinary(int handle, String propertyName, String ident, String type,
            byte[] data);

    void cds_addPropertyChangedEvent(int handle, String propertyName, String ident, int interval);

    void cds_removePropertyChangedEvent(int handle, String propertyName, String ident);

    // ---- MAP ----

    int map_create();

    void map_dispose(int handle);

    int map_initializeImport(int handle, int targetElement, String elementId, int size);

    void map_importData(int handle, int size, int importIndex, byte[] data);

    void map_finalizeImport(int handle, int importIndex);

    void map_abortImport(int handle, int importIndex, int importOperation);

    void map_remove(int handle, String elementId);

    void map_highlight(int handle, String dataSource, short backgroundColor, String payload);

    void map_showOverlay(int handle, String overlayName, short localSpeedLimit);

    void map_hideOverlay(int handle, String overlayName, short backgroundColor);

    void map_setMode(int handle, MapMode mode);
}
