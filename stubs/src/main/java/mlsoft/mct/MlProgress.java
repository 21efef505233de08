/*
 * Stand-in for the mlsoft.mct toolkit: a progress bar.
 */
package mlsoft.mct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class MlProgress extends Canvas {
  private int completeValue = 100;
  private int value = 0;

  public void setCompleteValue(int completeValue) {
    this.completeValue = completeValue;
  }

  public void setValue(int value) {
    this.value = value;
  }

  /**
   * Paints the bar at once, not waiting for a repaint.
   */
  public void updateDisplay() {
    Graphics g = getGraphics();
    if (g != null) {
      paint(g);
      g.dispose();
    }
  }

  public void paint(Graphics g) {
    Dimension d = getSize();
    int done = completeValue > 0 ? d.width * value / completeValue : 0;
    g.setColor(Color.blue);
    g.fillRect(0, 0, done, d.height);
    g.setColor(getBackground());
    g.fillRect(done, 0, d.width - done, d.height);
  }
}
