/*
 * Shows a small startup window with a progress bar and a status line while the launcher
 * initializes. The constructor builds and displays it, updateProgress sets the text and bar
 * position, and close hides and disposes it, including when the user closes the window.
 */
package hp.ov.launcher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import mlsoft.mct.MlProgress;

class LauncherProgress
  extends Frame
  implements WindowListener
{
  private Panel panel;
  private MlProgress progress;
  private Label status;

	LauncherProgress() {
		setTitle( MsgHandler.getString("13","Launcher Initialization"));
		addWindowListener(this);

		panel = new Panel();
		add(panel, BorderLayout.CENTER);
		panel.setLayout(new BorderLayout());

		progress = new MlProgress();
		// The bar runs from 0 to 100, so the launcher's steps 10, 35, 90 and 100 read as percent
		// done.
		progress.setCompleteValue(100);
		panel.add(progress, BorderLayout.CENTER);

		status = new Label();
		panel.add(status, BorderLayout.SOUTH);
		status.setText("Loading Classes");

		setSize(375,110);
		// The window appears during construction, before any updateProgress call.
		show();
	}


  void updateProgress(String statusText, int done) {
    status.setText(statusText);
    progress.setValue(done);
    progress.updateDisplay();
  }


  public void windowActivated(WindowEvent evt) {
  }
  public void windowClosed(WindowEvent evt) {
  }
  public void windowClosing(WindowEvent evt) {
    close();
  }
  public void windowDeactivated(WindowEvent evt) {
  }
  public void windowDeiconified(WindowEvent evt) {
  }
  public void windowIconified(WindowEvent evt) {
    ;
  }
  public void windowOpened(WindowEvent evt) {
    ;
  }

  void close() {
    setVisible(false);
    dispose();
  }
}
