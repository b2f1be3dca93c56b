/*
 * Runs the door unlock flow for an account that has secret knowledge set, against the test
 * backend. openQuestion prepares the account, vehicle and question data, signs in, and builds the
 * home screen from its own vehicle intent. It then sends the unlock from the remote tab and builds
 * the question screen from the intent home started. It stores home and that intent in fields so a
 * test can hand the question screen's result back to home. Each test then types answers and checks
 * both the shown message and the door state kept in the backend.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.braletor.connected.cn.R;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door unlock for an owner whose account has secret knowledge set: the unlock on the remote tab asks
 * the question first; a wrong answer is refused with its message, the right one unlocks the car; the
 * third wrong answer in a row blocks the account.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorUnlockSecretKnowledgeTest extends WithBackend {

    /**
     * The vehicle the shared test access class signs in with, used to read its door state from the
     * backend.
     */
    private static final String VIN = VehicleStatusAndDoorLockTestAccess.VIN;

    /**
     * Set by openQuestion; used by the first test to deliver the question screen's result and read
     * the success text.
     */
    private NavigationDrawerActivity home;
    private Intent question;

    @Before
    public void start() throws Exception {
        // With no pending polls the unlock's status is reported without extra pending rounds, so
        // the success text appears without waiting out polling.
        backend.state().setPendingPolls(0);
    }

    private static String texts(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    /**
     * Fills the answer field and presses send, the same path a user takes.
     */
    private static void answer(DoorUnlockSecretKnowledgeActivity screen, String answer) {
        ((EditText) screen.findViewById(R.id.secret_knowledge_answer_edit_text)).setText(answer);
        screen.findViewById(R.id.secret_knowledge_send_btn).performClick();
    }

    /**
     * Signs in the owner (secret knowledge "Rex" set, doors locked), sends the unlock from the remote tab
     * and opens the question screen it asks for.
     */
    private DoorUnlockSecretKnowledgeActivity openQuestion() throws Exception {
        // The question list the screen reads: its id 7 matches the questionId set for the account
        // below, and its en_US text is what the screen is expected to show.
        AppHost.putData("secretKnowledgeQuestions", "[{\"id\":7,\"question\":{\"en_US\":\"Name of your first pet?\"}}]");
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VIN, SignIn.LOGIN_ID);
        // Sets "Rex" as the account's answer to question 7; the login id is URL-encoded because it
        // is passed in the query string.
        AppHost.ok("POST", "standin/accounts/secretKnowledge?loginId=" + URLEncoder.encode(SignIn.LOGIN_ID, "UTF-8"),
                "{\"questionId\":7,\"answer\":\"Rex\"}");
        // Starts with the doors locked so the unlock has a state to change and LOCKED can be
        // asserted after wrong answers.
        AppHost.ok("POST", "standin/vehicles/" + VIN + "/state", "{\"doorLockState\":\"LOCKED\"}");
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // A started activity is the sign of a successful login.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        home = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createVehicleIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(AppHost.idleUntil(() -> texts(home).contains("Locked")));
        // Drains every activity home started by itself, so the next one read after the unlock is
        // the question screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home opened on its own
        }

        home.findViewById(R.id.remote_unlock_button).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // Confirming the unlock in the dialog is what makes home open the question screen.
        confirmation.findViewById(R.id.execute_remote_action_button).performClick();
        assertTrue(AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        question = shadowOf(home).getNextStartedActivity();
        assertEquals(DoorUnlockSecretKnowledgeActivity.class.getName(), question.getComponent().getClassName());

        final DoorUnlockSecretKnowledgeActivity screen = Robolectric.buildActivity(DoorUnlockSecretKnowledgeActivity.class, question)
                .setup().get();
        // The question text must be loaded before any answer is typed.
        assertTrue(texts(screen), AppHost.idleUntil(() -> texts(screen).contains("Name of your first pet?")));
        return screen;
    }

    @Test
    public void unlockAsksTheSecretKnowledgeQuestionAndUnlocksWithTheRightAnswer() throws Exception {
        final DoorUnlockSecretKnowledgeActivity screen = openQuestion();
        answer(screen, "Tom");
        assertTrue(texts(screen), AppHost.idleUntil(() -> texts(screen).contains("Secret door unlock error wrong answer")));
        // A wrong answer shows its message and leaves the door state untouched in the backend.
        assertEquals("LOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());

        answer(screen, "Rex");
        assertTrue(AppHost.idleUntil(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("UNLOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());

        // Hands RESULT_OK back to home as if the question screen had returned, which is what makes
        // home show the execution success.
        shadowOf(home).receiveResult(question, Activity.RESULT_OK, null);
        assertTrue(texts(home), AppHost.idleUntil(() -> texts(home).contains("Remote execution success")));
    }

    @Test
    public void theThirdWrongAnswerBlocksTheAccount() throws Exception {
        final DoorUnlockSecretKnowledgeActivity screen = openQuestion();
        for (String wrong : new String[]{"Tom", "Max"}) {
            answer(screen, wrong);
            assertTrue(texts(screen), AppHost.idleUntil(() -> texts(screen).contains("Secret door unlock error wrong answer")));
            // Advances the main looper by 5 s so tasks delayed after the error message run before
            // the next answer is sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // The third wrong answer in a row is refused with the blocked message rather than the
        // wrong-answer one, and the doors stay locked.
        answer(screen, "Bob");
        assertTrue(texts(screen), AppHost.idleUntil(() -> texts(screen).contains("Secret door unlock error account blocked")));
        assertEquals("LOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());
    }
}
