/*
 * Screen for the door-unlock secret question: the view model supplies the question, the loading
 * state, notifications and the unlock outcome, while the activity feeds typed answers and the send
 * tap back into it. Streams are subscribed before init and cleared before deinit on destroy. The
 * send button is enabled only with a non-empty answer and outside initial loading; a success or
 * failure ends the screen with the matching result code.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeQuestion;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;
import de.torvatec.connected.lib.routing.VehicleNotification;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks the secret knowledge question before a door unlock. The answer is sent with the unlock;
 * a successful unlock closes the screen with RESULT_OK.
 */
public class DoorUnlockSecretKnowledgeActivity extends AuthenticatedActivity {

    DoorUnlockViewModel viewModel;

    CompositeSubscription subscriptions;

    Toolbar toolbar;
    TextView toolbarTitle;
    ProgressBar questionProgressBar;
    ImageView infoIcon;
    TextView questionTextView;
    EditText answerEditText;
    Button sendButton;
    TextView infoTextView;
    CoordinatorLayout coordinatorLayout;

    /**
     * Carries no extras; the question comes from the view model, not the intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DoorUnlockSecretKnowledgeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first, ahead of every use of viewModel and subscriptions below.
        ConnectedApplication.getInstance().createRemoteViewComponent().inject(this);
        setContentView(R.layout.activity_door_unlock_secret_knowledge);
        // View binding has to follow setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The built-in title is hidden above, so the activity title goes into the custom toolbar
        // text view.
        toolbarTitle.setText(getTitle());

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the info icon toggles the hint between visible and gone.
                infoTextView.setVisibility(infoTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        answerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed, including the empty string after the field is cleared.
                viewModel.getSecretKnowledgeAnswer().onNext(s.toString());
                sendButton.setEnabled(s.length() > 0);
            }
        });
        // Disabled until the watcher sees text, since the field starts empty.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null serves as a bare signal; the answer already went to the view model while
                // the user typed.
                viewModel.getUnlockConfirmed().onNext(null);
            }
        });

        // Subscribing before init lets the views receive anything init emits on streams that do
        // not replay.
        subscribeViewModel();
        viewModel.init();
    }

    @Override
    protected void onDestroy() {
        // clear() unsubscribes everything, so no callback touches the views of the destroyed
        // activity.
        subscriptions.clear();
        viewModel.deinit();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void subscribeViewModel() {
        subscriptions.add(viewModel.getSecretKnowledgeResults().subscribe(new Action1<SecretKnowledgeQuestion>() {
            @Override
            public void call(SecretKnowledgeQuestion question) {
                questionTextView.setText(question.getText());
            }
        }));
        subscriptions.add(viewModel.getLoadingState().subscribe(new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                boolean loading = loadingState == LoadingState.INIT_LOADING;
                questionProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                // The two rules combine: during INIT_LOADING with the answer abc the button stays
                // off; once loading ends with abc it turns on, and with an empty field it stays
                // off.
                sendButton.setEnabled(!loading && answerEditText.length() > 0);
            }
        }));
        subscriptions.add(viewModel.getNotificationEvents().subscribe(new Action1<VehicleNotification>() {
            @Override
            public void call(VehicleNotification notification) {
                // Only these two notifications show a snackbar; any other value is ignored here.
                if (notification == VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID) {
                    Snackbar.make(coordinatorLayout, R.string.remote_service_secret_door_unlock_error_wrong_answer_label,
                            Snackbar.LENGTH_LONG).show();
                } else if (notification == VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED) {
                    Snackbar.make(coordinatorLayout, R.string.remote_service_secret_door_unlock_error_account_blocked_label,
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }));
        subscriptions.add(viewModel.getExecutionSucceeded().subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
                // RESULT_OK tells the starting screen that the unlock went through; the failure
                // stream below returns RESULT_CANCELED instead.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }));
        subscriptions.add(viewModel.getExecutionFailed().subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }));
    }
}
