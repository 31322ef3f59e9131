/*
 * Builds a three-part score from three text fields. Tapping a field fills the shared pick list
 * with that part's answers and shows it. Choosing a row writes the answer's title into the field,
 * stores its points, hides the list and shows the sum of the three stored points. typeTextSelect
 * carries which field opened the list from onClick to onItemClick. The answer lists are rebuilt in
 * onStart from integer and string resources, and every view is looked up through the activity on
 * each call instead of being kept in fields.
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

public class GlasgowFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * View id of the field that last opened the pick list. It stays 0 until a field is tapped, so
     * a row click before that matches no branch and only hides the list and redraws the score.
     */
    int typeTextSelect;
    /**
     * Answer lists for each part. Their order is the row order in the pick list, which onItemClick
     * uses as an index.
     */
    List<ReponseMultiple> arrayYeux;
    List<ReponseMultiple> arrayVerbale;
    List<ReponseMultiple> arrayMotrice;


    /**
     * Points of the answer currently chosen for each part. A part that has not been chosen counts
     * as 0 in the sum.
     */
    int scoreYeux;
    int scoreVerbale;
    int scoreMotrice;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), so the points stay with the choices that
        // the fields show again.
        setRetainInstance(true);
        // Reset once, when the fragment is created: a later start keeps the points of the answers
        // that the fields still show.
        scoreYeux = scoreVerbale = scoreMotrice = 0;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.glasgow_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The views are found through the activity's hierarchy, so they can only be found once
        // this fragment's layout has been attached, which is the case by onStart.
        EditText editYeux = (EditText) getActivity().findViewById(R.id.edit_glasgow_yeux);
        EditText editVerbale = (EditText) getActivity().findViewById(R.id.edit_glasgow_verbale);
        EditText editMotrice = (EditText) getActivity().findViewById(R.id.edit_glasgow_motrice);
        ListView listView = (ListView)getActivity().findViewById(R.id.list_choice);

        // Listeners are set again on each start, and each call replaces the one set before.
        editYeux.setOnClickListener(this);
        editVerbale.setOnClickListener(this);
        editMotrice.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // Each answer pairs its points from an integer resource with its title from a string
        // resource. The order of the add calls below fixes the row positions.
        ReponseMultiple reponseYeux1 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_yeux1) ,getText(R.string.title_glasgow_yeux1).toString());
        ReponseMultiple reponseYeux2 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_yeux2) ,getText(R.string.title_glasgow_yeux2).toString());
        ReponseMultiple reponseYeux3 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_yeux3) ,getText(R.string.title_glasgow_yeux3).toString());
        ReponseMultiple reponseYeux4 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_yeux4) ,getText(R.string.title_glasgow_yeux4).toString());
        // A fresh list is built on each start. The points already stored in the score fields are
        // kept, since they are plain ints.
        arrayYeux = new ArrayList<>();
        arrayYeux.add(reponseYeux1);
        arrayYeux.add(reponseYeux2);
        arrayYeux.add(reponseYeux3);
        arrayYeux.add(reponseYeux4);

        ReponseMultiple reponseVerbale1 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_verbale1) ,getText(R.string.title_glasgow_verbale1).toString());
        ReponseMultiple reponseVerbale2 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_verbale2) ,getText(R.string.title_glasgow_verbale2).toString());
        ReponseMultiple reponseVerbale3 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_verbale3) ,getText(R.string.title_glasgow_verbale3).toString());
        ReponseMultiple reponseVerbale4 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_verbale4) ,getText(R.string.title_glasgow_verbale4).toString());
        ReponseMultiple reponseVerbale5 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_verbale5) ,getText(R.string.title_glasgow_verbale5).toString());
        arrayVerbale = new ArrayList<>();
        arrayVerbale.add(reponseVerbale1);
        arrayVerbale.add(reponseVerbale2);
        arrayVerbale.add(reponseVerbale3);
        arrayVerbale.add(reponseVerbale4);
        arrayVerbale.add(reponseVerbale5);

        ReponseMultiple reponseMotrice1 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice1) ,getText(R.string.title_glasgow_motrice1).toString());
        ReponseMultiple reponseMotrice2 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice2) ,getText(R.string.title_glasgow_motrice2).toString());
        ReponseMultiple reponseMotrice3 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice3) ,getText(R.string.title_glasgow_motrice3).toString());
        ReponseMultiple reponseMotrice4 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice4) ,getText(R.string.title_glasgow_motrice4).toString());
        ReponseMultiple reponseMotrice5 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice5) ,getText(R.string.title_glasgow_motrice5).toString());
        ReponseMultiple reponseMotrice6 = new ReponseMultiple(getResources().getInteger(R.integer.points_glasgow_motrice6) ,getText(R.string.title_glasgow_motrice6).toString());
        arrayMotrice = new ArrayList<>();
        arrayMotrice.add(reponseMotrice1);
        arrayMotrice.add(reponseMotrice2);
        arrayMotrice.add(reponseMotrice3);
        arrayMotrice.add(reponseMotrice4);
        arrayMotrice.add(reponseMotrice5);
        arrayMotrice.add(reponseMotrice6);

    }

    @Override
    public void onClick(View v) {
        EditText editYeux = (EditText) getActivity().findViewById(R.id.edit_glasgow_yeux);
        EditText editVerbale = (EditText) getActivity().findViewById(R.id.edit_glasgow_verbale);
        EditText editMotrice = (EditText) getActivity().findViewById(R.id.edit_glasgow_motrice);

        RelativeLayout linearChoice = (RelativeLayout)getActivity().findViewById(R.id.list_layout);
        ListView listView = (ListView)getActivity().findViewById(R.id.list_choice);



        // The clicked view is matched by identity against the fields just looked up.
        if(v == editYeux){
            // A new adapter is made on every tap, so the list only ever shows the rows of the part
            // whose field was tapped.
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayYeux);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);
            // Remembers which part the visible rows belong to, so a row position can later be read
            // from the matching list.
            typeTextSelect = R.id.edit_glasgow_yeux;
        }
        else if(v == editVerbale){
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayVerbale);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_glasgow_verbale;
        }
        else if(v == editMotrice){
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayMotrice);
            listView.setAdapter(adapterChoice);

            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_glasgow_motrice;
        }

    }




    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // position indexes the same list that onClick gave to the adapter for this field. For
        // example, tapping the motor field and then the third row reads arrayMotrice.get(2) for
        // both the title and the points.
        if(typeTextSelect == R.id.edit_glasgow_yeux) {
            EditText editYeux = (EditText) getActivity().findViewById(R.id.edit_glasgow_yeux);
            editYeux.setText(arrayYeux.get(position).getTitleReponse());
            scoreYeux = arrayYeux.get(position).getNbPoints();
        }
        else if(typeTextSelect == R.id.edit_glasgow_verbale){
            EditText editVerbale = (EditText) getActivity().findViewById(R.id.edit_glasgow_verbale);
            editVerbale.setText(arrayVerbale.get(position).getTitleReponse());
            scoreVerbale = arrayVerbale.get(position).getNbPoints();
        }
        else if(typeTextSelect == R.id.edit_glasgow_motrice){
            EditText editMotrice = (EditText) getActivity().findViewById(R.id.edit_glasgow_motrice);
            editMotrice.setText(arrayMotrice.get(position).getTitleReponse());
            scoreMotrice = arrayMotrice.get(position).getNbPoints();
        }


        // The list is hidden whichever branch ran, including when no field was selected.
        RelativeLayout linearChoice = (RelativeLayout)getActivity().findViewById(R.id.list_layout);
        linearChoice.setVisibility(View.INVISIBLE);

        // The total is recomputed after every choice, so it always reflects the answers the fields
        // show.
        calculScore();
    }

    public void calculScore(){

        TextView textScore = (TextView) getActivity().findViewById(R.id.result_score);

        // For example, if the eye answer gives 4 points, the motor answer gives 6 and no verbal
        // answer has been picked, the total is 4 + 0 + 6 = 10, shown as "Score : 10".
        int score = scoreYeux + scoreVerbale + scoreMotrice;


        String result = String.format("Score : %d", score);
        textScore.setText(result);
    }

}
