package de.torvatec.connected.lib.cn_poi_search.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Sets only the fragment's subscriptions and presenter. Unlike the activity injector, it injects
 * no base-class members.
 */
public final class CnPoiSearchResultsFragment_MembersInjector implements MembersInjector<CnPoiSearchResultsFragment>  {
  private final Provider<CompositeSubscription> subjectProvider;
  private final Provider<PoiSearchView> poiRepositoryProvider;
  
  public CnPoiSearchResultsFragment_MembersInjector(Provider<CompositeSubscription> subjectProvider, Provider<PoiSearchView> poiRepositoryProvider) {
          // These checks are active only with assertions enabled. Otherwise a null provider shows
          // up at the first injection.
          assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
        assert poiRepositoryProvider != null;
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  public static MembersInjector<CnPoiSearchResultsFragment> create(Provider<CompositeSubscription> subjectProvider, Provider<PoiSearchView> poiRepositoryProvider) {
    return new CnPoiSearchResultsFragment_MembersInjector(subjectProvider, poiRepositoryProvider);
  }

  @Override
  public void injectMembers(CnPoiSearchResultsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CnPoiSearchResultsFragment instance) {
    // Rejects null before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subjectProvider.get();
    instance.presenter = poiRepositoryProvider.get();
  }
}
