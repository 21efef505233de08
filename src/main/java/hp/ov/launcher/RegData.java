package hp.ov.launcher;

import hp.ov.util.ActionWindow;
import hp.ov.util.InfoDialog;
import hp.ov.util.Util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;

class RegData {
	private Launcher launcher;
	private Hashtable actionTable;
	private static final String regProg = "/OvCgi/ovlaunchreg.exe";
	private String defaultContainerIcon;

	private static final String defaultTabIcon = "launcher/tab.gif";
	private static final String defaultLeafIcon = "launcher/leaf.gif";

    RegData(Launcher l) {
		launcher = l;
		LauncherProgress pd = launcher.getProgressBar();
		// When the registration stream cannot be opened, nothing is parsed and getActions()
		// returns null rather than an empty table.
		InputStream in = getRegInfo();
		if (in == null) {
			return;
		}

		pd.updateProgress
			(MsgHandler.getString("14", "Processing Registration Information"), 40);

		// On a read error the tabs and actions parsed so far are kept, and no error-count dialog
		// is shown.
		try {
			parseRegInfo(in);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		// Since there may have been an error reading in this scope,
		// explicitly handle the close outside the try/catch of
		// processing.

		try {
			if (in == null) {
				return;
			}
			in.close();
		}
		catch (Exception e) { }

	}

	/**************************************
	 *
	 * getActions
	 *
	 **************************************/

	Hashtable getActions() { return actionTable; }


	/**************************************
	 *
	 * getRegInfo
	 *
	 **************************************/

    private InputStream getRegInfo() {
		InputStream in = null;
		URL url = null;

		try {
			// Because regProg begins with '/', it keeps the code base's protocol, host and port
			// but replaces its whole path.
			url = new URL(launcher.getCodeBase(), regProg);
			in = url.openStream();
		}
		catch (Exception e) {
			System.out.println("Cannot load regdata " + e.toString());
			return null;
		}
		return in;
    }


	/**************************************
	 *
	 * parseRegInfo
	 *
	 * Builds the actions and the list hierarchy of each tab.
	 * Lists can be nested arbitrarily deep, so the current
	 * nesting depth is tracked while the current tab's list
	 * is being populated:
	 *		- [Tab] starts a new tab list at depth 1
	 *		- [ListItem] adds a leaf at the current depth
	 *		- [List] adds a container node and goes one level deeper
	 *		- [} ] returns to the parent level; at depth 0 the
	 *			tab's list is complete
	 *
	 **************************************/

    private void parseRegInfo(InputStream in) throws IOException {
		StreamTokenizer st;

		LauncherTreeList curList = null;
		TabMgr tm = launcher.getTabMgr();
		IconMgr iconMgr = new IconMgr(launcher, launcher.getSession());
		Action action;
		actionTable = new Hashtable();
		int numErr = 0;
		int listDepth = 0;

		// Input is UTF-8. Fields containing spaces must be quoted; a quoted field arrives in sval
		// with its quotes removed.
		st = new StreamTokenizer
			(new InputStreamReader(in, "UTF8"));
		// Line ends must come through as tokens so that each record can be ended at its own line.
		st.eolIsSignificant(true);
		st.commentChar('#');
		// These characters are read as word characters, so icon paths and a lone closing brace
		// arrive as TT_WORD.
		st.wordChars('}', '}');
		st.wordChars(':', ':');
		st.wordChars('/', '/');
		st.wordChars('_', '_');

		for (;;) {
			String label;
			int token = st.nextToken();

			switch (token) {
			case StreamTokenizer.TT_WORD:
				String tok = st.sval;

				if (tok.equals("Action")) {
					ActionWindow aw = new ActionWindow(launcher);

					st.nextToken();
					String name = st.sval;
					st.nextToken();
					String command = st.sval;
					st.nextToken();
					String winName = st.sval;
					st.nextToken();
					String type = st.sval;
					st.nextToken();
					String toolbar = st.sval;
					st.nextToken();
					String location = st.sval;
					st.nextToken();
					String status = st.sval;
					st.nextToken();
					String sbar = st.sval;
					st.nextToken();
					String resize = st.sval;

					aw.setName(winName);
					aw.setType(type);
					aw.setToolbar(toolbar);
					aw.setLocation(location);
					aw.setStatus(status);
					aw.setScrollbars(sbar);
					aw.setResizable(resize);
					// Width and height are set only when the token is numeric.
					if (st.nextToken() == st.TT_NUMBER) {
						int width = (int) st.nval;
						aw.setWidth(width);
					}
					if (st.nextToken() == st.TT_NUMBER) {
						int height = (int) st.nval;
						aw.setHeight(height);
					}

					// When an action name repeats, the first definition is kept.
					if (actionTable.get(name) == null) {
						action = new Action(name, command, aw);
						actionTable.put(name, action);
					}
				}
				else if (tok.equals("ListItem")) {
					st.nextToken();
					label = st.sval;
					st.nextToken();
					String icon = st.sval;
					st.nextToken();
					String action_name = st.sval;
					st.nextToken();
					String help = st.sval;

					// If no icon specified, use default
					if (icon == null || icon.equals("")) {
						icon = defaultLeafIcon;
					}
					Image image = iconMgr.getIcon(icon);

					// Error check for action name
					Action a = (Action) actionTable.get(action_name);
					// The node is still added, with a null action.
					if (a == null) {
						System.out.println("parsing: action not found.");
					}
					// Items that come before any open tab are dropped.
					if (curList != null) {
						new LauncherTreeNode(curList, label,
											 image, listDepth, a, help);
					}
				}
				else if (tok.equals("List")) {
					st.nextToken();
					label = st.sval;
					st.nextToken();
					String icon = st.sval;
					st.nextToken();
					String help = st.sval;

					if (icon == null || icon.equals("")) {
						icon = defaultContainerIcon;
					}
					Image image = iconMgr.getIcon(icon);

					if (curList != null) {
						new LauncherTreeNode(curList, label,
											 image, listDepth, null, help);
					}
					// Depth grows even when the node is not added, so the braces stay balanced.
					++listDepth;
				}
				else if (tok.equals("}")) {
					--listDepth;
					if (listDepth == 0) {
						if (curList != null) {
							curList.endPopulate();

							curList = null;
						}
					}
				}
				else if (tok.equals("Tab")) {
					int numRows = 0;

					st.nextToken();
					label = st.sval;
					// The field after the label is always consumed. Only a numeric value is used;
					// otherwise numRows stays 0.
					token = st.nextToken();
					if (token == st.TT_NUMBER) {
						numRows = (int) st.nval;
					}
					st.nextToken();
					String icon = st.sval;
					st.nextToken();
					String help = st.sval;

					if (icon == null || icon.equals("")) {
						icon = defaultTabIcon;
					}
					// Lists in this tab that have no icon inherit the tab's icon.
					defaultContainerIcon = icon;
					Image image = iconMgr.getIcon(icon);

					// For a duplicate tab, curList stays as before, which is null once the earlier
					// tab closed, so its items are dropped.
					if (tm.get(label) == null) {
						curList = tm.addTab(label, image, help);
						curList.beginPopulate(numRows);
					}
					else {
						System.out.println("Duplicate tab ignored.");
					}
					
					listDepth = 1; // Top level list for this tab
				} // end Tab
				else if (tok.equals("RegErrors")) {
					token = st.nextToken();
					if (token == st.TT_NUMBER) {
						numErr = (int) st.nval;
					}
				}
				else {
					System.out.println("parseRegInfo: Unknown token:" +
									   tok);
				}
				// Eat rest of line
				while ((st.ttype != st.TT_EOL) && (st.ttype != st.TT_EOF)) {
					st.nextToken();
				}
				break;

			case StreamTokenizer.TT_EOF:
				// Only the last RegErrors count read is reported.
				if (numErr > 0) {
					showErrorDialog(numErr);
				}
				return;
			case StreamTokenizer.TT_EOL: // Blank lines
			default: break;
			} // end switch
		} // end for
    } // end parseRegInfo


	private void showErrorDialog(int numErr) {
		// For example, 3 gives "3 errors found...".
		String msgFmt = MessageFormat.format(MsgHandler.getString("15", "{0} errors found. Please contact\nyour OpenView administrator."), new Integer(numErr));
		InfoDialog d = new InfoDialog(Util.getFrame(launcher), MsgHandler.getString("16", "Registration Errors"), msgFmt);

		d.show();
	}
}
