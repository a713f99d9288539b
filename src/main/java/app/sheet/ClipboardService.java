package app.sheet;

// Marker of a clipboard holder.
public interface ClipboardService {
}
