// Stand-in for Compose UI's SemanticsModifierNode under the app's name: marker of a modifier node that carries semantics.
package app.sheet;

public interface SemanticsModifier {
}
