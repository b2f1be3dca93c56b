/*
 * Sets up the MINI China app at process start. onCreate starts Application Insights tracking
 * before the base class initializes. Then, unless LeakCanary's analyzer process is running, it
 * configures the A4A layer, installs a default font and, when Bluetooth LE is present, starts the
 * FindMate events service. The remaining overrides return fixed answers that the base class and
 * other callers query: no debug, a "release" build type, a fixed version string, the MINI brand,
 * and a legal disclaimer reported as accepted.
 */
package de.braletor.connected;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.core.DisclaimerCheck;
import com.squareup.leakcanary.LeakCanary;

import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.common.c.BluetoothMonitor;
import de.torvatec.connected.lib.common.util.RegionMapper;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.braletor.connected.cn.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MINIOneBaseApplication extends BMWOneA4AApplication implements DisclaimerCheck {

    private static final Logger log = LoggerFactory.getLogger("console");

    @Override
    public void onCreate() {
        // Tracking is started before super.onCreate, so it is already running while the base class
        // initializes.
        initTracking();
        super.onCreate();

        // LeakCanary runs its heap analysis in a separate process of the same app, and that
        // process also creates this Application. This check keeps A4A setup, font setup and the
        // service start out of it.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            configureA4a();
            initCalligraphy();
            startFindMateService();
        }
    }

    @Override
    public boolean isLegalDisclaimerAccepted() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAppVersion() {
        return "3.0.0.3200";
    }

    @Override
    public String getBuildType() {
        return "release";
    }

    @Override
    public String getBrandType() {
        return CarBrand.MINI.getBrand();
    }

    @Override
    public AppType getFlavorType() {
        return RegionMapper.toAppType("china");
    }

    @Override
    public String[] getSslUrls() {
        return getResources().getStringArray(R.array.SSL_SECURED_URLS);
    }

    @Override
    public CarBrand getCarBrand() {
        return CarBrand.MINI;
    }

    @Override
    public boolean isDebugRequestExternalWritableStorage() {
        return false;
    }

    private void initTracking() {
        com.microsoft.applicationinsights.library.ApplicationInsights.setup(getApplicationContext(), this);
        // Developer mode follows isDebug, which returns false here, so tracking runs in normal
        // mode.
        com.microsoft.applicationinsights.library.ApplicationInsights.setDeveloperMode(isDebug());
        com.microsoft.applicationinsights.library.ApplicationInsights.start();
    }

    private void configureA4a() {
        // If the package lookup fails, the log shows a null version and code 0, but A4A
        // configuration still goes ahead.
        String appVersion = null;
        int appVersionCode = 0;
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pi.versionName;
            appVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            log.error("Failed to extract app version information", e);
        }
        log.debug("Initializing app {} {}/{}",
                getString(getApplicationInfo().labelRes),
                appVersion,
                appVersionCode
        );
        AppType type = getFlavorType();
        // The brand is MINI, the flavor is the AppType mapped from "china", and the log level
        // comes from an integer resource, so it can differ between builds without a code change.
        configureA4A(
                CarBrand.MINI,
                type,
                "de.braletor.connected.cn.ACTION_CAR_APPLICATION_LAUNCHER",
                getResources().getInteger(R.integer.A4A_LOG_LEVEL));
    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/mini_font_family_regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void startFindMateService() {
        // The service is started only when the device reports Bluetooth LE support; otherwise the
        // result is only logged.
        if (BluetoothMonitor.hasLeSupport(this)) {
            log.debug("BluetoothLE is supported. Starting FindMate Service");
            startService(FindMateEventsService.createIntent(this));
        } else {
            log.debug("BluetoothLE is NOT supported. FindMate service won't start.");
        }
    }

}
