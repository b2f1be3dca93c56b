package de.torvatec.connected.lib.providers;

import java.util.List;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.contacts.factory.Contact;
import javax.inject.Provider;
import rx.Observable;

/**
 * Supplies the contacts observable from AppServiceModule.contactsObservable. The mapper is fetched
 * again on each request.
 */
public final class ObservableListFactory implements Factory {
  private final AppServiceModule module;

  private final Provider<Relay<List<Contact>, List<Contact>>> mapperProvider;

  @Override
  public Object get() {
    return createObservable();
  }

  public ObservableListFactory(
      AppServiceModule module,
      Provider<Relay<List<Contact>, List<Contact>>> mapperProvider) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public Observable<List<Contact>> createObservable() {
    // A null observable from the module throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(module.contactsObservable(mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<List<Contact>>> create(
      AppServiceModule module,
      Provider<Relay<List<Contact>, List<Contact>>> mapperProvider) {
    return new ObservableListFactory(module, mapperProvider);
  }
}
