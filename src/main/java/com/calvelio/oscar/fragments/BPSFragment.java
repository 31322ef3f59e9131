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
 * Classe qui gère le fragment pour afficher le calcul du score BPS
 * */
public class BPSFragment extends Fragment implements View.OnClickListener , AdapterView.OnItemClickListener{ 


	//*** VARIABLES D'INSTANCES ***//

	List <ReponseMultiple> arrayVisage ; 
	/**
	 * Each list holds the four choices of one criterion and is built in onStart. The index of a
	 * choice is the row position read back in onItemClick.
	 */
	List <ReponseMultiple> arrayTonus ; 
	List <ReponseMultiple> arrayRespirateur ;

	/**
	 * Points of the choice last picked for each criterion. A criterion not yet picked counts as 0.
	 */
	int scoreVisage ;
	int scoreTonus ; 
	int scoreRespirateur ; 
	/**
	 * Stays 0 until a field is first tapped, so an item click before that matches no branch and
	 * only hides the list and recomputes.
	 */
	int typeTextSelect; // Id de l'EditText dont la liste de choix est affichée



	//*** METHODES STANDARD ***//

	// onCreate
	/**
	 * Surcharge de la methode parent onCreate
	 * */
	@Override	
	public void onCreate(Bundle savedInstanceState) { 

		// On appelle la methode parent
		super.onCreate(savedInstanceState);
		// Kept when the activity is recreated (a rotation), so the points stay with the choices that
		// the fields show again.
		setRetainInstance(true);

		// Scores start at 0 once, when the fragment is created: a later start keeps them, as the
		// fields keep the choices they show.
		scoreRespirateur = 0 ; 
		scoreTonus = 0 ; 
		scoreVisage = 0 ; 

	} 



	// onCreateView
	/**
	 * Surcharge de la methode parent onCreateView
	 * 
	 * @param contentInflater Permet de créer la vue à partir du layout
	 * @param viewsContainer Container parent de la vue
	 * @param savedInstanceState
	 * @return View La vue racine du fragment
	 */
	@Override
	public View onCreateView(LayoutInflater contentInflater, ViewGroup viewsContainer, Bundle savedInstanceState)
	{
		super.onCreateView(contentInflater, viewsContainer, savedInstanceState);


		// Création du layout pour contenir les éléments à afficher
		View rootView = contentInflater.inflate(R.layout.fragment_bps, viewsContainer, false);

		return rootView ;
	}


	// onStart
	/**
	 * Surcharge de la méthode parent 
	 *  On branche les champs et la liste, puis on crée les choix possibles
	 */
	@Override
	public void onStart() {

		super.onStart() ;

		EditText editVisage ; 
		EditText editTonus ;
		EditText editRespi ;
		ListView listChoice ;

		editVisage = (EditText) getActivity().findViewById(R.id.edit_bps_visage) ;
		editTonus = (EditText) getActivity().findViewById(R.id.edit_bps_tonus) ;
		editRespi = (EditText) getActivity().findViewById(R.id.edit_bps_respirateur) ;
		listChoice = (ListView) getActivity().findViewById(R.id.list_choice) ;

		editVisage.setOnClickListener(this);
		editTonus.setOnClickListener(this);
		editRespi.setOnClickListener(this);
		// One shared list serves all three fields. Which criterion it shows is decided in onClick.
		listChoice.setOnItemClickListener(this) ;



		// Points and titles come from integer and string resources, so the scale can be changed
		// there without touching this code.
		ReponseMultiple reponseVisage1 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_visage1), getText(R.string.title_bps_visage1).toString()) ; 
		ReponseMultiple reponseVisage2 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_visage2), getText(R.string.title_bps_visage2).toString()) ;
		ReponseMultiple reponseVisage3 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_visage3),  getText(R.string.title_bps_visage3).toString()) ;
		ReponseMultiple reponseVisage4 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_visage4), getText(R.string.title_bps_visage4).toString()) ;


		// The order of the add calls sets the order of the rows and the position that onItemClick
		// maps back to a choice.
		arrayVisage = new ArrayList<ReponseMultiple> ();

		arrayVisage.add(reponseVisage1) ; 
		arrayVisage.add(reponseVisage2) ; 
		arrayVisage.add(reponseVisage3) ; 
		arrayVisage.add(reponseVisage4) ;


		ReponseMultiple reponseTonus1 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_tonus1), getText(R.string.title_bps_tonus1).toString()) ;
		ReponseMultiple reponseTonus2 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_tonus2), getText(R.string.title_bps_tonus2).toString()) ;
		ReponseMultiple reponseTonus3 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_tonus3), getText(R.string.title_bps_tonus3).toString()) ;
		ReponseMultiple reponseTonus4 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_tonus4), getText(R.string.title_bps_tonus4).toString()) ;

		arrayTonus = new ArrayList<ReponseMultiple > () ;
		arrayTonus.add(reponseTonus1) ; 
		arrayTonus.add(reponseTonus2) ; 
		arrayTonus.add(reponseTonus3) ;
		arrayTonus.add(reponseTonus4) ; 

		ReponseMultiple reponseRespirateur1 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_respirateur1), getText(R.string.title_bps_respirateur1).toString()) ;  
		ReponseMultiple reponseRespirateur2 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_respirateur2), getText(R.string.title_bps_respirateur2).toString()) ;
		ReponseMultiple reponseRespirateur3 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_respirateur3), getText(R.string.title_bps_respirateur3).toString()) ;
		ReponseMultiple reponseRespirateur4 = new ReponseMultiple (getResources().getInteger(R.integer.points_bps_respirateur4), getText(R.string.title_bps_respirateur4).toString()) ;

		arrayRespirateur = new ArrayList<ReponseMultiple > () ;
		arrayRespirateur.add(reponseRespirateur1) ; 
		arrayRespirateur.add(reponseRespirateur2) ;
		arrayRespirateur.add(reponseRespirateur3) ; 
		arrayRespirateur.add(reponseRespirateur4) ;
	}

	@Override
	public void onClick(View v)
	{	 	 

		ChoiceAdapter adapterChoice ; 

		EditText editVisage ; 
		EditText editTonus ;
		EditText editRespi ;
		RelativeLayout linearChoice ; 
		ListView listChoice ;

		editVisage = (EditText) getActivity().findViewById(R.id.edit_bps_visage) ;
		editTonus = (EditText) getActivity().findViewById(R.id.edit_bps_tonus) ;
		editRespi = (EditText) getActivity().findViewById(R.id.edit_bps_respirateur) ;
		linearChoice = (RelativeLayout) getActivity().findViewById(R.id.list_layout) ; 
		listChoice = (ListView) getActivity().findViewById(R.id.list_choice) ; 


		// The comparison is by reference, so it relies on findViewById returning the same view
		// object that was clicked.
		if (v == editVisage) {

			// A new adapter swaps the shared list to this criterion's choices. typeTextSelect
			// records which field the next pick fills.
			adapterChoice = new ChoiceAdapter(getActivity(), arrayVisage) ;
			listChoice.setAdapter(adapterChoice); 
			linearChoice.setVisibility(View.VISIBLE); 
			this.typeTextSelect = R.id.edit_bps_visage ; 

		}
		else if (v == editTonus) {

			adapterChoice = new ChoiceAdapter(getActivity(), arrayTonus) ;
			listChoice.setAdapter(adapterChoice); 
			linearChoice.setVisibility(View.VISIBLE); 
			this.typeTextSelect = R.id.edit_bps_tonus ; 
		}
		else if (v == editRespi) {

			adapterChoice = new ChoiceAdapter(getActivity(), arrayRespirateur) ;
			listChoice.setAdapter(adapterChoice); 
			linearChoice.setVisibility(View.VISIBLE); 
			this.typeTextSelect = R.id.edit_bps_respirateur ; 

		}

	}



	// OnItemClickListener
	/**
	 * Implementation de l'interface Android
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


		// The position matches this list because the adapter shown was built from the same list in
		// onClick.
		if (this.typeTextSelect == R.id.edit_bps_visage) {

			EditText editVisage = (EditText) getActivity().findViewById(R.id.edit_bps_visage) ;
			editVisage.setText(arrayVisage.get(position).getTitleReponse()) ;

			this.scoreVisage = arrayVisage.get(position).getNbPoints() ; 

		}
		else if (this.typeTextSelect == R.id.edit_bps_tonus) {

			EditText editTonus = (EditText) getActivity().findViewById(R.id.edit_bps_tonus) ;
			editTonus.setText(arrayTonus.get(position).getTitleReponse()) ;

			this.scoreTonus = arrayTonus.get(position).getNbPoints() ; 

		}
		else if (this.typeTextSelect == R.id.edit_bps_respirateur) {

			EditText editRespi = (EditText) getActivity().findViewById(R.id.edit_bps_respirateur) ;
			editRespi.setText(arrayRespirateur.get(position).getTitleReponse()) ;

			this.scoreRespirateur = arrayRespirateur.get(position).getNbPoints() ; 
		}

		//On retire la view des choix
		RelativeLayout hideLayout = (RelativeLayout) getActivity().findViewById(R.id.list_layout) ; 
		// INVISIBLE hides the choices but keeps their space in the layout, unlike GONE.
		hideLayout.setVisibility(View.INVISIBLE);

		// The total is recomputed after every pick from the three stored points.
		calculScore() ;
	}


	//*** AUTRES METHODES ***//

	public void calculScore() {

		TextView resultat = (TextView) getActivity().findViewById(R.id.result_score) ; 
		// For example, a face choice worth 2 and a tone choice worth 3, with no respirator pick
		// yet, shows "Score : 5".
		int score = scoreVisage + scoreTonus + scoreRespirateur ; 

		String texte = String.format("Score : %d", score);
		resultat.setText(texte);   
	}

}
