/*
 * Stand-in for the mlsoft.mct toolkit: receives the tab selections of an MlTabPanel.
 */
package mlsoft.mct;

public interface MlTabPanelListener {
  void onTabSelect(MlTabPanelEvent evt);
}
