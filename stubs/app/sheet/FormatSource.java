// Stand-in for a Compose formatting source under the app's name: source of a formatted value (type only).
package app.sheet;

public class FormatSource {
}
