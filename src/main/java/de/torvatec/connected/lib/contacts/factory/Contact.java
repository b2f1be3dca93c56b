package de.torvatec.connected.lib.contacts.factory;

/**
 * A phone contact with one of its numbers.
 */
public interface Contact {

    /**
     * @return the display name.
     */
    String getName();

    /**
     * @return the name to show when there is no display name: the email address the contact was
     * matched by, or null.
     */
    String getAlternativeName();

    /**
     * @return the phone number, or the normalized number when there is no plain one.
     */
    String getPhoneNumber();

    /**
     * @return the label of the phone number type, e.g. mobile.
     */
    String getPhoneNumberType();
}
