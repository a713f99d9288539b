// Stand-in for Compose UI's FocusEventModifierNode under the app's name: a node that is told its focus state.
package app.sheet;

public interface FocusEventNode {
    void onFocusEvent(Object focusState);
}
