package de.torvatec.connected.lib.providers;

import java.util.List;

import com.a.b.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.contacts.factory.Contact;
import javax.inject.Provider;
import rx.e_2;

/**
 * Supplies the contacts observable from AppServiceModule.contactsObservable. The mapper is fetched
 * again on each request.
 */
public final class ObservableListFactory implements Factory {
  private final AppServiceModule module;

  private final Provider<d_2<List<Contact>, List<Contact>>> mapperProvider;

  @Override
  public Object get() {
    return createObservable();
  }

  public ObservableListFactory(
      AppServiceModule module,
      Provider<d_2<List<Contact>, List<Contact>>> mapperProvider) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public e_2<List<Contact>> createObservable() {
    // A null observable from the module throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(module.contactsObservable(mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e_2<List<Contact>>> create(
      AppServiceModule module,
      Provider<d_2<List<Contact>, List<Contact>>> mapperProvider) {
    return new ObservableListFactory(module, mapperProvider);
  }
}
