/*
 * Static, stateless formatters for the match screens. koots builds each line from number and a
 * string resource template.
 */
package com.midanor.samvat.kundali.ui.matchprofile;

import android.content.Context;

import com.midanor.samvat.kundali.data.network.models.response.Koot;
import com.samvat.odiacalander.R;

import java.util.List;

/** Texts the match-making bindings put into their views. */
public final class MatchTexts {

    private MatchTexts() {
    }

    /** 27.0 as "27", 27.5 as "27.5". */
    public static String number(double value) {
        // Whole values print with no decimal point. Other values round to two places: 27.456
        // becomes Math.round(2745.6) = 2746, which gives 27.46.
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    public static String yesNo(Context context, boolean value) {
        return context.getString(value ? R.string.match_yes : R.string.match_no);
    }

    /** One line per koot, named from the string array in the order the server sends them. */
    public static String koots(Context context, List<Koot> koots, int namesRes) {
        // A null list gives null, and an empty list gives an empty string.
        if (koots == null) {
            return null;
        }
        String[] names = context.getResources().getStringArray(namesRes);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < koots.size(); i++) {
            Koot k = koots.get(i);
            // A newline goes only between lines. When the server sends more koots than the array
            // has names, the koot's own name is used for the extra ones.
            text.append(i == 0 ? "" : "\n").append(context.getString(R.string.match_koot_line,
                    i < names.length ? names[i] : k.name, k.maleKootAttribute, k.femaleKootAttribute,
                    number(k.receivedPoints), number(k.totalPoints)));
        }
        return text.toString();
    }
}
