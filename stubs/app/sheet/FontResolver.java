// Stand-in for Compose UI's FontFamilyResolver under the app's name: resolves font requests through its cache.
package app.sheet;

public class FontResolver {
    public final RequestCache requestCache = new RequestCache();
}
