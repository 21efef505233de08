package hp.ov.util;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * ActionWindow
 *
 * The browser window that an action runs in.
 *
 * This class has the following responsibilities:
 *   * Keeps the name and the look of the window
 *   * Shows the URL of an action in the window of that name
 */
public class ActionWindow {
  private Applet applet;	// applet whose browser shows the window
  private String name;		// name of the browser window
  private String type;
  private String toolbar;
  private String location;
  private String status;
  private String scrollbars;
  private String resizable;
  private int width;
  private int height;

  public ActionWindow(Applet applet) {
    this.applet = applet;
  }

  public void setName(String name)		{ this.name = name; }
  public void setType(String type)		{ this.type = type; }
  public void setToolbar(String toolbar)	{ this.toolbar = toolbar; }
  public void setLocation(String location)	{ this.location = location; }
  public void setStatus(String status)		{ this.status = status; }
  public void setScrollbars(String scrollbars)	{ this.scrollbars = scrollbars; }
  public void setResizable(String resizable)	{ this.resizable = resizable; }
  public void setWidth(int width)		{ this.width = width; }
  public void setHeight(int height)		{ this.height = height; }

  /**
   * Shows the URL, resolved on the applet's code base, in the browser window of this name.
   *
   * @param url :URL string of the action
   */
  public void start(String url) {
    try {
      applet.getAppletContext().showDocument(new URL(applet.getCodeBase(), url), name);
    } catch (MalformedURLException e) {
      System.out.println("ActionWindow: " + e.toString());
    }
  }
}
