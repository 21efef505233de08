package hp.ov.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * EtchedBorder
 *
 * A Panel holding a component in its centre, inside the given insets,
 * with an etched line drawn just inside its edge.
 */
public class EtchedBorder extends Panel {
  private Insets insets;	// space between the edge and the component

  /**
   * @param component :component in the centre
   * @param top :top inset
   * @param left :left and right inset
   * @param bottom :bottom inset
   */
  public EtchedBorder(Component component, int top, int left, int bottom) {
    insets = new Insets(top, left, bottom, left);
    setLayout(new BorderLayout());
    add(component, BorderLayout.CENTER);
  }

  public Insets getInsets() {
    return insets;
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    Color background = getBackground();
    g.setColor(background.darker());
    g.drawRect(0, 0, d.width - 2, d.height - 2);
    g.setColor(background.brighter());
    g.drawRect(1, 1, d.width - 2, d.height - 2);
    super.paint(g);
  }
}
