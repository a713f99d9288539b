// Stand-in for Compose UI's TypefaceRequest under the app's name: a request for a font: family, weight, style and loader key; equal requests share a cache entry.
package app.sheet;

import java.util.Objects;

public final class FontRequest {
    public final FontFamilyRef family;
    public final int weight;
    public final int style;
    public final Object loaderKey;

    public FontRequest(FontFamilyRef family, int weight, int style, Object loaderKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.loaderKey = loaderKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontRequest)) return false;
        FontRequest o = (FontRequest) other;
        return Objects.equals(family, o.family) && weight == o.weight && style == o.style && Objects.equals(loaderKey, o.loaderKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, weight, style, loaderKey);
    }
}
