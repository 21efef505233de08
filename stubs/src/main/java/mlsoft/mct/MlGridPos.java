/*
 * Stand-in for the mlsoft.mct toolkit: a cell position in an MlTree.
 */
package mlsoft.mct;

public class MlGridPos {
  public int row;
  public int column;

  MlGridPos(int row, int column) {
    this.row = row;
    this.column = column;
  }
}
