package app.sheet;

// Thrown when an operation on package parts is not allowed.
public class PartOperationException extends RuntimeException {
    public PartOperationException(String message) {
        super(message);
    }
}
