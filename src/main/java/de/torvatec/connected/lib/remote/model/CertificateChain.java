/*
 * Holds a possibly null list of X509 certificates and returns the same reference from
 * getCertificates, with no copy or check.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.Nullable;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Wrapper around a list of X509Certificate.
 */

public class CertificateChain implements CertificateSource {

    private List<X509Certificate> certificates;

    public CertificateChain(@Nullable List<X509Certificate> certificates) {
        this.certificates = certificates;
    }

    @Override
    @Nullable
    public List<X509Certificate> getCertificates() {
        return certificates;
    }

}
