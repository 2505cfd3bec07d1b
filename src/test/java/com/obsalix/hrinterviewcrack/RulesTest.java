/*
 * Each test builds its screen and checks one rule the UI depends on. showFresherAnswer skips the
 * list and opens FresherAnswer directly with any key, so keys the list never produces can be
 * tried. clean resets static state before and after each test.
 */
package com.obsalix.hrinterviewcrack;

import static com.obsalix.hrinterviewcrack.App.*;
import static org.junit.Assert.*;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import com.obsalix.hrinterviewcrack.Fragment.FresherAnswer;
import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on: answer keys, the null message, the font preference. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    @After
    public void clean() {
        reset();
    }

    /**
     * header_title sets the heading and Fqn names the answer; the commit goes on the back stack
     * and idle runs it before the helper returns.
     */
    private static void showFresherAnswer(MainActivity activity, String key) {
        Bundle arguments = new Bundle();
        arguments.putString("header_title", "Question");
        arguments.putString("Fqn", key);
        FresherAnswer answer = new FresherAnswer();
        answer.setArguments(arguments);
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.main_container_layout, answer, "FresherAnswer").addToBackStack(null).commit();
        idle();
    }

    @Test
    public void answerKeysIgnoreCaseAndAnUnknownKeyLeavesTheLayout() {
        MainActivity activity = start();
        showFresherAnswer(activity, "F99");
        // F99 names no answer, so txt_ans keeps its empty layout text and the fab speaks nothing.
        assertEquals("", text(activity, R.id.txt_ans));
        click(activity, R.id.fab);
        assertNull(spoken());

        // Lowercase f3 still resolves to ans3.
        showFresherAnswer(activity, "f3");
        assertEquals(plain(activity, R.string.ans3), text(activity, R.id.txt_ans));
        click(activity, R.id.fab);
        assertEquals(plain(activity, R.string.ans3), spoken());
    }

    /** FresherAnswer's Tips button reuses a Tips left on the back stack and sends null. */
    @Test
    public void tipsReusedFromAnAnswerSurvivesTheNullMessage() {
        MainActivity activity = start();
        click(activity, R.id.b_cancel);
        Fragment tips = shown(activity);
        click(activity, R.id.b_fresher);
        tapRow(activity, 0);
        assertTrue(shown(activity) instanceof FresherAnswer);
        click(activity, R.id.b_cancel);
        // The Tips fragment from the first visit is shown again rather than a new one, and its
        // title is still set after the null message.
        assertSame(tips, shown(activity));
        assertEquals("RESUME TIPS", activity.getTitle().toString());
    }

    @Test
    public void fontNormalInAnyCasePicksNormalElseKaushan() {
        // FONT_NORMAL in capitals still picks the normal font; an empty value falls back to
        // Kaushan.
        String[][] cases = {{"FONT_NORMAL", "normalfontplay.otf"}, {"", "Kaushan.otf"}};
        for (String[] c : cases) {
            reset();
            // The value is written after reset dropped the singleton and before start, so the
            // activity reads it on its first load.
            new GlobalSharedPreference(RuntimeEnvironment.getApplication()).putString("font_styl", c[0]);
            MainActivity activity = start();
            TextView title = list(activity).getChildAt(0).findViewById(R.id.title);
            assertEquals(font(activity, c[1]), title.getTypeface());
            tapRow(activity, 0);
            assertEquals(font(activity, c[1]), ((TextView) activity.findViewById(R.id.txt_ans)).getTypeface());
        }
    }
}
