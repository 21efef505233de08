/*
 * Stand-in for the mlsoft.mct toolkit's tree: a small working replacement,
 * written from the calls of the launcher, that draws its rows itself.
 */
package mlsoft.mct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class MlTree extends Panel implements AdjustmentListener {
  private static final int indent = 16;		// pixels per level
  private Vector rows = new Vector();		// every row, hidden ones too
  private int[] shown = new int[0];		// row numbers of the shown rows
  private int top = 0;				// first shown row at the top
  private int selectedRow = -1;
  private Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
  private Vector listeners = new Vector();
  private Color lineColor = Color.gray;
  private Color plusMinusColor = Color.gray;
  private Color blankBackground = Color.white;
  private Color cellBackground = Color.white;
  private Color cellForeground = Color.black;
  private Font cellFont = new Font("Dialog", Font.PLAIN, 12);
  private boolean doubleBuffer = false;
  private boolean immediateDraw = true;
  private Image buffer;

  public MlTree() {
    setLayout(new BorderLayout());
    add(scrollbar, BorderLayout.EAST);
    scrollbar.addAdjustmentListener(this);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
	clicked(evt);
      }
    });
  }

  /**
   * Takes the licensee's key object. The stand-in has no licence check.
   */
  public void enable(Object key) {
  }

  public void addMlTreeListener(MlTreeListener listener) {
    listeners.addElement(listener);
  }

  public void setBlankBackground(Color color) {
    blankBackground = color;
    redraw();
  }

  /**
   * Sets "connectingLineColor" or "plusMinusColor".
   */
  public void setValue(String name, Object value) {
    if (name.equals("connectingLineColor"))
      lineColor = (Color) value;
    else if (name.equals("plusMinusColor"))
      plusMinusColor = (Color) value;
    redraw();
  }

  /**
   * Applies cellBackground, cellForeground and cellFont to every cell.
   */
  public void setValues(MlResources resources) {
    if (resources.values.get("cellBackground") != null)
      cellBackground = (Color) resources.values.get("cellBackground");
    if (resources.values.get("cellForeground") != null)
      cellForeground = (Color) resources.values.get("cellForeground");
    if (resources.values.get("cellFont") != null)
      cellFont = (Font) resources.values.get("cellFont");
    layoutRows();
  }

  public void setDoubleBuffer(boolean doubleBuffer) {
    this.doubleBuffer = doubleBuffer;
  }

  public void setImmediateDraw(boolean immediateDraw) {
    this.immediateDraw = immediateDraw;
  }

  public int getSelectedRow() {
    return selectedRow;
  }

  /**
   * Adds rows at position pos, -1 for the end. null adds nothing.
   */
  public void addRows(MlTreeRowDefinition[] defs, int pos) {
    if (defs == null)
      return;
    if (pos < 0)
      pos = rows.size();
    for (int i = 0; i < defs.length; i++)
      rows.insertElementAt(defs[i], pos + i);
    layoutRows();
  }

  /**
   * Answers "rowExpands", "rowIsExpanded" and "rowUserObject".
   */
  public Object getRowValue(int row, String name) {
    MlTreeRowDefinition def = row(row);
    if (name.equals("rowExpands"))
      return Boolean.valueOf(def.expands);
    if (name.equals("rowIsExpanded"))
      return Boolean.valueOf(def.isExpanded);
    if (name.equals("rowUserObject"))
      return def.userObject;
    return null;
  }

  public void expandRow(int row, boolean notify) {
    row(row).isExpanded = true;
    layoutRows();
    if (notify)
      send(5019, row);
  }

  public void collapseRow(int row, boolean notify) {
    row(row).isExpanded = false;
    layoutRows();
    if (notify)
      send(5020, row);
  }

  /**
   * Returns the shown row at a point of the tree, null below the last row.
   */
  public MlGridPos XYToRowColumn(int x, int y) {
    int i = top + y / rowHeight();
    if (y < 0 || i >= shown.length)
      return null;
    return new MlGridPos(shown[i], 0);
  }

  protected void _setScrollbarValues(Scrollbar scrollbar, int value, int visible,
				     int min, int max) {
    scrollbar.setValues(value, visible, min, max);
  }

  public void adjustmentValueChanged(AdjustmentEvent evt) {
    top = evt.getValue();
    redraw();
  }

  public void update(Graphics g) {
    paint(g);	// paint covers every pixel, so nothing is cleared first
  }

  public void paint(Graphics g) {
    Dimension d = new Dimension(getSize().width - scrollbar.getWidth(), getSize().height);
    if (!doubleBuffer) {
      paintRows(g, d);
      return;
    }
    if (d.width <= 0 || d.height <= 0)
      return;
    if (buffer == null || buffer.getWidth(null) != d.width || buffer.getHeight(null) != d.height)
      buffer = createImage(d.width, d.height);
    Graphics bg = buffer.getGraphics();
    paintRows(bg, d);
    bg.dispose();
    g.drawImage(buffer, 0, 0, null);
  }

  private MlTreeRowDefinition row(int row) {
    return (MlTreeRowDefinition) rows.elementAt(row);
  }

  private int rowHeight() {
    return Math.max(18, getFontMetrics(cellFont).getHeight() + 2);
  }

  /**
   * Works out which rows are shown: those under a collapsed row are not.
   */
  private void layoutRows() {
    int[] s = new int[rows.size()];
    int n = 0;
    int hideBelow = Integer.MAX_VALUE;
    for (int i = 0; i < rows.size(); i++) {
      MlTreeRowDefinition def = row(i);
      if (def.level > hideBelow)
	continue;
      hideBelow = (def.expands && !def.isExpanded) ? def.level : Integer.MAX_VALUE;
      s[n++] = i;
    }
    shown = new int[n];
    System.arraycopy(s, 0, shown, 0, n);
    _setScrollbarValues(scrollbar, top, Math.max(1, getSize().height / rowHeight()), 0, n);
    redraw();
  }

  private void redraw() {
    Graphics g = immediateDraw ? getGraphics() : null;
    if (g == null) {
      repaint();
      return;
    }
    paint(g);
    g.dispose();
  }

  private void clicked(MouseEvent evt) {
    MlGridPos pos = XYToRowColumn(evt.getX(), evt.getY());
    if (pos == null)
      return;
    MlTreeRowDefinition def = row(pos.row);
    int boxX = def.level * indent - indent / 2;
    if (evt.getClickCount() > 1) {
      send(5017, pos.row);
    } else if (def.expands && Math.abs(evt.getX() - boxX) <= 5) {
      send(5016, pos.row);
    } else {
      selectedRow = pos.row;
      redraw();
      send(5001, pos.row);
    }
  }

  private void send(int type, int row) {
    MlTreeEvent evt = new MlTreeEvent(this, type, row);
    for (int i = 0; i < listeners.size(); i++)
      ((MlTreeListener) listeners.elementAt(i)).onTreeEvent(evt);
  }

  /**
   * Tells whether a row of level k comes after row r before the tree goes up past level k.
   */
  private boolean continues(int r, int k) {
    for (int j = r + 1; j < rows.size(); j++) {
      int level = row(j).level;
      if (level <= k)
	return level == k;
    }
    return false;
  }

  private void paintRows(Graphics g, Dimension d) {
    int h = rowHeight();
    FontMetrics fm = getFontMetrics(cellFont);
    g.setFont(cellFont);
    g.setColor(blankBackground);
    g.fillRect(0, 0, d.width, d.height);
    for (int i = top; i < shown.length && (i - top) * h < d.height; i++) {
      int r = shown[i];
      MlTreeRowDefinition def = row(r);
      int y = (i - top) * h;
      int mid = y + h / 2;
      int x = def.level * indent;
      int lineX = x - indent / 2;
      g.setColor(cellBackground);
      g.fillRect(0, y, d.width, h);

      // connecting lines: of the levels above that go on, then of this row
      g.setColor(lineColor);
      for (int k = 1; k < def.level; k++)
	if (continues(r, k))
	  g.drawLine(k * indent - indent / 2, y, k * indent - indent / 2, y + h);
      g.drawLine(lineX, y, lineX, continues(r, def.level) ? y + h : mid);
      g.drawLine(lineX, mid, x, mid);

      if (def.expands) {
	g.setColor(cellBackground);
	g.fillRect(lineX - 4, mid - 4, 8, 8);
	g.setColor(plusMinusColor);
	g.drawRect(lineX - 4, mid - 4, 8, 8);
	g.drawLine(lineX - 2, mid, lineX + 2, mid);
	if (!def.isExpanded)
	  g.drawLine(lineX, mid - 2, lineX, mid + 2);
      }
      if (def.image != null) {
	g.drawImage(def.image, x + 2, y + (h - 16) / 2, 16, 16, this);
	x += 18;
      }
      if (def.string != null) {
	g.setColor(cellForeground);
	if (r == selectedRow) {
	  g.fillRect(x + 2, y + 1, fm.stringWidth(def.string) + 4, h - 2);
	  g.setColor(cellBackground);
	}
	g.drawString(def.string, x + 4, y + (h + fm.getAscent() - fm.getDescent()) / 2);
      }
    }
  }
}
