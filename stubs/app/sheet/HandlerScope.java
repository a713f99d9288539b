// Stand-in for Compose runtime's RecomposeScope under the app's name: marker of a handler that takes part in a chain.
package app.sheet;

public interface HandlerScope {
}
