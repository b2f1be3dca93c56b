/*
 * Lets the user search contacts with a car input widget: each key, delete or delete-all edits a
 * query string held here, echoes it into the input and passes it to viewModel.filterContactList.
 * Contact lists emitted by the injected filteredContactListObservable replace the contents of a
 * ContactCollectionCarAdapter, which is then set as the input's suggestions. Picking a suggestion
 * tells the view model and then starts A4ANotifyOthersCarActivity with that contact's phone
 * number. The list subscription lives from onStart to onStop, while the view model is initialised
 * in onCreate, resumed and paused with start and stop, and torn down in onDestroy.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarListAdapter;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters.ContactCollectionCarAdapter;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.contacts.factory.Contact;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * CarActivity to search contacts.
 * <p>
 * Matching contacts are offered as input suggestions; selecting one opens
 * the notify others activity for its phone number.
 */
public class A4AContactSearchCarActivity extends CarActivity
{
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These four package-private fields are filled by injection at the start of onCreate, so
     * nothing may use them before that call.
     */
    IA4AContactSearchViewModel viewModel;

    Observable<List<Contact>> filteredContactListObservable;

    /**
     * Holds the list subscription; it is cleared in onStop so it can be refilled on the next
     * onStart, and unsubscribed for good in onDestroy.
     */
    CompositeSubscription subscription;

    IA4AHelper a4aHelper;

    private CarInput contactSearchInput;
    /**
     * The query typed so far is kept here rather than read back from the widget; it starts empty
     * and changes one key at a time.
     */
    private String currentContactQuery = "";
    private CarListAdapter<Contact> contactListSuggestionAdapter;

    @Override
    public int getStateId() {
        return 12;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        // The widget lookup must come before setListeners, which registers on contactSearchInput,
        // and the adapter exists before onStart can deliver any list into it.
        findCarWidgets();
        createContactListSuggestionAdapter();
        setListeners();

        // The view model is initialised only after the listeners are in place.
        viewModel.init();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Subscribing here and clearing in onStop means lists reach the adapter only while the
        // activity is started.
        subscribeToContactList();

        viewModel.onResume();
    }

    @Override
    public void onStop() {
        // clear() unsubscribes the current subscription but leaves the CompositeSubscription
        // usable for the next onStart; unsubscribe() in onDestroy is final, and anything added
        // afterwards would be unsubscribed at once.
        subscription.clear();

        viewModel.onPause();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        subscription.unsubscribe();

        viewModel.deinit();
        super.onDestroy();
    }

    private void subscribeToContactList() {
        subscription.add(
                        filteredContactListObservable
                        .subscribe(new Action1<List<Contact>>() {
                                   @Override
                                   public void call(final List<Contact> contacts) {
                                       // The widget update is not done in the observer itself; it
                                       // is handed to a4aHelper.postRunnable with the car
                                       // application, and the runnable captures the final contacts
                                       // list.
                                       a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                           @Override
                                           public void run() {
                                               // Each emission replaces the suggestions entirely:
                                               // clear, add the new list, then set the adapter on
                                               // the input again so it shows the new items.
                                               contactListSuggestionAdapter.clear();
                                               contactListSuggestionAdapter.addItems(contacts);
                                               contactSearchInput.setInputSuggestions(contactListSuggestionAdapter);
                                           }
                                       });
                                   }
                               },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable error) {
                                        // Errors are only logged; after onError this subscription
                                        // ends, and no more lists arrive until the next onStart
                                        // subscribes again.
                                        LOGGER.warn("Failure to get the view models", error);
                                    }
                                }
                        ));
    }

    @CarThread
    private void setListeners() {
        try {
            contactSearchInput.setOnInputKeyListener(new CarInput.OnInputKeyListener() {
                @Override
                public void onInputKey(CarInput carInput, String pressedKey) {
                    // Keys are appended, so pressing "a" and then "b" gives the query "ab".
                    currentContactQuery += pressedKey;

                    setNewContactSearchInput(carInput);
                }

                @Override
                public void onInputDelete(CarInput carInput) {
                    // On an empty query substring(0, -1) would throw, so delete on an empty query
                    // does nothing and does not refilter. For example, "abc" becomes "ab".
                    if(StringUtils.isNotEmpty(currentContactQuery)) {
                        currentContactQuery = currentContactQuery.substring(0, currentContactQuery.length() - 1);
                        setNewContactSearchInput(carInput);
                    }
                }

                @Override
                public void onInputDeleteAll(CarInput carInput) {
                    // Delete-all always refilters, even when the query was already empty.
                    currentContactQuery = "";
                    setNewContactSearchInput(carInput);
                }
            });

            contactSearchInput.setOnInputSuggestionListener(new CarInput.OnInputSuggestionListener() {
                @Override
                public void onInputSuggestion(CarInput carInput, int i) {
                    try {
                        LOGGER.debug("setOnInputSuggestionListener called with index " + i);
                        // The view model is told first, then the same index i is read from the
                        // adapter, so both must refer to the list currently shown.
                        viewModel.contactSelected(i);

                        Contact contact = contactListSuggestionAdapter.getItem(i);

                        Bundle extras = new Bundle();
                        // The phone number goes both into the extras and into
                        // A4ANotifyOthersCarActivity's static phoneNumber field before the
                        // activity starts.
                        extras.putString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER, contact.getPhoneNumber());
                        A4ANotifyOthersCarActivity.phoneNumber = contact.getPhoneNumber();
                        startCarActivity(A4ANotifyOthersCarActivity.class, extras);

                    } catch (Throwable throwable) {
                        // Any failure here, such as an index outside the adapter, is logged and
                        // the selection is dropped.
                        LOGGER.warn("Unable to handle input suggestion", throwable);
                    }
                }
            });

        } catch (Throwable throwable) {
            LOGGER.warn("Unable to set listeners", throwable);
        }
    }

    private void createContactListSuggestionAdapter()
    {
        contactListSuggestionAdapter = new ContactCollectionCarAdapter();
    }

    /**
     * The parameter is the widget passed to the listener and shadows the contactSearchInput field.
     * Filtering is requested outside the try and before the text is echoed, so a failure in
     * setInputText is only logged after the filter request has already been made.
     */
    @CarThread
    private void setNewContactSearchInput(@NonNull CarInput contactSearchInput) {
        viewModel.filterContactList(currentContactQuery);

        try {
            contactSearchInput.setInputText(currentContactQuery);

        } catch (Throwable e) {
            LOGGER.warn("Unable to set query in CarInput", e);
        }
    }

    @CarThread
    public void findCarWidgets() {
        // The widget id is fixed; the cast throws if the widget found there is not a CarInput.
        contactSearchInput = (CarInput) findWidgetById(71);
    }
}
