// Stand-in for the shop's backend (the app's own server cannot be had): small JSON and money helpers.
package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TR_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter TR_DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private Json() {
    }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static <T> List<T> list() {
        return new ArrayList<>();
    }

    /** Money as the app shows and parses it: "1234,50 TL" (comma decimal, no grouping). */
    static String tl(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v)).replace('.', ',') + " TL";
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A body member looked up by name without regard to case. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    static int integer(JsonObject o, String key, int dflt) {
        String s = str(o, key);
        try {
            return s == null || s.isBlank() ? dflt : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            throw new Router.ApiError(400, "Geçersiz sayı: " + key);
        }
    }

    static String utcIso(long millis) {
        return LocalDateTime.ofEpochSecond(millis / 1000, (int) (millis % 1000) * 1_000_000, ZoneOffset.UTC).format(ISO);
    }

    static LocalDateTime local(long millis) {
        return LocalDateTime.ofEpochSecond(millis / 1000, 0, ZoneOffset.ofHours(3));
    }
}
