package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.model.echanges.RapportVisiteReponse;
import com.normetec.prismandroid.model.echanges.RapportVisiteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;
import com.tallevio.prismandroid.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Génération d'un rapport de visite au format pdf par le serveur et partage
 * du fichier obtenu
 */
public class ActionEnCoursRapportVisite extends ActionEnCoursImpl {

    /** Tag logcat **/
    private static final String LOGCAT_TAG="ACT_RAP_VISIT";
    private List<String> codesReleves;
    private Visite visite;
    private Context context;

    /**
     * Constructeur
     */
    public ActionEnCoursRapportVisite(Context context,List<String> codesReleves, Visite visite) {
        // Visite courante
        this.visite = visite;
        // Liste des codes relevé
        this.codesReleves = codesReleves;
        // Contexte
        this.context = context;
    }

    /**
     * Action en cours : génération du rapport de visite
     */
    @Override
    public boolean action(int idActivity, Object donnees) {
        // Appel au service
        HttpCommunication httpCommunication = new HttpCommunication();
        // Requete
        RapportVisiteRequete requete = new RapportVisiteRequete();
        // Liste des relevés
        requete.setListeCodesReleves(codesReleves);
        // Envoi au serveur : rapport de visite
        RapportVisiteReponse reponse = httpCommunication.mailRapportVisite(requete);
        // With no response or no PDF, nothing is written or shared.
        if(reponse != null && reponse.getPdf()!=null) {
            // Génération du fichier PDF
            File fichierPdf=null;
            try {
                // Fichier temporaire
                fichierPdf = File.createTempFile("prism-rapport-visite-tx-neuf", ".pdf",
                        context.getExternalFilesDir(null));
                if (!fichierPdf.exists()){
                    fichierPdf.createNewFile();
                }
                // Flux
                try (FileOutputStream fichierOut = new FileOutputStream(fichierPdf)) {
                    // Ecriture du pdf
                    fichierOut.write(reponse.getPdf());
                }
            } catch (Exception e) {
                Log.e(LOGCAT_TAG, e.getMessage());
                fichierPdf = null;
            }
            // Partage du fichier PDF
            if(fichierPdf!=null) {
                Intent intentPartage = new Intent(Intent.ACTION_SEND);
                // The file sits in this app's own storage, so the receiving app can open it only
                // through these URI grants.
                intentPartage.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intentPartage.putExtra(Intent.EXTRA_SUBJECT, getLibelleRapport());
                // This counts the requested codes, so three codes give "3 relevé(s)".
                intentPartage.putExtra(Intent.EXTRA_TEXT, codesReleves.size() + " relevé(s)");
                intentPartage.setType("application/pdf");
                // The authority is the application id plus ".provider", and it has to match the
                // FileProvider declared for this app, or getUriForFile fails.
                intentPartage.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context,
                                BuildConfig.APPLICATION_ID+".provider",
                                        fichierPdf));
                // Envoi
                context.startActivity(intentPartage);
            }
        }
        // This returns false in every case, whether or not the sharing activity was started.
        return false;
    }

    /**
     * Génère un libellé pour le rapport
     * @return Libellé de la visite, ou libellé par défaut
     */
    private String getLibelleRapport() {
        StringBuffer libelle = new StringBuffer();
        // A null visit, or one whose text is empty, falls back to the default label.
        if(this.visite!=null && !this.visite.toString().isEmpty()) {
            libelle.append(this.visite.toString());
        } else {
            libelle.append("Export des relevés");
        }
        return libelle.toString();
    }
}
