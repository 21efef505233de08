package hp.ov.launcher;

import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;

/**************************************
 *
 * TabMgr
 *
 * This class manages a tabbed pane (in addition to general tab
 * functions).
 * The Hashtable maps each tab name to its help text.
 *
 **************************************/

class TabMgr extends Hashtable {
	private Launcher launcher;
	private LauncherTabPanel tabPanel;

	TabMgr(Launcher l) {
		launcher = l;
		tabPanel = new LauncherTabPanel(launcher);
	}
	Panel getPanel() { return tabPanel; }
	/**
	 * Returns null for a tab name that was never added.
	 */
	String getHelpText(String name) { return (String) get(name); }

	LauncherTreeList addTab(String name, Image icon, String helpText) {
		LauncherTreeList list = new LauncherTreeList(launcher);
		// Hashtable rejects a null key or value, so the name must be non-null; a missing help
		// text is stored as "".
		setHelpText(name, helpText);
		tabPanel.addTab(name, icon, list);
		return list;
	}

	void showFirstTab() {
		HelpWindow hw = launcher.getHelpWindow();

		// Each added tab puts one entry here, so empty means no tab was registered.
		if (isEmpty()) {
			hw.display(MsgHandler.getString("17", "No registration information found."));
		}
		else {
			tabPanel.showFirstTab();
			hw.display(MsgHandler.getString("18", "Select tabs to find available operations."));
		}
	}

    private void setHelpText(String name, String text) {
		put(name, text == null ? "" : text);
    }
}
