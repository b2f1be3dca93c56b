/*
 * Fills the dialog's command field from a provider; create wraps a provider in an injector, and
 * injectMembers sets the field each time it is called.
 */
package de.torvatec.connected.lib.trips.views.deletetrip;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.trips.sync.TripCommand;

public final class DeleteTripDialogMembersInjector implements MembersInjector<DeleteTripDialog> {
  private final Provider<TripCommand> presenterProvider;

  public DeleteTripDialogMembersInjector(Provider<TripCommand> presenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted here
    // and fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteTripDialog> create(Provider<TripCommand> presenterProvider) {  
      return new DeleteTripDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteTripDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The command is taken from the provider at injection time, not when the injector is built.
    instance.presenter = presenterProvider.get();
  }
}
