package hp.ov.launcher;

import hp.ov.util.ActionWindow;

/**
 * Action
 *
 * This class represents an executable task in the HP OpenView
 * environment.
 *
 * This class has the following responsibilities:
 *   * Keeps track of the name, URL and window of an action
 *   * Executes the action when asked
 *
 */
class Action {
  private String name;        //Name of this action
  private String url;		//URL string for action
  private ActionWindow window;	//ActionWindow in which this action is hosted

  /**
   * Constructs a new Action object with the name, URL
   * and window values given.
   *
   * @param name       :name of action
   * @param url	       :URL string for action
   * @param window   :ActionWindow that will execute action
   */
  Action(String name, String url, ActionWindow window) {
    // The values are stored as given and never checked, so a null url reaches window.start
    // unchanged.
    this.name = name;
    this.url = url;
    this.window  = window;
  }

  /**
   * Execute this Action.
   */
  void invoke() {
    // With no window, invoke does nothing at all: nothing is logged and no URL is started.
    if (window != null) {
      System.out.println("Starting action " + name);
      window.start(url);
    }
  }
}
