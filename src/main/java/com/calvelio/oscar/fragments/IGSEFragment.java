/*
 * Runs a severity-score form: fifteen answer fields each open one shared pick list, and the points
 * of the picked answers are added into a displayed total. onStart builds, for each criterion, a
 * list of answers that pair a points value from an integer resource with a title from a string
 * resource, and it registers this fragment as the listener of every field and of the list. A tap
 * on a field binds that criterion's answers to the list, shows the list panel, and records the
 * field's id in typeTextSelect. A tap on a row then uses that id to choose the list and the score
 * field, writes the answer title into the field, stores its points, hides the panel and calls
 * calculScore. So onStart must run before any tap, and onClick must run before onItemClick.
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

/**
 * Serves as the click listener for all fifteen fields and as the item listener for the one choice
 * list, so both callbacks must work out which criterion is in play from their own state.
 */
public class IGSEFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Points of the answer last picked for each criterion, one field per criterion. A new pick
     * overwrites the field, so choosing again for the same criterion never counts twice;
     * calculScore adds all fifteen.
     */
    int scoreFrequence;
    int scorePas;
    int scoreGlasgow;
    int scoreNa;
    int scoreAge;
    int scoreMaladie;
    int scoreTemperature;
    int scoreDiurese;
    int scoreBicarbonate;
    int scoreUree;
    int scorePf;
    int scoreGb;
    int scoreKaliemie;
    int scoreBilirubine;
    int scoreAdmission;

    /**
     * Answer lists, one per criterion, rebuilt on every onStart. onItemClick indexes a list with
     * the clicked row position, so each list's insertion order must be the order in which
     * ChoiceAdapter shows its rows.
     */
    List<ReponseMultiple> arrayFrequence;
    List<ReponseMultiple> arrayPas;
    List<ReponseMultiple> arrayGlasgow;
    List<ReponseMultiple> arrayNa;
    List<ReponseMultiple> arrayAge;
    List<ReponseMultiple> arrayMaladie;
    List<ReponseMultiple> arrayTemperature;
    List<ReponseMultiple> arrayDiurese;
    List<ReponseMultiple> arrayBicarbonate;
    List<ReponseMultiple> arrayUree;
    List<ReponseMultiple> arrayPf;
    List<ReponseMultiple> arrayGb;
    List<ReponseMultiple> arrayKaliemie;
    List<ReponseMultiple> arrayBilirubine;
    List<ReponseMultiple> arrayAdmission;

    /**
     * R.id of the field whose answers the list shows now, set by onClick and read by onItemClick.
     * It keeps its value after a pick, and before the first field tap it holds the default 0,
     * which matches no branch in onItemClick, so a row tap then changes no score.
     */
    int typeTextSelect;

    /**
     * Sets up state only; views and answer lists wait for onCreateView and onStart, since they
     * need the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), so the points stay with the choices that
        // the fields show again.
        setRetainInstance(true);
        // Every score starts at 0 when the fragment is created, and a criterion left unpicked adds
        // nothing. A later start keeps them, as the fields keep the answers they show.
        scoreFrequence = 0;
        scorePas = 0;
        scoreGlasgow = 0;
        scoreNa = 0;
        scoreAge = 0;
        scoreMaladie = 0;
        scoreTemperature = 0;
        scoreDiurese = 0;
        scoreBicarbonate = 0;
        scoreUree = 0;
        scorePf = 0;
        scoreGb = 0;
        scoreKaliemie = 0;
        scoreBilirubine = 0;
        scoreAdmission = 0;
    }

    /**
     * Inflates the form without attaching it (false), because the fragment manager adds the
     * returned view to the container itself; attaching here too would insert it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.igse_fragment, container, false);
    }

    /**
     * Wires the form each time the fragment starts. Views are found through the activity rather
     * than the fragment's own view, which works because the fragment view is attached by now, and
     * it needs every id here to be unique within the whole activity. Listeners and lists are set
     * again on each start, so after a retained-instance recreation they bind to the new views,
     * while the score fields keep their values.
     */
    @Override
    public void onStart() {
        super.onStart();

        EditText editFrequence = (EditText) getActivity().findViewById(R.id.edit_igse_frequence);
        EditText editPas = (EditText) getActivity().findViewById(R.id.edit_igse_pas);
        EditText editGlasgow = (EditText) getActivity().findViewById(R.id.edit_igse_glasgow);
        EditText editNa = (EditText) getActivity().findViewById(R.id.edit_igse_na);
        EditText editAge = (EditText) getActivity().findViewById(R.id.edit_igse_age);
        EditText editMaladie = (EditText) getActivity().findViewById(R.id.edit_igse_maladie);
        EditText editTemperature = (EditText) getActivity().findViewById(R.id.edit_igse_temperature);
        EditText editDiurese = (EditText) getActivity().findViewById(R.id.edit_igse_diurese);
        EditText editBicarbonate = (EditText) getActivity().findViewById(R.id.edit_igse_bicarbonates);
        EditText editUree = (EditText) getActivity().findViewById(R.id.edit_igse_uree);
        EditText editPf = (EditText) getActivity().findViewById(R.id.edit_igse_pf);
        EditText editGb = (EditText) getActivity().findViewById(R.id.edit_igse_gb);
        EditText editKaliemie = (EditText) getActivity().findViewById(R.id.edit_igse_kaliemie);
        EditText editBilirubine = (EditText) getActivity().findViewById(R.id.edit_igse_bilirubine);
        EditText editAdmission = (EditText) getActivity().findViewById(R.id.edit_igse_admission);

        // One ListView shared by every criterion; onClick swaps its adapter instead of each field
        // having its own list.
        ListView listView = (ListView) getActivity().findViewById(R.id.list_choice);

        editFrequence.setOnClickListener(this);
        editPas.setOnClickListener(this);
        editGlasgow.setOnClickListener(this);
        editNa.setOnClickListener(this);
        editAge.setOnClickListener(this);
        editMaladie.setOnClickListener(this);
        editTemperature.setOnClickListener(this);
        editDiurese.setOnClickListener(this);
        editBicarbonate.setOnClickListener(this);
        editUree.setOnClickListener(this);
        editPf.setOnClickListener(this);
        editGb.setOnClickListener(this);
        editKaliemie.setOnClickListener(this);
        editBilirubine.setOnClickListener(this);
        editAdmission.setOnClickListener(this);
        // A single item listener for all criteria, so onItemClick relies on typeTextSelect to know
        // which list a row position belongs to.
        listView.setOnItemClickListener(this);

        // Each answer pairs its points with its title; getText returns a CharSequence and toString
        // drops any styling so the title can be set as plain text into the field later.
        ReponseMultiple reponseFrequence1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_frequence1), getText(R.string.title_igse_frequence1).toString());
        ReponseMultiple reponseFrequence2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_frequence2), getText(R.string.title_igse_frequence2).toString());
        ReponseMultiple reponseFrequence3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_frequence3), getText(R.string.title_igse_frequence3).toString());
        ReponseMultiple reponseFrequence4 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_frequence4), getText(R.string.title_igse_frequence4).toString());
        ReponseMultiple reponseFrequence5 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_frequence5), getText(R.string.title_igse_frequence5).toString());

        // Five answers, in resource-suffix order 1 to 5; that order becomes the row order, so row
        // 0 maps to reponseFrequence1 and row 4 to reponseFrequence5.
        arrayFrequence = new ArrayList<>();
        arrayFrequence.add(reponseFrequence1);
        arrayFrequence.add(reponseFrequence2);
        arrayFrequence.add(reponseFrequence3);
        arrayFrequence.add(reponseFrequence4);
        arrayFrequence.add(reponseFrequence5);

        ReponseMultiple reponsePas1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pas1), getText(R.string.title_igse_pas1).toString());
        ReponseMultiple reponsePas2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pas2), getText(R.string.title_igse_pas2).toString());
        ReponseMultiple reponsePas3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pas3), getText(R.string.title_igse_pas3).toString());
        ReponseMultiple reponsePas4 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pas4), getText(R.string.title_igse_pas4).toString());

        // Four answers. As a traced example, tapping the pas field and then row 2 gives
        // arrayPas.get(2), which is reponsePas3, and its points go into scorePas.
        arrayPas = new ArrayList<>();
        arrayPas.add(reponsePas1);
        arrayPas.add(reponsePas2);
        arrayPas.add(reponsePas3);
        arrayPas.add(reponsePas4);

        ReponseMultiple reponseGlasgow1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_glasgow1), getText(R.string.title_igse_glasgow1).toString());
        ReponseMultiple reponseGlasgow2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_glasgow2), getText(R.string.title_igse_glasgow2).toString());
        ReponseMultiple reponseGlasgow3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_glasgow3), getText(R.string.title_igse_glasgow3).toString());
        ReponseMultiple reponseGlasgow4 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_glasgow4), getText(R.string.title_igse_glasgow4).toString());
        ReponseMultiple reponseGlasgow5 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_glasgow5), getText(R.string.title_igse_glasgow5).toString());

        // Five answers, so valid row positions for this criterion run from 0 to 4.
        arrayGlasgow = new ArrayList<>();
        arrayGlasgow.add(reponseGlasgow1);
        arrayGlasgow.add(reponseGlasgow2);
        arrayGlasgow.add(reponseGlasgow3);
        arrayGlasgow.add(reponseGlasgow4);
        arrayGlasgow.add(reponseGlasgow5);

        ReponseMultiple reponseNa1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_na1), getText(R.string.title_igse_na1).toString());
        ReponseMultiple reponseNa2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_na2), getText(R.string.title_igse_na2).toString());
        ReponseMultiple reponseNa3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_na3), getText(R.string.title_igse_na3).toString());

        // Three answers; the list built here is the same object later handed to ChoiceAdapter,
        // which keeps row positions and list indexes in step.
        arrayNa = new ArrayList<>();
        arrayNa.add(reponseNa1);
        arrayNa.add(reponseNa2);
        arrayNa.add(reponseNa3);

        ReponseMultiple reponseAge1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age1), getText(R.string.title_igse_age1).toString());
        ReponseMultiple reponseAge2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age2), getText(R.string.title_igse_age2).toString());
        ReponseMultiple reponseAge3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age3), getText(R.string.title_igse_age3).toString());
        ReponseMultiple reponseAge4 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age4), getText(R.string.title_igse_age4).toString());
        ReponseMultiple reponseAge5 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age5), getText(R.string.title_igse_age5).toString());
        ReponseMultiple reponseAge6 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_age6), getText(R.string.title_igse_age6).toString());

        // Six answers, the longest list here, so positions 0 to 5 are valid while this criterion
        // is selected.
        arrayAge = new ArrayList<>();
        arrayAge.add(reponseAge1);
        arrayAge.add(reponseAge2);
        arrayAge.add(reponseAge3);
        arrayAge.add(reponseAge4);
        arrayAge.add(reponseAge5);
        arrayAge.add(reponseAge6);

        ReponseMultiple reponseMaladie1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_maladie1), getText(R.string.title_igse_maladie1).toString());
        ReponseMultiple reponseMaladie2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_maladie2), getText(R.string.title_igse_maladie2).toString());
        ReponseMultiple reponseMaladie3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_maladie3), getText(R.string.title_igse_maladie3).toString());
        ReponseMultiple reponseMaladie4 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_maladie4), getText(R.string.title_igse_maladie4).toString());

        // Four answers, added in the same suffix order as the resources they come from.
        arrayMaladie = new ArrayList<>();
        arrayMaladie.add(reponseMaladie1);
        arrayMaladie.add(reponseMaladie2);
        arrayMaladie.add(reponseMaladie3);
        arrayMaladie.add(reponseMaladie4);

        ReponseMultiple reponseTemperature1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_temperature1), getText(R.string.title_igse_temperature1).toString());
        ReponseMultiple reponseTemperature2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_temperature2), getText(R.string.title_igse_temperature2).toString());

        // Only two answers, so a pick for this criterion is one of positions 0 or 1.
        arrayTemperature = new ArrayList<>();
        arrayTemperature.add(reponseTemperature1);
        arrayTemperature.add(reponseTemperature2);

        ReponseMultiple reponseDiurese1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_diurese1), getText(R.string.title_igse_diurese1).toString());
        ReponseMultiple reponseDiurese2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_diurese2), getText(R.string.title_igse_diurese2).toString());
        ReponseMultiple reponseDiurese3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_diurese3), getText(R.string.title_igse_diurese3).toString());

        // Three answers; reordering these add calls would change which points a given row gives
        // without changing the titles the code reads from the same entry.
        arrayDiurese = new ArrayList<>();
        arrayDiurese.add(reponseDiurese1);
        arrayDiurese.add(reponseDiurese2);
        arrayDiurese.add(reponseDiurese3);

        // Resource names use the plural bicarbonates, and so does the field id that onClick and
        // onItemClick compare against, while the Java names stay singular.
        ReponseMultiple reponseBicarbonate1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bicarbonates1), getText(R.string.title_igse_bicarbonates1).toString());
        ReponseMultiple reponseBicarbonate2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bicarbonates2), getText(R.string.title_igse_bicarbonates2).toString());
        ReponseMultiple reponseBicarbonate3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bicarbonates3), getText(R.string.title_igse_bicarbonates3).toString());

        // Three answers, one per bicarbonates resource pair.
        arrayBicarbonate = new ArrayList<>();
        arrayBicarbonate.add(reponseBicarbonate1);
        arrayBicarbonate.add(reponseBicarbonate2);
        arrayBicarbonate.add(reponseBicarbonate3);

        ReponseMultiple reponseUree1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_uree1), getText(R.string.title_igse_uree1).toString());
        ReponseMultiple reponseUree2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_uree2), getText(R.string.title_igse_uree2).toString());
        ReponseMultiple reponseUree3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_uree3), getText(R.string.title_igse_uree3).toString());

        // Three answers for this criterion.
        arrayUree = new ArrayList<>();
        arrayUree.add(reponseUree1);
        arrayUree.add(reponseUree2);
        arrayUree.add(reponseUree3);

        ReponseMultiple reponsePf1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pf1), getText(R.string.title_igse_pf1).toString());
        ReponseMultiple reponsePf2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pf2), getText(R.string.title_igse_pf2).toString());
        ReponseMultiple reponsePf3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_pf3), getText(R.string.title_igse_pf3).toString());

        // Three answers for this criterion.
        arrayPf = new ArrayList<>();
        arrayPf.add(reponsePf1);
        arrayPf.add(reponsePf2);
        arrayPf.add(reponsePf3);

        ReponseMultiple reponseGb1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_gb1), getText(R.string.title_igse_gb1).toString());
        ReponseMultiple reponseGb2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_gb2), getText(R.string.title_igse_gb2).toString());
        ReponseMultiple reponseGb3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_gb3), getText(R.string.title_igse_gb3).toString());

        // Three answers for this criterion.
        arrayGb = new ArrayList<>();
        arrayGb.add(reponseGb1);
        arrayGb.add(reponseGb2);
        arrayGb.add(reponseGb3);

        ReponseMultiple reponseKaliemie1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_kaliemie1), getText(R.string.title_igse_kaliemie1).toString());
        ReponseMultiple reponseKaliemie2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_kaliemie2), getText(R.string.title_igse_kaliemie2).toString());
        ReponseMultiple reponseKaliemie3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_kaliemie3), getText(R.string.title_igse_kaliemie3).toString());

        // Three answers for this criterion.
        arrayKaliemie = new ArrayList<>();
        arrayKaliemie.add(reponseKaliemie1);
        arrayKaliemie.add(reponseKaliemie2);
        arrayKaliemie.add(reponseKaliemie3);

        ReponseMultiple reponseBilirubine1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bilirubine1), getText(R.string.title_igse_bilirubine1).toString());
        ReponseMultiple reponseBilirubine2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bilirubine2), getText(R.string.title_igse_bilirubine2).toString());
        ReponseMultiple reponseBilirubine3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_bilirubine3), getText(R.string.title_igse_bilirubine3).toString());

        // Three answers for this criterion.
        arrayBilirubine = new ArrayList<>();
        arrayBilirubine.add(reponseBilirubine1);
        arrayBilirubine.add(reponseBilirubine2);
        arrayBilirubine.add(reponseBilirubine3);

        ReponseMultiple reponseAdmission1 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_admission1), getText(R.string.title_igse_admission1).toString());
        ReponseMultiple reponseAdmission2 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_admission2), getText(R.string.title_igse_admission2).toString());
        ReponseMultiple reponseAdmission3 = new ReponseMultiple(getResources().getInteger(R.integer.points_igse_admission3), getText(R.string.title_igse_admission3).toString());

        // Three answers; this is the last list built, and all fifteen must exist before onClick
        // binds any of them.
        arrayAdmission = new ArrayList<>();
        arrayAdmission.add(reponseAdmission1);
        arrayAdmission.add(reponseAdmission2);
        arrayAdmission.add(reponseAdmission3);
    }

    /**
     * Looks up all fifteen fields again on each click and compares the clicked view by reference,
     * so only the branch for that exact field runs and any other view falls through doing nothing.
     */
    @Override
    public void onClick(View v) {
        EditText editFrequence = (EditText) getActivity().findViewById(R.id.edit_igse_frequence);
        EditText editPas = (EditText) getActivity().findViewById(R.id.edit_igse_pas);
        EditText editGlasgow = (EditText) getActivity().findViewById(R.id.edit_igse_glasgow);
        EditText editNa = (EditText) getActivity().findViewById(R.id.edit_igse_na);
        EditText editAge = (EditText) getActivity().findViewById(R.id.edit_igse_age);
        EditText editMaladie = (EditText) getActivity().findViewById(R.id.edit_igse_maladie);
        EditText editTemperature = (EditText) getActivity().findViewById(R.id.edit_igse_temperature);
        EditText editDiurese = (EditText) getActivity().findViewById(R.id.edit_igse_diurese);
        EditText editBicarbonate = (EditText) getActivity().findViewById(R.id.edit_igse_bicarbonates);
        EditText editUree = (EditText) getActivity().findViewById(R.id.edit_igse_uree);
        EditText editPf = (EditText) getActivity().findViewById(R.id.edit_igse_pf);
        EditText editGb = (EditText) getActivity().findViewById(R.id.edit_igse_gb);
        EditText editKaliemie = (EditText) getActivity().findViewById(R.id.edit_igse_kaliemie);
        EditText editBilirubine = (EditText) getActivity().findViewById(R.id.edit_igse_bilirubine);
        EditText editAdmission = (EditText) getActivity().findViewById(R.id.edit_igse_admission);
        // The panel that wraps the shared list; this cast requires list_layout to be a
        // RelativeLayout in the inflated layout, or the click throws ClassCastException.
        RelativeLayout linearChoice = (RelativeLayout) getActivity().findViewById(R.id.list_layout);
        ListView listView = (ListView) getActivity().findViewById(R.id.list_choice);

        // Each branch follows the same three steps: build a new adapter over that criterion's
        // answers, show the panel, and record the field id. For a tap on the Glasgow field, the
        // list then shows the five Glasgow answers and typeTextSelect becomes
        // R.id.edit_igse_glasgow.
        if (v == editFrequence) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayFrequence);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            // Recording the id is what lets onItemClick pick arrayFrequence for the row tapped
            // next; without it the row would be scored against the previous criterion.
            typeTextSelect = R.id.edit_igse_frequence;
        } else if (v == editPas) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayPas);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_pas;
        } else if (v == editGlasgow) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayGlasgow);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_glasgow;
        } else if (v == editNa) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayNa);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_na;
        } else if (v == editAge) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayAge);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_age;
        } else if (v == editMaladie) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayMaladie);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_maladie;
        } else if (v == editTemperature) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayTemperature);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_temperature;
        } else if (v == editDiurese) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayDiurese);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_diurese;
        } else if (v == editBicarbonate) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayBicarbonate);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_bicarbonates;
        } else if (v == editUree) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayUree);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_uree;
        } else if (v == editPf) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayPf);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_pf;
        } else if (v == editGb) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayGb);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_gb;
        } else if (v == editKaliemie) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayKaliemie);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_kaliemie;
        } else if (v == editBilirubine) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayBilirubine);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_bilirubine;
        } else if (v == editAdmission) {
            ChoiceAdapter adapterChoice = new ChoiceAdapter(getActivity(), arrayAdmission);
            listView.setAdapter(adapterChoice);
            linearChoice.setVisibility(View.VISIBLE);
            typeTextSelect = R.id.edit_igse_admission;
        }
    }

    /**
     * Routes a row tap to the criterion recorded by onClick. The position indexes the list of that
     * criterion, which stays within range because the adapter was built from that same list. The
     * branch overwrites the field text and its score; then, whatever branch ran, the panel is
     * hidden and the total recomputed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // If an answer worth, say, 7 points replaces one worth 2 in this field, scoreFrequence
        // goes from 2 to 7 and the total rises by 5, since the old value is replaced, not added
        // to.
        if (typeTextSelect == R.id.edit_igse_frequence) {
            EditText editFrequence = (EditText) getActivity().findViewById(R.id.edit_igse_frequence);
            // The field shows the chosen title, which is all that shows the user's earlier choice
            // once the panel is hidden.
            editFrequence.setText(arrayFrequence.get(position).getTitleReponse());
            scoreFrequence = arrayFrequence.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_pas) {
            EditText editPas = (EditText) getActivity().findViewById(R.id.edit_igse_pas);
            editPas.setText(arrayPas.get(position).getTitleReponse());
            scorePas = arrayPas.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_glasgow) {
            EditText editGlasgow = (EditText) getActivity().findViewById(R.id.edit_igse_glasgow);
            editGlasgow.setText(arrayGlasgow.get(position).getTitleReponse());
            scoreGlasgow = arrayGlasgow.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_na) {
            EditText editNa = (EditText) getActivity().findViewById(R.id.edit_igse_na);
            editNa.setText(arrayNa.get(position).getTitleReponse());
            scoreNa = arrayNa.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_age) {
            EditText editAge = (EditText) getActivity().findViewById(R.id.edit_igse_age);
            editAge.setText(arrayAge.get(position).getTitleReponse());
            scoreAge = arrayAge.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_maladie) {
            EditText editMaladie = (EditText) getActivity().findViewById(R.id.edit_igse_maladie);
            editMaladie.setText(arrayMaladie.get(position).getTitleReponse());
            scoreMaladie = arrayMaladie.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_temperature) {
            EditText editTemperature = (EditText) getActivity().findViewById(R.id.edit_igse_temperature);
            editTemperature.setText(arrayTemperature.get(position).getTitleReponse());
            scoreTemperature = arrayTemperature.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_diurese) {
            EditText editDiurese = (EditText) getActivity().findViewById(R.id.edit_igse_diurese);
            editDiurese.setText(arrayDiurese.get(position).getTitleReponse());
            scoreDiurese = arrayDiurese.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_bicarbonates) {
            // The id compared here must match the one onClick stores for this field,
            // edit_igse_bicarbonates, or a pick for this criterion would match no branch.
            EditText editBicarbonate = (EditText) getActivity().findViewById(R.id.edit_igse_bicarbonates);
            editBicarbonate.setText(arrayBicarbonate.get(position).getTitleReponse());
            scoreBicarbonate = arrayBicarbonate.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_uree) {
            EditText editUree = (EditText) getActivity().findViewById(R.id.edit_igse_uree);
            editUree.setText(arrayUree.get(position).getTitleReponse());
            scoreUree = arrayUree.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_pf) {
            EditText editPf = (EditText) getActivity().findViewById(R.id.edit_igse_pf);
            editPf.setText(arrayPf.get(position).getTitleReponse());
            scorePf = arrayPf.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_gb) {
            EditText editGb = (EditText) getActivity().findViewById(R.id.edit_igse_gb);
            editGb.setText(arrayGb.get(position).getTitleReponse());
            scoreGb = arrayGb.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_kaliemie) {
            EditText editKaliemie = (EditText) getActivity().findViewById(R.id.edit_igse_kaliemie);
            editKaliemie.setText(arrayKaliemie.get(position).getTitleReponse());
            scoreKaliemie = arrayKaliemie.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_bilirubine) {
            EditText editBilirubine = (EditText) getActivity().findViewById(R.id.edit_igse_bilirubine);
            editBilirubine.setText(arrayBilirubine.get(position).getTitleReponse());
            scoreBilirubine = arrayBilirubine.get(position).getNbPoints();
        } else if (typeTextSelect == R.id.edit_igse_admission) {
            // The last criterion; a typeTextSelect that matches none of these ids skips every
            // branch but still reaches the hiding and recalculation below.
            EditText editAdmission = (EditText) getActivity().findViewById(R.id.edit_igse_admission);
            editAdmission.setText(arrayAdmission.get(position).getTitleReponse());
            scoreAdmission = arrayAdmission.get(position).getNbPoints();
        }

        // Runs after any branch, so the panel closes on every row tap.
        RelativeLayout linearLayoutSelect = (RelativeLayout) getActivity().findViewById(R.id.list_layout);
        // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE, so the rest of
        // the form does not shift when it closes.
        linearLayoutSelect.setVisibility(View.INVISIBLE);

        // Recomputed on each pick, so the shown total always matches the current score fields.
        calculScore();
    }

    /**
     * Public, and reads only the fifteen score fields, so any caller gets the same total that the
     * last pick produced. A criterion never picked adds its starting 0.
     */
    public void calculScore() {
        TextView textScore = (TextView) getActivity().findViewById(R.id.result_score);

        // Plain sum of the criterion points; with only two picks worth, say, 12 and 5, and nothing
        // else chosen, score is 17.
        int score = scoreFrequence + scorePas + scoreGlasgow + scoreNa + scoreAge + scoreMaladie + scoreTemperature + scoreDiurese + scoreBicarbonate + scoreUree + scorePf + scoreGb + scoreKaliemie + scoreBilirubine + scoreAdmission;

        // Formatted with the default locale, so the digits follow the device's number format; for
        // that sum it gives "Score : 17".
        String result = String.format("Score : %d", score);

        // Writes into the activity-wide result_score view, replacing the previous total rather
        // than appending to it.
        textScore.setText(result);
    }
}
