/*
 * Counts how many of eight yes/no toggles are checked and shows the count as a score. onStart
 * routes clicks on all eight toggles to this fragment. Each click recounts every toggle rather
 * than adjusting a running total, so the shown score matches the toggles' states after that click.
 */
package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvelio.oscar.R;

public class StopBangFragment extends Fragment implements View.OnClickListener {
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,
                container,
                savedInstanceState);
        // Inflated without attaching, since the fragment manager adds the view to the container.
        View myView = inflater.inflate(R.layout.stopbang_fragment,
                container,
                false);

        return myView;

    }

    @Override
    public void onStart() {
        super.onStart();

        // Found through the activity, so the fragment's layout must already be attached, which
        // holds by onStart.
        ToggleButton toggleSnoring = getActivity().findViewById(R.id.toggle_snoring);
        ToggleButton toggleTiredness = getActivity().findViewById(R.id.toggle_tiredness);
        ToggleButton toggleObserved = getActivity().findViewById(R.id.toggle_observed);
        ToggleButton togglePressure = getActivity().findViewById(R.id.toggle_pressure);
        ToggleButton toggleBMI = getActivity().findViewById(R.id.toggle_bmi);
        ToggleButton toggleAge = getActivity().findViewById(R.id.toggle_age);
        ToggleButton toggleNeck = getActivity().findViewById(R.id.toggle_neck);
        ToggleButton toggleGender = getActivity().findViewById(R.id.toggle_gender);

        // The same listener serves every toggle, and onClick does not check which one was clicked.
        toggleSnoring.setOnClickListener(this);
        toggleTiredness.setOnClickListener(this);
        toggleObserved.setOnClickListener(this);
        togglePressure.setOnClickListener(this);
        toggleBMI.setOnClickListener(this);
        toggleAge.setOnClickListener(this);
        toggleNeck.setOnClickListener(this);
        toggleGender.setOnClickListener(this);

    }

    /**
     * Reads all eight toggles again on each click, so the result runs from 0 with none checked to
     * 8 with all checked. For example, with only snoring, age and gender checked the text becomes
     * Score : 3.
     */
    @Override
    public void onClick(View view) {
        ToggleButton toggleSnoring = getActivity().findViewById(R.id.toggle_snoring);
        ToggleButton toggleTiredness = getActivity().findViewById(R.id.toggle_tiredness);
        ToggleButton toggleObserved = getActivity().findViewById(R.id.toggle_observed);
        ToggleButton togglePressure = getActivity().findViewById(R.id.toggle_pressure);
        ToggleButton toggleBMI = getActivity().findViewById(R.id.toggle_bmi);
        ToggleButton toggleAge = getActivity().findViewById(R.id.toggle_age);
        ToggleButton toggleNeck = getActivity().findViewById(R.id.toggle_neck);
        ToggleButton toggleGender = getActivity().findViewById(R.id.toggle_gender);


        // Starts at zero on each call, so earlier clicks never carry over into the count.
        int score = 0;

        if (toggleSnoring.isChecked()) {
            score++;
        }
        if (toggleTiredness.isChecked()) {
            score++;
        }
        if (toggleObserved.isChecked()) {
            score++;
        }
        if (togglePressure.isChecked()) {
            score++;
        }
        if (toggleBMI.isChecked()) {
            score++;
        }
        if (toggleAge.isChecked()) {
            score++;
        }
        if (toggleNeck.isChecked()) {
            score++;
        }
        if (toggleGender.isChecked()) {
            score++;
        }

        // The score text is written only here, after a click; onStart does not set it.
        TextView textScore = getActivity().findViewById(R.id.result_score);
        String scoreString = String.format("Score : %d",
                score);
        textScore.setText(scoreString);
    }
}
