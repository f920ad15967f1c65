package com.normetec.prismandroid.vue.evenements;

/**
 * Base d'une action en cours
 */
public abstract class ActionEnCoursImpl {

    /** Exécute l'action **/
    public abstract boolean action(int idActivity, Object donnees);
}
