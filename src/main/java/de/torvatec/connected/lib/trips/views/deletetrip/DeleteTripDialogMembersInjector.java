package de.torvatec.connected.lib.trips.views.deletetrip;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.trips.sync.Command2;

/**
 * Fills DeleteTripDialog's presenter field.
 */
public final class DeleteTripDialogMembersInjector implements MembersInjector<DeleteTripDialog> {
  private final Provider<Command2> presenterProvider;

  public DeleteTripDialogMembersInjector(Provider<Command2> presenterProvider) {  
    // This check only runs when assertions are enabled. Otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteTripDialog> create(Provider<Command2> presenterProvider) {  
      return new DeleteTripDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteTripDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider.
    instance.presenter = presenterProvider.get();
  }
}
