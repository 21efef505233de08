package hp.ov.session;

import java.applet.Applet;
import java.util.Locale;

/**
 * Session
 *
 * The session of an applet with its OV server.
 *
 * This class has the following responsibilities:
 *   * Tells the locale of the session's applet
 *   * Tells the name that the server's locale folders use for it
 */
public class Session {
  private static Session current = null;	// the latest session
  private Applet applet;			// applet of this session

  /**
   * Constructs the session of the given applet.
   *
   * @param applet :applet of this session
   */
  public Session(Applet applet) {
    this.applet = applet;
    current = this;
  }

  /**
   * Returns the locale of the session's applet, or null before any session exists.
   */
  public static Locale getLocale() {
    if (current == null)
      return null;
    return current.applet.getLocale();
  }

  /**
   * Returns the name of the server's locale folder, for example en_US, or "C" without a session.
   */
  public static String getOSLocale() {
    Locale locale = getLocale();
    if (locale == null)
      return "C";
    return locale.toString();
  }
}
