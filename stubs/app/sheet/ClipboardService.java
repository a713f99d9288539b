// Stand-in for Compose UI's ClipboardManager under the app's name: marker of a clipboard holder.
package app.sheet;

public interface ClipboardService {
}
