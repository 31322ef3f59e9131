package com.calvelio.oscar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Drives the app as a user does: started from its launcher entry, then taps and reads views. */
final class Oscar {

    private static ActivityController<MainActivity> controller;

    private Oscar() {
    }

    static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calvelio.oscar");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        idle();
        return activity;
    }

    /** Starts the app and taps the home menu label with the given id. */
    static MainActivity open(int label) {
        MainActivity activity = start();
        tap(activity, label);
        return activity;
    }

    /** Sends the started app to the background, as the screen going off does, and brings it back. */
    static void leaveAndReturn() {
        controller.pause().stop().restart().resume();
        idle();
    }

    /** Turns the screen: the activity is recreated and the new one is returned. */
    static MainActivity turn() {
        controller.recreate();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Presses and releases the Back key. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String score(Activity activity) {
        return text(activity, R.id.result_score);
    }

    /** Titles of the rows the choice list shows. */
    static String[] choices(Activity activity) {
        ListView list = activity.findViewById(R.id.list_choice);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.title_choice)).getText().toString();
        }
        return titles;
    }

    /** Taps a criterion's field, then the answer at the given row of the list it opens. */
    static void pick(Activity activity, int field, int row) {
        tap(activity, field);
        ListView list = activity.findViewById(R.id.list_choice);
        View rowView = list.getChildAt(row);
        assertTrue(list.performItemClick(rowView, row, list.getItemIdAtPosition(row)));
        idle();
    }
}
