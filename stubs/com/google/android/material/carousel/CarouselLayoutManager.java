// Stand-in for Material's com.google.android.material.carousel.CarouselLayoutManager (the members the app's code uses).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshCount;

    public void refreshKeylineState() {
        refreshCount++;
    }
}
