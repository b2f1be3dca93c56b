/*
 * Creates the contact-loading pieces: a ContactFactoryImpl, a ContactCursorReaderImpl built on
 * Resources, and a ContactsLoader that combines both with a ContentResolver.
 * provideContentRepository takes exactly the three types the other methods return. The module has
 * no fields, so each call builds a new object.
 */
package de.torvatec.connected.lib.providers;

import android.content.ContentResolver;
import android.content.res.Resources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.contacts.factory.ContactFactory;
import de.torvatec.connected.lib.contacts.factory.ContactFactoryImpl;
import de.torvatec.connected.lib.contacts.provider.ContactCursorReader;
import de.torvatec.connected.lib.contacts.provider.ContactCursorReaderImpl;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.contacts.provider.ContactsLoader;

public class DataSourceModule {

    public ContentResolver provideContentResolver() {
        // Reads the resolver from ConnectedApplication.getInstance() at call time instead of
        // keeping a Context field, so the module holds no state of its own.
        return ConnectedApplication.getInstance().getContentResolver();
    }

    public ContactFactory provideLocalDataStore() {
        return new ContactFactoryImpl();
    }

    public ContactCursorReader provideResourceProvider(Resources resources) {
        return new ContactCursorReaderImpl(resources);
    }

    public ContactSource provideContentRepository(ContactCursorReader contactCursorReader,
            ContentResolver contentResolver,
            ContactFactory contactFactory) {

        return new ContactsLoader(contactCursorReader, contentResolver, contactFactory);
    }
}
