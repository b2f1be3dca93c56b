/*
 * Supplies the resetpassword package's ResetPasswordViewModel behind Dagger's Factory interface.
 * Each get() resolves a ResetPasswordApi, an AnalyticsTracker and Resources and passes them to
 * GcdmModule.createGcdmViewModel, which builds a ResetPasswordViewModelImpl. Despite the shared
 * simple name, this type is not the reset_password_cn view model that ResetPasswordProvider
 * supplies.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;

/**
 * Provider class for the GcdmViewModel instance.
 */
public final class GcdmViewModelProvider implements Factory<ResetPasswordViewModel> {
    private final GcdmModule module;
    private final javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Unlike in GcdmRepositoryProvider, these Resources are passed on whole to the view model's
     * constructor.
     */
    private final javax.inject.Provider<Resources> resourcesProvider;

    /**
     * Only stores the module and the three providers. The null asserts take effect only with
     * assertions enabled.
     */
    public GcdmViewModelProvider(GcdmModule module,
                                 javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider,
                                 javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                 javax.inject.Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert gcdmRepositoryProvider != null;
        this.gcdmRepositoryProvider = gcdmRepositoryProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public ResetPasswordViewModel get() {
        return provideGcdmViewModel();
    }

    public ResetPasswordViewModel provideGcdmViewModel() {
        // Resolves the repository, tracker and resources in that order on every call. A null from
        // the module makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createGcdmViewModel(gcdmRepositoryProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPasswordViewModel> create(GcdmModule module,
                                                         javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider,
                                                         javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                         javax.inject.Provider<Resources> resourcesProvider) {
        return new GcdmViewModelProvider(module, gcdmRepositoryProvider, analyticsTrackerProvider, resourcesProvider);
    }
}
