/*
 * Reads a JSON array from the assets and turns each item into a map holding a body-part line and
 * its outcome. Both texts are in the current language, and fall back to the "en" value when that
 * language's key is missing. The maps are shown in a two-line ListView.
 */
package com.midanor.samvat;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lizard astrology: what a lizard falling on each part of the body foretells, read from
 * assets/lizard/lizard_astrology.json in the app language.
 */
public class LizardAstrologyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lizard_astrology);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((ListView) findViewById(R.id.lv_lizard)).setAdapter(new SimpleAdapter(this, readEntries(),
                android.R.layout.simple_list_item_2, new String[]{"part", "result"},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * Each item needs "part" and "result" objects that both carry "en". Any read or parse error
     * becomes an IllegalStateException, so the screen fails rather than showing a partial list.
     */
    private List<Map<String, String>> readEntries() {
        List<Map<String, String>> entries = new ArrayList<>();
        // The language is read once and used for every item.
        String lang = Utility.getLanguage();
        try (InputStream in = getAssets().open("lizard/lizard_astrology.json")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            // The whole buffer is decoded as UTF-8 at once, so multi-byte characters split across
            // chunk boundaries stay intact.
            JSONArray items = new JSONArray(text.toString("UTF-8"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject part = items.getJSONObject(i).getJSONObject("part");
                JSONObject result = items.getJSONObject(i).getJSONObject("result");
                Map<String, String> entry = new HashMap<>();
                // part.getString("en") is evaluated before optString runs, so the English key is
                // required even when the language key exists; the chosen text then fills the
                // lizard_falls_on format.
                entry.put("part", getString(R.string.lizard_falls_on, part.optString(lang, part.getString("en"))));
                entry.put("result", result.optString(lang, result.getString("en")));
                entries.add(entry);
            }
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("lizard astrology data", e);
        }
        return entries;
    }
}
