package app.sheet;

// Stand-in for Compose UI's TypefaceResult under the app's name: result of a font request (type only).
public interface FontResult {
}
