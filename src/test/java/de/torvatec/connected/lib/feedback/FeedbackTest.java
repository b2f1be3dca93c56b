/*
 * Signs in and opens the feedback screen under Robolectric. It checks that a rating with a comment
 * goes out as a telemetry event, found by scanning the shadow log, and that a typed comment
 * survives recreation. A rating is chosen by checking a child RadioButton of the segmented group
 * by index, so the expected score follows from the child's position.
 */
package de.torvatec.connected.lib.feedback;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.feedback.views.FeedbackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends WithBackend {

    @Test
    public void ratingAndCommentAreSent() throws Exception {
        SignIn.signIn(backend);
        final Activity activity = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the comment form comes only with a rating
        assertFalse(activity.findViewById(R.id.submit_feedback_button).isShown());
        // The segmented control is a RadioGroup, and its children are addressed by position.
        RadioGroup rating = (RadioGroup) activity.findViewById(R.id.feedback_segmented_control);
        ((RadioButton) rating.getChildAt(2)).setChecked(true);
        ((EditText) activity.findViewById(R.id.feedback_edit_text)).setText("Works well");
        // Pressed after a rating is checked, so the submit button is shown by then.
        activity.findViewById(R.id.submit_feedback_button).performClick();

        // the NPS event goes out through the telemetry client (which writes what it sends to the log)
        assertTrue(AppHost.idleUntil(() -> npsEvents().contains("comment=Works well")));
        // The third child (index 2) was checked, and the event carries score=2. On failure, the
        // collected events are shown as the message.
        assertTrue(npsEvents(), npsEvents().contains("score=2"));
        // After the send, the latest dialog must still be on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void typedCommentSurvivesRecreation() throws Exception {
        SignIn.signIn(backend);
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RadioGroup rating = (RadioGroup) controller.get().findViewById(R.id.feedback_segmented_control);
        ((RadioButton) rating.getChildAt(1)).setChecked(true);
        ((EditText) controller.get().findViewById(R.id.feedback_edit_text)).setText("Works well");

        // a rotation recreates the screen; the comment typed so far stays
        controller.recreate();
        // controller.get() now returns the recreated instance, so this field belongs to the new
        // screen, which restored it from saved state.
        assertEquals("Works well",
                ((EditText) controller.get().findViewById(R.id.feedback_edit_text)).getText().toString());
    }

    /**
     * Joins, one per line, every message under the ApplicationInsights log tag that contains
     * name=npsEvent. When there are none it returns an empty string, and the polling above keeps
     * waiting.
     */
    private static String npsEvents() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ApplicationInsights")) {
            if (item.msg.contains("name=npsEvent")) {
                events.append(item.msg).append('\n');
            }
        }
        return events.toString();
    }
}
