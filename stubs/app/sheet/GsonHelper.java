// Stand-in for Gson under the app's name: hands each call on to the real com.google.gson.Gson.
package app.sheet;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class GsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    // JSON has no NaN or infinite numbers.
    public static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
