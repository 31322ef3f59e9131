package com.calvelio.oscar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelio.oscar.R;
import com.calvelio.oscar.objet.ReponseMultiple;

import java.util.List;

/**
 * Adapter that shows each ReponseMultiple of the list as one item_choice row with only its title.
 * The list is kept by reference, so later changes to it show on the next redraw.
 */
public class ChoiceAdapter extends BaseAdapter {

	//*** VARIABLES D'INSTANCES ***//

	LayoutInflater inflater;
	List<ReponseMultiple> listChoice;


	//*** METHODES STANDARDS ***//

	// Constructeurs Standard
	public ChoiceAdapter (Context context, List<ReponseMultiple> list)
	{
		inflater = LayoutInflater.from(context) ;
		listChoice = list ; 
	}



	// getCount()
	/**
	 * Retour le nombre d'élément dans listChoice
	 * */ 
	@Override
	public int getCount() {

		return listChoice.size(); 
	}


	// getItem()
	@Override
	public Object getItem(int position) {

		return listChoice.get(position); 
	}


	// getItemId()
	@Override
	public long getItemId(int position) {

		// The id is just the position, so it follows the list order and identifies no item once
		// the list changes.
		return position; 
	}


	// getView()
	/**
	 *   Méthode de la superclasse BaseAdapter 
	 *   Défini la façon dont les cellules vont être affichées dans getView de listView
	 * ContentView cellule = format cellule de notre choix (voir item_choice dans layout cf Resource layout) 
	 * @param position de la cellule dans la listView
	 * @param convertView Pour recycler une vue (important) 
	 * @param parent
	 * @return la cellule que nous avons recyclé
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Si la cellule est à blanc
		if (convertView == null) {

			// A holder is made only for a fresh row. Recycled rows reuse the holder kept in their
			// tag, so findViewById runs once per row, not once per display.
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_choice, null);

			holder.titleChoice = (TextView)convertView.findViewById(R.id.title_choice) ;

			// Stock la cellule dans le tag
			convertView.setTag(holder);
		}
		else { 

			// On charge la cellule du tag
			holder = (ViewHolder) convertView.getTag();
		}

		// Mettre toutes les valeurs des champs graphiques à afficher 

		holder.titleChoice.setText(listChoice.get(position).getTitleReponse()); 


		// Retourne la cellule à afficher 
		return convertView;

	}




	//*** CLASSES INTERNES ***//

	// ViewHolder
	private class ViewHolder{

		//Mettre tous les champs graphiques qui peuvent changer en fonction de la listView 

		TextView titleChoice ; 
	}

}
