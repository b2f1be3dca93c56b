/*
 * Produces a CertificateSource by handing a CertificateSourceFactory to
 * ServiceModule3.buildRemoteRequest. The factory arrives through certificateSourceFactoryProvider,
 * which is the type RemoteRequestBuilderProvider supplies. The CertificateSource it returns is the
 * type RemoteClientProvider consumes when it builds the remote client.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote.model.CertificateSource;
import de.torvatec.connected.lib.remote.model.CertificateSourceFactory;

import javax.inject.Provider;

public final class RemoteRequestProvider implements Factory<CertificateSource> {
  private final ServiceModule3 module;

  /**
   * Resolved afresh in every get(), so successive CertificateSource objects can come from
   * different factory instances, depending on how this provider is bound.
   */
  private final Provider<CertificateSourceFactory> certificateSourceFactoryProvider;

  public RemoteRequestProvider(
      ServiceModule3 module, Provider<CertificateSourceFactory> certificateSourceFactoryProvider) {
    assert module != null;
    this.module = module;
    assert certificateSourceFactoryProvider != null;
    this.certificateSourceFactoryProvider = certificateSourceFactoryProvider;
  }

  @Override
  public CertificateSource get() {
    // Chains two bindings: the factory from certificateSourceFactoryProvider, then create(null) in
    // the module. A null CertificateSource is rejected here with NullPointerException, so no null
    // leaves this provider.
    return Preconditions.checkNotNull(
        module.buildRemoteRequest(certificateSourceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; it returns a new, uncached factory each time.
   */
  public static Factory<CertificateSource> create(
      ServiceModule3 module, Provider<CertificateSourceFactory> certificateSourceFactoryProvider) {
    return new RemoteRequestProvider(module, certificateSourceFactoryProvider);
  }
}
