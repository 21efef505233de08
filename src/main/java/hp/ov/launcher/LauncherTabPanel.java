package hp.ov.launcher;

import java.awt.Component;
import java.awt.Image;

import mlsoft.mct.MlTabPanel;
import mlsoft.mct.MlTabPanelEvent;
import mlsoft.mct.MlTabPanelListener;

/**
 * LauncherTabPanel:
 * Displays an MlTabPanel for the Launcher browser
 *
 * This class has the following responsibilities:
 *   * Displays an MlTabPanel for the Launcher
 *   * Sets the colors for the MlTabPanel
 *   * Notifies relevant objects when the user has switched to a new tab
 *
 * @see mlsoft.mct.MlTabPanel
 */
class LauncherTabPanel extends MlTabPanel
			implements MlTabPanelListener {

  private Launcher launcher;

	/**
	 * Constructs a new LauncherTabPanel object for the given Launcher.
	 *
	 * @param launcher :Launcher for this LauncherTabPanel
	 */
	LauncherTabPanel(Launcher launcher) {
		// Colours are read from the launcher parameters, so those parameters must already exist
		// when a tab panel is built.
		this.launcher = launcher;
		setMarginWidth(4);
		setTabPlacement(1);
		setBlankBackground(launcher.getParams().getBackground());
		setInactiveBackground(launcher.getParams().getInactiveTabColor());
		setBackground(launcher.getParams().getActiveTabColor());

		// The panel listens to its own tab selections.
		addMlTabPanelListener(this);
	}


	/**
	 * The user has selected a different tab page.  Update the help
	 * window, if necessary.
	 */
	public void onTabSelect(MlTabPanelEvent evt) {
		String tabName;
		TabMgr tabMgr;
		HelpWindow helpWindow;
		String helpText = null;

		// a new tab was selected by user
		//
		// notify various objects about new tab
		// 1) help window

		tabName = evt.getName();

		// Get help from tab manager
		tabMgr     = launcher.getTabMgr();
		helpWindow = launcher.getHelpWindow();
		// A null tab manager or help window, or any other failure, lands in the catch below
		// whatever the message says. The help text is then left unchanged.
		try {
			helpText = tabMgr.getHelpText(tabName);
			// Display help text
			helpWindow.display(helpText);
		}
		catch (Exception e) {
			System.out.println("onTabSelect: Null pointer exception");
			return;
		}
  	}

  Component addTab(String label, Image icon, Component component) {
    return add(label, "", icon, component);
  }


  void showFirstTab() {
    // The event is sent so that onTabSelect runs for page 0 and shows its help.
    final boolean sendEvent = true;
    showPage(0, sendEvent);
  }
}
