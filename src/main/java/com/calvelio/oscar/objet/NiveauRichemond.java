/*
 * Holds a pair of strings, a level and its text, set through the constructor or the setters.
 * Nothing checks them, and the empty constructor leaves both null.
 */
package com.calvelio.oscar.objet;

public class NiveauRichemond {
    private String niveau;
    private String texte;

    public NiveauRichemond() {
    }

    public NiveauRichemond(String niveau, String texte) {
        this.niveau = niveau;
        this.texte = texte;
    }

    public String getNiveau() {
        return niveau;
    }

    public void setNiveau(String niveau) {
        this.niveau = niveau;
    }

    public String getTexte() {
        return texte;
    }

    public void setTexte(String texte) {
        this.texte = texte;
    }

}
