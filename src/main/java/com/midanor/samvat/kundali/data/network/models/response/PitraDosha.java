package com.midanor.samvat.kundali.data.network.models.response;

import java.util.List;

/** pitra_dosha_report: whether pitra dosha is present, the rules matched, conclusion and remedies. */
public class PitraDosha {
    public String whatIsPitriDosha;
    public List<String> rulesMatched;
    public String conclusion;
    public List<String> remedies;
}
