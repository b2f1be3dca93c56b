/*
 * Shows a full-screen dialog that closes only through its one button. onCreate injects the shared
 * Boolean subject and the analytics tracker before any view exists. The button's click handler
 * depends on both fields. A click publishes false to the subject, tracks a dismissal event and
 * dismisses the dialog. newInstance attaches an empty argument bundle, so the fragment carries no
 * state of its own.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;

import rx.subjects.Subject;

public class A4ASafetyDialogFragment extends DialogFragment {

    /**
     * Package-visible rather than private so the generated members injector can assign it
     * directly.
     */
    Subject<Boolean, Boolean> a4aSafetyScreenShow;

    AnalyticsTracker analyticsSender;

    private Button dismissButton;

    public static A4ASafetyDialogFragment newInstance() {
        Bundle args = new Bundle();
        A4ASafetyDialogFragment fragment = new A4ASafetyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because the listener attached there reads the injected
        // fields when it is clicked.
        setupDependencyInjection();
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_NoActionBar);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_safety, container);
        dismissButton = (Button) v.findViewById(R.id.skip_safety_dialog_button);
        setDismissButtonListener();
        // Back presses and outside touches cannot close it, so the button handler is the only path
        // that emits false and tracks the dismissal.
        setCancelable(false);
        return v;
    }

    private void setDismissButtonListener() {
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every current subscriber of the injected subject receives false before the
                // dialog goes away.
                a4aSafetyScreenShow.onNext(false);
                analyticsSender.track(AnalyticsEvent.SAFETY_SCREEN_DISMISSED_BY_USER);
                dismiss();
            }
        });
    }

    private void setupDependencyInjection() {
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }
}
