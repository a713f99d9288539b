package app.sheet;

// Stand-in for Compose UI's ClipboardManager under the app's name: marker of a clipboard holder.
public interface ClipboardService {
}
