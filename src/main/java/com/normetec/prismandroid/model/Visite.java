package com.normetec.prismandroid.model;

/**
 * Visite, dont le texte est le libellé
 */
public class Visite {

    private String libelle;

    public Visite(String libelle) {
        this.libelle = libelle;
    }

    @Override
    public String toString() {
        return libelle;
    }
}
