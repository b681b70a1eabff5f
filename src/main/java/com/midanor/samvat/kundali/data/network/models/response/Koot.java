package com.midanor.samvat.kundali.data.network.models.response;

/** One koot (guna) of a match: both partners' attributes and the points it gives. */
public class Koot {
    public String name;
    public String maleKootAttribute;
    public String femaleKootAttribute;
    public double totalPoints;
    public double receivedPoints;
}
