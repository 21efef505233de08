/*
 * Stand-in for the browser that runs the applet: it is the launcher's AppletStub and
 * AppletContext, shows it in a Frame, and prints the documents it is asked to show
 * (it renders no page).
 */
package stub;

import hp.ov.launcher.Launcher;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class AppletViewer implements AppletStub, AppletContext {
  private URL codeBase;
  private HashMap<String, String> parameters = new HashMap<>();	// names in lower case
  protected Applet applet;
  protected Frame frame;

  /** Arguments: the code base URL, then name=value applet parameters. */
  public static void main(String[] args) throws MalformedURLException {
    new AppletViewer(args[0], Arrays.copyOfRange(args, 1, args.length)).run();
  }

  public AppletViewer(String codeBase, String... parameters) throws MalformedURLException {
    this.codeBase = new URL(codeBase);
    for (String parameter : parameters) {
      int eq = parameter.indexOf('=');
      this.parameters.put(parameter.substring(0, eq).toLowerCase(Locale.ROOT), parameter.substring(eq + 1));
    }
  }

  /** Loads the launcher into a frame and starts it, as a browser does with the applet's page. */
  public Applet run() {
    applet = new Launcher();
    applet.setStub(this);
    frame = new Frame("Applet: " + codeBase);
    frame.add(applet, BorderLayout.CENTER);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
	applet.stop();
	applet.destroy();
	System.exit(0);
      }
    });
    applet.init();
    frame.setSize(600, 450);
    frame.validate();
    frame.setVisible(true);
    applet.start();
    System.out.println("Applet info: " + applet.getAppletInfo());
    for (String[] row : applet.getParameterInfo())
      System.out.println("Parameter: " + String.join(" | ", row));
    return applet;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return parameters.get(name.toLowerCase(Locale.ROOT)); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
  public void showDocument(URL url) { showDocument(url, "_self"); }
  public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
  public void showStatus(String status) { System.out.println("status: " + status); }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
