// Stand-in for emoji2's EmojiCompat.InitCallback under the app's name: told when loading finished, so that dependent views can be updated.
package app.sheet;

public abstract class LoadCallback {
    public void scheduleUpdate() {
    }
}
