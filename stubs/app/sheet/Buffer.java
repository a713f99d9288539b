// Stand-in for an unidentified library's buffer under the app's name: a buffer (no members used).
package app.sheet;

public class Buffer {
}
