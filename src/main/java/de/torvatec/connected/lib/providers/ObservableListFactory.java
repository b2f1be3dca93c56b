/*
 * Builds the contacts Observable for injection. Both get() and createObservable() take the current
 * relay from the stored provider, pass it to AppServiceModule.contactsObservable and reject a null
 * result with NullPointerException. create() returns the same construction typed as
 * Factory<Observable<List<Contact>>>.
 */
package de.torvatec.connected.lib.providers;

import java.util.List;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.contacts.factory.Contact;
import javax.inject.Provider;
import rx.Observable;

public final class ObservableListFactory implements Factory {
  private final AppServiceModule module;

  private final Provider<Relay<List<Contact>, List<Contact>>> contactsRelayProvider;

  @Override
  public Object get() {
    return createObservable();
  }

  public ObservableListFactory(
      AppServiceModule module,
      Provider<Relay<List<Contact>, List<Contact>>> contactsRelayProvider) {
    // These checks are assertions, so they run only when the JVM enables them; otherwise a null is
    // stored and fails on the first createObservable() call.
    assert module != null;
    this.module = module;
    assert contactsRelayProvider != null;
    this.contactsRelayProvider = contactsRelayProvider;
  }

  public Observable<List<Contact>> createObservable() {
    // Each call asks the provider again, so whether two observables share one relay depends on
    // that provider.
    return Preconditions.checkNotNull(module.contactsObservable(contactsRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<List<Contact>>> create(
      AppServiceModule module,
      Provider<Relay<List<Contact>, List<Contact>>> contactsRelayProvider) {
    return new ObservableListFactory(module, contactsRelayProvider);
  }
}
