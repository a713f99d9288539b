// Stand-in for the YouTube player's holder under the app's name: holds a YouTube player and the listeners told of its events.
package app.sheet;

import java.util.Collection;

public interface PlayerHolder {
    Collection getListeners();

    YouTubePlayer getInstance();
}
