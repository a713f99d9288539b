// Stand-in for Glide's ArrayPool (a pool of byte arrays), named as a type only by Glide's own pieces.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
}
