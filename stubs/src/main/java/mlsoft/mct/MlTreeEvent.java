/*
 * Stand-in for the mlsoft.mct toolkit: an event of an MlTree about one of its rows.
 */
package mlsoft.mct;

import java.util.EventObject;

public class MlTreeEvent extends EventObject {
  private int type;	// 5001 select, 5016 +/- box, 5017 double click, 5019 expanded, 5020 collapsed
  private int row;

  MlTreeEvent(Object source, int type, int row) {
    super(source);
    this.type = type;
    this.row = row;
  }

  public int getType() {
    return type;
  }

  public int getRow() {
    return row;
  }
}
