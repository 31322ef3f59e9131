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
 * Classe qui gère le fragment pour afficher le calcul du score CHADS
 * */
public class ChadsFragment extends Fragment implements View.OnClickListener { 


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
		View rootView = contentInflater.inflate(R.layout.chads_fragment, viewsContainer, false);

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

		ToggleButton insuffisance,hypertension,age,diabete,antecedent ;

		// Views are looked up in the whole activity rather than in rootView. If another view has
		// the same id, the first match is taken.
		insuffisance = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_insuffisance) ;
		hypertension = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_hypertension) ;
		age = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_age) ;
		diabete = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_diabete) ;
		antecedent = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_antecedent) ;

		// All five toggles share this fragment as listener, so any change recomputes the whole
		// score.
		insuffisance.setOnClickListener(this);
		hypertension.setOnClickListener(this);
		age.setOnClickListener(this); 
		diabete.setOnClickListener(this); 
		antecedent.setOnClickListener(this); 
	}

	@Override
	public void onClick(View v)
	{	 	 

		// The score is rebuilt from the current toggle states on each click. The first four
		// criteria give 1 point each and the antecedent gives 2, so the range is 0 to 6.
		int score = 0 ;
		ToggleButton insuffisance,hypertension,age,diabete,antecedent ;

		insuffisance = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_insuffisance) ;
		hypertension = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_hypertension) ;
		age = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_age) ;
		diabete = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_diabete) ;
		antecedent = (ToggleButton) getActivity().findViewById(R.id.toggle_chads_antecedent) ;

		if (insuffisance.isChecked()) {

			score++ ; 
		}

		if (hypertension.isChecked()) {

			score++ ; 
		} 
		
		if (age.isChecked()) {

			score++ ; 
		}
		
		if (diabete.isChecked()) {

			score++ ; 
		}
		
		if (antecedent.isChecked()) {

			// Only this criterion counts double. For example, hypertension and antecedent checked
			// gives 1 + 2, shown as "Score : 3".
			score = score + 2 ; 
		}

		TextView resultat = (TextView) getActivity().findViewById(R.id.result_score) ; 
		String texte = String.format("Score : %d", score);
		resultat.setText(texte);   
	}

}
