package com.sysalio.connected.internal.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.internal.ui.property.PropertyBag;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The UI description of a car application: which widget type each widget id has, with its
 * initial properties. Read from the asset {@code carapplications/<applicationId>/ui_description.xml}:
 * <pre>
 * &lt;ui&gt;
 *   &lt;widget id="20" type="CarView" activity="com.example.MyStateCarActivity"/&gt;
 *   &lt;widget name="next_trip_name_label" type="CarLabel" text="" visible="true"/&gt;
 *   &lt;widget id="38" type="CarButton" target="20"/&gt;
 * &lt;/ui&gt;
 * </pre>
 * {@code name} is the name of an id resource of the app (or {@code id} a number), {@code type}
 * the simple name of a widget class of {@code com.sysalio.connected.ui.widget} or its
 * {@code custom} package. A state's view names the car activity that shows the state; a widget
 * that leads to another state names it as its {@code target}, which the car follows.
 */
public class UiDescription {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private static final String[] WIDGET_PACKAGES = {
            "com.sysalio.connected.ui.widget.", "com.sysalio.connected.ui.widget.custom." };

    private static final class Entry {
        Class<? extends CarWidget> mType;
        String mText;
        Map<RhmiPropertyType, Object> mProperties = new HashMap<RhmiPropertyType, Object>();
    }

    private final Map<Integer, Entry> mEntries = new HashMap<Integer, Entry>();
    private final Map<Integer, String> mActivities = new HashMap<Integer, String>();
    /** The description as the asset holds it, for the car. */
    private byte[] mData;

    /**
     * @return the description, empty if the app has none
     */
    public static UiDescription load(Context context, String applicationId) {
        UiDescription description = new UiDescription();
        if (context == null) {
            return description;
        }
        AssetManager assets = context.getAssets();
        String path = "carapplications/" + applicationId + "/ui_description.xml";
        InputStream in = null;
        try {
            in = assets.open(path);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                data.write(buffer, 0, n);
            }
            description.mData = data.toByteArray();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(description.mData), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "widget".equals(parser.getName())) {
                    description.read(context, parser);
                }
            }
        } catch (IOException e) {
            sLogger.w("No UI description %s", path);
        } catch (XmlPullParserException e) {
            sLogger.e(e, "Invalid UI description %s", path);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
        return description;
    }

    @SuppressWarnings("unchecked")
    private void read(Context context, XmlPullParser parser) {
        String name = parser.getAttributeValue(null, "name");
        String idText = parser.getAttributeValue(null, "id");
        String type = parser.getAttributeValue(null, "type");
        int id = 0;
        if (idText != null) {
            id = Integer.decode(idText);
        } else if (name != null) {
            id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        }
        if (id == 0 || type == null) {
            sLogger.w("Skipping widget %s of type %s", name != null ? name : idText, type);
            return;
        }
        Entry entry = new Entry();
        for (String widgetPackage : WIDGET_PACKAGES) {
            try {
                Class<?> c = Class.forName(widgetPackage + type);
                if (CarWidget.class.isAssignableFrom(c)) {
                    entry.mType = (Class<? extends CarWidget>) c;
                    break;
                }
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        if (entry.mType == null) {
            sLogger.w("Unknown widget type %s", type);
            return;
        }
        entry.mText = parser.getAttributeValue(null, "text");
        String activity = parser.getAttributeValue(null, "activity");
        if (activity != null) {
            mActivities.put(id, activity);
        }
        for (RhmiPropertyType property : RhmiPropertyType.values()) {
            String value = parser.getAttributeValue(null, property.name().toLowerCase(Locale.ROOT));
            if (value != null) {
                entry.mProperties.put(property, value);
            }
        }
        mEntries.put(id, entry);
    }

    /**
     * @return the description as the asset holds it (the car follows its widgets' links), or null
     *         if the app has none
     */
    public byte[] getData() {
        return mData;
    }

    /**
     * @return the class name of the car activity showing the state, or null
     */
    public String getActivityClassName(int stateId) {
        return mActivities.get(stateId);
    }

    /**
     * @return a new widget for the id, or null if the description has none
     */
    public CarWidget createWidget(int id) {
        Entry entry = mEntries.get(id);
        if (entry == null) {
            return null;
        }
        PropertyBag properties = new PropertyBag();
        for (Map.Entry<RhmiPropertyType, Object> property : entry.mProperties.entrySet()) {
            properties.put(property.getKey(), property.getValue());
        }
        try {
            Constructor<? extends CarWidget> constructor =
                    entry.mType.getDeclaredConstructor(int.class, String.class, PropertyBag.class);
            constructor.setAccessible(true);
            CarWidget widget = constructor.newInstance(id, entry.mText, properties);
            properties.complete();
            return widget;
        } catch (ReflectiveOperationException e) {
            sLogger.e(e, "Cannot create widget %d", id);
            return null;
        }
    }
}
