// Stand-in for Compose UI's NodeChain under the app's name: the node whose modifier chain is being diffed (type only).
package app.sheet;

public class TreeNode {
}
