package com.normetec.prismandroid.model.echanges;

import java.util.List;

/**
 * Requête de rapport de visite : codes des relevés
 */
public class RapportVisiteRequete {

    private List<String> listeCodesReleves;

    public void setListeCodesReleves(List<String> listeCodesReleves) {
        this.listeCodesReleves = listeCodesReleves;
    }
}
