// Stand-in for Gson's JsonSyntaxException under the app's name: thrown when JSON cannot be read into a value.
package app.sheet;

public class JsonReadException extends RuntimeException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
