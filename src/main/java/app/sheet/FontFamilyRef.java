package app.sheet;

// A font family (type only).
public class FontFamilyRef {
}
