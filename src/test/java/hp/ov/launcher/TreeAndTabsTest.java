/*
 * Sends mouse events to the trees and to the tab panel of a two-tab registration, then checks
 * expanding, opening actions and the help text. In Views the rows are Maps 0, its item Map 1, and
 * Other 2.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.Test;

/**
 * What the user does in the trees and on the tabs.
 */
public class TreeAndTabsTest extends LauncherHost {
  /**
   * "map.html" has no leading slash, so it resolves under the code base.
   */
  static final String registration = action("Map", "map.html", "mapWindow")
    + "Tab \"Views\" 3 \"\" \"Views help\"\n"
    + "List \"Maps\" \"\" \"Maps help\"\n"
    + "ListItem \"Map\" \"\" \"Map\" \"Map help\"\n}\n"
    + "ListItem \"Other\" \"\" \"Map\" \"Other help\"\n}\n"
    + "Tab \"Tools\" 1 \"\" \"Tools help\"\n"
    + "ListItem \"Tool\" \"\" \"Map\" \"Tool help\"\n}\n";

  @Test
  public void aClickOnAListExpandsItAndAnotherCollapsesIt() throws Exception {
    start(registration);
    LauncherTreeList tree = trees().get(0);
    // Maps starts collapsed, which hides row 1.
    assertEquals(Arrays.asList(0, 2), shownRows(tree));
    // clickRow aims at the middle of the width, away from the +/- box, so the single click is on
    // the row itself.
    clickRow(tree, 0, 1);
    assertEquals(Arrays.asList(0, 1, 2), shownRows(tree));
    clickRow(tree, 0, 1);
    assertEquals(Arrays.asList(0, 2), shownRows(tree));
  }

  @Test
  public void aDoubleClickOpensTheActionOfAnItemAndNothingForAList() throws Exception {
    start(registration);
    LauncherTreeList tree = trees().get(0);
    clickRow(tree, 0, 1);
    // click() sends press, release and click events with count 1 and then again with count 2, as a
    // real double click does.
    clickRow(tree, 1, 2);
    assertEquals(Arrays.asList(codeBase + "map.html mapWindow"), documents);
    // A double click on the list Maps must add no document, so the count stays at 1.
    clickRow(tree, 0, 2);
    assertEquals(1, documents.size());
  }

  @Test
  public void movingOverARowShowsItsHelpAndBelowTheRowsKeepsIt() throws Exception {
    start(registration);
    LauncherTreeList tree = trees().get(0);
    mouse(tree, MouseEvent.MOUSE_MOVED, tree.getWidth() / 2, yOf(tree, 2), 0);
    assertEquals("Other help", help());
    // The bottom pixel is taken to lie below the two shown rows. The help there must still be that
    // of the row last moved over.
    mouse(tree, MouseEvent.MOUSE_MOVED, tree.getWidth() / 2, tree.getHeight() - 1, 0);
    assertEquals("Other help", help());
  }

  @Test
  public void selectingATabShowsItsHelp() throws Exception {
    start(registration);
    LauncherTabPanel tabs = all(LauncherTabPanel.class).get(0);
    // The test does not know where the tabs are drawn, so it clicks every 4 pixels along y = 5
    // until the help reads "Tools help". If no tab gives it, the loop ends at the panel's width
    // and the assertion fails.
    for (int x = 0; x < tabs.getWidth() && !help().equals("Tools help"); x += 4)
      click(tabs, x, 5, 1);
    assertEquals("Tools help", help());
    // Selecting Tools shows its tree, the second one in tab order.
    assertTrue(trees().get(1).isVisible());
  }
}
