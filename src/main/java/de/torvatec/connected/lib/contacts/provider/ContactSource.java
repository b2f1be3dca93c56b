package de.torvatec.connected.lib.contacts.provider;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.contacts.factory.Contact;

import java.util.List;

import rx.Observable;

/**
 * The type ContactSource is responsible to load and search contacts of the device.
 */
public interface ContactSource {
    /**
     * Observes any pushed change of the internal contacts
     *
     * @return a stream providing a {@link List} of {@link Contact}
     */
    @NonNull
    Observable<List<Contact>> observeContacts();

    /**
     * Retrieve a contacts list from the device. Observe the stream from {@link #observeContacts()} for changes of the
     * data.
     */
    void loadContacts();


    /**
     * Searches the device's contacts for a contact and returns a {@link de.torvatec.connected.lib.contacts.factory.Contact} for each contacts that matches the search
     * term.
     *
     * @param searchTerms the email address to search for
     * @return any found contacts that matches the search terms
     */
    @NonNull
    List<Contact> searchContacts(@NonNull String searchTerms);

}
