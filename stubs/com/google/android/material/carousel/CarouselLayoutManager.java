// Stand-in for Material's com.google.android.material.carousel.CarouselLayoutManager (obfuscated Y0() as the app calls it).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshCount;

    public void Y0() {
        refreshCount++;
    }
}
