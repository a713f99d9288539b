// Stand-in for Compose UI's TypefaceResult under the app's name: result of a font request (type only).
package app.sheet;

public interface FontResult {
}
