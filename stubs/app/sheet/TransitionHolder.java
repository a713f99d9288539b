// Stand-in for an unidentified library's transition holder under the app's name: holder of a running transition (type only).
package app.sheet;

public class TransitionHolder {
}
