package hp.ov.launcher;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import mlsoft.mct.MlGridPos;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stub.AppletViewer;
import stub.WebServer;

/**
 * Runs the Launcher as its host does: stub.WebServer over a folder that the test writes,
 * and stub.AppletViewer recording the documents and images that the Launcher asks for.
 */
public abstract class LauncherHost {
  static final String blankGif = "R0lGODlhEAAQAPAAAP///wAAACH5BAEAAAAALAAAAAAQABAAQAIOhI+py+0Po5y02ouzPgUAOw==";

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  HttpServer server;
  String codeBase;
  List<String> documents = new ArrayList<>();	// "url target" per showDocument
  List<String> images = new ArrayList<>();	// path per getImage

  /** Writes the registration (null for none) and starts the Launcher with the parameters. */
  Launcher start(String registration, String... parameters) throws Exception {
    if (registration != null)
      write("registration/test.reg", registration.getBytes(StandardCharsets.UTF_8));
    server = WebServer.start(folder.getRoot(), 0);
    codeBase = "http://localhost:" + server.getAddress().getPort() + "/classes/launcher/";
    AppletViewer viewer = new AppletViewer(codeBase, parameters) {
      public void showDocument(URL url, String target) { documents.add(url + " " + target); }
      public Image getImage(URL url) { images.add(url.getPath()); return super.getImage(url); }
    };
    return (Launcher) viewer.run();
  }

  @After
  public void closeAll() {
    for (Window w : Window.getWindows())
      w.dispose();
    if (server != null)
      server.stop(0);
  }

  void write(String path, byte[] content) throws Exception {
    File file = new File(folder.getRoot(), path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), content);
  }

  void icon(String path) throws Exception {
    write(path, Base64.getDecoder().decode(blankGif));
  }

  /** A private field of the Launcher, such as the constant newWindowAction (launcher null). */
  static Object field(Launcher launcher, String name) throws Exception {
    Field field = Launcher.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(launcher);
  }

  /** An Action record that opens url in the window. */
  static String action(String name, String url, String window) {
    return "Action \"" + name + "\" \"" + url + "\" " + window + " normal no no no no no 300 200\n";
  }

  /** Every component of that type in the displayable windows. */
  static <T> List<T> all(Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Window w : Window.getWindows())
      if (w.isDisplayable())
	collect(w, type, found);
    return found;
  }

  private static <T> void collect(Component c, Class<T> type, List<T> found) {
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
	collect(child, type, found);
  }

  static String help() {
    return all(java.awt.TextArea.class).get(0).getText();
  }

  static void onEdt(Runnable r) throws Exception {
    EventQueue.invokeAndWait(r);
  }

  static void mouse(Component c, int id, int x, int y, int clicks) throws Exception {
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y,
					       clicks, false, MouseEvent.BUTTON1)));
  }

  /** A single or double click, as the mouse sends it. */
  static void click(Component c, int x, int y, int clicks) throws Exception {
    for (int n = 1; n <= clicks; n++) {
      mouse(c, MouseEvent.MOUSE_PRESSED, x, y, n);
      mouse(c, MouseEvent.MOUSE_RELEASED, x, y, n);
      mouse(c, MouseEvent.MOUSE_CLICKED, x, y, n);
    }
  }

  /** The trees of the tabs, in tab order. */
  static List<LauncherTreeList> trees() {
    return all(LauncherTreeList.class);
  }

  /** The row numbers that the tree shows, top to bottom. */
  static List<Integer> shownRows(LauncherTreeList tree) {
    List<Integer> rows = new ArrayList<>();
    for (int y = 0; y < tree.getHeight(); y++) {
      MlGridPos pos = tree.XYToRowColumn(1, y);
      if (pos != null && !rows.contains(pos.row))
	rows.add(pos.row);
    }
    return rows;
  }

  /** A point in the middle of the shown row, away from its +/- box. */
  static int yOf(LauncherTreeList tree, int row) {
    int first = -1, last = -1;
    for (int y = 0; y < tree.getHeight(); y++) {
      MlGridPos pos = tree.XYToRowColumn(1, y);
      if (pos != null && pos.row == row) {
	if (first < 0)
	  first = y;
	last = y;
      }
    }
    return (first + last) / 2;
  }

  static void clickRow(LauncherTreeList tree, int row, int clicks) throws Exception {
    click(tree, tree.getWidth() / 2, yOf(tree, row), clicks);
  }
}
