// Stand-in for Gson's UnsafeAllocator under the app's name: points at com.google.gson.internal.UnsafeAllocator.
package app.sheet;

public abstract class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
}
