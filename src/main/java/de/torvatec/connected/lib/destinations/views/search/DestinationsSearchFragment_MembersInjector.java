/*
 * Fills the three injectable fields of DestinationsSearchFragment from the providers it is built
 * with. The two presenters are wrapped with DoubleCheck.lazy, so nothing is created until the
 * fragment first calls get(), and later calls return that same instance; the CompositeSubscription
 * is fetched at once. injectMembers must run before the fragment touches any of these fields,
 * which the fragment arranges by injecting in onCreate.
 */
package de.torvatec.connected.lib.destinations.views.search;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class DestinationsSearchFragment_MembersInjector implements MembersInjector<DestinationsSearchFragment> {
  private final Provider<DestinationSearchView> searchPresenterProvider;

  private final Provider<RouteTypeMapper> quickSearchPresenterProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public DestinationsSearchFragment_MembersInjector(Provider<DestinationSearchView> searchPresenterProvider, Provider<RouteTypeMapper> quickSearchPresenterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider is stored as is.
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
    assert quickSearchPresenterProvider != null;
    this.quickSearchPresenterProvider = quickSearchPresenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<DestinationsSearchFragment> create(Provider<DestinationSearchView> searchPresenterProvider, Provider<RouteTypeMapper> quickSearchPresenterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
      return new DestinationsSearchFragment_MembersInjector(searchPresenterProvider, quickSearchPresenterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(DestinationsSearchFragment instance) {  
    // A null fragment is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchPresenter = DoubleCheck.lazy(searchPresenterProvider);
    instance.quickSearchPresenter = DoubleCheck.lazy(quickSearchPresenterProvider);
    instance.subscriptions = subscriptionsProvider.get();
  }
}
