package app.sheet;

// Stand-in for Gson's UnsafeAllocator under the app's name: points at com.google.gson.internal.UnsafeAllocator.
public abstract class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
}
