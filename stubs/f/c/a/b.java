/*
 * Replacement for the obfuscated ad-config value f.c.a.b of an unserved ad library: b.b(json) reads
 * the remote config's JSON text; null or unreadable text gives an empty config.
 */
package f.c.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    private final JSONObject values;

    private b(JSONObject values) {
        this.values = values;
    }

    public static b b(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new b(new JSONObject());
        }
        try {
            return new b(new JSONObject(json));
        } catch (JSONException e) {
            return new b(new JSONObject());
        }
    }
}
