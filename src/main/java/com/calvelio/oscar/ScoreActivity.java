package com.calvelio.oscar;

import android.app.Activity;

/**
 * Classe qui gère l'activité pour afficher les scores
 * */
public class ScoreActivity  extends Activity{

}
