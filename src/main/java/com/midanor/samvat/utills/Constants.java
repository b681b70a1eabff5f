/*
 * Holds app-wide constants: a mutable share flag and the Rashi enum, which pairs each of twelve
 * signs with an English name, a local-script name and a number.
 */
package com.midanor.samvat.utills;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {

    /**
     * Not final, so any code can change it; it starts at 0.
     */
    public static int WHATS_APP_SHARE = 0;
    public static final Companion Companion = new Companion(null);

    public enum Rashi {
        Mesha("Mesha","ಮೇಷ",0),
        Vrishabha("Vrishabha","ವೃಷಭ",1),
        Mithuna("Mithuna","ಮಿಥುನ",2),
        Karkataka("Karkataka","ಕರ್ಕಾಟಕ",3),
        Simha("Simha","ಸಿಂಹ",4),
        Kanya("Kanya","ಕನ್ಯಾ",5),
        Thula("Thula","ತುಲಾ",6),
        Vrishchika("Vrishchika","ವೃಶ್ಚಿಕ",7),
        Dhanu("Dhanu","ಧನು",8),
        Makara("Makara","ಮಕರ",9),
        Kumba("Kumba","ಕುಂಭ",10),
        Meena("Meena","ಮೀನ",11);

        private final String localeEnglish;
        private final String locale;
        /**
         * Always equals the constant's ordinal: values run from 0 to 11 in declaration order.
         */
        private final int value;

        private Rashi(String localeEnglish,String locale,int value){
            this.localeEnglish = localeEnglish;
            this.locale = locale;
            this.value = value;


        }
        public String getLocale() {
            return locale;
        }
        public String getLocaleEnglish() {
            return localeEnglish;
        }
        public int value(){
            return value;
        }
    }

    /**
     * Has no members; its only instance is the static Companion field, built through the marker
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
