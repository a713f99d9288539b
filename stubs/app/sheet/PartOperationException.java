// Stand-in for Apache POI's InvalidOperationException under the app's name: thrown when an operation on package parts is not allowed.
package app.sheet;

public class PartOperationException extends RuntimeException {
    public PartOperationException(String message) {
        super(message);
    }
}
