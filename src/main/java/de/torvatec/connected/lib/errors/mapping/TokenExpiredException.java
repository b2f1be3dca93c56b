/*
 * Checked exception that holds just a detail message, which callers must catch or declare.
 */
package de.torvatec.connected.lib.errors.mapping;

public class TokenExpiredException extends Exception {

    public TokenExpiredException(String message) {
        super(message);
    }
}
