// Stand-in for Material's progress-indicator ActiveIndicator under the app's name: one drawn segment of a progress indicator: its colour and size.
package app.sheet;

public class ActiveSegment {
    public int color;
    public int size;
}
