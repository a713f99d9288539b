// Stand-in for Compose UI's NodeChain differ under the app's name: compares two chain elements: 0 when they differ, 1 when they are equal, 2 when one can be updated into the other.
package app.sheet;

public final class NodeComparator {
    private NodeComparator() {
    }

    public static int compare(NodeItem before, NodeItem after) {
        if (before.equals(after)) {
            return 1;
        }
        return before.getClass() == after.getClass() ? 2 : 0;
    }
}
