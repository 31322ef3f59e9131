/*
 * Lets the user pick one answer for each of five criteria and shows the sum of their points.
 * onStart builds a three-answer list for each criterion and wires the five text fields and the
 * shared choice list to this fragment. Tapping a field loads that criterion's answers into the
 * choice list, shows it, and records which field asked. Picking an answer writes its title into
 * that field, stores its points, hides the list and recomputes the total. The answer lists, the
 * remembered field id and the five per-criterion scores are the state these callbacks share.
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

public class PadssFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Answer lists for each criterion, each holding three entries in the order they are added in
     * onStart. They are null until onStart first runs and are replaced with new lists on every
     * onStart.
     */
    List<ReponseMultiple> arrayConstantes;
    List<ReponseMultiple> arrayDeambulation;
    List<ReponseMultiple> arrayNausee;
    List<ReponseMultiple> arrayDouleurs;
    List<ReponseMultiple> arraySaignement;
    /**
     * Resource id of the field whose answers the choice list currently shows. onClick sets it and
     * onItemClick reads it to route the picked position. As an int field it starts at 0, which
     * matches none of the ids, so an answer picked before any field was tapped changes no field or
     * score.
     */
    int typeTextSelect;

    /**
     * Points of the answer last picked for each criterion; a criterion with no answer yet counts
     * as 0 in the total.
     */
    int scoreConstantes;
    int scoreDeambulation;
    int scoreNausee;
    int scoreDouleurs;
    int scoreSaignement;
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), so the points stay with the choices that
        // the fields show again.
        setRetainInstance(true);

        // The scores are reset when the fragment is created. Returning to it after it was stopped
        // keeps them, as the fields keep the answers they show.
        scoreConstantes = 0;
        scoreDeambulation = 0;
        scoreNausee = 0;
        scoreDouleurs = 0;
        scoreSaignement = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,
                container,
                savedInstanceState);
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View myView = inflater.inflate(R.layout.padss_fragment,
                container,
                false);

        return myView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The views are looked up through the activity, so this relies on the fragment's layout
        // already being in the activity's hierarchy, which holds by onStart.
        final EditText editConstantes = getActivity().findViewById(R.id.edit_padss_constantes);
        final EditText editDeambulation = getActivity().findViewById(R.id.edit_padss_deambulation);
        final EditText editNausee = getActivity().findViewById(R.id.edit_padss_nausee);
        final EditText editDouleurs = getActivity().findViewById(R.id.edit_padss_douleurs);
        final EditText editSaignement = getActivity().findViewById(R.id.edit_padss_saignement);
        ListView listChoice = getActivity().findViewById(R.id.list_choice);

        // One click listener serves all five fields; onClick tells them apart by comparing the
        // clicked view.
        editConstantes.setOnClickListener(this);
        editDeambulation.setOnClickListener(this);
        editNausee.setOnClickListener(this);
        editDouleurs.setOnClickListener(this);
        editSaignement.setOnClickListener(this);
        listChoice.setOnItemClickListener(this);

        // Each answer pairs a point value and a title read from resources, so scores and labels
        // can be changed there without touching this code.
        ReponseMultiple reponseConstantes1 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_constantes1),
                getText(R.string.title_padss_constantes1).toString());
        ReponseMultiple reponseConstantes2 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_constantes2),
                getText(R.string.title_padss_constantes2).toString());
        ReponseMultiple reponseConstantes3 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_constantes3),
                getText(R.string.title_padss_constantes3).toString());

        // The order of the adds is the order the choice list shows and the order that positions
        // index in onItemClick.
        arrayConstantes = new ArrayList<>();
        arrayConstantes.add(reponseConstantes1);
        arrayConstantes.add(reponseConstantes2);
        arrayConstantes.add(reponseConstantes3);

        ReponseMultiple reponseDeambulation1 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_deambulation1),
                getText(R.string.title_padss_deambulation1).toString());
        ReponseMultiple reponseDeambulation2 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_deambulation2),
                getText(R.string.title_padss_deambulation2).toString());
        ReponseMultiple reponseDeambulation3 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_deambulation3),
                getText(R.string.title_padss_deambulation3).toString());

        arrayDeambulation = new ArrayList<>();
        arrayDeambulation.add(reponseDeambulation1);
        arrayDeambulation.add(reponseDeambulation2);
        arrayDeambulation.add(reponseDeambulation3);

        ReponseMultiple reponseNausee1 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_nausee1),
                getText(R.string.title_padss_nausee1).toString());
        ReponseMultiple reponseNausee2 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_nausee2),
                getText(R.string.title_padss_nausee2).toString());
        ReponseMultiple reponseNausee3 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_nausee3),
                getText(R.string.title_padss_nausee3).toString());

        arrayNausee = new ArrayList<>();
        arrayNausee.add(reponseNausee1);
        arrayNausee.add(reponseNausee2);
        arrayNausee.add(reponseNausee3);

        ReponseMultiple reponseDouleur1 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_douleurs1),
                getText(R.string.title_padss_douleurs1).toString());
        ReponseMultiple reponseDouleur2 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_douleurs2),
                getText(R.string.title_padss_douleurs2).toString());
        ReponseMultiple reponseDouleur3 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_douleurs3),
                getText(R.string.title_padss_douleurs3).toString());

        arrayDouleurs = new ArrayList<>();
        arrayDouleurs.add(reponseDouleur1);
        arrayDouleurs.add(reponseDouleur2);
        arrayDouleurs.add(reponseDouleur3);

        ReponseMultiple reponseSaignement1 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_saignement1),
                getText(R.string.title_padss_saignement1).toString());
        ReponseMultiple reponseSaignement2 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_saignement2),
                getText(R.string.title_padss_saignement2).toString());
        ReponseMultiple reponseSaignement3 = new ReponseMultiple(getResources().getInteger(R.integer.points_padss_saignement3),
                getText(R.string.title_padss_saignement3).toString());

        arraySaignement = new ArrayList<>();
        arraySaignement.add(reponseSaignement1);
        arraySaignement.add(reponseSaignement2);
        arraySaignement.add(reponseSaignement3);
    }

    /**
     * Shows the answers for the tapped field. The five fields share one choice list, so each tap
     * re-targets that list by swapping its adapter and recording the field id. A click from any
     * other view matches no branch and does nothing.
     */
    @Override
    public void onClick(View v) {
        final EditText editConstantes = getActivity().findViewById(R.id.edit_padss_constantes);
        final EditText editDeambulation = getActivity().findViewById(R.id.edit_padss_deambulation);
        final EditText editNausee = getActivity().findViewById(R.id.edit_padss_nausee);
        final EditText editDouleurs = getActivity().findViewById(R.id.edit_padss_douleurs);
        final EditText editSaignement = getActivity().findViewById(R.id.edit_padss_saignement);
        RelativeLayout linearChoice = getActivity().findViewById(R.id.list_layout);
        ListView listChoice = getActivity().findViewById(R.id.list_choice);

        if (v == editConstantes) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(),
                    arrayConstantes);
            listChoice.setAdapter(adapterChoice);
            // Shown here and hidden again only after an answer is picked in onItemClick.
            linearChoice.setVisibility(View.VISIBLE);

            // Remembered so the later item click knows which list and field the position refers
            // to.
            typeTextSelect = R.id.edit_padss_constantes;

        } else if (v == editDeambulation) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(),
                    arrayDeambulation);
            listChoice.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_padss_deambulation;

        } else if (v == editNausee) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(),
                    arrayNausee);
            listChoice.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_padss_nausee;

        } else if (v == editDouleurs) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(),
                    arrayDouleurs);
            listChoice.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_padss_douleurs;

        } else if (v == editSaignement) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(),
                    arraySaignement);
            listChoice.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);

            typeTextSelect = R.id.edit_padss_saignement;

        }
    }

    /**
     * Applies the picked answer: position indexes the list that onClick gave to the adapter, found
     * again through typeTextSelect. For example, after tapping the nausea field and picking the
     * second row, position 1 sets that field's text to the second nausea title and scoreNausee to
     * its points.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (typeTextSelect == R.id.edit_padss_constantes) {
            EditText editConstantes = getActivity().findViewById(R.id.edit_padss_constantes);
            editConstantes.setText(arrayConstantes.get(position).getTitleReponse());
            // The stored points are replaced, not added, so picking again for the same criterion
            // changes its points instead of counting it twice.
            scoreConstantes = arrayConstantes.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_padss_deambulation) {
            EditText editDeambulation = getActivity().findViewById(R.id.edit_padss_deambulation);
            editDeambulation.setText(arrayDeambulation.get(position).getTitleReponse());
            scoreDeambulation = arrayDeambulation.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_padss_nausee) {
            EditText editNausee = getActivity().findViewById(R.id.edit_padss_nausee);
            editNausee.setText(arrayNausee.get(position).getTitleReponse());
            scoreNausee = arrayNausee.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_padss_douleurs) {
            EditText editDouleur = getActivity().findViewById(R.id.edit_padss_douleurs);
            editDouleur.setText(arrayDouleurs.get(position).getTitleReponse());
            scoreDouleurs = arrayDouleurs.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_padss_saignement) {
            EditText editSaignement = getActivity().findViewById(R.id.edit_padss_saignement);
            editSaignement.setText(arraySaignement.get(position).getTitleReponse());
            scoreSaignement = arraySaignement.get(position).getNbPoints();
        }

        // INVISIBLE hides the list but keeps its space in the layout.
        RelativeLayout linearChoice = getActivity().findViewById(R.id.list_layout);
        linearChoice.setVisibility(View.INVISIBLE);

        // Recomputed after every pick, so the shown total follows the latest answers.
        calculScore();
    }

    /**
     * Sums the five stored scores and writes the total to the result text; criteria without an
     * answer add 0. For example, answers worth 2, 1, 0, 2 and 1 points give the text Score : 6.
     */
    public void calculScore() {
        TextView textScore = getActivity().findViewById(R.id.result_score);

        int score = scoreConstantes + scoreDeambulation + scoreNausee + scoreDouleurs + scoreSaignement;
        String scoreString = String.format("Score : %d",
                score);
        textScore.setText(scoreString);
    }

}
