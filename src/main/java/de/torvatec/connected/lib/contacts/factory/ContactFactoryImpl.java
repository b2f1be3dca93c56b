/*
 * Builds contacts only when the id, the display name and at least one of the two number forms are
 * non-empty by StringUtils.isEmpty, and returns null otherwise so callers can skip the row. Both
 * overloads use the same check; the shorter one passes null as the email match.
 */
package de.torvatec.connected.lib.contacts.factory;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * The type Contact factory.
 */
public class ContactFactoryImpl implements ContactFactory {

    @Nullable
    @Override
    public Contact createContact(String contactId, String username, String number, String normalizedNumber, String type) {

        // Example: an empty number with a set normalized number passes, but both empty gives null.
        if (StringUtils.isEmpty(contactId) || StringUtils.isEmpty(username) || (StringUtils.isEmpty(number)
                && StringUtils.isEmpty(normalizedNumber))) {
            return null;
        }
        return new ContactImpl(contactId, username, number, normalizedNumber, type, null);
    }

    @Nullable
    @Override
    public Contact createContact(String contactId, String username, String number, String normalizedNumber, String type, String emailMatch) {
        if (StringUtils.isEmpty(contactId) || StringUtils.isEmpty(username) || (StringUtils.isEmpty(number)
                && StringUtils.isEmpty(normalizedNumber))) {
            return null;
        }
        return new ContactImpl(contactId, username, number, normalizedNumber, type, emailMatch);
    }
}
