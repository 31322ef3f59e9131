package com.calvelio.oscar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelio.oscar.R;
import com.calvelio.oscar.objet.NiveauRichemond;

import java.util.List;

/**
 * Adapter that shows each NiveauRichemond as one item_richemond row with its level and its text.
 * The list is kept by reference, so later changes to it show on the next redraw.
 */
public class RichemondAdapter extends BaseAdapter {

	//*** VARIABLES D'INSTANCES ***//

	LayoutInflater inflater;
	List<NiveauRichemond> listRichemond;


	//*** METHODES STANDARDS ***//

	// Constructeurs Standard
	public RichemondAdapter (Context context, List<NiveauRichemond> list)
	{
		inflater = LayoutInflater.from(context) ;
		listRichemond = list ; 
	}



	// getCount()
	/**
	 * Retour le nombre d'élément dans listRichemond
	 * */ 
	@Override
	public int getCount() {

		return listRichemond.size(); 
	}


	// getItem()
	@Override
	public Object getItem(int position) {

		return listRichemond.get(position); 
	}


	// getItemId()
	@Override
	public long getItemId(int position) {

		// The id is just the position, so it identifies no item once the list changes.
		return position; 
	}


	// getView()
	/**
	 *   Méthode de la superclasse BaseAdapter 
	 *   Défini la façon dont les cellules vont être affichées dans getView de listView
	 * ContentView cellule = format cellule de notre choix (voir item_richemond dans layout cf Resource layout) 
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

			// A holder is made only for a fresh row. Recycled rows carry theirs in the tag, so
			// both lookups run once per row.
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_richemond, null);

			holder.titleNiveau = (TextView)convertView.findViewById(R.id.niveau_richemond) ;
			holder.descriptionNiveau = (TextView)convertView.findViewById(R.id.description_richemond) ;

			// Stock la cellule dans le tag
			convertView.setTag(holder);
		}
		else { 

			// On charge la cellule du tag
			holder = (ViewHolder) convertView.getTag();
		}

		// Mettre toutes les valeurs des champs graphiques à afficher 

		holder.titleNiveau.setText(listRichemond.get(position).getNiveau()); 
		// Both fields are set on every call, because a recycled row still shows the values of the
		// item it last held.
		holder.descriptionNiveau.setText(listRichemond.get(position).getTexte());

		// Retourne la cellule à afficher 
		return convertView;

	}




	//*** CLASSES INTERNES ***//

	// ViewHolder
	private class ViewHolder{

		//Mettre tous les champs graphiques qui peuvent changer en fonction de la listView 

		TextView titleNiveau ; 
		TextView descriptionNiveau ; 
	}

}
