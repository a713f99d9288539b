// Stand-in for an unidentified library's plugin instance under the app's name: an instance made by a Plugin (type only).
package app.sheet;

public interface PluginInstance {
}
