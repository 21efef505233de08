package hp.ov.launcher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * LauncherFrame
 *
 * The Java frame of display mode 3. Its panel is filled by the Launcher.
 * Closing the window hides it, as Launcher.stop does, so it can be shown again.
 */
class LauncherFrame extends Frame {
  private Panel panel;		// Panel that holds the Launcher

  LauncherFrame(String title) {
    super(title);
    panel = new Panel();
    add(panel, BorderLayout.CENTER);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
	setVisible(false);
      }
    });
  }

  /**
   * Returns the Panel that the Launcher fills
   */
  Panel getPanel() {
    return panel;
  }
}
