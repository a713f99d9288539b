// Stand-in for Material's LinearProgressIndicatorSpec under the app's name: look of a linear progress indicator: track thickness and indicator colours.
package app.sheet;

public class LinearSpec {
    public int thickness;
    public int[] colors = new int[1];
}
