/*
 * Immutable holder of one contact row. Its getters map the stored fields onto Contact: the email
 * match serves as the alternative name, and the phone number falls back to the normalized form.
 */
package de.torvatec.connected.lib.contacts.factory;

import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * Default {@link Contact}, created by {@link ContactFactoryImpl}.
 */
public class ContactImpl implements Contact {

    private final String contactId;
    private final String name;
    private final String number;
    private final String normalizedNumber;
    private final String type;
    private final String emailMatch;

    public ContactImpl(String contactId, String name, String number, String normalizedNumber, String type, String emailMatch) {
        this.contactId = contactId;
        this.name = name;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.type = type;
        this.emailMatch = emailMatch;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlternativeName() {
        return emailMatch;
    }

    @Override
    public String getPhoneNumber() {
        // An empty plain number yields the normalized number instead.
        return StringUtils.isEmpty(number) ? normalizedNumber : number;
    }

    @Override
    public String getPhoneNumberType() {
        return type;
    }
}
