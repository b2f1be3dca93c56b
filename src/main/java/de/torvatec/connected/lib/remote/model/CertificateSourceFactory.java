package de.torvatec.connected.lib.remote.model;

import android.support.annotation.Nullable;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * A Interface to create {@link CertificateSource}.
 */

public interface CertificateSourceFactory {

    /**
     * Create a CertificateSource.
     *
     * @param certificateChain the certificates.
     * @return a CertificateSource object.
     */
    CertificateSource create(@Nullable List<X509Certificate> certificateChain);

}
