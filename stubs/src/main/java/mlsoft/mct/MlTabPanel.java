/*
 * Stand-in for the mlsoft.mct toolkit's tab panel: a small working replacement,
 * written from the calls of the launcher, that draws its row of tabs itself.
 */
package mlsoft.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class MlTabPanel extends Panel {
  private Vector labels = new Vector();
  private Vector icons = new Vector();
  private Vector pages = new Vector();
  private Vector listeners = new Vector();
  private int shownPage = -1;
  private int marginWidth = 0;
  private int tabPlacement = 0;		// 1 = tabs at the top, else at the bottom
  private Color blankBackground = Color.lightGray;
  private Color inactiveBackground = Color.gray;

  public MlTabPanel() {
    setLayout(null);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
	int tab = tabAt(evt.getX(), evt.getY());
	if (tab >= 0)
	  showPage(tab, true);
      }
    });
  }

  public void setMarginWidth(int marginWidth) {
    this.marginWidth = marginWidth;
    invalidate();
  }

  public void setTabPlacement(int tabPlacement) {
    this.tabPlacement = tabPlacement;
    invalidate();
  }

  public void setBlankBackground(Color color) {
    blankBackground = color;
    repaint();
  }

  public void setInactiveBackground(Color color) {
    inactiveBackground = color;
    repaint();
  }

  public void addMlTabPanelListener(MlTabPanelListener listener) {
    listeners.addElement(listener);
  }

  /**
   * Adds a tab with its label and icon, and returns its page. The second string is not shown.
   */
  public Component add(String label, String unused, Image icon, Component page) {
    labels.addElement(label);
    icons.addElement(icon);
    pages.addElement(page);
    page.setVisible(false);
    add(page);
    return page;
  }

  /**
   * Shows a page alone and, when sendEvent, tells the listeners the name of its tab.
   */
  public void showPage(int index, boolean sendEvent) {
    shownPage = index;
    for (int i = 0; i < pages.size(); i++)
      ((Component) pages.elementAt(i)).setVisible(i == index);
    validate();
    repaint();
    if (sendEvent) {
      MlTabPanelEvent evt = new MlTabPanelEvent(this, (String) labels.elementAt(index));
      for (int i = 0; i < listeners.size(); i++)
	((MlTabPanelListener) listeners.elementAt(i)).onTabSelect(evt);
    }
  }

  public void doLayout() {
    Dimension d = getSize();
    int tabs = tabHeight();
    int y = (tabPlacement == 1 ? tabs : 0) + marginWidth;
    for (int i = 0; i < pages.size(); i++)
      ((Component) pages.elementAt(i)).setBounds(marginWidth, y, d.width - 2 * marginWidth,
						  d.height - tabs - 2 * marginWidth);
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    FontMetrics fm = getFontMetrics(getFont());
    int h = tabHeight();
    int y = tabPlacement == 1 ? 0 : d.height - h;
    g.setColor(blankBackground);
    g.fillRect(0, y, d.width, h);
    for (int i = 0, x = 0; i < labels.size(); x += tabWidth(i, fm), i++) {
      int w = tabWidth(i, fm);
      g.setColor(i == shownPage ? getBackground() : inactiveBackground);
      g.fillRect(x, y, w, h);
      g.setColor(getBackground().darker());
      g.drawRect(x, y, w - 1, h - 1);
      int textX = x + 6;
      Image icon = (Image) icons.elementAt(i);
      if (icon != null) {
	g.drawImage(icon, textX, y + (h - 16) / 2, 16, 16, this);
	textX += 20;
      }
      g.setColor(getForeground());
      g.drawString((String) labels.elementAt(i), textX, y + (h + fm.getAscent() - fm.getDescent()) / 2);
    }
    super.paint(g);
  }

  private int tabHeight() {
    return Math.max(16, getFontMetrics(getFont()).getHeight()) + 8;
  }

  private int tabWidth(int i, FontMetrics fm) {
    return 12 + (icons.elementAt(i) != null ? 20 : 0) + fm.stringWidth((String) labels.elementAt(i));
  }

  private int tabAt(int x, int y) {
    int h = tabHeight();
    int tabsY = tabPlacement == 1 ? 0 : getSize().height - h;
    if (y < tabsY || y >= tabsY + h)
      return -1;
    FontMetrics fm = getFontMetrics(getFont());
    for (int i = 0, left = 0; i < labels.size(); left += tabWidth(i, fm), i++)
      if (x >= left && x < left + tabWidth(i, fm))
	return i;
    return -1;
  }
}
