/*
 * Starts the Launcher with applet parameters given as "Name=value" strings and checks the frame of
 * mode 3, the button row of mode 1 and how LauncherParams turns parameters into colors, fonts and
 * sizes. The actions of the buttons are named after private constants of Launcher, which are read
 * by reflection, so the registration can supply exactly the actions that the buttons look for.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.junit.Test;

/**
 * Starting in each display mode, the button row of mode 1, and the parameters.
 */
public class StartTest extends LauncherHost {
  /**
   * One tab with a single item: just enough registration to start with one tree.
   */
  static final String tabs = "Tab \"Views\" 1 \"\" \"Views help\"\n"
    + "ListItem \"Map\" \"\" \"Map\" \"Map help\"\n}\n";

  /**
   * With a null launcher, field() reads the static constants.
   */
  static String buttonActions() throws Exception {
    return action((String) field(null, "newWindowAction"), "/web.html", "webWindow")
      + action((String) field(null, "javaFrameAction"), "/java.html", "javaWindow")
      + action((String) field(null, "helpButtonAction"), "help/index.html", "helpWindow");
  }

  /**
   * Each button gets an ACTION_PERFORMED event carrying its own command. invokeAndWait lets the
   * handler finish before the assertions run.
   */
  void pressButtons() throws Exception {
    for (Button b : all(Button.class))
      onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
  }

  @Test
  public void mode3ShowsItsOwnFrameAndStopHidesIt() throws Exception {
    // Width and Height replace the 600 by 400 that LauncherParams gives by default.
    Launcher launcher = start(tabs, "DisplayMode=3", "Width=420", "Height=310");
    LauncherFrame frame = all(LauncherFrame.class).get(0);
    assertTrue(frame.getTitle(), frame.getTitle().contains("[localhost]"));
    assertEquals(new Dimension(420, 310), frame.getSize());
    // No LauncherProgress frame may still be displayable once the Launcher has started.
    for (Frame f : Frame.getFrames())
      assertFalse(f instanceof LauncherProgress && f.isDisplayable());
    assertEquals("Select tabs to find available operations.", help());
    launcher.stop();
    assertFalse(frame.isVisible());
    // The same frame object is expected to be shown again, not a new one.
    launcher.start();
    assertTrue(frame.isVisible());
  }

  @Test
  public void mode1ButtonsOpenTheirActions() throws Exception {
    start(buttonActions() + tabs);
    pressButtons();
    String server = codeBase.replace("/classes/launcher/", "");
    assertEquals(Arrays.asList(server + "/web.html webWindow", server + "/java.html javaWindow",
			       codeBase + "help/index.html helpWindow"), documents);
  }

  @Test
  public void buttonsWithoutTheirActionsOpenNothing() throws Exception {
    start(action("Map", "/map.html", "mapWindow") + tabs);
    pressButtons();
    // The three buttons of mode 1 are still built when their actions are missing, but pressing
    // them opens no document.
    assertEquals(3, all(Button.class).size());
    assertTrue(documents.isEmpty());
  }

  @Test
  public void mode2StartsWithItsOwnHelpAndNoButtons() throws Exception {
    start(tabs, "DisplayMode=2");
    assertEquals("Object Views:Access to applications that provide views.", help());
    assertTrue(all(Button.class).isEmpty());
  }

  @Test
  public void defaultsWhenNoParametersAreGiven() throws Exception {
    // DisplayMode defaults to 1, which has the three buttons. The other defaults are lightGray, 3
    // lines and Dialog-plain-12.
    Launcher launcher = start(tabs);
    assertEquals(Color.lightGray, launcher.getBackground());
    TextArea helpArea = all(TextArea.class).get(0);
    assertEquals(3, helpArea.getRows());
    assertEquals(new Font("Dialog", Font.PLAIN, 12), helpArea.getFont());
    assertEquals(3, all(Button.class).size());
  }

  @Test
  public void givenParametersAreUsedAndUnreadableOnesDefault() throws Exception {
    // "many" fails Integer.parseInt, so getInt falls back to 3. Color.decode reads "#123456" as
    // 0x123456, and Font.decode reads "Serif-bold-14" as Serif, bold, 14.
    Launcher launcher = start(tabs, "DisplayMode=2", "Background=#123456", "Font=Serif-bold-14",
			      "ActiveHelpLines=many");
    assertEquals(new Color(0x123456), launcher.getBackground());
    TextArea helpArea = all(TextArea.class).get(0);
    assertEquals(new Font("Serif", Font.BOLD, 14), helpArea.getFont());
    assertEquals(3, helpArea.getRows());
  }

  @Test
  public void withoutActiveHelpThereIsNoHelpAreaAndItStillStarts() throws Exception {
    // displayActiveHelp turns help off only for "false", in any case. A missing value or any other
    // value keeps it on.
    start(buttonActions() + tabs, "ActiveHelp=false");
    assertTrue(all(TextArea.class).isEmpty());
    assertEquals(1, trees().size());
    pressButtons();
    assertEquals(3, documents.size());
  }
}
