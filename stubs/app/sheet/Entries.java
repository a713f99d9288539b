// Stand-in for Compose runtime's persistent-map node iterator under the app's name: a cursor over one node's buffer: the first dataSize slots hold key, value pairs; index is the current slot.
package app.sheet;

public class Entries {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public void reset(int dataSize, int index, Object[] buffer) {
        this.dataSize = dataSize;
        this.index = index;
        this.buffer = buffer;
    }
}
