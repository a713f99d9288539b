// Stand-in for Compose runtime's Snapshot under the app's name: a snapshot handed out with its id.
package app.sheet;

public class Response {
    public final int id;

    public Response(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
