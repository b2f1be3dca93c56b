/*
 * Injects a CnPoiSearchResultsFragment's subscriptions and presenter fields from two providers
 * stored at construction. injectMembers forwards to injectFragment. Unlike the activity injector,
 * it calls no helper for shared fields, so these two assignments are everything this injector
 * sets.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CnPoiSearchResultsFragment_MembersInjector implements MembersInjector<CnPoiSearchResultsFragment>  {
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<PoiSearchView> presenterProvider;
  
  public CnPoiSearchResultsFragment_MembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<PoiSearchView> presenterProvider) {
          // These checks apply only when assertions are enabled; otherwise null is stored
          // unchecked.
          assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
        assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CnPoiSearchResultsFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<PoiSearchView> presenterProvider) {
    return new CnPoiSearchResultsFragment_MembersInjector(subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CnPoiSearchResultsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CnPoiSearchResultsFragment instance) {
    // Fails before either provider is read, so a null fragment consumes no provider output.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
