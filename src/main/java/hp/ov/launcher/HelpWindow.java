package hp.ov.launcher;

import hp.ov.util.EtchedBorder;

import java.awt.Panel;
import java.awt.TextArea;

/**
 * HelpWindow
 *
 * This class represents the window in which the launcher displays
 * help to the user.
 *
 * This class has the following responsibilities:
 *   * Displays help
 *
 */
class HelpWindow {
  private Launcher  applet;	//Launcher for this HelpWindow
  private boolean enabled;	//Set if help is enabled
  private TextArea textArea;	//Text area that shows help
  private EtchedBorder borderPanel;
				//EtchedBorder with help in it

	/**
	 * Constructs a new HelpWindow object for the given Launcher
	 *
	 * @param applet :Launcher for this HelpWindow
	 */

	HelpWindow(Launcher applet) {
		 this.applet	= applet;

		 enabled = applet.getParams().displayActiveHelp();
		 // When active help is off, textArea and borderPanel stay null, so getPanel returns null
		 // and display ignores every call. Callers must check the panel for null.
		 if (!enabled)
			 return;

		 // setup the text area for the help messages
		 String text = null;
		 // The row count comes from the launcher parameters. One column is only the preferred
		 // width, since the enclosing layout sets the real width.
		 int rows = applet.getParams().getActiveHelpLines();
		 int columns = 1;
		 int scrollbars = TextArea.SCROLLBARS_VERTICAL_ONLY;
		 textArea = new TextArea(text, rows, columns, scrollbars);
		 textArea.setEditable(false);
		 textArea.setFont(applet.getParams().getFont());

		 //create the border
		 final int top = 3;
		 final int left = 3;
		 final int bot = 5;
		 borderPanel = new EtchedBorder(textArea, top, left, bot);
	 }

	/**
	 * Returns the Panel with the etched border and the help area
	 *
	 * @return	:panel
	 */
	Panel getPanel() {
		return borderPanel;
	}

  /**
   * Displays the given text in the help window.
   *
   * @param text :text to be outputted
   */
  void display(String text) {
    // This guard is required because textArea was never created when help is disabled.
    if (!enabled)
      return;

    textArea.setText(text);
  }
}
