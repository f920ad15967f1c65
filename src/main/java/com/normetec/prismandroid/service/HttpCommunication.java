/*
 * Posts the request as UTF-8 JSON to /rapportVisite on the server named by the prism.serveur
 * system property, or on localhost:8080, and parses the JSON reply with Gson into a
 * RapportVisiteReponse.
 */
package com.normetec.prismandroid.service;

import android.util.Log;

import com.google.gson.Gson;
import com.normetec.prismandroid.model.echanges.RapportVisiteReponse;
import com.normetec.prismandroid.model.echanges.RapportVisiteRequete;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Communication avec le serveur de rapports
 */
public class HttpCommunication {

    /** Rapport de visite demandé au serveur, null en cas d'erreur **/
    public RapportVisiteReponse mailRapportVisite(RapportVisiteRequete requete) {
        try {
            URLConnection connexion = new URL(System.getProperty("prism.serveur", "http://localhost:8080")
                    + "/rapportVisite").openConnection();
            // This must be set before getOutputStream is called; on an HTTP connection it makes
            // the request a POST.
            connexion.setDoOutput(true);
            connexion.getOutputStream().write(new Gson().toJson(requete).getBytes("UTF-8"));
            return new Gson().fromJson(new InputStreamReader(connexion.getInputStream(), "UTF-8"), RapportVisiteReponse.class);
        } catch (Exception e) {
            // Refused connections, HTTP error statuses and unreadable JSON all end here, so
            // callers only ever see null.
            Log.e("HTTP_COM", e.toString());
            return null;
        }
    }
}
