/*
 * Covers Tips, the crash handler and GlobalSharedPreference. The Tips tests drive the fragment
 * through its buttons and setExpAnswer. The crash test calls the installed default handler
 * directly, blocks its System.exit with a security manager, then replays the restart intent the
 * handler sent to confirm MainActivity prints the report. The preference test writes through one
 * instance and reads through the singleton and the raw MYPREF file.
 */
package com.obsalix.hrinterviewcrack;

import static com.obsalix.hrinterviewcrack.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.obsalix.hrinterviewcrack.Fragment.ExperiencedQuestion;
import com.obsalix.hrinterviewcrack.Fragment.QuestionFragment;
import com.obsalix.hrinterviewcrack.Fragment.Tips;
import com.obsalix.hrinterviewcrack.utils.ExceptionHandler;
import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsCrashPreferencesTest {

    @Before
    @After
    public void clean() {
        reset();
    }

    @Test
    public void tipsShowsAndReadsTheAnswerItIsGiven() {
        MainActivity activity = start();
        click(activity, R.id.b_cancel);
        assertEquals("RESUME TIPS", activity.getTitle().toString());
        Tips tips = (Tips) shown(activity);
        // setExpAnswer with E3 shows eans3, rendered from HTML, and the fab later reads that text.
        tips.setExpAnswer("E3");
        assertEquals(plain(activity, R.string.eans3), text(activity, R.id.txt_ans));
        leaveAndReturn();
        click(activity, R.id.fab);
        assertEquals(plain(activity, R.string.eans3), spoken());

        // Neither null nor an unknown key replaces what is shown: eans3 stays.
        tips.setExpAnswer(null);
        tips.setExpAnswer("E99");
        assertEquals(plain(activity, R.string.eans3), text(activity, R.id.txt_ans));
    }

    @Test
    public void tipsButtonsOpenTheListsWithTheirMarkers() {
        MainActivity activity = start();
        click(activity, R.id.b_cancel);
        click(activity, R.id.b_fresher);
        assertTrue(shown(activity) instanceof QuestionFragment);
        // Each marker argument uses the same string as its key and its value.
        assertEquals("fromfrsherclk", shown(activity).getArguments().getString("fromfrsherclk"));
        click(activity, R.id.b_cancel);
        click(activity, R.id.b_exp);
        assertTrue(shown(activity) instanceof ExperiencedQuestion);
        assertEquals("fromexpclk", shown(activity).getArguments().getString("fromexpclk"));
    }

    /** The handler ends with System.exit(5): a security manager turns that into an exception. */
    @Test
    public void crashHandlerRestartsMainActivityWithTheReport() {
        MainActivity activity = start();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Starting MainActivity installs ExceptionHandler as the process-wide default.
        assertTrue(handler instanceof ExceptionHandler);
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets the test run on, while only exit is refused.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check it was 5.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler is called on this thread; it must throw from exit rather than return.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the handler returned");
        } catch (SecurityException e) {
            assertEquals("exit 5", e.getMessage());
        } finally {
            // Removing the manager in finally keeps it from blocking exits after this test.
            System.setSecurityManager(null);
        }
        // Before exiting, the handler started MainActivity with the report in the error extra.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        String report = restart.getStringExtra("error");
        // The report carries the cause, with exception type and message, plus a device section
        // with firmware details.
        assertTrue(report, report.contains("CAUSE OF ERROR") && report.contains("IllegalStateException: boom"));
        assertTrue(report, report.contains("DEVICE INFORMATION") && report.contains("FIRMWARE"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured because MainActivity prints the error extra on create; finally
        // restores it.
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(MainActivity.class, restart).setup();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("IllegalStateException: boom"));
    }

    @Test
    public void preferencesKeepValuesInMyprefAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        GlobalSharedPreference first = new GlobalSharedPreference(context);
        // Unset keys read as an empty string, 0 and false.
        assertEquals("", first.getString("name"));
        assertEquals(0, first.getInteger("count"));
        assertFalse(first.getboolean("flag"));
        first.putString("name", "value");
        first.putInteger("count", 7);
        first.putBoolean("flag", true);

        // getInstance sees values written by a separate instance, and they land in the MYPREF
        // shared preferences file.
        GlobalSharedPreference other = GlobalSharedPreference.getInstance(context);
        assertEquals("value", other.getString("name"));
        assertEquals(7, other.getInteger("count"));
        assertTrue(other.getboolean("flag"));
        assertEquals("value", context.getSharedPreferences("MYPREF", Context.MODE_PRIVATE).getString("name", null));
    }
}
