/*
 * Builds Android intents for maps, web links, sharing, app settings, store pages, the camera,
 * image picking and dialing, plus a walking route started through the RouteManager. Almost every
 * builder ends by passing its intent to ensureResolvable, which asks the PackageManager for
 * matching activities and throws UnspecifiedException when there are none. A caller therefore gets
 * either an intent that some installed activity can handle right now, or an exception. The Context
 * supplies the PackageManager, the own package name and the string resources used for the store
 * prefix and the chooser title.
 */
package de.torvatec.connected.lib.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.MapNotInstalledException;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.velmeto.api.services.RouteManager;

import java.util.List;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.error.UnspecifiedException;

public class AndroidIntentFactory implements IntentFactory {

    private Context context;
    private RouteManager routeManager;

    public AndroidIntentFactory(Context context, RouteManager routeManager) {
        this.context = context;
        this.routeManager = routeManager;
    }

    /**
     * Hands the destination to the RouteManager and does not build an intent; a missing map app is
     * reported through the listener with the exception's message instead of being thrown.
     */
    @Override
    public void startWalkingRoute(LatLng destination, OnMapNotInstalledListener listener) {
        try {
            routeManager.startMapForWalkingRoute(destination);
        } catch (MapNotInstalledException e) {
            listener.onMapNotInstalled(e.getMessage());
        }
    }

    @Override
    public Intent walkingNavigationIntent(LatLng location) throws UnspecifiedException {
        // For latitude 1.5 and longitude 2.5 the data becomes
        // "google.navigation:q=1.5,2.5&mode=w".
        String locationAsQueryParameter = location.latitude + "," + location.longitude;
        Uri startNavigation = Uri.parse("google.navigation:q=" + locationAsQueryParameter + "&mode=w");
        Intent result = new Intent(Intent.ACTION_VIEW, startNavigation);
        // Pinning the package means resolution fails, and UnspecifiedException is thrown, when
        // that one package has no matching activity, even if other map apps are installed.
        result.setPackage("com.google.android.apps.maps");
        return ensureResolvable(result);
    }

    /**
     * Builds the same intent as webUrlIntent; both accept any URI scheme that Uri.parse accepts.
     */
    @Override
    public Intent viewUrlIntent(String url) throws UnspecifiedException {
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return ensureResolvable(result);
    }

    @Override
    public Intent shareTextIntent(String subject, String text) throws UnspecifiedException {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        return ensureResolvable(shareIntent);
    }

    @Override
    public Intent ownAppDetailsIntent() throws UnspecifiedException {
        String pkg = context.getPackageName();
        return appDetailsIntent(pkg);
    }

    /**
     * Opens the system settings page for the given package; the data URI has the form
     * "package:<pkg>".
     */
    @Override
    public Intent appDetailsIntent(String pkg) throws UnspecifiedException {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", pkg, null);
        intent.setData(uri);
        return ensureResolvable(intent);
    }

    @Override
    public Intent webUrlIntent(String url) throws UnspecifiedException {

        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        return ensureResolvable(result);
    }

    /**
     * Prefixes the number without cleaning it, so "123" becomes "tel:123"; ACTION_VIEW on a tel
     * URI is left to whatever activity claims it.
     */
    @Override
    public Intent phoneIntent(String phone) throws UnspecifiedException {
        return ensureResolvable(webUrlIntent("tel:" + phone));
    }

    @Override
    public Intent launchIntent(String pkg) throws UnspecifiedException {
        PackageManager packageManager = context.getPackageManager();
        Intent result = packageManager.getLaunchIntentForPackage(pkg);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so that case is turned into the same exception as an unresolvable
        // intent.
        if (result == null) {
            throw new UnspecifiedException();
        }
        return ensureResolvable(result);
    }

    @Override
    public Intent storeListingIntent(String pkg) throws UnspecifiedException {

        // The prefix comes from a string resource, so the store URL format can change without code
        // changes; the package name is appended as is.
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(AppResources.StringResources.STORE_APP_DETAILS_URL_PREFIX) + pkg));
        return ensureResolvable(result);
    }

    @Override
    public Intent samsungGearAppIntent() throws UnspecifiedException {
        // Fixed store URL; it differs from samsungGearAppAlternateIntent only in the appId.
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.samsung.com/gear/appDetail.as?appId=GEAR_APP_ID_1"));
        return ensureResolvable(result);
    }

    @Override
    public Intent samsungGearAppAlternateIntent() throws UnspecifiedException {
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.samsung.com/gear/appDetail.as?appId=GEAR_APP_ID_2"));
        return ensureResolvable(result);
    }

    @Override
    public Intent imageCaptureIntent(Uri imageUri) throws UnspecifiedException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Both grants let the camera app read and write the content URI passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return ensureResolvable(intent);
    }

    @Override
    public Intent pickImageIntent() throws UnspecifiedException {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser wrapper is what gets resolved, not the inner ACTION_GET_CONTENT intent.
        Intent result = Intent.createChooser(intent, context.getString(AppResources.StringResources.select_picture));
        return ensureResolvable(result);
    }

    /**
     * Unlike phoneIntent, this does not add the scheme: "tel:123" yields a dial intent, while
     * "123" yields null without any exception.
     */
    @Override
    public Intent dialIntent(String number) throws UnspecifiedException {
        Intent result = null;
        if (number.startsWith("tel:")) {
            result = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse(number));
            // setFlags replaces all flags; NEW_TASK lets the intent be started from a context that
            // is not an activity.
            result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result = ensureResolvable(result);
        }
        return result;
    }

    private Intent ensureResolvable(Intent intent) throws UnspecifiedException {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that declare the default category, which are
        // the ones an implicit startActivity can reach; the same intent object is returned
        // unchanged when at least one matches.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        final boolean isResolvable = list.size() > 0;
        if (!isResolvable) {
			throw new UnspecifiedException();
		}
        return intent;
    }
}
