/*
 * Car screen that sends the meeting email and shows the outcome. On each start the progress label
 * is shown with both result labels hidden, and the view model's send stream is subscribed; each
 * Boolean it emits switches to the success or error label and hides progress. Every visibility
 * change is posted through a4aHelper, and onPause hides all three status labels. The OK button,
 * wired once in onCreate, opens the activity held in returnToActivity. Subscriptions are cleared
 * on stop, and the container is unsubscribed on destroy.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;

import java.util.Arrays;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class A4AEmailSendCarActivity extends CarActivity {

    IA4AEmailSendViewModel viewModel;

    CompositeSubscription compositeSubscription;

    IA4AHelper a4aHelper;

    private CarLabel emailSuccessLabel;
    private CarLabel emailErrorLabel;
    private CarLabel emailProgressLabel;
    private CarButton emailOkButton;


    /**
     * Public and static, so every instance shares one target that can be replaced from outside;
     * the OK button reads it at click time, and it defaults to the next-trip screen.
     */
    public static Class<? extends CarActivity> returnToActivity = A4ANextTripCarActivity.class;

    @Override
    public int getStateId() {
        return 16;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        setHMIItemsReady();
        // Needs the widgets found by setHMIItemsReady, so these two calls must stay in this order.
        setClickListeners();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        setupViews();
        // Runs on every start, after the labels are reset, so each visit subscribes to the send
        // stream afresh.
        sendEmail();
    }

    @Override
    public void onPause() {
        hideEmailSendStatusLabels();
    }

    @Override
    public void onStop() {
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
        emailSuccessLabel = (CarLabel) findWidgetById(76);
        emailErrorLabel = (CarLabel) findWidgetById(78);
        emailProgressLabel = (CarLabel) findWidgetById(77);
        emailOkButton = (CarButton) findWidgetById(80);
    }

    private void setupViews() {
        setItemVisibility(emailSuccessLabel, false);
        setItemVisibility(emailErrorLabel, false);
        setItemVisibility(emailProgressLabel, true);
    }

    private void sendEmail() {
        compositeSubscription.add(viewModel.sendEmail()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        // Example: true shows success and hides error, false does the reverse, and
                        // progress is hidden in both cases.
                        setItemVisibility(emailSuccessLabel, success);
                        setItemVisibility(emailErrorLabel, !success);
                        setItemVisibility(emailProgressLabel, false);
                    }
                }));
    }

    private void hideEmailSendStatusLabels() {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.setElementsVisibility(Arrays.asList(emailSuccessLabel, emailErrorLabel, emailProgressLabel), false);
            }
        });
    }

    private void setItemVisibility(final CarLabel label, final boolean visibility) {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.setElementVisibility(label, visibility);
            }
        });
    }

    private void setClickListeners() {
        a4aHelper.setOnClickListener(emailOkButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                startCarActivity(returnToActivity, new Bundle());
            }
        });
    }
}
