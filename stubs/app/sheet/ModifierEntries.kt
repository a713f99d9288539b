package app.sheet

// Stand-in for Compose UI's coordinator lookup under the app's name: looks up the coordinator of the given kind for a chain entry.
fun coordinatorFor(entry: ModifierEntry, kind: Int) {
}

// Checks a positioned modifier before it is told of its placement.
fun checkModifier(modifier: PositionedModifier) {
}
