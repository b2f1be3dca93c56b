/*
 * Builds CertificateChain instances for CertificateSourceFactory, passing the list, null included,
 * straight to the constructor.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.Nullable;

import java.security.cert.X509Certificate;
import java.util.List;

public class CertificateChainFactory  implements CertificateSourceFactory {
    @Override
    public CertificateSource create(@Nullable List<X509Certificate> certificates) {
        return new CertificateChain(certificates);
    }
}
