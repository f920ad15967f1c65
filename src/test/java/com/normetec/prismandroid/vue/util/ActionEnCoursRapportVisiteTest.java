/*
 * Starts a Node stub report server, launches RapportVisiteActivity with three codes and the label
 * V12, then polls for the share intent and checks its type, subject, text and PDF stream. It
 * reruns the action with another Visite, then stops the server and expects no share.
 */
package com.normetec.prismandroid.vue.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.vue.RapportVisiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rapport de visite du serveur de stubs/, partagé
 */
@RunWith(RobolectricTestRunner.class)
public class ActionEnCoursRapportVisiteTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the previous call.
     */
    private Intent partage() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rapportPartagePuisServeurArrete() throws Exception {
        ArrayList<String> codes = new ArrayList<>(List.of("R1", "R2", "R3"));
        Process serveur = new ProcessBuilder("node", "stubs/serveur-rapport.js").start();
        RapportVisiteActivity activite;
        try {
            // Blocks until the stub writes its first output byte, so the activity starts only
            // after the server has printed something.
            serveur.getInputStream().read();
            activite = Robolectric.buildActivity(RapportVisiteActivity.class, new Intent()
                    .putStringArrayListExtra("codesReleves", codes).putExtra("libelle", "V12")).create().get();
            Intent partage = null;
            // Up to 200 waits of 50 ms, about 10 s in all, because the action runs on its own
            // thread.
            for (int i = 0; i < 200 && partage == null; i++) {
                Thread.sleep(50);
                partage = partage();
            }
            assertEquals(Intent.ACTION_SEND, partage.getAction());
            assertEquals("application/pdf", partage.getType());
            assertEquals("V12", partage.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("3 relevé(s)", partage.getStringExtra(Intent.EXTRA_TEXT));
            Uri uri = partage.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.normetec.prismandroid.actiroutes34.provider", uri.getAuthority());
            // Reads the shared file through the content resolver and expects the four PDF header
            // bytes.
            assertEquals("%PDF", new String(activite.getContentResolver().openInputStream(uri).readNBytes(4)));
            new ActionEnCoursRapportVisite(activite, codes, new Visite("")).action(0, null);
            assertEquals("Export des relevés", partage().getStringExtra(Intent.EXTRA_SUBJECT));
        } finally {
            serveur.destroy();
        }
        // Serveur arrêté : pas de partage
        serveur.waitFor();
        new ActionEnCoursRapportVisite(activite, codes, null).action(0, null);
        // The share from the earlier rerun was already consumed, so any intent here would come
        // from this call.
        assertNull(partage());
    }
}
