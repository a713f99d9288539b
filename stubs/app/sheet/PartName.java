// Stand-in for Apache POI's PackagePartName under the app's name: the name of a package part, as a URI.
package app.sheet;

import java.net.URI;

public class PartName {
    public final URI uri;

    public PartName(URI uri) {
        this.uri = uri;
    }
}
