/*
 * Supplies the reset_password_cn ResetPasswordViewModel behind Dagger's Factory interface. Each
 * get() resolves five providers and passes them to GcdmModule.createResetPasswordViewModel, which
 * builds that package's ResetPasswordViewModelImpl. It receives the same ResetPasswordApi
 * interface as the resetpassword view model, so both view models work on one repository when their
 * providers return the same instance. Nothing is resolved before get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;

/**
 * Provider class for the ResetPasswordCnViewModel instance.
 */
public final class ResetPasswordProvider implements Factory<ResetPasswordViewModel> {
    private final GcdmModule module;
    private final javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Resolved on every get(); the view model gets whatever CompositeSubscription this provider
     * returns at that time.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    /**
     * Yields the AlertDialogConfigFactory that only this view model, among the module's two,
     * takes.
     */
    private final javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;

    /**
     * Stores the module and the five providers without resolving them. The asserts run only when
     * assertions are enabled; otherwise a null provider fails at the first get().
     */
    public ResetPasswordProvider(GcdmModule module,
                                 javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider,
                                 javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                 javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                 javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
                                 javax.inject.Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert gcdmRepositoryProvider != null;
        this.gcdmRepositoryProvider = gcdmRepositoryProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public ResetPasswordViewModel get() {
        return provideResetPasswordViewModel();
    }

    public ResetPasswordViewModel provideResetPasswordViewModel() {
        // Resolves the repository, tracker, subscription, dialog factory and resources in that
        // order on each call. A null from the module makes checkNotNull throw a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createResetPasswordViewModel(gcdmRepositoryProvider.get(), analyticsTrackerProvider.get(), compositeSubscriptionProvider.get(), alertDialogConfigFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, but typed as Factory over the reset_password_cn view model type.
     */
    public static Factory<ResetPasswordViewModel> create(GcdmModule module,
                                                           javax.inject.Provider<ResetPasswordApi> gcdmRepositoryProvider,
                                                           javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                           javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                                           javax.inject.Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
                                                           javax.inject.Provider<Resources> resourcesProvider) {
        return new ResetPasswordProvider(module, gcdmRepositoryProvider, analyticsTrackerProvider, compositeSubscriptionProvider, alertDialogConfigFactoryProvider, resourcesProvider);
    }
}
