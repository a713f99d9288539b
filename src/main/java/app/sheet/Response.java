package app.sheet;

// A snapshot handed out with its id.
public class Response {
    public final int id;

    public Response(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
