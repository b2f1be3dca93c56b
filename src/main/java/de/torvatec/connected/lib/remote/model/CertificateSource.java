package de.torvatec.connected.lib.remote.model;

import android.support.annotation.Nullable;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Implementations may return null, so callers must check before iterating.
 */
public interface CertificateSource {

    /**
     * Returns a list of {@link X509Certificate}.
     *
     * @return the list of certificates.
     */
    @Nullable
    List<X509Certificate> getCertificates();

}
