package app.sheet;

// One command of path data: its type letter and its parameters.
public class PathDataSegment {
    public char type;
    public float[] params;

    public PathDataSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
