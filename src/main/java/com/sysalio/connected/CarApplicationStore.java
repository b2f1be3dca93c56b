/*
 * Reads the list of shipped car applications and their app info from the assets. getApplicationIds
 * lists the entries under carapplications. getAppInfoParser reads and parses an id's appinfo.json
 * once and caches the parser. A missing or invalid file gives null and is not cached, so the next
 * call tries again. There is one instance per process, holding the application context.
 */
package com.sysalio.connected;

import android.content.Context;

import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The car applications the app ships: each has a folder {@code carapplications/<applicationId>}
 * in the assets with an {@code appinfo.json} (id, name, version, description, category and the
 * {@code class} of its {@link CarApplication}).
 */
public class CarApplicationStore {

    private static final Logger sLogger = Logger.getLogger("connected.core.store");

    static final String ASSET_FOLDER = "carapplications";

    private static CarApplicationStore sInstance;

    private final Context mContext;
    private final Map<String, AppInfoJsonParser> mParsers =
            new ConcurrentHashMap<String, AppInfoJsonParser>();

    private CarApplicationStore(Context context) {
        mContext = context;
    }

    /**
     * The first call's context wins; later contexts are ignored. The application context is
     * preferred so the singleton does not keep an activity alive.
     */
    public static synchronized CarApplicationStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CarApplicationStore(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /**
     * @return the ids of the car applications in the assets
     */
    public List<String> getApplicationIds() {
        List<String> ids = new ArrayList<String>();
        try {
            String[] folders = mContext.getAssets().list(ASSET_FOLDER);
            if (folders != null) {
                for (String folder : folders) {
                    // Keeps the text before any "/" and skips repeats, so each folder name appears
                    // once.
                    String id = folder.split("/")[0];
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }
        } catch (IOException e) {
            // An asset read error yields an empty list, not an exception.
            sLogger.w("No car applications in the assets");
        }
        return ids;
    }

    /**
     * @return the parser of the application's app info, or null if it has none
     */
    public AppInfoJsonParser getAppInfoParser(String applicationId) {
        if (applicationId == null) {
            return null;
        }
        // Two threads may both miss the cache and parse the same file; the later put replaces the
        // earlier, so callers can hold different parser objects for one id.
        AppInfoJsonParser parser = mParsers.get(applicationId);
        if (parser == null) {
            // For id "nav" the path is carapplications/nav/appinfo.json.
            String json = readAsset(ASSET_FOLDER + "/" + applicationId + "/appinfo.json");
            if (json == null) {
                return null;
            }
            try {
                parser = new AppInfoJsonParser(json);
            } catch (JSONException e) {
                sLogger.e(e, "Invalid app info of %s", applicationId);
                return null;
            }
            mParsers.put(applicationId, parser);
        }
        return parser;
    }

    /**
     * Reads the whole asset in 4096-byte chunks and decodes it as UTF-8. Any read error gives
     * null, and the stream is closed in every case.
     */
    private String readAsset(String path) {
        InputStream in = null;
        try {
            in = mContext.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }
}
