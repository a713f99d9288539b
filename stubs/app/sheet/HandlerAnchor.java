// Stand-in for Compose runtime's Anchor under the app's name: the point a handler is attached to; a handler only acts while its anchor is valid.
package app.sheet;

public class HandlerAnchor {
    public boolean valid = true;

    public boolean isValid() {
        return valid;
    }
}
