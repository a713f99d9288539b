// Stand-in for an unidentified library's source marker under the app's name: marker of a source that can be combined.
package app.sheet;

public interface Source {
}
