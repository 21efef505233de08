/*
 * Stand-in for the mlsoft.mct toolkit: receives the events of an MlTree.
 */
package mlsoft.mct;

public interface MlTreeListener {
  void onTreeEvent(MlTreeEvent evt);
}
