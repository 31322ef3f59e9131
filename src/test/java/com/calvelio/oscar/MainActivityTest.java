/*
 * Robolectric tests of the home menu reached from the launcher entry. They check what the menu
 * shows, how the screen code kept by MainActivity follows label taps and Back, and how the info
 * screen renders its text.
 */
package com.calvelio.oscar;

import static com.calvelio.oscar.Oscar.back;
import static com.calvelio.oscar.Oscar.start;
import static com.calvelio.oscar.Oscar.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherEntryShowsTheHomeMenu() {
        MainActivity activity = start();

        assertEquals("PADSS", Oscar.text(activity, R.id.score_padds));
        assertEquals("4T de Warkentin", Oscar.text(activity, R.id.score_warkentin));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_info).getVisibility());
        // 0 is the code for no screen open over the menu.
        assertEquals(0, activity.getCurrentScreen());
    }

    @Test
    public void labelOpensItsScreenOnceAndBackReturnsToTheMenu() {
        MainActivity activity = start();

        tap(activity, R.id.score_apfel);
        // Apfel's screen has code 5; its toggle only exists once that screen is shown.
        assertEquals(5, activity.getCurrentScreen());
        assertNotNull(activity.findViewById(R.id.toggle_apfel_femme));

        // A second label tapped while Apfel is open opens nothing.
        tap(activity, R.id.score_chads);
        // The code stays 5 and the CHA2DS2 toggle is absent, so the menu ignores labels while a
        // screen is open.
        assertEquals(5, activity.getCurrentScreen());
        assertNull(activity.findViewById(R.id.toggle_chads_age));

        // Back pops the open screen, and onBackPressed resets the code to 0, so labels open
        // screens again.
        back(activity);
        assertEquals(0, activity.getCurrentScreen());
        assertNull(activity.findViewById(R.id.toggle_apfel_femme));

        tap(activity, R.id.score_chads);
        assertEquals(3, activity.getCurrentScreen());
        assertNotNull(activity.findViewById(R.id.toggle_chads_age));
    }

    @Test
    public void infoButtonShowsTheInfoTextWithItsLinks() {
        MainActivity activity = start();

        tap(activity, R.id.button_info);

        TextView info = activity.findViewById(R.id.text_info);
        // The info screen has code 9.
        assertEquals(9, activity.getCurrentScreen());
        assertTrue(info.getText().toString().contains("Nous vous remercions d'avoir téléchargé l'application Oscar."));
        // The HTML is shown as styled text, and its links answer taps.
        assertFalse(info.getText().toString().contains("<p"));
        assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
    }
}
