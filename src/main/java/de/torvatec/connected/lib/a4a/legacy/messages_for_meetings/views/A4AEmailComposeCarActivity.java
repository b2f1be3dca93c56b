/*
 * Car screen that shows the email about to be sent: the recipient text, the subject and the chosen
 * message. onCreate injects the collaborators and looks up the widgets. On each start the
 * recipient label is set, the send button listener is attached, and subscriptions to the view
 * model's subject and message streams are added to the CompositeSubscription. Stream values reach
 * the widgets through a4aHelper.postRunnable rather than being set directly from the subscriber.
 * onStop clears the subscriptions so the next onStart can subscribe again, and onDestroy
 * unsubscribes the container for good.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class A4AEmailComposeCarActivity extends CarActivity {

    /**
     * Assigned directly by the members injector in the same package, so these fields must stay
     * non-private and non-final.
     */
    IA4AEmailComposeViewModel viewModel;

    IA4AHelper a4aHelper;

    CompositeSubscription compositeSubscription;

    private CarLabel toParticipantsLabel;
    private CarLabel emailSubjectLabel;
    private CarButton emailMessageTextButton;
    private CarButton sendEmailButton;


    @Override
    public int getStateId() {
        return 18;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before any step that touches viewModel, a4aHelper or
        // compositeSubscription.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        setHMIItemsReady();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        setupViews();
        setButtonActions();
        subscribeToViewModel();
    }

    @Override
    public void onStop() {
        // clear() drops the current subscriptions but leaves the container usable for the next
        // onStart, whereas unsubscribe() in onDestroy also causes any later add to be unsubscribed
        // at once.
        compositeSubscription.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    // HMI widget ids of this state
    private void setHMIItemsReady() {
        toParticipantsLabel = (CarLabel) findWidgetById(84);
        emailSubjectLabel = (CarLabel) findWidgetById(85);
        emailMessageTextButton = (CarButton) findWidgetById(86);
        sendEmailButton = (CarButton) findWidgetById(88);
    }

    private void setupViews() {
        setLabelText(toParticipantsLabel, viewModel.getToFieldValue());
    }

    private void setButtonActions() {
        a4aHelper.setOnClickListener(sendEmailButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                // The click only records analytics, passing the message text shown on the button;
                // this listener does not start a send.
                viewModel.sendEmailButtonClickedAnalytic(emailMessageTextButton.getText());
            }
        });
    }

    private void subscribeToViewModel() {
        compositeSubscription.add(viewModel.getMeetingSubjectObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String emailSubject) {
                setLabelText(emailSubjectLabel, emailSubject);
            }
        }));
        compositeSubscription.add(viewModel.getEmailMessageObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String emailMessage) {
                setButtonText(emailMessageTextButton, emailMessage);
            }
        }));
    }

    private void setButtonText(final CarButton button, final String textToSet) {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                button.setText(textToSet);
            }
        });
    }

    private void setLabelText(final CarLabel label, final String textToSet) {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                label.setText(textToSet);
            }
        });
    }

}
