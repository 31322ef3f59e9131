package com.calvelio.oscar;

import android.app.Activity;

/**
 * Classe qui gère l'activité pour afficher les informations de l'application
 * */
public class AppInfoActivity extends Activity { 

}
