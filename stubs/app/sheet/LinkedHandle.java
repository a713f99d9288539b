// Stand-in for a Media3 queue handle under the app's name: a handle into a linked queue (type only).
package app.sheet;

public class LinkedHandle {
}
