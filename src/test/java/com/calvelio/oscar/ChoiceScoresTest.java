/*
 * Robolectric tests for the score screens whose criteria are answered from a shared pop-up list.
 * Each test starts the app from its launcher entry, opens one score from the home menu, and picks
 * rows through the Oscar helpers. It then reads the field texts and the result_score line.
 * Expected totals are the sum of the points of the picked answers; criteria left unpicked add
 * nothing here. The later tests check that a new pick replaces a criterion's points, that the list
 * shows only the tapped field's answers, and that picks survive pausing and recreation.
 */
package com.calvelio.oscar;

import static com.calvelio.oscar.Oscar.choices;
import static com.calvelio.oscar.Oscar.leaveAndReturn;
import static com.calvelio.oscar.Oscar.open;
import static com.calvelio.oscar.Oscar.pick;
import static com.calvelio.oscar.Oscar.score;
import static com.calvelio.oscar.Oscar.tap;
import static com.calvelio.oscar.Oscar.text;
import static com.calvelio.oscar.Oscar.turn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceScoresTest {

    @Test
    public void padssSumsThePickedAnswers() {
        MainActivity activity = open(R.id.score_padds);

        // Row 0 of the vital-signs criterion is worth 2 points (see
        // pickingAgainReplacesTheCriterionsPoints), so row 1 of ambulation must add 1 to reach 3.
        pick(activity, R.id.edit_padss_constantes, 0);
        pick(activity, R.id.edit_padss_deambulation, 1);

        assertEquals("Variation < 20 % des valeurs préopératoires", text(activity, R.id.edit_padss_constantes));
        assertEquals("Avec aide", text(activity, R.id.edit_padss_deambulation));
        assertEquals("Score : 3", score(activity));
    }

    @Test
    public void glasgowSumsThePickedAnswers() {
        MainActivity activity = open(R.id.score_glasgow);

        // Glasgow eyes row 0 gives 4 and motor row 0 gives 6; verbal is left unpicked, so the
        // total is 10.
        pick(activity, R.id.edit_glasgow_yeux, 0);
        pick(activity, R.id.edit_glasgow_motrice, 0);

        assertEquals("Spontanée", text(activity, R.id.edit_glasgow_yeux));
        assertEquals("Obéit aux ordres", text(activity, R.id.edit_glasgow_motrice));
        assertEquals("Score : 10", score(activity));
    }

    @Test
    public void bpsSumsThePickedAnswers() {
        MainActivity activity = open(R.id.score_bps);

        // Rows are counted from 0, so row 3 is the fourth facial answer; the expected 6 is the sum
        // of just these two picks.
        pick(activity, R.id.edit_bps_visage, 3);
        pick(activity, R.id.edit_bps_respirateur, 1);

        assertEquals("Grimace", text(activity, R.id.edit_bps_visage));
        assertEquals("Déclenche ponctuellement (toux)", text(activity, R.id.edit_bps_respirateur));
        assertEquals("Score : 6", score(activity));
    }

    @Test
    public void warkentinSumsThePickedAnswers() {
        MainActivity activity = open(R.id.score_warkentin);

        // In the 4T score a fall over 50 % with a nadir of at least 20 G/L is worth 2, and timing
        // after day 10 or uncertain is worth 1: 2 + 1 = 3.
        pick(activity, R.id.edit_warkentin_thrombo, 0);
        pick(activity, R.id.edit_warkentin_days, 1);

        assertEquals("Chute > 50 % et nadir ≥ 20 G/L", text(activity, R.id.edit_warkentin_thrombo));
        assertEquals("Après J10 ou délai incertain", text(activity, R.id.edit_warkentin_days));
        assertEquals("Score : 3", score(activity));
    }

    @Test
    public void igsSumsThePickedAnswers() {
        MainActivity activity = open(R.id.score_igse);

        // In IGS II a heart rate under 40 is worth 11 and urgent surgery is worth 8, giving 19.
        pick(activity, R.id.edit_igse_frequence, 0);
        pick(activity, R.id.edit_igse_admission, 2);

        assertEquals("< 40", text(activity, R.id.edit_igse_frequence));
        assertEquals("Chirurgie urgente", text(activity, R.id.edit_igse_admission));
        assertEquals("Score : 19", score(activity));
    }

    @Test
    public void pickingAgainReplacesTheCriterionsPoints() {
        MainActivity activity = open(R.id.score_padds);

        pick(activity, R.id.edit_padss_constantes, 0);
        assertEquals("Score : 2", score(activity));
        // The first pick gave 2; this second pick on the same field must give 1, not 2 + 1 = 3, so
        // each criterion keeps only its latest answer.
        pick(activity, R.id.edit_padss_constantes, 1);

        assertEquals("Variation de 20 à 40 % des valeurs préopératoires", text(activity, R.id.edit_padss_constantes));
        assertEquals("Score : 1", score(activity));
    }

    @Test
    public void listShowsOnlyTheTappedCriterionsAnswersAndHidesAfterAPick() {
        MainActivity activity = open(R.id.score_glasgow);
        View listLayout = activity.findViewById(R.id.list_layout);
        // The list stays hidden until a field is tapped.
        assertEquals(View.INVISIBLE, listLayout.getVisibility());

        tap(activity, R.id.edit_glasgow_yeux);
        assertEquals(View.VISIBLE, listLayout.getVisibility());
        assertArrayEquals(new String[] {"Spontanée", "Au bruit", "À la douleur", "Aucune"}, choices(activity));

        // This pick taps the verbal field, which replaces the eyes list with its own. Afterwards
        // the list closes, and eyes, which was only tapped, stays empty.
        pick(activity, R.id.edit_glasgow_verbale, 4);
        assertEquals(View.INVISIBLE, listLayout.getVisibility());
        assertEquals("Aucune", text(activity, R.id.edit_glasgow_verbale));
        assertEquals("", text(activity, R.id.edit_glasgow_yeux));

        // The list is refilled for each tapped field: motor shows six answers where eyes showed
        // four.
        tap(activity, R.id.edit_glasgow_motrice);
        assertArrayEquals(new String[] {"Obéit aux ordres", "Orientée à la douleur", "Évitement",
                "Flexion stéréotypée (décortication)", "Extension stéréotypée (décérébration)", "Aucune"}, choices(activity));
    }

    @Test
    public void picksStillCountAfterTheAppLeavesAndReturnsOrTheScreenTurns() {
        // Each call picks row 0 of two criteria. For example, PADSS vital signs row 0 gives 2, so
        // nausea row 0 must also give 2 to reach 4; for Glasgow the total is 4 + 5 = 9.
        assertPicksKept(R.id.score_padds, R.id.edit_padss_constantes, R.id.edit_padss_nausee, "Score : 4");
        assertPicksKept(R.id.score_glasgow, R.id.edit_glasgow_yeux, R.id.edit_glasgow_verbale, "Score : 9");
        assertPicksKept(R.id.score_bps, R.id.edit_bps_visage, R.id.edit_bps_tonus, "Score : 2");
        assertPicksKept(R.id.score_warkentin, R.id.edit_warkentin_thrombo, R.id.edit_warkentin_other, "Score : 4");
        assertPicksKept(R.id.score_igse, R.id.edit_igse_frequence, R.id.edit_igse_pas, "Score : 24");
    }

    /** Picks each field's first answer, with the app sent away and back in between, then turns the screen and picks the second again. */
    private static void assertPicksKept(int label, int first, int second, String expected) {
        MainActivity activity = open(label);

        pick(activity, first, 0);
        // The activity is paused and stopped between the two picks, so the first pick must still
        // count after it resumes.
        leaveAndReturn();
        pick(activity, second, 0);
        assertEquals(expected, score(activity));

        // After recreation the score must be restored. Picking the same answer again must leave it
        // unchanged rather than add its points twice.
        activity = turn();
        assertEquals(expected, score(activity));
        pick(activity, second, 0);
        assertEquals(expected, score(activity));
    }
}
