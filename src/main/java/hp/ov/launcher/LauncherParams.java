package hp.ov.launcher;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;

/**
 * LauncherParams
 *
 * This class has the following responsibilities:
 *   * Reads the applet parameters of the Launcher, each named after its getter
 *   * Supplies the default of a parameter that is missing or unreadable
 *
 * @see hp.ov.launcher.Launcher
 */
class LauncherParams {
  private Applet applet;	// Applet whose parameters are read

  /**
   * One row per parameter: name, type, description (see Applet.getParameterInfo).
   */
  private static final String[][] parameterInfo = {
    {"DisplayMode", "int", "1 = in the page with buttons, 2 = in the page, 3 = own Java frame"},
    {"Width", "int", "width of the Java frame (display mode 3)"},
    {"Height", "int", "height of the Java frame (display mode 3)"},
    {"Background", "color", "background color, #rrggbb"},
    {"Foreground", "color", "foreground color, #rrggbb"},
    {"ActiveHelp", "boolean", "true to show the help area"},
    {"ActiveHelpLines", "int", "number of lines of the help area"},
    {"Font", "font", "font, for example Dialog-plain-12"},
    {"TreeBackground", "color", "background color of the trees, #rrggbb"},
    {"TreeForeground", "color", "foreground color of the trees, #rrggbb"},
    {"TreeConnectingLineColor", "color", "color of the tree lines, #rrggbb"},
    {"ActiveTabColor", "color", "color of the selected tab, #rrggbb"},
    {"InactiveTabColor", "color", "color of the other tabs, #rrggbb"}
  };

  /**
   * Constructs the parameters of the given applet.
   *
   * @param applet :applet whose parameters are read
   */
  LauncherParams(Applet applet) {
    this.applet = applet;
  }

  int getDisplayMode()		{ return getInt("DisplayMode", 1); }
  int getWidth()		{ return getInt("Width", 600); }
  int getHeight()		{ return getInt("Height", 400); }
  Color getBackground()		{ return getColor("Background", Color.lightGray); }
  Color getForeground()		{ return getColor("Foreground", Color.black); }
  boolean displayActiveHelp()	{ return !"false".equalsIgnoreCase(applet.getParameter("ActiveHelp")); }
  int getActiveHelpLines()	{ return getInt("ActiveHelpLines", 3); }
  Color getTreeBackground()	{ return getColor("TreeBackground", Color.white); }
  Color getTreeForeground()	{ return getColor("TreeForeground", Color.black); }
  Color getTreeConnectingLineColor() { return getColor("TreeConnectingLineColor", null); }
  Color getActiveTabColor()	{ return getColor("ActiveTabColor", Color.lightGray); }
  Color getInactiveTabColor()	{ return getColor("InactiveTabColor", Color.gray); }

  Font getFont() {
    String value = applet.getParameter("Font");
    return Font.decode(value == null ? "Dialog-plain-12" : value);
  }

  /**
   * Returns information about the parameters, as Applet.getParameterInfo does.
   */
  String[][] info() {
    return parameterInfo;
  }

  private int getInt(String name, int defaultValue) {
    try {
      return Integer.parseInt(applet.getParameter(name).trim());
    } catch (Exception e) {	// missing or not a number
      return defaultValue;
    }
  }

  private Color getColor(String name, Color defaultValue) {
    try {
      return Color.decode(applet.getParameter(name).trim());
    } catch (Exception e) {	// missing or not a color
      return defaultValue;
    }
  }
}
