// Stand-in for a kotlinx-coroutines context element under the app's name: shared context element type.
package app.sheet;

public class SharedContextElement {
}
