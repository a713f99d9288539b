/*
 * Abstract base that implements StreamSubscriber and adds no members of its own.
 */
package app.sheet;

public abstract class AbstractSubscriber implements StreamSubscriber {
}
