package app.sheet;

// The node whose modifier chain is being diffed (type only).
public class TreeNode {
}
