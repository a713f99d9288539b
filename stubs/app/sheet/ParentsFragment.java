// Stand-in for Material's Snackbar under the app's name: only dispatch(event), which its action button calls after
// the action's own listener (event 1: dismissed by the action). Nothing in the app shows one, so it does nothing.
package app.sheet;

public class ParentsFragment {
    public void dispatch(int event) {
    }
}
