package hp.ov.launcher;

import java.awt.Color;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Calendar;
import java.util.Date;

import mlsoft.mct.MlGridPos;
import mlsoft.mct.MlResources;
import mlsoft.mct.MlTree;
import mlsoft.mct.MlTreeEvent;
import mlsoft.mct.MlTreeListener;
import mlsoft.mct.MlTreeRowDefinition;

import unnamed.Ml31Key;

/**
 * TreeList for the Launcher applet.
 *
 * This class has the following responsibilities:
 *     * Displays a tree list
 *     * Expands or collapses branch nodes when they are clicked
 *     * Invokes actions for leaf nodes when they are double clicked
 *     * Does help for individual nodes when cursor is over them
 *
 * @see hp.ov.launcher.LauncherTreeNode
 */
class LauncherTreeList
  extends MlTree
  implements MlTreeListener, MouseMotionListener
{
  private Launcher     launcher;
  private int numRows;
  private int curRow;
  /**
   * The value -1 means no row yet, so the first move over any row, row 0 included, shows its help.
   */
  private int           rowUnderCursor = -1;
  private MlTreeRowDefinition[] rows;
  private Date          prevTime;
  /**
   * Expand and collapse events from the tree are mirrored only within 100 ms of this list's own
   * toggle.
   */
  private static final int      msecWindow     = 100;
  private static final int      msecPerSecond  = 1000;
  private static final int      msecPerMinute  = 60000;
  private static final int      msecPerHour    = 3600000;

	/**
	 * Constructs a new LauncherTree object for this Launcher.
	 *
	 * @param launcher :Launcher for this Tree
	 */
	LauncherTreeList(Launcher launcher) {
		//
		//  create the tree
		//
		this.launcher = launcher;
		// The timer starts at construction, so events in the first 100 ms also count as recent.
		this.prevTime  = new Date();

		// set up the tree to use unnamed Ml31Key class.
		enable(new Ml31Key());

		//set the background of the tree
		setBlankBackground(launcher.getParams().getTreeBackground());

		//set the color of the connecting lines of the tree
		Color lineColor = launcher.getParams().getTreeConnectingLineColor();
		if (lineColor != null) {
			setValue("connectingLineColor", lineColor);
			setValue("plusMinusColor", lineColor);
		}

		addMlTreeListener(this);
		addMouseMotionListener(this);

		setDoubleBuffer(true);
		setImmediateDraw(false);
	}


  /**
   * Listens for events on this Tree
   */
  public void onTreeEvent(MlTreeEvent evt) {
    int row = evt.getRow();

    switch (evt.getType()) {
    case 5001:
      // row selected: toggle it when it is the selected row
      if (getSelectedRow() == row)
	expandOrCollapseRow(row);
      break;

    case 5016:
      expandOrCollapseRow(row);
      break;

    case 5017:
      // double click on a row
      invokeAction(row);
      break;

    case 5019:
      // row expanded by the tree; only follow it right after our own toggle
      if (recentExpandOrCollapse()) {
	final boolean expandSelected = false;
	expandRow(row, expandSelected);
      }
      break;

    case 5020:
      // row collapsed by the tree; only follow it right after our own toggle
      if (recentExpandOrCollapse()) {
	final boolean collapseSelected = false;
	collapseRow(row, collapseSelected);
      }
      break;
    }
  }


  /**
   * Displays the help of the row under the cursor
   */
  public void mouseMoved(MouseEvent evt) {
    // A null position means the pointer is over no cell, and the current help stays as it is.
    MlGridPos rowCol = XYToRowColumn(evt.getX(), evt.getY());
    if (rowCol != null)
      displayHelp(rowCol.row);
  }


  /**
   * DO NOTHING
   * The method is here just because we have to implement the interface.
   */
  public void mouseDragged(MouseEvent evt) {
    // do nothing
  }


  /**
   * Before individual nodes may be added to this Tree, this method
   * must be invoked with the number of nodes about to be added.
   */
  void beginPopulate(int numRows) {
    // A negative count is treated as 0. No array is allocated then, and the first addTreeNode
    // throws.
    if (numRows < 0) numRows = 0;
    this.numRows = numRows;
    if (numRows > 0)
      this.rows = new MlTreeRowDefinition[numRows];
  }


  /**
   * After all nodes have been added to this tree, this should be called.
   */
  void endPopulate() {
    // Unused slots are trimmed. Example: beginPopulate(10) followed by 7 nodes leaves a 7-element
    // array.
    if (curRow != numRows) {
      MlTreeRowDefinition[] r = new MlTreeRowDefinition[curRow];
      System.arraycopy(rows, 0, r, 0, curRow);
      rows = r;
      numRows = curRow;
    }

    addRows(rows, -1);

    MlResources rsc = new MlResources();
    rsc.add("rowType", 3);
    rsc.add("columnType", 3);
    rsc.add("cellBackground", launcher.getParams().getTreeBackground());
    rsc.add("cellForeground", launcher.getParams().getTreeForeground());
    rsc.add("cellFont", launcher.getParams().getFont());
    setValues(rsc);
  }



  /**
   * Adds a row for the given node.
   * String can be null, if so, nothing will be displayed
   * Image can be null, if so, nothing will be displayed
   */
  void addTreeNode(LauncherTreeNode node, String label,
		   	Image icon, int level) {
    // beginPopulate must have reserved at least as many rows as nodes are added.
    if (curRow >= numRows)
      throw new ArrayIndexOutOfBoundsException("Too many tree nodes");

    rows[curRow] = new MlTreeRowDefinition();
    rows[curRow].expands    = node.expands();
    rows[curRow].image      = icon;
    rows[curRow].isExpanded = false;
    rows[curRow].level      = level;
    rows[curRow].string     = label;
    rows[curRow].userObject = node;

    curRow++;
  }


  final static String msMicrosoftStr = "Microsoft Corp.";
  final static String msToolkitStr   = "ms";

  /**
   * Overridden from MlTree. The scrollbar values are only set on the
   * Microsoft JVM; the maximum is adjusted unless the toolkit class
   * name contains "ms".
   */
  protected void _setScrollbarValues(Scrollbar scrollbar, int value, int visible,
			      int min, int max) {
    // Scrollbars are set only on the Microsoft JVM. On other vendors this override leaves them
    // untouched.
    if (System.getProperty("java.vendor").equals(msMicrosoftStr)) {
      if (Toolkit.getDefaultToolkit().getClass().toString().indexOf(msToolkitStr) != -1) {
        scrollbar.setValues(value, visible, min, max);
      } else {
        // Without "ms" in the toolkit class name, visible is added to the maximum. For example,
        // max 100 and visible 20 give 120.
        scrollbar.setValues(value, visible, min, max + visible);
      }
      // One block step scrolls by one visible page.
      scrollbar.setBlockIncrement(visible);
    }
  }


  /**
   * When a user clicks on a row that is expandable, we do one of two things:
   * 	* if the row is collapsed, we expand it
   *	* if the row is expanded, we collapse it
   */
  private void expandOrCollapseRow(int row) {
    // Every row must carry a Boolean rowExpands value, because a null here throws.
    Boolean expandable = (Boolean)getRowValue(row, "rowExpands");

    if (expandable.booleanValue()) {
      Boolean isExpanded = (Boolean)getRowValue(row, "rowIsExpanded");
      if (isExpanded.booleanValue())
	collapseRow(row, false);
      else
	expandRow(row, false);
      // The time is stamped only when a toggle actually happened. This is what makes the tree's
      // follow-up events count as recent.
      prevTime = new Date();
    }
  }


  /**
   * When a user clicks on a row that is NOT expandable, we assume that
   * the row is a leaf node with an action that needs to be invoked.
   */
  private void invokeAction(int row) {
    LauncherTreeNode leaf;

    Boolean expandable = (Boolean)getRowValue(row, "rowExpands");
    if (expandable.booleanValue())
      return;

    leaf = (LauncherTreeNode)getRowValue(row, "rowUserObject");
    if (leaf != null)
      leaf.invokeAction();
  }


  /**
   * @param index	:row in Tree bounded by rectangle in which X and Y reside
   */
  private void displayHelp(int index) {
    LauncherTreeNode leaf;
    HelpWindow   helpWindow;
    String        helpText = null;

    // Help is redrawn only when the cursor enters a new row. A row with no node keeps the previous
    // text.
    if (index == rowUnderCursor)
      return;

    rowUnderCursor = index;
    helpWindow = launcher.getHelpWindow();

    leaf = (LauncherTreeNode)getRowValue(index, "rowUserObject");

    if (leaf != null) {
      helpText = leaf.getHelp();
      // Display help text
      if (helpWindow != null)
	helpWindow.display(helpText);
    }
  }


  /**
   * This gives the milliseconds since midnight. For example, 01:02:03.004 gives 3,600,000 +
   * 120,000 + 3,000 + 4 = 3,723,004. The maximum of 86,399,999 fits in an int.
   */
  private int getMsecs(Calendar c) {
    int time = 0;
    if (c != null)
      time = c.get(Calendar.HOUR_OF_DAY) * msecPerHour +
	     c.get(Calendar.MINUTE) * msecPerMinute +
	     c.get(Calendar.SECOND) * msecPerSecond +
	     c.get(Calendar.MILLISECOND);

    return time;
  }


  /**
   * Tells whether the last expand or collapse done by this tree list
   * happened less than msecWindow milliseconds ago.
   */
  private boolean recentExpandOrCollapse () {
    Date      currDate = new Date();
    Calendar currTime = Calendar.getInstance();
    currTime.setTime(currDate);
    Calendar prevCal = Calendar.getInstance();
    prevCal.setTime(prevTime);

    // A later year or a later day of the year means not recent, so a toggle just before midnight
    // is not followed after it.
    if (currTime.get(Calendar.YEAR) > prevCal.get(Calendar.YEAR))
      return false;
    else if (currTime.get(Calendar.DAY_OF_YEAR) > prevCal.get(Calendar.DAY_OF_YEAR))
      return false;

    int currTimeVal = getMsecs(currTime);
    int prevTimeVal = getMsecs(prevCal);

    // Any difference under 100 counts as recent, and that includes a negative one.
    if ((currTimeVal - prevTimeVal) < msecWindow)
      return true;
    else
      return false;
  }
}
