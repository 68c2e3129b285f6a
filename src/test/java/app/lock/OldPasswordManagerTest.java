/*
 * Tests OldPasswordManager against settings rows put in through TestDbProvider: a password stored
 * as MD5, one stored as written, and the security question behind the forgot link. The manager
 * reports to a LockEvents list. Construction posts its first ready event, so each test idles the
 * main looper before checking. Lockout and its countdown are driven by advancing looper time.
 */
package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.protect.TestDbProvider;
import app.protect.util.Md5Utils;

import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.QuestionCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OldPasswordManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LockEvents events = new LockEvents();

    @Test
    public void checksTheStoredMd5PasswordAndLocksOutAfterFiveFailures() {
        // Stores the password's MD5; the plain entry below still unlocks against it.
        TestDbProvider.putSafeRow(context, "settings", "key", "pp_privacy_protect_pwd", "value", Md5Utils.md5("1357"));
        OldPasswordManager manager = new OldPasswordManager(context, events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready 0", String.join(",", events));
        assertEquals("unlocked", events.verify(manager, "1357"));
        // Four wrong entries each report only failed; the fifth, below, starts the lockout.
        for (int i = 0; i < 4; i++) {
            assertEquals("failed", events.verify(manager, "2468"));
        }
        events.verify(manager, "2468");
        // The locked event may come after other events and after a delay, so the test advances two
        // seconds and only checks that it is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.toString(), events.contains("locked"));
        events.clear();
        // Thirty seconds of looper time end the countdown: the last event is ready with zero
        // failures, and the right password unlocks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("ready 0", events.get(events.size() - 1));
        assertEquals("unlocked", events.verify(manager, "1357"));
    }

    @Test
    public void aPlainPasswordMatchesWhicheverEntryComesFirst() {
        // This time the password is stored as written, not hashed.
        TestDbProvider.putSafeRow(context, "settings", "key", "pp_privacy_protect_pwd", "value", "1357");
        OldPasswordManager manager = new OldPasswordManager(context, events);
        shadowOf(Looper.getMainLooper()).idle();
        // The first entry decides the result here; the trailing wrong one does not turn it into
        // failed.
        assertEquals("unlocked", events.verify(manager, "1357", "0000"));
        // Entering the MD5 of the stored value is refused, so a plainly stored password matches
        // only its own text.
        assertEquals("failed", events.verify(manager, Md5Utils.md5("1357")));
    }

    @Test
    public void forgotLinkAsksTheSecurityQuestion() {
        // The question is stored as written and the answer as an MD5.
        TestDbProvider.putSafeRow(context, "settings", "key", "app_protect_question_key", "value", "First pet?");
        TestDbProvider.putSafeRow(context, "settings", "key", "app_protect_answer_key", "value", Md5Utils.md5("Rex"));
        Activity unlock = Robolectric.buildActivity(Activity.class).setup().get();
        // Binding to the unlock screen finishes that screen and starts the question check, which
        // the test then builds from the started intent.
        new OldPasswordManager(context, events).bindActivity(context, unlock);
        assertTrue(unlock.isFinishing());
        QuestionCheckActivity check = Robolectric.buildActivity(QuestionCheckActivity.class,
                shadowOf(unlock).getNextStartedActivity()).setup().get();
        assertEquals("First pet?", ((TextView) check.findViewById(R.id.app_protect_check_question)).getText().toString());
        EditText answer = check.findViewById(R.id.app_protect_check_answer);
        // A wrong answer keeps the screen open and sets the field's error to the answer-error
        // string; the right answer finishes the screen with RESULT_OK.
        answer.setText("Max");
        check.findViewById(R.id.app_protect_check_button).performClick();
        assertEquals(check.getString(R.string.privacy_app_protect_answer_error), answer.getError().toString());
        answer.setText("Rex");
        check.findViewById(R.id.app_protect_check_button).performClick();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }
}
