/*
 * Builds an OkHttp CertificatePinner from two injected lists, the SSL host patterns and the X509
 * certificates. It passes both to GatewayProviders.createCertificatePinner, which pins every
 * certificate to every host. Each get() re-reads both lists and builds a new pinner.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

@SuppressWarnings("unchecked")
public final class CertificatePinnerProvider implements Factory<CertificatePinner> {
  private final Provider<List<String>> sslUrlsProvider;
  private final Provider<List<X509Certificate>> certificatesProvider;

  public CertificatePinnerProvider(Provider<List<String>> sslUrlsProvider,
      Provider<List<X509Certificate>> certificatesProvider) {
    assert sslUrlsProvider != null;
    this.sslUrlsProvider = sslUrlsProvider;
    assert certificatesProvider != null;
    this.certificatesProvider = certificatesProvider;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner();
  }

  public static Factory<CertificatePinner> createProvider(Provider<List<String>> sslUrlsProvider,
      Provider<List<X509Certificate>> certificatesProvider) {
    return new CertificatePinnerProvider(sslUrlsProvider, certificatesProvider);
  }

  public CertificatePinner provideCertificatePinner() {
    // Both lists are fetched before the call. An empty list on either side yields a pinner with no
    // pins, which restricts no host.
    return checkNotNull(GatewayProviders.createCertificatePinner(sslUrlsProvider.get(), certificatesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
