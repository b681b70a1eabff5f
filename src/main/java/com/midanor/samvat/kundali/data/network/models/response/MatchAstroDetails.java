/*
 * Holds the attributes of both partners, one AstroData each, which JsonMapper fills from members
 * named like the fields.
 */
package com.midanor.samvat.kundali.data.network.models.response;

/** match_astro_details: the astrological attributes of both partners. */
public class MatchAstroDetails {
    public AstroData male;
    public AstroData female;

    /**
     * All values are strings except charan, an int; a member absent from the JSON leaves its field
     * null or 0.
     */
    public static class AstroData {
        public String ascendant;
        public String sign;
        public String signLord;
        public String nakshatra;
        public String nakshatraLord;
        public int charan;
        public String varna;
        public String vashya;
        public String yoni;
        public String gan;
        public String nadi;
    }
}
