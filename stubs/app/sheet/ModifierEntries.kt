// Stand-in for Compose UI's coordinator lookup and modifier check under the app's name: the code drops the looked-up
// coordinator and has nothing to check here, so both do nothing.
package app.sheet

fun coordinatorFor(entry: ModifierEntry, kind: Int) {
}

fun checkModifier(modifier: PositionedModifier) {
}
