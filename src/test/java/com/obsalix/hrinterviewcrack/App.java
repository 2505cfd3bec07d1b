package com.obsalix.hrinterviewcrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** Drives MainActivity as a user would: taps on its views, dialog buttons, and what they show. */
final class App {
    private App() {
    }

    /**
     * Clears what a test leaves in static state: the preference singleton, and the crash handler,
     * which would end the test JVM on another thread's uncaught exception.
     */
    static void reset() {
        ReflectionHelpers.setStaticField(GlobalSharedPreference.class, "mGlobalSharedPreference", null);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static ActivityController<MainActivity> started;

    static MainActivity start() {
        started = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return started.get();
    }

    /** The user switches to another app and back: the started activity pauses and resumes. */
    static void leaveAndReturn() {
        started.pause().stop().restart().start().resume();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.main_container_layout);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** A finger down and up on the middle of row {@code position}. */
    static void tapRow(Activity activity, int position) {
        RecyclerView list = list(activity);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String plain(Activity activity, int stringId) {
        return Html.fromHtml(activity.getString(stringId)).toString();
    }

    static Typeface font(Activity activity, String asset) {
        return Typeface.createFromAsset(activity.getAssets(), asset);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogTitle() {
        ShadowAlertDialog shadow = shadowOf(dialog());
        return shadow.getTitle().toString().trim();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** What the fab made the last TextToSpeech engine say, or null. */
    static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }
}
