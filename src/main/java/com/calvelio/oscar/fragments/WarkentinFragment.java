/*
 * Lets the user pick one of three answers for each of four fields and shows the sum of their
 * points. Tapping a field fills the shared list with that field's choices, shows the panel that
 * holds it and records which field it serves in typeTextSelect. Tapping a row writes its title
 * into that field, stores its points, hides the panel and recomputes the total. The views are
 * found through the activity, and onStart must run before any click, since it attaches the
 * listeners and builds the choice lists.
 */
package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelio.oscar.R;
import com.calvelio.oscar.adapter.ChoiceAdapter;
import com.calvelio.oscar.objet.ReponseMultiple;

import java.util.ArrayList;
import java.util.List;

public class WarkentinFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    // Id of the field whose choice list is currently shown
    int typeTextSelect;

    /**
     * Three choices per field, rebuilt in every onStart from integer and string resources.
     * onItemClick reads the row position back out of the same list that onClick handed to the
     * adapter.
     */
    List<ReponseMultiple> arrayThrombo;
    List<ReponseMultiple> arrayEvidence;
    List<ReponseMultiple> arrayOther;
    List<ReponseMultiple> arrayDay;

    /**
     * Points of the choice last picked in each field. calculScore adds all four, so a field never
     * filled counts as 0.
     */
    int scoreThrombo;
    int scoreEvidence;
    int scoreDay;
    int scoreOther;

    @Override
    public void onCreate(Bundle b){
        super.onCreate(b);
        // Kept when the activity is recreated (a rotation), so the points stay with the choices that
        // the fields show again.
        setRetainInstance(true);

        // Reset when the fragment is created, so that a field with no choice yet counts as 0 in
        // the total; a later start keeps the points of the choices the fields still show.
        scoreThrombo = 0;
        scoreEvidence = 0;
        scoreDay = 0;
        scoreOther = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_warkentin, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Looked up through the activity rather than the fragment's view, which works because this
        // fragment's view is part of the activity's layout by onStart.
        EditText editThrombo = (EditText)getActivity().findViewById(R.id.edit_warkentin_thrombo);
        EditText editEvidence = (EditText)getActivity().findViewById(R.id.edit_warkentin_evidence);
        EditText editDay = (EditText)getActivity().findViewById(R.id.edit_warkentin_days);
        EditText editOther = (EditText)getActivity().findViewById(R.id.edit_warkentin_other);
        // One list view serves all four fields; only its adapter changes between them.
        ListView listView = (ListView)getActivity().findViewById(R.id.list_choice);

        editThrombo.setOnClickListener(this);
        editEvidence.setOnClickListener(this);
        editDay.setOnClickListener(this);
        editOther.setOnClickListener(this);

        listView.setOnItemClickListener(this);

        // Each choice takes its points and title from resources, so changing a score means editing
        // the integer resource, not this code. The order of the adds fixes the row order that
        // onItemClick indexes.
        ReponseMultiple reponseThrombo1 = new ReponseMultiple(getResources().getInteger(R.integer.points_thrombo1), getText(R.string.title_thrombo1).toString());
        ReponseMultiple reponseThrombo2 = new ReponseMultiple(getResources().getInteger(R.integer.points_thrombo2), getText(R.string.title_thrombo2).toString());
        ReponseMultiple reponseThrombo3 = new ReponseMultiple(getResources().getInteger(R.integer.points_thrombo3), getText(R.string.title_thrombo3).toString());
        arrayThrombo = new ArrayList<ReponseMultiple>();
        arrayThrombo.add(reponseThrombo1);
        arrayThrombo.add(reponseThrombo2);
        arrayThrombo.add(reponseThrombo3);

        ReponseMultiple reponseEvidence1 = new ReponseMultiple(getResources().getInteger(R.integer.points_evidence1), getText(R.string.title_evidence1).toString());
        ReponseMultiple reponseEvidence2 = new ReponseMultiple(getResources().getInteger(R.integer.points_evidence2), getText(R.string.title_evidence2).toString());
        ReponseMultiple reponseEvidence3 = new ReponseMultiple(getResources().getInteger(R.integer.points_evidence3), getText(R.string.title_evidence3).toString());
        arrayEvidence = new ArrayList<ReponseMultiple>();
        arrayEvidence.add(reponseEvidence1);
        arrayEvidence.add(reponseEvidence2);
        arrayEvidence.add(reponseEvidence3);

        ReponseMultiple reponseDay1 = new ReponseMultiple(getResources().getInteger(R.integer.points_day1), getText(R.string.title_day1).toString());
        ReponseMultiple reponseDay2 = new ReponseMultiple(getResources().getInteger(R.integer.points_day2), getText(R.string.title_day2).toString());
        ReponseMultiple reponseDay3 = new ReponseMultiple(getResources().getInteger(R.integer.points_day3), getText(R.string.title_day3).toString());
        arrayDay = new ArrayList<ReponseMultiple>();
        arrayDay.add(reponseDay1);
        arrayDay.add(reponseDay2);
        arrayDay.add(reponseDay3);

        ReponseMultiple reponseOther1 = new ReponseMultiple(getResources().getInteger(R.integer.points_other1), getText(R.string.title_other1).toString());
        ReponseMultiple reponseOther2 = new ReponseMultiple(getResources().getInteger(R.integer.points_other2), getText(R.string.title_other2).toString());
        ReponseMultiple reponseOther3 = new ReponseMultiple(getResources().getInteger(R.integer.points_other3), getText(R.string.title_other3).toString());
        arrayOther = new ArrayList<ReponseMultiple>();
        arrayOther.add(reponseOther1);
        arrayOther.add(reponseOther2);
        arrayOther.add(reponseOther3);
    }

    @Override
    public void onClick(View v) {
        EditText editThrombo = (EditText)getActivity().findViewById(R.id.edit_warkentin_thrombo);
        EditText editEvidence = (EditText)getActivity().findViewById(R.id.edit_warkentin_evidence);
        EditText editDay = (EditText)getActivity().findViewById(R.id.edit_warkentin_days);
        EditText editOther = (EditText)getActivity().findViewById(R.id.edit_warkentin_other);
        // This panel holds the list. It is shown here and hidden again once a row is picked.
        RelativeLayout linearChoice = (RelativeLayout) getActivity().findViewById(R.id.list_layout);
        ListView listView = (ListView)getActivity().findViewById(R.id.list_choice);

        // Views are compared by identity against the fields just looked up. A click from any other
        // view leaves the list and typeTextSelect as they were.
        if(v == editThrombo) {
            // A new adapter on each click swaps the shared list's rows to this field's choices.
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayThrombo);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);

            // Remembered so that onItemClick knows which field and which list the tapped row
            // belongs to.
            typeTextSelect = R.id.edit_warkentin_thrombo;
        }
        else if(v == editEvidence) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayEvidence);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_warkentin_evidence;
        }
        else if(v == editDay) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayDay);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_warkentin_days;
        }
        else if(v == editOther) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayOther);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_warkentin_other;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // If no field has been tapped yet, none of these branches runs, yet the panel is still
        // hidden and the total redrawn.
        if(typeTextSelect == R.id.edit_warkentin_thrombo) {
            EditText editThrombo = (EditText) getActivity().findViewById(R.id.edit_warkentin_thrombo);
            editThrombo.setText(arrayThrombo.get(position).getTitleReponse());

            // Overwrites rather than adds, so picking again in the same field replaces its points
            // instead of counting them twice.
            scoreThrombo = arrayThrombo.get(position).getNbPoints();
        }
        else if(typeTextSelect == R.id.edit_warkentin_evidence) {
            EditText editEvidence = (EditText) getActivity().findViewById(R.id.edit_warkentin_evidence);
            editEvidence.setText(arrayEvidence.get(position).getTitleReponse());

            scoreEvidence = arrayEvidence.get(position).getNbPoints();
        }
        else if(typeTextSelect == R.id.edit_warkentin_days) {
            EditText editDay = (EditText) getActivity().findViewById(R.id.edit_warkentin_days);
            editDay.setText(arrayDay.get(position).getTitleReponse());

            scoreDay = arrayDay.get(position).getNbPoints();
        }
        else if(typeTextSelect == R.id.edit_warkentin_other) {
            EditText editOther = (EditText) getActivity().findViewById(R.id.edit_warkentin_other);
            editOther.setText(arrayOther.get(position).getTitleReponse());

            scoreOther = arrayOther.get(position).getNbPoints();
        }

        RelativeLayout linearChoice = (RelativeLayout) getActivity().findViewById(R.id.list_layout);
        // INVISIBLE hides the panel but keeps its place in the layout.
        linearChoice.setVisibility(View.INVISIBLE);

        calculScore();
    }

    public void calculScore() {
        // Called after every pick. It reads all four stored scores, so it shows the total of every
        // field, not just the one just changed.
        TextView textScore = (TextView) getActivity().findViewById(R.id.result_score);

        // For example, choices worth 2, 1, 0 and 3 points give 6, shown as "Score : 6".
        int score = scoreThrombo + scoreDay + scoreEvidence + scoreOther;
        // %d is formatted with the default locale.
        String result = String.format("Score : %d", score);

        textScore.setText(result);

    }
}
