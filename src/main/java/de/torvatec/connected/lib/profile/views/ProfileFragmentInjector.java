/*
 * Fills ProfileFragment's three @Inject fields from providers given at construction, and create is
 * the factory form of the constructor. Each injectMembers call asks every provider for a value
 * again.
 */
package de.torvatec.connected.lib.profile.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.profile.actions.ProfileActions;

import rx.subscriptions.CompositeSubscription;

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment>
{

    private final Provider<ProfileActions> presenterProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<IntentFactory> connectedDriveIntentsProvider;

    @Override
    public void injectMembers(ProfileFragment instance)
    {
        // A null fragment fails with an explicit NullPointerException before any provider is asked
        // for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // All three fields must be set before the fragment's onCreateView, which uses presenter
        // and subscriptions.
        instance.presenter = presenterProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
        instance.connectedDriveIntents = connectedDriveIntentsProvider.get();
    }

    public ProfileFragmentInjector(Provider<ProfileActions> presenterProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> connectedDriveIntentsProvider)
    {
        // These asserts check the providers only when assertions are enabled; otherwise a null
        // provider surfaces as a NullPointerException inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert connectedDriveIntentsProvider != null;
        this.connectedDriveIntentsProvider = connectedDriveIntentsProvider;
    }

    public static MembersInjector<ProfileFragment> create(
            Provider<ProfileActions> presenterProvider,
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> connectedDriveIntentsProvider)
    {
        return new ProfileFragmentInjector(presenterProvider, subscriptionsProvider,
                connectedDriveIntentsProvider);
    }
}
