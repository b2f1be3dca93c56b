/*
 * Turns a list of calendar attendees into name and phone number pairs from the device's contacts
 * and publishes them. setupLists publishes an empty list straight away for null or empty input.
 * Otherwise it refreshes permissions; if contacts access is granted, each attendee's email is
 * looked up on the io scheduler and all matches are gathered into one list, published when the
 * lookup completes. If access is not granted, a signal goes out on noContactPermission instead.
 * The relays do not replay, so views must subscribe before setupLists runs.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observer;
import rx.functions.Func1;

public class BCOCallParticipantsViewModel extends BCOViewModel implements
        IBCOCallParticipantsViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Carries each finished result list. Every setupLists call ends in exactly one emission here
     * or one on noPermissions.
     */
    private PublishRelay<List<Pair<String, String>>> listUpdate = PublishRelay.create();
    private PublishRelay<Singleton> noPermissions = PublishRelay.create();
    private ContactSource contactService;
    private SchedulerProvider schedulerProvider;
    private PermissionsManager permissionsService;

    public BCOCallParticipantsViewModel(ContactSource contactService, PermissionsManager permissionsService,
                                        SchedulerProvider schedulerProvider) {
        this.contactService = contactService;
        this.schedulerProvider = schedulerProvider;
        this.permissionsService = permissionsService;
    }

    @Override
    public void setupLists(@Nullable List<AttendeeInfo> participantsData) {

        // Null and empty attendee lists both lead to the empty-list branch, so no permission check
        // or lookup runs for them.
        if (participantsData != null && !participantsData.isEmpty()) {
            getParticipantsToCallFromQuery(participantsData);

        } else {
            // Publishes an empty list, not nothing, so a subscriber can clear any list shown for
            // earlier data.
            listUpdate.call(new ArrayList<Pair<String, String>>());
        }
    }

    /**
     * Get the Persons to be called from the query.
     *
     * @param query the attendees to look up.
     */
    private void getParticipantsToCallFromQuery(@NonNull List<AttendeeInfo> query) {

        // Shared by the map step and onCompleted below. It is created anew on each call, so two
        // lookups never mix their results.
        final ArrayList<Pair<String, String>> namePhoneNumberPair = new ArrayList<>();

        // Check whether the contacts permission is granted, then match the attendees with
        // contacts in the phone book
        permissionsService.refreshPermissions();
        // The permission counts as granted only when a value is present and true. A missing value
        // takes the no-permission path.
        if (permissionsService.getContactsPermission().hasValue() &&
                permissionsService.getContactsPermission().getValue()) {
            // Both subscribeOn and observeOn use the io scheduler, so the contact searches and the
            // final listUpdate emission all run off the caller's thread. A UI subscriber must
            // switch threads itself.
            rx.Observable.from(query)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.ioScheduler())
                    .filter(new Func1<AttendeeInfo, Boolean>() {
                        @Override
                        public Boolean call(AttendeeInfo attendeeInfo) {
                            // Attendees with an empty email are dropped here, because the contact
                            // search is by email.
                            return !StringUtils.isEmpty(attendeeInfo.getEmail());
                        }
                    })
                    .map(new Func1<AttendeeInfo, List<Contact>>() {
                        @Override
                        public List<Contact> call(AttendeeInfo attendeeInfo) {
                            return contactService.searchContacts(attendeeInfo.getEmail());
                        }
                    })
                    .map(new Func1<List<Contact>, Singleton>() {
                        @Override
                        public Singleton call(List<Contact> contacts) {
                            // A contact's name is used if present, else its alternative name; a
                            // contact with neither is left out. For example, two matches, one
                            // named A and one with only alternative name B, add the pairs (A,
                            // phone) and (B, phone). The phone number is not checked.
                            for (Contact contact : contacts) {
                                if (!StringUtils.isEmpty(contact.getName())) {
                                    namePhoneNumberPair
                                            .add(new Pair<>(contact.getName(), contact.getPhoneNumber()));
                                } else if (!StringUtils.isEmpty(contact.getAlternativeName())) {
                                    namePhoneNumberPair
                                            .add(new Pair<>(contact.getAlternativeName(), contact.getPhoneNumber()));
                                }
                            }
                            // The value sent on is only a marker; the real output is the pairs
                            // added to the list above.
                            return Singleton.INSTANCE;
                        }
                    })
                    .subscribe(new Observer<Singleton>() {
                        @Override
                        public void onCompleted() {
                            // Runs once after every attendee has been searched, so subscribers get
                            // the whole list in one emission.
                            listUpdate.call(namePhoneNumberPair);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error throws away the partial list and publishes an empty one,
                            // so a view never shows half the matches.
                            listUpdate.call(new ArrayList<Pair<String, String>>());
                            LOGGER.warn("Unable to get all phone numbers from the participants", e);
                        }

                        // Left empty because each item is only a marker; the pairs are read in
                        // onCompleted.
                        @Override
                        public void onNext(Singleton singleton) {

                        }
                    });
        } else {
            LOGGER.warn("Permission to read phone contacts was not granted.");
            noPermissions.call(Singleton.INSTANCE);
        }
    }

    @Override
    @NonNull
    public rx.Observable<List<Pair<String, String>>> listUpdate() {
        return listUpdate.asObservable();
    }

    @Override
    @NonNull
    public rx.Observable<Singleton> noContactPermission() {
        return noPermissions.asObservable();
    }
}
