/*
 * Fills the resources and message relay fields of A4AEmailMessageSelectionCarActivity from
 * javax.inject providers, implementing dagger's MembersInjector. injectMembers calls get() on each
 * provider per injection, resources first and then the relay, while the static methods each set a
 * single field. Which relay instance arrives depends on the provider's scope, and that decides
 * where the messages pushed by this activity are seen.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class A4AEmailMessageSelectionCarActivity_MembersInjector implements MembersInjector<A4AEmailMessageSelectionCarActivity> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Relay<String, String>> emailMessageRelayProvider;

  public A4AEmailMessageSelectionCarActivity_MembersInjector(Provider<Resources> resourcesProvider, Provider<Relay<String, String>> emailMessageRelayProvider) {  
    // These null checks take effect only when Java assertions are enabled at runtime.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert emailMessageRelayProvider != null;
    this.emailMessageRelayProvider = emailMessageRelayProvider;
  }

  public static MembersInjector<A4AEmailMessageSelectionCarActivity> create(Provider<Resources> resourcesProvider, Provider<Relay<String, String>> emailMessageRelayProvider) {  
      return new A4AEmailMessageSelectionCarActivity_MembersInjector(resourcesProvider, emailMessageRelayProvider);
  }

  @Override
  public void injectMembers(A4AEmailMessageSelectionCarActivity instance) {  
    if (instance == null) {
      // A null activity fails fast with a NullPointerException before either provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.emailMessageRelay = emailMessageRelayProvider.get();
  }

  public static void injectResources(A4AEmailMessageSelectionCarActivity instance, Provider<Resources> resourcesProvider) {  
    instance.resources = resourcesProvider.get();
  }

  public static void injectEmailMessageRelay(A4AEmailMessageSelectionCarActivity instance, Provider<Relay<String, String>> emailMessageRelayProvider) {  
    instance.emailMessageRelay = emailMessageRelayProvider.get();
  }
}
