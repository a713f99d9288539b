package app.sheet;

// Stand-in for Gson's JsonSyntaxException under the app's name: thrown when JSON cannot be read into a value.
public class JsonReadException extends RuntimeException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
