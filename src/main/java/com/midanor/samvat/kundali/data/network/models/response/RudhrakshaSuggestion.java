/*
 * JsonMapper fills the three strings from the same-named members; absent ones stay null.
 */
package com.midanor.samvat.kundali.data.network.models.response;

/** rudraksha_suggestion: the recommended rudraksha. */
public class RudhrakshaSuggestion {
    public String name;
    public String recommend;
    public String detail;
}
