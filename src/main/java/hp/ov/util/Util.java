package hp.ov.util;

import java.awt.Component;
import java.awt.Frame;

/**
 * Util
 *
 * Helpers for the AWT components of the applets.
 */
public class Util {

  /**
   * Returns the Frame that holds the component, or a new unshown Frame when there is none,
   * so that a dialog always has an owner.
   */
  public static Frame getFrame(Component component) {
    for (Component c = component; c != null; c = c.getParent()) {
      if (c instanceof Frame)
	return (Frame) c;
    }
    return new Frame();
  }
}
