// Stand-in for Compose UI's TypefaceResult under the app's name: a font result: the loaded value, and whether it may be cached.
package app.sheet;

public class FontResultImpl implements FontResult {
    public boolean cacheable;
    public Object value;
}
