package com.calvelio.oscar;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calvelio.oscar.fragments.HomeFragment;

/**
 * Classe qui gère l'activité principale : elle affiche le menu d'accueil et garde le code de
 * l'écran ouvert par-dessus (0 = accueil)
 * */
public class MainActivity extends FragmentActivity {

	//*** VARIABLES D'INSTANCES ***//

	private int currentScreen = 0;


	//*** METHODES STANDARD ***//

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Le fragment d'accueil n'est ajouté qu'au premier lancement : après une recréation, le
		// gestionnaire de fragments le restaure lui-même
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.home, new HomeFragment()).commit();
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		// L'écran ouvert est fermé : le menu d'accueil répond de nouveau
		currentScreen = 0;
	}


	//*** ACCESSEURS ***//

	public int getCurrentScreen() {
		return currentScreen;
	}

	public void setCurrentScreen(int currentScreen) {
		this.currentScreen = currentScreen;
	}

}
