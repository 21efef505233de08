package hp.ov.launcher;

import hp.ov.session.Session;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Hashtable;

/**
 * Launcher applet
 * <p>
 * This applet provides an easy way to access components residing on
 * a HP OpenView server.
 *
 * Depending on the display mode the Launcher is shown either inside
 * the applet or in a separate Java frame.
 *
 * This class has the following responsibilities:
 *    * Constructs the Launcher applet overall structure
 *    * Parses any parameters provided for the Launcher
 *    * Constructs the browser window and displays it
 *
 * @see hp.ov.launcher.TabMgr
 */
public class Launcher
  extends Applet
  implements ActionListener
{
  /**
   * These five pixels are used both for the applet insets and for the gaps in the button row.
   */
  private static final int defaultInset = 5;
	//default insets for Java window
  private static final String newWindowAction =
					"HP OpenView Launcher:LauncherWebWindow";
	//Action name to display simple version of Launcher (browser window)
  private static final String javaFrameAction =
					"HP OpenView Launcher:LauncherJavaWindow";
	//Action name to display Java Frame (full version) of Launcher
  private static final String helpButtonAction =
					"HP OpenView Launcher:LauncherHelpButton";
	//Action name to display Launcher help

  private LauncherFrame frame;	// LauncherFrame if display mode java window
  private Session      session;	// Session for this Launcher
  private TabMgr       tabMgr;	// ABC Tab Manager
  private HelpWindow   helpWindow;	// Help window
  private RegData      regData;	// Holds registration data
  private LauncherParams params;	// Parameters for this Launcher
  private LauncherProgress     progress;	// progress initially displayed for Launcher
  private Image image;

	//Constructor
	public Launcher() {
		super();
	}


  /**
   * Constructs the Launcher returned by the next call to Applet.getApplet.
   */
  public void init() {
    super.init();

    // get parameters data
    params = new LauncherParams(this);

    // A failed Session is only logged, so session stays null and getSession returns null to its
    // callers.
    try {
      session = new Session(this);
    } catch (Exception e) {
      System.out.println("Launcher: No session");
    }

    // Progress steps are percentages: 10, 35, 90 and 100.
    progress = new LauncherProgress();

		// Set up the components for the Launcher display
    progress.updateProgress(MsgHandler.getString("1",
			"Creating Components"), 10);
    // This must come before displayBrowser, which uses the tabMgr and frame built here.
    createBrowser();

		// Get the registration data
    progress.updateProgress(MsgHandler.getString("2",
			"Getting Registration Information"), 35);
    regData = new RegData(this);

		// Display the now displayable contents of the Launcher
    progress.updateProgress(MsgHandler.getString("3",
			"Displaying Browser"), 90);
    displayBrowser();

    progress.updateProgress(MsgHandler.getString("4",
				"Initialization Complete"), 100);
    progress.close();
  }


  /**
   * Makes the Launcher visible, starts its execution, and displays it.
   */
  public void start() {
    // Only display mode 3 has a frame. In the other modes the applet is the display, so nothing
    // needs showing.
    if (frame != null) {
      frame.setVisible(true);
      frame.show();
    }
  }


  /**
   * Removes the Launcher from screen
   */
  public void stop() {
    // The frame is hidden but not disposed, so a later start can show it again.
    if (frame != null) {
      frame.setVisible(false);
    }
  }


  /**
   * Returns the insets for the Launcher
   */
  public Insets getInsets() {
    final int	top	= defaultInset;
    final int	left	= defaultInset;
    final int	bottom	= defaultInset;
    final int	right	= defaultInset;

    return new Insets(top, left, bottom, right);
  }


  /**
   * Returns information about the Launcher
   */
  public String getAppletInfo() {
    return "HP OpenView Web Launcher v1.0. Copyright (c) 1997 Hewlett-Packard";
  }


  /**
   * Returns information about the parameters for the Launcher
   */
  public String[][] getParameterInfo() {
    // This relies on init having created params.
    return params.info();
  }


  /**
   * Listens to the buttons at the bottom of the applet
   */
  public void actionPerformed(ActionEvent event) {
    // The command strings must match the setActionCommand values in createBrowser. Unknown
    // commands are ignored.
    String action = event.getActionCommand();
    if (action.equals("newWindow"))
      startLauncherWebWindow();
    else if (action.equals("showFrame"))
      startLauncherFrame();
    else if (action.equals("helpButton"))
      displayHelp();
  }


  /**
   * Gets this Launcher's Session
   *
   * @return :session
   */
  Session getSession() {
    return session;
  }


  /**
   * Gets this Launcher's TabMgr
   *
   * @return :tabMgr
   */
  TabMgr getTabMgr() {
    return tabMgr;
  }


  /**
   * Gets this Launcher's HelpWindow
   *
   * @return :helpWindow
   */
  HelpWindow getHelpWindow() {
    return helpWindow;
  }


  /**
   * Gets this Launcher's progress bar
   *
   * @return :progress bar
   */
  LauncherProgress getProgressBar() {
    return progress;
  }


  /**
   * Returns the parameters for this Launcher
   */
  LauncherParams getParams() {
    return params;
  }


  /**
   * Constructs the Launcher's major components:<BR>
   * <LI> main Panel (applet itself or the panel of a Java frame)
   * <LI> tab panel in the center
   * <LI> Panel for bottom of applet (help, buttons) where applicable
   */
  private void createBrowser() {
    Panel mainPanel;
    Panel panel = null;


    //
    // Create the main applet frame, if necessary (display mode 3)
    //
    if (params.getDisplayMode() == 3) {
      frame = createLauncherFrame();
      mainPanel = frame.getPanel();
    } else {
      frame = null;
      mainPanel = this;
    }


    //
    // Create the content for the main frame
    //
    mainPanel.setLayout(new BorderLayout());
    mainPanel.setBackground(params.getBackground());
    mainPanel.setForeground(params.getForeground());

    this.tabMgr = new TabMgr(this);
    Panel contentPanel = tabMgr.getPanel();
    mainPanel.add(contentPanel, BorderLayout.CENTER);

    //
    // Create panel with "help" and Java button (if necessary)
    //
    this.helpWindow = new HelpWindow(this);
    // helpPanel is null when active help is disabled.
    Panel helpPanel = helpWindow.getPanel();

    // Only mode 1 gets the row of buttons. The combined panel exists only when there is a help
    // panel to stack above the buttons.
    if (params.getDisplayMode() == 1) {
      Panel combinedPanel = null;
      if (helpPanel != null) {
	// combined panel with 5 pixel space around help and button panel
	combinedPanel = new Panel();
	combinedPanel.setLayout(new BorderLayout(5,5));
      }

      // create label
      Label showLabel = new Label(MsgHandler.getString( "5",
							"Use smaller window?"));
      showLabel.setAlignment(Label.RIGHT);

      // create and configure applet window button (the simple Launcher)
      Button newButton = new Button(MsgHandler.getString("6",
			"Browser Window"));
      newButton.setActionCommand("newWindow");
      newButton.addActionListener(this);

      // create and configure Java window button (the full Launcher)
      Button displayFrameButton = new Button(MsgHandler.getString("7",
			"Java Window"));
      displayFrameButton.setActionCommand("showFrame");
      displayFrameButton.addActionListener(this);

      // create and configure Help button
      Button helpButton = new Button(MsgHandler.getString("8",
			"Help"));
      helpButton.setActionCommand("helpButton");
      helpButton.addActionListener(this);

      Panel buttonPanel= new Panel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,
					   defaultInset, defaultInset));
      buttonPanel.add(showLabel);
      buttonPanel.add(newButton);
      buttonPanel.add(displayFrameButton);
      buttonPanel.add(helpButton);

      if (combinedPanel == null) {
	// no help display, only panel will be button panel
	panel = buttonPanel;
      } else {
	// This is the same panel as helpPanel, and it is non-null because combinedPanel exists.
	combinedPanel.add(helpWindow.getPanel(), BorderLayout.CENTER);
	combinedPanel.add(buttonPanel, BorderLayout.SOUTH);
	panel = combinedPanel;
      }

      mainPanel.add(panel, BorderLayout.SOUTH);
    } else {
      // other modes -- only place help window on frame
      if (helpPanel != null)
	mainPanel.add(helpPanel, BorderLayout.SOUTH);
    }
  }


  /**
   * Displays the main browser window for the Launcher
   */
  private void displayBrowser() {
    // Showing the first tab sends a selection event, so the help text of that tab appears.
    tabMgr.showFirstTab();

    if (frame != null) {
      frame.setSize(params.getWidth(), params.getHeight());
      frame.show();
    }

    // In mode 2 the help starts with a fixed message instead. display ignores it when help is
    // disabled.
    if (params.getDisplayMode() == 2) {
      if (helpWindow != null) {
	String initialHelpMsg = MsgHandler.getString("9",
			"Object Views:Access to applications that provide views.");
	helpWindow.display(initialHelpMsg);
      }
    }
  }


  /**
   * Constructs a new LauncherFrame that is used when the Launcher is
   * shown in its own Java frame. The title contains the server name.
   *
   * @return frame that can be stand-alone
   */
  private LauncherFrame createLauncherFrame() {
    String titlePattern = MsgHandler.getString("10",
			"HP OpenView Launcher [{0}]");
    Object[] param = new Object[1];
    // Example: a code base host of "alpha.beta.gamma" gives the title "HP OpenView Launcher
    // [alpha]".
    param[0] = getHostname();
    String formattedTitle = MessageFormat.format(titlePattern, param);
    // This sets the frame field itself. createBrowser then stores the same value again.
    frame = new LauncherFrame(formattedTitle);
    return frame;
  }


  /**
   * This method returns the name of the OV server for the Launcher
   *
   * @return:hostname
   */
  private String getHostname() {
    String hostname = getCodeBase().getHost();
    int index = -1;

    if ((index = hostname.indexOf('.')) == -1)
      return hostname;
    return hostname.substring(0, index);
  }


  /**
   * Tells java frame to start OV server provided basic browser window
   */
  private void startLauncherWebWindow() {
    Action action;
    // Actions are looked up by their registered name. A null table is ignored silently, while a
    // missing entry is logged.
    Hashtable actions = regData.getActions();
    if (actions == null)
      return;
    if ((action = (Action) actions.get(newWindowAction)) == null) {
      System.out.println("Error: No action to start launcher web window");
      return;
    }
    action.invoke();
  }


  /**
   * Tells java frame to start OV server provided java frame
   */
  private void startLauncherFrame() {
    Action action;
    // Same lookup as startLauncherWebWindow, for the Java frame action.
    Hashtable actions = regData.getActions();
    if (actions == null)
      return;
    if ((action = (Action) actions.get(javaFrameAction)) == null) {
      System.out.println("Error: No action to start launcher frame");
      return;
    }
    action.invoke();
  }


  /**
   * Gets help
   */
  private void displayHelp() {
    Action action;
    // Same lookup as startLauncherWebWindow, for the help button action.
    Hashtable actions = regData.getActions();
    if (actions == null)
      return;
    if ((action = (Action) actions.get(helpButtonAction)) == null) {
      System.out.println("Error: No action to display help");
      return;
    }
    action.invoke();
  }
}
