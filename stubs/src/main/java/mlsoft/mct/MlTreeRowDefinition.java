/*
 * Stand-in for the mlsoft.mct toolkit: the definition of one row of an MlTree.
 */
package mlsoft.mct;

import java.awt.Image;

public class MlTreeRowDefinition {
  public boolean expands;	// row has children that it shows or hides
  public Image image;		// icon, null for none
  public boolean isExpanded;
  public int level;		// nesting depth
  public String string;		// label, null for none
  public Object userObject;
}
