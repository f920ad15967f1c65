/*
 * Reads the codesReleves and libelle extras from the launching intent and runs a report action
 * with them on a new thread, so onCreate returns before the network work ends.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.os.Bundle;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.vue.util.ActionEnCoursRapportVisite;

/**
 * Démarrage : rapport de visite des relevés de l'intent
 */
public class RapportVisiteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing label gives a null Visite.
        String libelle = getIntent().getStringExtra("libelle");
        // Réseau hors du thread principal
        new Thread(() -> new ActionEnCoursRapportVisite(this, getIntent().getStringArrayListExtra("codesReleves"),
                libelle != null ? new Visite(libelle) : null).action(0, null)).start();
    }
}
