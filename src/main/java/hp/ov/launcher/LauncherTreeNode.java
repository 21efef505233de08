package hp.ov.launcher;

import java.awt.Image;

/**
 * LauncherTreeNode
 *
 * Encapsulates the Tree Rows in the TreeList.  Nodes
 * have two types, a menu or a leaf.  The leaf contains
 * an action that is invoked when a user double clicks on that
 * node.
 *
 * This class has the following responsibilities:
 *    * It is a wrapper for a branch and leaf node in a tree
 *    * It will invoke an action for a leaf
 *    * It will remember it's type (branch or leaf)
 *
 * @see hp.ov.launcher.LauncherTreeList
 */
class LauncherTreeNode {

  /**
   * The name is only handed to the tree list as the row label.
   */
  private String name;			//Name of this LauncherTreeNode
  private Action action;		//Action associated with this LauncherTreeNode
  private String help = null;		// Registration help

  /**
   * Constructor is for both leaf and branch node.
   * If action is null, the node is a branch.  Othewise, leaf.
   */
  LauncherTreeNode (LauncherTreeList treeList,
	    String name, Image icon, int level, Action action, String help) {
    this.name = name;
    this.action = action;
    this.help = help;
    // A missing or empty help is stored as null, so getHelp returns null when there is no help.
    if ("".equals(help))
      this.help = null;

    // A null icon means don't put an icon next to row.
    treeList.addTreeNode(this, name, icon, level);
  }



  /**
   * Returns the help associated with this LauncherTreeNode
   */
  String getHelp() {
    return help;
  }

  /**
   * Determines whether this node expands or not.  A node without an
   * action expands.
   */
  boolean expands() {
    // Whether a node is a branch or a leaf depends only on whether it has an action.
    if (action == null)
      return true;
    return false;
  }


  /**
   * Invokes the action associated with this node, if one exists.  It is
   * good practice to check the return value of expands() before calling
   * this method, in this way you will know if this method will be doing
   * anything.
   *
   * @see #expands
   */
  void invokeAction() {
    if (action != null)
      action.invoke();
  }

}
