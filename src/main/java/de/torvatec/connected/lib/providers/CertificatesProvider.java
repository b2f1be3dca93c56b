/*
 * Supplies the list of X509 certificates for pinning by asking the ConnectedApplication from the
 * injected provider, via GatewayProviders.getCertificates. Its type matches the certificates input
 * of CertificatePinnerProvider.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.ConnectedApplication;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CertificatesProvider implements Factory<List<X509Certificate>> {
  private final Provider<ConnectedApplication> appProvider;

  public CertificatesProvider(Provider<ConnectedApplication> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public List<X509Certificate> get() {
    return provideCertificates();
  }

  public static Factory<List<X509Certificate>> createProvider(Provider<ConnectedApplication> appProvider) {
    return new CertificatesProvider(appProvider);
  }

  public List<X509Certificate> provideCertificates() {
    // The list is passed on as ConnectedApplication.getCertificates gives it, with no copy made
    // here. Only a null list is rejected; an empty one passes through.
    return checkNotNull(GatewayProviders.getCertificates(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
