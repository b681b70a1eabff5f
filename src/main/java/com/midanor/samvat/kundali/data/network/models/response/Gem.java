package com.midanor.samvat.kundali.data.network.models.response;

/** One recommended gem (a BasicGemDetails entry). */
public class Gem {
    public String name;
    public String planet;
    public String semiGem;
    public String wearFinger;
    public String wearMetal;
    public String wearDay;
}
