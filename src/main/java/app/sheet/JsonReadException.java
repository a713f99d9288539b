package app.sheet;

// Thrown when JSON cannot be read into a value.
public class JsonReadException extends RuntimeException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
