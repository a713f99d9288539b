// Stand-in for Compose UI's FontFamily under the app's name: a font family (type only).
package app.sheet;

public class FontFamilyRef {
}
