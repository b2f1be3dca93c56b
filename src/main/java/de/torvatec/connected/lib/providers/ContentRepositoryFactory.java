/*
 * Builds a ContactSource by resolving a ContactCursorReader, a ContentResolver and a
 * ContactFactory from their Providers. It hands them to DataSourceModule.provideContentRepository,
 * which wraps them in a new ContactsLoader. get() and provideContentRepository give the same
 * result, and create is a static shortcut for the constructor.
 */
package de.torvatec.connected.lib.providers;

import android.content.ContentResolver;
import dagger.internal.Factory;
import de.torvatec.connected.lib.contacts.factory.ContactFactory;
import de.torvatec.connected.lib.contacts.provider.ContactCursorReader;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class ContentRepositoryFactory implements Factory<ContactSource> {

    private final DataSourceModule dataSourceModule;
    private final Provider<ContactCursorReader> contactCursorReaderProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<ContactFactory> contactFactoryProvider;

    public ContentRepositoryFactory(DataSourceModule dataSourceModule,
            Provider<ContactCursorReader> contactCursorReaderProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<ContactFactory> contactFactoryProvider) {
        // These checks apply only when assertions are enabled. Otherwise null arguments are
        // accepted here and fail later, at get().
        assert dataSourceModule != null;
        this.dataSourceModule = dataSourceModule;
        assert contactCursorReaderProvider != null;
        this.contactCursorReaderProvider = contactCursorReaderProvider;
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
        assert contactFactoryProvider != null;
        this.contactFactoryProvider = contactFactoryProvider;
    }

    /**
     * Delegates without caching, so each call yields a separate ContactsLoader.
     */
    @Override public ContactSource get() {
        return provideContentRepository();
    }

    public ContactSource provideContentRepository() {
        // Arguments are evaluated left to right, so the reader Provider is consulted before the
        // resolver and the contact factory. A null from the module throws NullPointerException
        // carrying the message below.
        return checkNotNull(
                dataSourceModule.provideContentRepository(contactCursorReaderProvider.get(),
                        contentResolverProvider.get(), contactFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactSource> create(DataSourceModule dataSourceModule,
            Provider<ContactCursorReader> contactCursorReaderProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<ContactFactory> contactFactoryProvider) {
        return new ContentRepositoryFactory(dataSourceModule, contactCursorReaderProvider,
                contentResolverProvider, contactFactoryProvider);
    }
}
