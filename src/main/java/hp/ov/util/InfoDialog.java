package hp.ov.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * InfoDialog
 *
 * A non-modal dialog that shows a message, a line per "\n"-separated line,
 * with an OK button. OK or closing the window disposes it.
 */
public class InfoDialog extends Dialog implements ActionListener {

  public InfoDialog(Frame owner, String title, String message) {
    super(owner, title, false);

    Panel text = new Panel();
    String[] lines = message.split("\n");
    text.setLayout(new GridLayout(lines.length, 1));
    for (int i = 0; i < lines.length; i++)
      text.add(new Label(lines[i]));
    add(text, BorderLayout.CENTER);

    Button ok = new Button("OK");
    ok.addActionListener(this);
    Panel buttons = new Panel();
    buttons.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttons.add(ok);
    add(buttons, BorderLayout.SOUTH);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
	dispose();
      }
    });
    pack();
  }

  /**
   * The OK button disposes the dialog.
   */
  public void actionPerformed(ActionEvent evt) {
    dispose();
  }
}
