package app.sheet;

import java.util.Collection;

// Holds a YouTube player and the listeners told of its events.
public interface PlayerHolder {
    Collection getListeners();

    YouTubePlayer getInstance();
}
