/*
 * Robolectric tests for the screens scored with toggle buttons and a typed value, plus the
 * Richmond list. Each opens a screen from the home menu, taps toggles or types into the creatinine
 * field, and reads result_score. Checked toggles add their points and unchecking removes them; one
 * CHA2DS2 criterion counts double. Lee's creatinine counts only once the entry is confirmed and
 * its value is above 3. The Richmond tests check the adapter's ten levels and that each row, laid
 * out on a fixed-size screen, shows its whole description.
 */
package com.calvelio.oscar;

import static com.calvelio.oscar.Oscar.open;
import static com.calvelio.oscar.Oscar.score;
import static com.calvelio.oscar.Oscar.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvelio.oscar.objet.NiveauRichemond;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ToggleScoresTest {

    @Test
    public void apfelCountsEachCheckedCriterion() {
        MainActivity activity = open(R.id.score_apfel);

        // Each checked Apfel criterion adds 1, and the toggle's checked text names the criterion
        // followed by "oui".
        tap(activity, R.id.toggle_apfel_femme);
        tap(activity, R.id.toggle_apfel_non_fumeur);
        assertEquals("Score : 2", score(activity));
        assertEquals("Femme : oui", ((ToggleButton) activity.findViewById(R.id.toggle_apfel_femme)).getText().toString());

        // Unchecking a criterion takes its point back.
        tap(activity, R.id.toggle_apfel_femme);
        assertEquals("Score : 1", score(activity));
    }

    @Test
    public void chadsCountsTheAntecedentTwice() {
        MainActivity activity = open(R.id.score_chads);

        tap(activity, R.id.toggle_chads_hypertension);
        assertEquals("Score : 1", score(activity));
        // Hypertension adds 1 and the stroke antecedent adds 2, so the total goes from 1 to 3.
        tap(activity, R.id.toggle_chads_antecedent);
        assertEquals("Score : 3", score(activity));
    }

    @Test
    public void stopBangCountsEachCheckedCriterion() {
        MainActivity activity = open(R.id.score_stopbang);

        // Each STOP-Bang item counts 1 point: three taps give three points.
        tap(activity, R.id.toggle_snoring);
        tap(activity, R.id.toggle_age);
        tap(activity, R.id.toggle_neck);
        assertEquals("Score : 3", score(activity));
    }

    @Test
    public void leeCountsEachCheckedCriterion() {
        MainActivity activity = open(R.id.score_lee);

        tap(activity, R.id.toggle_lee_chirurgie);
        tap(activity, R.id.toggle_lee_diabete);
        assertEquals("Score : 2", score(activity));
    }

    @Test
    public void leeCountsCreatinineOnlyAboveThreeAndOnDone() {
        MainActivity activity = open(R.id.score_lee);
        // Coronary disease sets a base of 1, so a creatinine point shows as a score of 2.
        tap(activity, R.id.toggle_lee_coronaro);
        EditText creatinine = activity.findViewById(R.id.edit_creatine);

        // Typing alone recomputes nothing.
        creatinine.setText("4");
        assertEquals("Score : 1", score(activity));
        // Only the Done action recomputes the score: 4 is above 3, so one point is added.
        creatinine.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Score : 2", score(activity));

        creatinine.setText("3");
        // 3 is not above the threshold, so the point is taken back; the limit is strictly greater
        // than 3.
        creatinine.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Score : 1", score(activity));

        creatinine.setText("");
        // An empty field counts as no point and raises no error.
        creatinine.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Score : 1", score(activity));
    }

    @Test
    public void richmondListsItsTenLevelsFromPlusFourToMinusFive() {
        MainActivity activity = open(R.id.score_richemond);

        ListView list = activity.findViewById(R.id.list_richemond);
        ListAdapter adapter = list.getAdapter();
        String[] levels = {"+4", "+3", "+2", "+1", "0", "-1", "-2", "-3", "-4", "-5"};
        // The adapter holds exactly ten NiveauRichemond items, ordered from +4 down to -5, each
        // pairing a level with its text.
        assertEquals(levels.length, adapter.getCount());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], ((NiveauRichemond) adapter.getItem(i)).getNiveau());
        }
        // Index 9 is the last level, -5.
        assertEquals("Non réveillable : aucune réponse à l'appel ni à la stimulation physique",
                ((NiveauRichemond) adapter.getItem(9)).getTexte());

        // The first row on screen shows the level and its description.
        assertEquals("+4", ((TextView) list.getChildAt(0).findViewById(R.id.niveau_richemond)).getText().toString());
        assertEquals("Combatif : violent, danger immédiat pour l'équipe",
                ((TextView) list.getChildAt(0).findViewById(R.id.description_richemond)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void richmondRowsShowTheirWholeDescription() {
        MainActivity activity = open(R.id.score_richemond);

        ListView list = activity.findViewById(R.id.list_richemond);
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView description = row.findViewById(R.id.description_richemond);
            // A description whose bottom goes past the row's height minus its bottom padding would
            // be cut off; every one of the ten rows must fit.
            assertTrue("row " + i + " cuts its description",
                    description.getBottom() <= row.getHeight() - row.getPaddingBottom());
        }
    }
}
