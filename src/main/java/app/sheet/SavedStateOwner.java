package app.sheet;

// Something that owns a saved-state registry (type only).
public interface SavedStateOwner {
}
