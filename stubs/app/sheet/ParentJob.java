// Stand-in for kotlinx-coroutines' ParentJob under the app's name: a job that can be the parent of others.
package app.sheet;

public interface ParentJob {
}
