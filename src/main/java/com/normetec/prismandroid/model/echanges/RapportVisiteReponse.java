package com.normetec.prismandroid.model.echanges;

/**
 * Réponse du serveur : pdf du rapport de visite
 */
public class RapportVisiteReponse {

    private byte[] pdf;

    public byte[] getPdf() {
        return pdf;
    }
}
