/*
 * ServiceException subtype carrying only a message, caught as ServiceException too.
 */
package de.torvatec.connected.lib.errors2;

public class QuotaExceededException extends ServiceException {

    public QuotaExceededException(String message) {
        super(message);
    }
}
