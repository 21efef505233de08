/*
 * Starts the Launcher through LauncherHost with a registration text built from action() records
 * and from Tab, List and ListItem lines, each block closed by a "}" line. Each test then checks
 * what came of it: the trees and the rows they show, the help of rows and tabs, the error dialog,
 * and the images that were asked for. Row numbers count every row of a tree, hidden ones included,
 * so a row keeps its number whether its parent list is open or closed.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hp.ov.util.InfoDialog;

import java.awt.Label;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/**
 * Reading the registration into tabs and trees, its errors, and the icons it names.
 */
public class RegistrationTest extends LauncherHost {

  /**
   * The user object of a row is taken to be a LauncherTreeNode, which holds the help text given on
   * that row's line.
   */
  static String helpOf(LauncherTreeList tree, int row) {
    return ((LauncherTreeNode) tree.getRowValue(row, "rowUserObject")).getHelp();
  }

  @Test
  public void tabsComeInOrderWithTheirNestedTrees() throws Exception {
    // Early comes before any Tab, and the second Tab "Views" repeats a name. Inside the first
    // Views tab, Maps holds Inner, and Inner holds Map. Rows are then numbered Maps 0, Inner 1,
    // Map 2 and Last 3.
    Launcher launcher = start(action("Map", "/map.html", "mapWindow")
	  + "ListItem \"Early\" \"\" \"Map\" \"Early help\"\n"
	  + "Tab \"Views\" 4 \"\" \"Views help\"\n"
	  + "List \"Maps\" \"\" \"Maps help\"\n"
	  + "List \"Inner\" \"\" \"Inner help\"\n"
	  + "ListItem \"Map\" \"\" \"Map\" \"Map help\"\n}\n}\n"
	  + "ListItem \"Last\" \"\" \"Map\" \"Last help\"\n}\n"
	  + "Tab \"Tools\" 1 \"\" \"Tools help\"\n"
	  + "ListItem \"Tool\" \"\" \"Map\" \"Tool help\"\n}\n"
	  + "Tab \"Views\" 1 \"\" \"Again help\"\n"
	  + "ListItem \"Dropped\" \"\" \"Map\" \"Dropped help\"\n}\n");
    // There are only two trees, one for Views and one for Tools, so the repeated Views tab and the
    // item outside any tab give no tree of their own.
    assertEquals(2, trees().size());
    LauncherTreeList views = trees().get(0);
    assertEquals("Maps help", helpOf(views, 0));
    assertEquals("Inner help", helpOf(views, 1));
    // Last is row 3 because Inner (row 1) and Map (row 2) come before it, even though they are
    // hidden.
    assertEquals("Last help", helpOf(views, 3));
    // Inner and Map sit under the collapsed Maps; Last is beside it.
    assertEquals(Arrays.asList(0, 3), shownRows(views));
    // Tools holds a single ListItem, so row 0 is the only row its tree shows.
    assertEquals(Arrays.asList(0), shownRows(trees().get(1)));
    assertEquals("Tool help", helpOf(trees().get(1), 0));
    // The tab's help comes from the first Views line, not from the later "Again help".
    assertEquals("Views help", launcher.getTabMgr().getHelpText("Views"));
  }

  @Test
  public void linesWithoutHelpAreStillAdded() throws Exception {
    // The Tab, List and ListItem lines here leave out their last, help field.
    Launcher launcher = start(action("Map", "/map.html", "mapWindow")
	  + "Tab \"Views\" 2 \"\"\n"
	  + "List \"Maps\" \"\"\n"
	  + "ListItem \"Map\" \"\" \"Map\"\n}\n}\n"
	  + "Tab \"Tools\" 0 \"\" \"Tools help\"\n}\n");
    assertEquals(2, trees().size());
    // Row 1 is the Map item, whose line had no help, so its help is null.
    assertEquals(null, helpOf(trees().get(0), 1));
    // A tab line without help gives the empty string for its help, not null.
    assertEquals("", launcher.getTabMgr().getHelpText("Views"));
  }

  @Test
  public void regErrorsOpenTheRegistrationErrorsDialog() throws Exception {
    // The "RegErrors 4" line is expected to open the dialog, even though the Views tab after it is
    // well formed.
    start("RegErrors 4\nTab \"Views\" 0 \"\" \"Views help\"\n}\n");
    InfoDialog dialog = all(InfoDialog.class).get(0);
    assertEquals("Registration Errors", dialog.getTitle());
    assertTrue(dialog.isShowing());
    // InfoDialog makes one Label per line of the message, so the count line is searched for among
    // all Labels.
    assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().startsWith("4 errors found.")));
  }

  @Test
  public void withoutRegistrationThereAreNoActionsAndTheHelpSaysSo() throws Exception {
    // With null, no registration/test.reg is written, so the server has no registration file to
    // give.
    Launcher launcher = start(null);
    // regData is private and is read by reflection.
    assertEquals(null, ((RegData) field(launcher, "regData")).getActions());
    assertEquals("No registration information found.", help());
    assertTrue(trees().isEmpty());
  }

  @Test
  public void iconsComeFromTheLocaleFolderThenFromC() throws Exception {
    String locale = Locale.getDefault().toString();
    // a.gif is in both the locale folder and C, b.gif is only in C, and c.gif is in neither.
    icon(locale + "/images/t/a.gif");
    icon("C/images/t/a.gif");
    icon("C/images/t/b.gif");
    start(action("Map", "/map.html", "mapWindow")
	  + "Tab \"Icons\" 3 \"t/a.gif\" \"Icons help\"\n"
	  + "ListItem \"B\" \"t/b.gif\" \"Map\" \"B help\"\n"
	  + "ListItem \"C\" \"t/c.gif\" \"Map\" \"C help\"\n}\n");
    // The list holds exactly two requests: a.gif only from the locale folder, b.gif from C, and
    // none for c.gif.
    assertEquals(Arrays.asList("/" + locale + "/images/t/a.gif", "/C/images/t/b.gif"), images);
    // Item C is still shown, as row 1, although it has no icon.
    assertEquals(Arrays.asList(0, 1), shownRows(trees().get(0)));
  }
}
