package de.torvatec.connected.lib.contacts.factory;

import android.support.annotation.Nullable;

/**
 * This interface defined the ContactFactory.
 */
public interface ContactFactory {


    /**
     * Create contact - Note that it can be either using a username and a number or a username and a normalized number.
     *
     * @param contactId        the contact id.
     * @param username         the username.
     * @param number           the number.
     * @param normalizedNumber the normalized number.
     * @param type             the type of the contact.
     * @return the contact.
     */
    @Nullable
    Contact createContact(String contactId, String username, String number, String normalizedNumber, String type);

    /**
     * Create contact - Note that it can be either using a username and a number or a username and a normalized number.
     *
     * @param contactId        the contact id.
     * @param username         the username.
     * @param number           the number.
     * @param normalizedNumber the normalized number.
     * @param type             the type of the contact.
     * @param emailMatch       If the contact is resolved through mail it holds the match
     * @return the contact.
     */
    @Nullable
    Contact createContact(String contactId, String username, String number, String normalizedNumber, String type, String emailMatch);

}
