package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;
import de.torvatec.connected.lib.startup.presenter.StartupPresenterImpl;
import de.torvatec.connected.lib.startup.state.StartupState;
import de.torvatec.connected.lib.startup.state.StartupStateImpl;

import java.util.Arrays;

/**
 * Both methods are static, so callers can use them without creating a StartupModule.
 */
public class StartupModule {

  public static StartupState createStartupService(
      UserSession userSession, LaunchCounter launchCounter,
      PinStorage pinStorage,
      FirstTimeUseStore firstTimeUseStore) {
    return new StartupStateImpl(userSession, launchCounter, pinStorage,
        firstTimeUseStore);
  }

  public static StartupPresenter createStartupController(StartupState startupState,
      VersionProvider versionProvider, AnalyticsTracker analyticsTracker,
      Resources resources, rx.subscriptions.CompositeSubscription compositeSubscription) {
    // Arrays.asList needs an object array. If it were given the int[] straight from getIntArray,
    // it would produce a one-element List<int[]> instead of a list of counts, so the values go
    // through ArrayUtils.toObject to become an Integer[] first.
    Integer[] ints = org.apache.commons.lang3.ArrayUtils.toObject(resources
        .getIntArray(R.array.LAUNCH_COUNTS_FOR_DISPLAY_FEEDBACK));
    // The list from Arrays.asList is backed by that array and has a fixed size. Adding to it or
    // removing from it throws UnsupportedOperationException.
    return new StartupPresenterImpl(startupState, versionProvider, analyticsTracker,
        Arrays.asList(ints), compositeSubscription);
  }
}
