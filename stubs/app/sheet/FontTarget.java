// Stand-in for Material's font callback target under the app's name: what a font callback updates (type only).
package app.sheet;

public class FontTarget {
}
