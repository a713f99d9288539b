package app.sheet;

// An accessibility action: its label and the action it runs.
public class AccessibilityActionValue {
    public String label;
    public Object action;
}
