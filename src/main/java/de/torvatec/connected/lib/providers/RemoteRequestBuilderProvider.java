/*
 * Dagger factory for CertificateSourceFactory that calls
 * ServiceModule3.createRemoteRequestBuilder, which returns a new CertificateChainFactory on each
 * get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote.model.CertificateSourceFactory;

public final class RemoteRequestBuilderProvider implements Factory<CertificateSourceFactory> {
  private final ServiceModule3 module;

  public RemoteRequestBuilderProvider(ServiceModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CertificateSourceFactory get() {
    // RemoteRequestProvider takes a provider of this type to build its CertificateSource.
    return Preconditions.checkNotNull(
        module.createRemoteRequestBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificateSourceFactory> create(ServiceModule3 module) {
    return new RemoteRequestBuilderProvider(module);
  }
}
