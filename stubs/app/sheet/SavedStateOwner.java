// Stand-in for SavedStateRegistryOwner under the app's name: something that owns a saved-state registry (type only).
package app.sheet;

public interface SavedStateOwner {
}
