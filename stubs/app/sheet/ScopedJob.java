// Stand-in for kotlinx-coroutines' ScopeCoroutine under the app's name: a job made for a scope, walked through when looking for the real parent.
package app.sheet;

public class ScopedJob extends JobNode {
}
