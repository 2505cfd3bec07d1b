/*
 * Each test starts MainActivity through App, acts on its views, and checks the shown fragment, the
 * title, the back stack, fonts, spoken text or dialogs. clean runs before and after every test, so
 * static state never carries over. Screens are reached by real clicks and row taps, so a test
 * fails if any step on the way changes. The open helper maps a screen number to the clicks that
 * reach it.
 */
package com.obsalix.hrinterviewcrack;

import static com.obsalix.hrinterviewcrack.App.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalix.hrinterviewcrack.Fragment.ExperiencedAnswer;
import com.obsalix.hrinterviewcrack.Fragment.ExperiencedQuestion;
import com.obsalix.hrinterviewcrack.Fragment.FresherAnswer;
import com.obsalix.hrinterviewcrack.Fragment.QuestionFragment;
import com.obsalix.hrinterviewcrack.Fragment.Tips;
import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, run from MainActivity as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    @After
    public void clean() {
        reset();
    }

    /** Also the README's start command: prints the first screen's title and rows. */
    @Test
    public void startShowsFresherList() {
        MainActivity activity = start();
        assertEquals("FRESHER QUESTIONS", activity.getTitle().toString());
        assertTrue(shown(activity) instanceof QuestionFragment);
        assertNotNull(activity.findViewById(R.id.adView));
        System.out.println(activity.getTitle());
        RecyclerView list = list(activity);
        assertEquals(30, list.getAdapter().getItemCount());
        for (int i = 0; i < 30; i++) {
            // A new holder is created and bound for every index rather than reading the laid-out
            // children, so rows below the visible area are checked too.
            QuestionAdapter.MyViewHolder row = (QuestionAdapter.MyViewHolder) list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            System.out.println((i + 1) + ". " + row.title.getText() + " (" + row.genre.getText() + ")");
            assertFalse(row.title.getText().toString().isEmpty());
            assertFalse(row.genre.getText().toString().isEmpty());
        }
    }

    @Test
    public void rowsAlternateTintAndWhite() {
        RecyclerView list = list(start());
        // Row 0 carries the tint and row 1 is white; row 1 is also the question the tap tests use.
        assertEquals(Color.rgb(255, 244, 216), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertEquals("Why should I hire you ?", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tapOnFresherRowOpensItsAnswer() {
        MainActivity activity = start();
        // Tapping position 1 opens the answer for that row: its header repeats the row title and
        // its body is ans1, rendered from HTML.
        tapRow(activity, 1);
        assertTrue(shown(activity) instanceof FresherAnswer);
        assertSame(shown(activity), activity.getFragmentManager().findFragmentByTag("FresherAnswer"));
        assertEquals("FRESHER ANSWERS", activity.getTitle().toString());
        TextView header = activity.findViewById(R.id.headertitle);
        assertEquals("Why should I hire you ?", header.getText().toString());
        assertTrue((header.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // plain renders the string resource as HTML and drops the markup, so the answer view must
        // show rendered text, not raw tags.
        assertEquals(plain(activity, R.string.ans1), text(activity, R.id.txt_ans));
        assertFalse(text(activity, R.id.txt_ans).contains("<b>"));
    }

    @Test
    public void experiencedListOpensItsAnswers() {
        MainActivity activity = start();
        click(activity, R.id.b_exp);
        assertTrue(shown(activity) instanceof ExperiencedQuestion);
        assertEquals("EXPERIENCED QUESTIONS", activity.getTitle().toString());
        // The experienced list has 19 rows against the fresher list's 30; its row 1 leads to
        // eans1.
        assertEquals(19, list(activity).getAdapter().getItemCount());
        tapRow(activity, 1);
        assertTrue(shown(activity) instanceof ExperiencedAnswer);
        assertEquals("EXPERIENCED ANSWERS", activity.getTitle().toString());
        assertEquals("Why have you been out of work so long?", text(activity, R.id.headertitle));
        assertEquals(plain(activity, R.string.eans1), text(activity, R.id.txt_ans));
    }

    /** Also after the user has left the app and come back to the answer. */
    @Test
    public void fabReadsTheShownAnswerAloud() {
        MainActivity activity = start();
        tapRow(activity, 0);
        // Pausing and resuming before the fab checks that the speech engine still works after the
        // activity comes back to the foreground.
        leaveAndReturn();
        click(activity, R.id.fab);
        assertEquals(plain(activity, R.string.ans0), spoken());

        click(activity, R.id.b_exp);
        tapRow(activity, 0);
        leaveAndReturn();
        click(activity, R.id.fab);
        assertEquals(plain(activity, R.string.eans0), spoken());
        // The spoken text equals the rendered answer, so markup such as line-break tags never
        // reaches the engine.
        assertFalse(spoken().contains("<br>"));
    }

    @Test
    public void fontDialogStoresTheChoiceAndShowsItOnListAndAnswer() {
        MainActivity activity = start();
        click(activity, R.id.fab1);
        assertEquals("Select FONT", dialogTitle());
        // Positive stores font_normal under font_styl and Negative stores font_graphic; each
        // choice also shows a toast.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("font_normal", GlobalSharedPreference.getInstance(activity).getString("font_styl"));
        assertEquals("Normal Font is Set", ShadowToast.getTextOfLatestToast());
        TextView title = list(activity).getChildAt(0).findViewById(R.id.title);
        // The list rows pick up the new typeface at once, without a restart.
        assertEquals(font(activity, "normalfontplay.otf"), title.getTypeface());

        tapRow(activity, 1);
        Fragment answer = shown(activity);
        assertEquals(font(activity, "normalfontplay.otf"), ((TextView) activity.findViewById(R.id.txt_ans)).getTypeface());
        click(activity, R.id.fab1);
        assertEquals("Select FONT", dialogTitle());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("font_graphic", GlobalSharedPreference.getInstance(activity).getString("font_styl"));
        assertEquals("Graphic Font is Set", ShadowToast.getTextOfLatestToast());
        // The font change happens in place: the same answer fragment stays shown, with the same
        // text, and the fab still reads it.
        assertSame(answer, shown(activity));
        assertEquals(font(activity, "Kaushan.otf"), ((TextView) activity.findViewById(R.id.txt_ans)).getTypeface());
        assertEquals(plain(activity, R.string.ans1), text(activity, R.id.txt_ans));
        click(activity, R.id.fab);
        assertEquals(plain(activity, R.string.ans1), spoken());

        // Tips sets no font button: after Back from the experienced list to Tips, a tap is ignored.
        click(activity, R.id.b_cancel);
        click(activity, R.id.b_exp);
        // Back with no view taking it pops the back stack on a device (Robolectric's
        // Activity.onBackPressed only finishes).
        activity.getFragmentManager().popBackStackImmediate();
        assertTrue(shown(activity) instanceof Tips);
        // The last dialog is captured first; if the tap opened a new one, getLatestAlertDialog
        // would return a different object.
        AlertDialog fontDialog = dialog();
        click(activity, R.id.fab1);
        assertSame(fontDialog, dialog());
    }

    /** Each of the five screens, each bottom button: the list or Tips it opens, or no change. */
    @Test
    public void bottomButtonsSwitchScreensFromEveryScreen() {
        // buttons and opens are paired by index: button b is expected to show opens[b].
        int[] buttons = {R.id.b_fresher, R.id.b_exp, R.id.b_cancel};
        Class<?>[] opens = {QuestionFragment.class, ExperiencedQuestion.class, Tips.class};
        for (int screen = 0; screen < 5; screen++) {
            for (int b = 0; b < 3; b++) {
                // Each case starts from a fresh activity, so the preference singleton and crash
                // handler are cleared first.
                reset();
                MainActivity activity = open(screen);
                Fragment before = shown(activity);
                int depth = activity.getFragmentManager().getBackStackEntryCount();
                click(activity, buttons[b]);
                String where = "screen " + screen + ", button " + b;
                // Pressing the button for the screen already shown keeps the same fragment and
                // back-stack depth; any other press adds exactly one entry. Example: screen 2, a
                // fresher answer, with button 0 shows a QuestionFragment one entry deeper.
                if (before.getClass() == opens[b]) {
                    assertSame(where, before, shown(activity));
                    assertEquals(where, depth, activity.getFragmentManager().getBackStackEntryCount());
                } else {
                    assertEquals(where, opens[b], shown(activity).getClass());
                    assertEquals(where, depth + 1, activity.getFragmentManager().getBackStackEntryCount());
                }
                // The Tips toast is checked only when Tips is pressed from the fresher list.
                if (screen == 0 && b == 2) {
                    assertEquals("Please Wait For Next Version", ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    /** 0 fresher list, 1 experienced list, 2 fresher answer, 3 experienced answer, 4 Tips. */
    private static MainActivity open(int screen) {
        MainActivity activity = start();
        // Screen 3 needs both steps: switch to the experienced list, then tap its row 0.
        if (screen == 1 || screen == 3) {
            click(activity, R.id.b_exp);
        }
        if (screen == 2 || screen == 3) {
            tapRow(activity, 0);
        }
        if (screen == 4) {
            click(activity, R.id.b_cancel);
        }
        return activity;
    }

    @Test
    public void backOnFresherListPopsAndAsksBeforeClosing() {
        MainActivity activity = start();
        click(activity, R.id.b_exp);
        click(activity, R.id.b_fresher);
        // Two switches leave entries on the back stack.
        assertTrue(activity.getFragmentManager().getBackStackEntryCount() > 0);

        // One Back both empties the back stack and opens the closing dialog, as the next two
        // asserts require.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("Closing Activity", dialogTitle());
        // Negative dismisses the dialog and keeps the activity; Positive on the second dialog
        // finishes it.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
