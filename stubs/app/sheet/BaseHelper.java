// Stand-in for androidx's FragmentContainer under the app's name: the base of the fragment host.
package app.sheet;

public abstract class BaseHelper {
}
