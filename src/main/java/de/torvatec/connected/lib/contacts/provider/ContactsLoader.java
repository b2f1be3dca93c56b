/*
 * Loads the device's phone-bearing contacts and searches contacts by email. loadContacts queries
 * the phone table sorted by name and reads each row through the ContactCursorReader via a static
 * cursor shared with the read helpers. It builds contacts with the factory and pushes the list to
 * a BehaviorRelay that observeContacts exposes, so late subscribers get the last list.
 * queryContacts walks every contact, fetches its emails and, on a match, its phone numbers, and
 * creates one contact per number.
 */
package de.torvatec.connected.lib.contacts.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.factory.ContactFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * This type will load the contacts from the android contacts book using the content_provider.
 */
public class ContactsLoader implements ContactSource {

    private static final Logger LOG = LoggerFactory.getLogger("console");
    /**
     * Static, so each constructor call replaces the resolver used by every instance.
     */
    private static ContentResolver resolver;
    /**
     * Replays the latest list to new subscribers; nothing is emitted before the first
     * loadContacts.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<List<Contact>> contactsSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private ContactCursorReader columnReader;
    private ContactFactory factory;
    // Shared cursor read by the column helpers while loading the contacts
    private static Cursor cursor;
    /**
     * Rebuilt by each loadContacts call and handed to the relay, so subscribers receive this same
     * list object.
     */
    private List<Contact> contacts;

    @NonNull
    @Override
    public List searchContacts(@NonNull String searchTerm) {

        // The term is matched only against whole email addresses, ignoring case.
        return queryContacts(searchTerm);
    }

    public ContactsLoader(ContactCursorReader columnProvider, ContentResolver resolver, ContactFactory factory) {
        this.columnReader = columnProvider;
        this.factory = factory;
        ContactsLoader.resolver = resolver;
    }

    @NonNull
    @Override
    public Observable<List<Contact>> observeContacts() {
        return contactsSubject.asObservable();
    }

    @Override
    public void loadContacts() {
        // A new list each call, so a list emitted by an earlier load is not changed by this one.
        contacts = new ArrayList<>();
        try {
            String[] projections = columnReader.getProjection();
            String sortOrder = "display_name ASC";
            // Each row of the phone table is one phone number, so a contact with two numbers
            // yields two entries.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone
                    .CONTENT_URI, projections, "has_phone_number>0", null, sortOrder);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The helpers read the current row of the static cursor, so they must all run
                    // before the next moveToNext.
                    String contactId = readContactId();
                    String username = readDisplayName();
                    String number = readNumber();
                    String numberNormalized = readNormalizedNumber();
                    String type = readTypeLabel();

                    // The factory returns null for rows missing an id, a name or both numbers;
                    // those rows are dropped.
                    Contact contact = factory.createContact(contactId, username, number, numberNormalized, type);

                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
            }
        } catch (Exception e) {
            // The contacts read before the failure are still published below.
            LOG.warn("Failure to get contacts", e);
        } finally {
            // The static field keeps this closed cursor until the next load replaces it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Runs even after a failure or with no rows, so subscribers get an empty list instead of
        // nothing.
        notifySubscribers();
    }

    /**
     * Searches the device's contacts for a contact that has a matching email address and returns a
     * {@link Contact} for each occurrence.
     *
     * @param emailAddress the email address as search term
     * @return any found contact that matches the email
     */
    @NonNull
    public ArrayList<Contact> queryContacts(@NonNull String emailAddress) {

        // We only need to compare lower case item for matching
        emailAddress = emailAddress.toLowerCase(Locale.getDefault());
        ArrayList<Contact> contactList = new ArrayList<>();

        String id;
        String name;
        Integer phoneExists;

        Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
        // Queries all contacts with every column; each one costs an email query and, on a match, a
        // phone query.
        Cursor cursor = resolver.query(contactUri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // findPhones skips the phone lookup when this is zero or below.
                    phoneExists = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    // Keep all the emails of the current contact and filter them afterwards
                    List<String> currentContactEmails = findEmails(id, resolver);

                    if (currentContactEmails.isEmpty() || !currentContactEmails.contains(emailAddress)) {
                        // In a do-while, continue jumps to the moveToNext test, so the loop still
                        // advances.
                        continue;
                    }

                    // Get all phones of the matching contact
                    List<PhoneEntry> phoneList = findPhones(id, phoneExists, resolver);

                    if (phoneList.isEmpty()) {
                        continue;
                    }

                    // Create a contact item matching email for each phone entry
                    for (PhoneEntry item : phoneList) {
                        // The entry's label, the normalized number or else the raw number, goes in
                        // as the factory's normalizedNumber argument.
                        Contact contact = factory.createContact(id, name, item.number, item.label, item.type, emailAddress);

                        if (contact != null) {
                            contactList.add(contact);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return contactList;
    }

    /**
     * Returns one entry per non-empty phone number of the given contact, using the phone table
     * filtered by contact id.
     */
    @NonNull
    private List<PhoneEntry> findPhones(@NonNull String id, @Nullable Integer phoneNumberStatus, @NonNull ContentResolver resolver) {

        List<PhoneEntry> phoneList = new ArrayList<>();

        // Skip phone number search if there's no status to begin with
        if (phoneNumberStatus == null || phoneNumberStatus <= 0) {
            return phoneList;
        }

        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The id is bound as a selection argument instead of being put into the query text.
        Cursor phoneCursor = resolver.query(phoneUri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{id}, null);

        try {
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                do {
                    String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String normalizedNumber = phoneCursor
                            .getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    // Reads through the shared reader but with this local cursor, not the static
                    // one.
                    String type = columnReader.readTypeLabel(phoneCursor);
                    if (!StringUtils.isEmpty(number)) {
                        PhoneEntry entry = new PhoneEntry();
                        entry.number = number;
                        // Example: number 555 0100 with no normalized form gives label 555 0100,
                        // so label is set whenever number is.
                        entry.label = StringUtils.isEmpty(normalizedNumber) ? number : normalizedNumber;
                        // An empty string replaces null so the factory always gets a non-null type
                        // here.
                        entry.type = StringUtils.isEmpty(type) ? "" : type;
                        phoneList.add(entry);
                    }

                } while (phoneCursor.moveToNext());
            }
        } finally {
            if (phoneCursor != null && !phoneCursor.isClosed()) {
                phoneCursor.close();
            }
        }
        return phoneList;
    }

    /**
     * Collects the contact's non-empty email addresses lowercased with the default locale,
     * matching how queryContacts lowercases its term.
     */
    @NonNull
    private List<String> findEmails(@NonNull String contactId, @NonNull ContentResolver resolver) {
        List<String> currentContactEmails = new ArrayList<>();
        Cursor emailCursor = null;
        Uri emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        emailCursor = resolver.query(emailUri, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        try {
            if (emailCursor != null && emailCursor.moveToFirst()) {
                do {
                    String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if (!StringUtils.isEmpty(email)) {
                        currentContactEmails.add(email.toLowerCase(Locale.getDefault()));
                    }
                } while (emailCursor.moveToNext());
            }
        } finally {
            if (emailCursor != null && !emailCursor.isClosed()) {
                emailCursor.close();
            }
        }
        return currentContactEmails;
    }

    private void notifySubscribers() {
        // Emits the current list to subscribers and keeps it as the relay's latest value.
        contactsSubject.call(contacts);
    }

    /**
     * Each read helper uses the static cursor from loadContacts and gets null once that cursor is
     * closed or absent.
     */
    private String readContactId() {
        return columnReader.readColumn(cursor, ContactsContract.CommonDataKinds.Phone._ID);
    }

    private String readDisplayName() {
        return columnReader.readColumn(cursor, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    }

    private String readNumber() {
        return columnReader.readColumn(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    private String readNormalizedNumber() {
        return columnReader.readColumn(cursor, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
    }

    private String readTypeLabel() {
        return columnReader.readTypeLabel(cursor);
    }

    /**
     * One number found by findPhones; label holds the normalized number or, lacking one, the raw
     * number.
     */
    private static class PhoneEntry {
        String number;
        String label;
        String type;
    }
}
