/*
 * Checked exception holding nothing beyond its detail message.
 */
package de.torvatec.connected.lib.errors2;

public class CertificateException2 extends Exception {

    public CertificateException2(String message) {
        super(message);
    }

}
