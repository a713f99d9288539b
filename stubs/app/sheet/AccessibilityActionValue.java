// Stand-in for Compose UI's AccessibilityAction under the app's name: an accessibility action: its label and the action it runs.
package app.sheet;

public class AccessibilityActionValue {
    public String label;
    public Object action;
}
