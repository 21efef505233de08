/*
 * Stand-in for the mlsoft.mct toolkit: name/value pairs handed to MlTree.setValues.
 */
package mlsoft.mct;

import java.util.HashMap;

public class MlResources {
  HashMap values = new HashMap();

  public void add(String name, int value) {
    values.put(name, Integer.valueOf(value));
  }

  public void add(String name, Object value) {
    values.put(name, value);
  }
}
