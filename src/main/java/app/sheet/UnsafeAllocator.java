package app.sheet;

// The app's name for Gson's allocator base: points at com.google.gson.internal.UnsafeAllocator.
public abstract class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
}
