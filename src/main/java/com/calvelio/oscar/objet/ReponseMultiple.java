/*
 * Pairs a point value with the title of one answer choice. WarkentinFragment builds these from
 * resources, shows the title in a field and adds the points into its total. The empty constructor
 * leaves 0 points and a null title.
 */
package com.calvelio.oscar.objet;

public class ReponseMultiple {
    private int nbPoints;
    private String titleReponse;

    public ReponseMultiple() {
    }

    public ReponseMultiple(int nbPoints, String titleReponse) {
        this.nbPoints = nbPoints;
        this.titleReponse = titleReponse;
    }

    public int getNbPoints() {
        return nbPoints;
    }

    public void setNbPoints(int nbPoints) {
        this.nbPoints = nbPoints;
    }

    public String getTitleReponse() {
        return titleReponse;
    }

    public void setTitleReponse(String titleReponse) {
        this.titleReponse = titleReponse;
    }
}
