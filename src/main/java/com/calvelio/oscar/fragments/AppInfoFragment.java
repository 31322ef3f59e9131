package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.oscar.R;

/**
 * Classe qui gère le fragment pour afficher les infos de l'app
 * */
public class AppInfoFragment extends Fragment  { 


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
		View rootView = contentInflater.inflate(R.layout.appinfo_fragment, viewsContainer, false);

		return rootView ;
	}

	// onStart
	/**
	 * Surcharge de la méthode parent 
	 *  On affiche le texte d'information avec les liens actifs
	 */
	@Override
	public void onStart() {

		super.onStart() ;


		TextView infoText ; 
		Spanned str ; 

		// The view is found through the activity, so it exists only once the fragment view is
		// attached, as it is by onStart.
		infoText = (TextView) getActivity().findViewById(R.id.text_info) ;


		// The HTML is converted into styled spans, and the text is rebuilt on every start.
		str = Html.fromHtml("<p style = 'font: 16px thonburi; text-align: justify; color:#FFFFFF;'>Nous vous remercions d'avoir téléchargé l'application Oscar.</p></br></br>" +
				"<p>Retrouvez tous les scores dans le guide des Outils de Synthèse Clinique en Anesthésie Réanimation en le demandant auprès de votre Délégué(e) Hospitalier.</p>" +

				" <p style='font: 12px thonburi; color:#FFFFFF;'></br>L'application Android Oscar est éditée par Editions Exemple au capital de 50 000 €.</p>" +
				"<ul style='font: 12px thonburi; color:#FFFFFF;'>"+
				"- RCS : 000 000 000 (Exempleville)<br></br>" +
				"- Siège social : 1, rue de l'Exemple, 00000 Exempleville<br></br>" +
				"- Représentant légal : Jean Dupont<br></br>" +
				"</ul>"+
				"<p style='font: 12px thonburi; color:#FFFFFF;'>L'application Android a été réalisée par Studio Exemple.</p>"); 

		infoText.setText(str); 
		// Linkify runs on the text already set, so it must come after setText. ALL turns web
		// addresses, emails, phone numbers and map addresses into link spans.
		Linkify.addLinks(infoText, Linkify.ALL) ;
		// Without this movement method the links are drawn, but tapping them does nothing.
		infoText.setMovementMethod(LinkMovementMethod.getInstance()); 

		
	}

}
