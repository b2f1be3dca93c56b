/*
 * Keeps the device contact list and publishes a name-filtered copy of it to a relay, capped at a
 * fixed size. Contacts arrive from the source's observable only while subscribed, between onResume
 * and onPause. Each arrival replaces the held list, records its size and re-runs the stored query.
 * init clears the list and starts a load on a new thread. filterContactList stores the query, so
 * later arrivals are filtered the same way. contactSelected reports the stored count and query to
 * analytics.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.Relay;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class A4AContactSearchViewModel implements IA4AContactSearchViewModel
{

    /**
     * Lists longer than this are cut to their first 1000 entries before publishing.
     */
    private static final int MAX_NUMBER_CONTACTS = 1000;

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private Relay<List<Contact>, List<Contact>> filteredContactListSubject;
    private rx.subscriptions.CompositeSubscription subscription;
    private ContactSource contactService;

    private List<Contact> contacts = new ArrayList<>();
    /**
     * The size of the last unfiltered list received, not of the filtered result.
     */
    private int originalContactsCount = 0;
    /**
     * Kept as "" rather than null so that matching and the analytics check can use it directly.
     */
    private String currentContactQuery = "";

    private Observable<List<Contact>> deviceContactsObservable;

    private AnalyticsTracker analyticsSender;


    /**
     * Constructor
     *
     * @param contactService The source for contacts
     * @param filteredContactListSubject The subject for publishing contact filter results.
     * @param subscription The subscription chain to manage to subject subscription.
     * @param analyticsSender The sender for analytics events.
     */
    public A4AContactSearchViewModel(
            ContactSource contactService,
            Relay<List<Contact>, List<Contact>> filteredContactListSubject,
            rx.subscriptions.CompositeSubscription subscription,
            AnalyticsTracker analyticsSender)
    {
        this.filteredContactListSubject = filteredContactListSubject;
        this.contactService = contactService;
        this.subscription = subscription;
        this.analyticsSender = analyticsSender;

        // The observable is fetched once and reused by every onResume subscription.
        this.deviceContactsObservable = contactService.observeContacts();
    }


    @Override
    public void init()
    {
        this.contacts.clear();
        loadDeviceContactsAsync();
    }


    @Override
    public void onResume()
    {
        subscribeToDeviceContacts();
    }


    @Override
    public void onPause()
    {
        // clear() drops the active subscriptions but leaves the composite usable, so a later
        // onResume can subscribe again.
        this.subscription.clear();
    }


    @Override
    public void deinit()
    {
        // In RxJava 1, unsubscribe() is final: anything added afterwards is unsubscribed at once,
        // so onResume after deinit receives nothing.
        this.subscription.unsubscribe();
    }


    @Override
    public void filterContactList(@Nullable String query)
    {
        // Both null and empty queries become "".
        this.currentContactQuery = StringUtils.isEmpty(query) ? "" : query;

        if (StringUtils.isEmpty(query))
        {
            notifyContactViewModelSubjectChange(this.contacts);
        }
        else
        {
            // Collections2.filter returns a live view. newArrayList copies it, so the published
            // list does not re-run the predicate. For example, "an" keeps "Mary Ann" (token "ANN")
            // but drops "Dana".
            notifyContactViewModelSubjectChange(Lists.newArrayList(
                    com.google.common.collect.Collections2.filter(this.contacts, new Predicate<Contact>()
                    {
                        @Override
                        public boolean apply(Contact input)
                        {
                            return doNamesMatch(input.getName(),
                                    A4AContactSearchViewModel.this.currentContactQuery);
                        }
                    })));
        }
    }


    @Override
    public void contactSelected(int position)
    {
        // The position is passed on as the analytics index only; no contact is looked up.
        sendAnalyticsForContactAtIndex(position);
    }


    private void loadDeviceContactsAsync()
    {
        // Each call starts a new thread, so calling init twice starts two loads.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                contactService.loadContacts();
            }
        }).start();
    }


    /**
     * Upper-cases both strings and splits the name on whitespace. The name matches if any token
     * starts with the query. A query containing a space, such as "mary a", never matches because
     * tokens contain no spaces.
     */
    private boolean doNamesMatch(@NonNull String displayName, @NonNull String query)
    {
        query = query.toUpperCase();
        final StringTokenizer t = new StringTokenizer(displayName.toUpperCase());
        while (t.hasMoreTokens())
        {
            if ((t.nextToken().startsWith(query)))
            {
                return true;
            }
        }
        return false;
    }


    private void notifyContactViewModelSubjectChange(@NonNull List<Contact> contacts)
    {
        filteredContactListSubject.call(getMaxNumberContacts(contacts));
    }


    @NonNull
    private List<Contact> getMaxNumberContacts(@NonNull List<Contact> contacts)
    {
        // subList returns a view backed by the given list, not a copy.
        return contacts.size() > MAX_NUMBER_CONTACTS ? contacts.subList(0, MAX_NUMBER_CONTACTS)
                : contacts;
    }


    private void subscribeToDeviceContacts()
    {
        subscription.add(deviceContactsObservable.subscribe(new rx.functions.Action1<List<Contact>>()
        {
            @Override
            public void call(@NonNull List<Contact> contacts)
            {
                // The received list is stored by reference, not copied.
                A4AContactSearchViewModel.this.contacts = contacts;
                originalContactsCount = A4AContactSearchViewModel.this.contacts.size();
                filterContactList(currentContactQuery);
            }
        }, new rx.functions.Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // originalContactsCount keeps its previous value here, and the errored
                // subscription ends until the next onResume.
                LOGGER.warn("Failed to get contact list", throwable);
                // Empties the held list and publishes it, so the view shows no contacts.
                contacts.clear();
                notifyContactViewModelSubjectChange(contacts);
            }
        }));
    }


    private void sendAnalyticsForContactAtIndex(int index)
    {

        // The recents count "0" and recent flag "no" are fixed values in this code.
        analyticsSender.trackWithParams(AnalyticsEvent.A4A_NOTIFY_OTHERS_RECENT_CONTACT_SELECTED,
                Arrays.asList(
                        new Pair<>(ParameterKey.CONTACTS_RECENTS_COUNT, "0"),
                        new Pair<>(ParameterKey.RECENT_CONTACT, "no"),
                        new Pair<>(ParameterKey.CONTACTS_COUNT, String.valueOf(originalContactsCount)),
                        new Pair<>(ParameterKey.CONTACT_INDEX, String.valueOf(index))
                ));
        // Check if search was used.
        if (StringUtils.isNotEmpty(currentContactQuery))
        {
            // Sent only when a search query is set, reporting its length; for example, "Ann" gives
            // "3".
            analyticsSender.trackWithParam(
                    AnalyticsEvent.A4A_NOTIFY_OTHERS_SEARCH_CONTACT_SELECTED,
                    new Pair<>(ParameterKey.CONTACT_SEARCH_CHARS,
                            String.valueOf(currentContactQuery.length())));
        }
    }
}
