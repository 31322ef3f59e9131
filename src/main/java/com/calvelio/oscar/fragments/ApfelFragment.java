package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvelio.oscar.R;

/**
 * Classe qui gère le fragment pour afficher le calcul du score Apfel
 * */
public class ApfelFragment extends Fragment implements View.OnClickListener { 


	//*** METHODES STANDARD ***//

	// onCreate
	/**
	 * Surcharge de la methode parent onCreate
	 * */
	@Override	
	public void onCreate(Bundle savedInstanceState) { 

		// On appelle la methode parent
		super.onCreate(savedInstanceState);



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
		View rootView = contentInflater.inflate(R.layout.apfel_fragment, viewsContainer, false);

		return rootView ;
	}


	// onStart
	/**
	 * Surcharge de la méthode parent 
	 *  On branche les boutons sur le calcul du score
	 */
	@Override
	public void onStart() {

		super.onStart() ;

		ToggleButton femme,non_fumeur,antecedent_nv,morphinique ;

		// Views are looked up in the whole activity rather than in rootView. If another view in
		// the activity has the same id, the first match is taken.
		femme = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_femme) ;
		non_fumeur = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_non_fumeur) ;
		antecedent_nv = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_antecedent) ;
		morphinique = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_morphinique) ;

		// All four toggles share this fragment as listener, so any change recomputes the whole
		// score.
		femme.setOnClickListener(this);
		non_fumeur.setOnClickListener(this);
		antecedent_nv.setOnClickListener(this); 
		morphinique.setOnClickListener(this); 
	}

	@Override
	public void onClick(View v)
	{	 	 

		// The score is rebuilt from the current state of the toggles on each click, one point per
		// checked criterion, so it ranges from 0 to 4. For example, woman and non-smoker checked
		// shows "Score : 2".
		int score = 0 ;
		ToggleButton femme,non_fumeur,antecedent_nv,morphinique ;

		femme = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_femme) ;
		non_fumeur = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_non_fumeur) ;
		antecedent_nv = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_antecedent) ;
		morphinique = (ToggleButton) getActivity().findViewById(R.id.toggle_apfel_morphinique) ;

		if (femme.isChecked()) {

			score++ ; 
		}

		if (non_fumeur.isChecked()) {

			score++ ; 
		}  
		if (antecedent_nv.isChecked()) {

			score++ ; 
		}

		if (morphinique.isChecked()) {

			score++ ; 
		}

		TextView resultat = (TextView) getActivity().findViewById(R.id.result_score) ; 
		String texte = String.format("Score : %d", score);
		resultat.setText(texte);   
	}

}
