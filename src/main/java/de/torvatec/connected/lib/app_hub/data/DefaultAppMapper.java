/*
 * Converts gateway app records into hub AppDetails, one per input and in the same order. For each
 * app it prefixes the banner paths with the gateway base URL string resource, and asks the
 * PackageManager whether the app's package is installed on the device and whether that package
 * holds the external storage write permission. All other fields are copied over unchanged.
 */
package de.torvatec.connected.lib.app_hub.data;

import android.content.Context;
import android.content.pm.PackageManager;

import de.torvatec.connected.lib.AppResources.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The default app mapper. Can be injected with android context.
 */
public class DefaultAppMapper implements AppMapper {

    private Context context;

    /**
     * Initializes the DefaultAppMapper with application context.
     *
     * @param pContext The application context.
     */
    public DefaultAppMapper(final Context pContext) {
        context = pContext;
    }

    /**
     * Combines the copied gateway fields with three derived values: absolute banner URLs, the
     * installed flag and the storage permission flag.
     */
    public AppDetails mapApp(final de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails pAppDetails) {
        final List<String> bannerUrls = resolveUrls(pAppDetails.getBannerImageRelativePaths());
        final boolean isInstalled = isInstalled(pAppDetails);
        final boolean hasPermissions = hasStoragePermission(pAppDetails);
        return new AppDetails(pAppDetails.getName(),
                pAppDetails.getDescription(),
                pAppDetails.getAppIconUrl(),
                pAppDetails.isNewAddition(),
                bannerUrls,
                pAppDetails.getOverview(),
                pAppDetails.getPackageName(),
                isInstalled,
                hasPermissions);
    }

    @Override
    public List<AppDetails> mapApps(final List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> pGatewayApps) {
        final List<AppDetails> appList = new ArrayList<>();
        // An empty input list gives an empty result; a null list throws NullPointerException in
        // this loop.
        for (final de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails gatewayApp : pGatewayApps) {
            appList.add(mapApp(gatewayApp));
        }
        return appList;
    }

    private boolean isInstalled(final de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails pAppDetails) {
        boolean isInstalled = true;
        try {
            // getApplicationInfo throws NameNotFoundException for a package not present on the
            // device, which is the only way the result becomes false.
            context.getPackageManager().getApplicationInfo(pAppDetails.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException anException) {
            isInstalled = false;
        }

        return isInstalled;
    }

    private boolean hasStoragePermission(final de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails pAppDetails) {
        boolean hasPermissions = true;
        // The permission is checked for the mapped app's package, not for this app; any result
        // other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
        final int permissionCode = context.getPackageManager().checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, pAppDetails.getPackageName());

        if (permissionCode != PackageManager.PERMISSION_GRANTED) {
            hasPermissions = false;
        }

        return hasPermissions;
    }

    private List<String> resolveUrls(final List<String> pBannerAssetPaths) {
        final List<String> bannerUrls = new ArrayList<>();
        for (final String bannerPath : pBannerAssetPaths) {
            // Plain concatenation with no separator: a base URL ending in a slash plus the path
            // "banners/one.png" yields the base followed directly by "banners/one.png", so base
            // and path must agree on where the slash goes.
            bannerUrls.add(context.getString(StringResources.GATEWAY_API_BASE_URL) + bannerPath);
        }
        return bannerUrls;
    }
}
