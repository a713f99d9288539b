package app.sheet;

import java.net.URI;

// The name of a package part, as a URI.
public class PartName {
    public final URI uri;

    public PartName(URI uri) {
        this.uri = uri;
    }
}
