// Stand-in for AndroidX Core's PathParser.PathDataNode under the app's name: one command of path data: its type letter and its parameters.
package app.sheet;

public class PathDataSegment {
    public char type;
    public float[] params;

    public PathDataSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
