/*
 * Wraps AppServiceModule.createContactListSubject as a Dagger Factory for an RxRelay Relay whose
 * input and output types are both List<Contact>. Each get() calls the module again, and the
 * factory holds no instance of its own. A null relay throws NullPointerException with the
 * @Provides message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.contacts.factory.Contact;
import java.util.List;

public final class RideSelectionFactory
    implements Factory<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> {
  private final AppServiceModule module;

  public RideSelectionFactory(AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>> get() {
    return Preconditions.checkNotNull(
        module.createContactListSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> create(
      AppServiceModule module) {
    return new RideSelectionFactory(module);
  }
}
