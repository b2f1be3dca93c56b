/*
 * Supplies the AutoNavi places search URL as a String by reading the AUTONAVI_PLACES_SEARCH_URL
 * string resource through GatewayProviders. The lookup is repeated on each get(), against whatever
 * Resources the wrapped provider returns at that moment.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AutoNaviSearchUrlProvider implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public AutoNaviSearchUrlProvider(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAutoNaviSearchUrl();
  }

  public static Factory<String> createProvider(Provider<Resources> resourcesProvider) {
    return new AutoNaviSearchUrlProvider(resourcesProvider);
  }

  public String provideAutoNaviSearchUrl() {
    // A missing resource makes Resources.getString throw Resources.NotFoundException before
    // checkNotNull is reached.
    return checkNotNull(GatewayProviders.getAutoNaviPlacesSearchUrl(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
