/*
 * Computes a score from five toggles and a creatinine field. Each checked toggle adds one point,
 * and a whole-number creatinine value above 3 adds one more, so the score runs from 0 to 6. Any
 * toggle tap, or the Done action in the field, recomputes the whole score from the current state
 * of the views and writes it to the result label. Done also hides the soft keyboard. No score is
 * kept in fields; every call reads the views through the activity again.
 */
package com.calvelio.oscar.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvelio.oscar.R;

public class LeeFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container, savedInstanceState);
        return inflater.inflate(R.layout.lee_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        ToggleButton toggleChirurgie = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_chirurgie);
        ToggleButton toggleCoronaro = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_coronaro);
        ToggleButton toggleInsuffisance = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_insuffisance);
        ToggleButton toggleAntecedent = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_antecedent);
        ToggleButton toggleDiabete = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_diabete);

        EditText editCreatine = (EditText)getActivity().findViewById(R.id.edit_creatine);


        toggleChirurgie.setOnClickListener(this);
        toggleCoronaro.setOnClickListener(this);
        toggleInsuffisance.setOnClickListener(this);
        toggleAntecedent.setOnClickListener(this);
        toggleDiabete.setOnClickListener(this);

        // Only the editor action triggers a recompute from the field, not each keystroke.
        editCreatine.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {

        // The whole score is rebuilt from every view on each tap, so the order of the taps never
        // matters.
        calculScore();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done recomputes the score. Other actions do nothing but are still reported as
        // handled.
        if(actionId == EditorInfo.IME_ACTION_DONE){

            calculScore();
            EditText editCreatine = (EditText)getActivity().findViewById(R.id.edit_creatine);
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS closes a keyboard that was opened implicitly but leaves one the user
            // forced open.
            imm.hideSoftInputFromWindow(editCreatine.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        }

        // Returning true for every action stops TextView's default handling, including its own
        // keyboard closing on Done, which is why the keyboard is hidden by hand above.
        return true;
    }


    public void calculScore(){

        ToggleButton toggleChirurgie = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_chirurgie);
        ToggleButton toggleCoronaro = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_coronaro);
        ToggleButton toggleInsuffisance = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_insuffisance);
        ToggleButton toggleAntecedent = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_antecedent);
        ToggleButton toggleDiabete = (ToggleButton)getActivity().findViewById(R.id.toggle_lee_diabete);

        EditText editCreatine = (EditText)getActivity().findViewById(R.id.edit_creatine);

        // One point per checked toggle, so this part gives 0 to 5.
        int score = 0;

        if(toggleChirurgie.isChecked())
            score++;
        if(toggleCoronaro.isChecked())
            score++;
        if(toggleInsuffisance.isChecked())
            score++;
        if(toggleAntecedent.isChecked())
            score++;
        if(toggleDiabete.isChecked())
            score++;


        Log.d("My_CLass", editCreatine.getText().toString());
        // An empty field adds nothing. The value must parse as a whole number; text such as "3.5"
        // makes parseInt throw. The test is strict, so "4" adds a point and "3" does not.
        if(!editCreatine.getText().toString().equals(""))
            if( Integer.parseInt(editCreatine.getText().toString()) >3 ){
                score++;
            }

        TextView textScore = (TextView) getActivity().findViewById(R.id.result_score);

        // For example, two checked toggles and a creatinine of 5 give 2 + 1 = 3, shown as "Score :
        // 3".
        String result = String.format("Score : %d", score);
        textScore.setText(result);


    }
}
