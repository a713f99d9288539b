package app.sheet;

// An instance made by a Plugin (type only).
public interface PluginInstance {
}
