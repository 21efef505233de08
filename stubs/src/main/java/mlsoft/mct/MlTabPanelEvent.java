/*
 * Stand-in for the mlsoft.mct toolkit: the selection of a tab of an MlTabPanel.
 */
package mlsoft.mct;

import java.util.EventObject;

public class MlTabPanelEvent extends EventObject {
  private String name;	// label of the selected tab

  MlTabPanelEvent(Object source, String name) {
    super(source);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
