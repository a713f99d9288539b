package app.sheet;

// Resolves font requests through its cache.
public class FontResolver {
    public final RequestCache requestCache = new RequestCache();
}
