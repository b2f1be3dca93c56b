/*
 * Shows a car list of contacts and opens A4ANotifyOthersCarActivity with the phone number of the
 * contact the user clicks. onCreate injects the observable, subscription and helper, looks up the
 * list widget, attaches a ContactCollectionCarAdapter through a4aHelper, registers the click
 * listener and then subscribes. Each contact list emitted by filteredContactListObservable
 * replaces the adapter contents inside a posted runnable. Unlike the search activity, the
 * subscription lasts from onCreate to onDestroy, and there is no view model.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters.ContactCollectionCarAdapter;
import de.torvatec.connected.lib.contacts.factory.Contact;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class A4ACustomSuggestionsCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    Observable<List<Contact>> filteredContactListObservable;

    CompositeSubscription subscription;

    IA4AHelper a4aHelper;

    private CarList contactList;
    private ContactCollectionCarAdapter contactCollectionCarAdapter;

    @Override
    public int getStateId() {
        return 14;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);

        // Order matters: the adapter and the listener are attached to contactList through
        // a4aHelper, so the helper must be injected and the widget found first.
        findCarWidgets();
        createContactCollectionCarAdapter();
        setListeners();

        // Subscribing last means the adapter exists before any list can be posted to it.
        subscribeToContacts();
    }

    @Override
    public void onDestroy() {
        // The subscription made in onCreate is ended only here; nothing stops it in onStop.
        subscription.unsubscribe();
        super.onDestroy();
    }

    private void createContactCollectionCarAdapter() {
        contactCollectionCarAdapter = new ContactCollectionCarAdapter();
        a4aHelper.setAdapter(contactList, contactCollectionCarAdapter);
    }

    private void subscribeToContacts()
    {
        subscription.add(
                filteredContactListObservable
                        .subscribe(new Action1<List<Contact>>() {
                               @Override
                               public void call(final List<Contact> contacts) {
                                   a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                       @Override
                                       public void run() {
                                           // Each emission replaces the contents.
                                           // notifyItemsChanged tells the already attached list to
                                           // refresh, since the adapter is set on it only once, in
                                           // onCreate.
                                           contactCollectionCarAdapter.clear();
                                           contactCollectionCarAdapter.addItems(contacts);
                                           contactCollectionCarAdapter.notifyItemsChanged();
                                       }
                                   });
                               }
                           },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable error) {
                                        LOGGER.warn("Failure to get the view models", error);
                                    }
                                }
                        ));
    }

    @CarThread
    private void setListeners() {
        a4aHelper.setOnItemClickListener(contactList, new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int i) {
                try {
                    // The item is read back from the list's current adapter and cast to Contact,
                    // which holds because this activity sets only a ContactCollectionCarAdapter on
                    // the list.
                    Contact contact = (Contact) contactList.getAdapter().getItem(i);

                    Bundle extras = new Bundle();
                    extras.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER, contact.getPhoneNumber());
                    A4ANotifyOthersCarActivity.phoneNumber = contact.getPhoneNumber();
                    startCarActivity(A4ANotifyOthersCarActivity.class, extras);

                } catch (IndexOutOfBoundsException e) {
                    LOGGER.warn("Unable to select contact. Was OOB.", e);
                }
            }
        });
    }

    @CarThread
    public void findCarWidgets() {
        // The widget id is fixed; the cast throws if the widget found there is not a CarList.
        contactList = (CarList) findWidgetById(73);
    }
}
