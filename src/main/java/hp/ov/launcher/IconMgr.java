package hp.ov.launcher;

import hp.ov.session.Session;

import java.applet.Applet;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

/******************************************************************************/
/**
 * IconMgr
 *
 * This class has the following responsibilities:
 *   * Keep track of several icons used by the Launcher
 *   * Get icons from the server
 *
 */
class IconMgr extends Hashtable
{
				//Launcher applet
  private Applet applet;

				//Session for this Launcher
  private Session session;


	/**
	 * Creates a new IconMgr object for the given Applet
	 *
	 * @param applet  :Launcher for this IconMgr
	 * @param session :Session to this IconMgr
	 */
	IconMgr(Applet applet, Session session) {
		super();
		this.applet  = applet;
		this.session = session;
	}


	/**
	 * Gets an icon from the OV server
	 */
	Image getIcon(String iconName) {
		String path	= "/images/";
		Image icon	= null;
		URL url		= null;
		InputStream in	= null;
		String locPath  = null;

		// A cached image is returned without asking the server. Only non-null images are ever
		// cached, so a failed icon is looked up again on every call.
		icon = (Image)get(iconName);
		if (icon != null)
			return icon;

		path += iconName;

		// first try OS_LOCALE sub dir
		locPath = "../../" + Session.getOSLocale() + path;
		// Paths are relative to the code base. For the icon "a.gif" the OS-locale path
		// "../../<locale>/images/a.gif" is tried first, then "../../C/images/a.gif". If the URL
		// cannot be built, url is null, openStream throws, and the default path is tried.
		try {
			url = new URL(applet.getCodeBase(), locPath);
		} catch (Exception e) {
			url = null;
		}

		// does the OS_LOCALE sub dir have the image file
		try {
			in = url.openStream();
		} catch (Exception e) {
			// image not localized for current os locale
			// try for default locale
			locPath = "../../C" + path;
			try {
				url = new URL(applet.getCodeBase(), locPath);
			} catch (Exception e1) {
				url = null;
			}

			try {
				in = url.openStream();
			} catch (Exception e1) {
				in = null;
				url = null;
				System.out.println("can't access to icon: " + e1.toString());
			}
		}

		// the stream only probes that the image exists, so close it
		if (in != null) {
			try {
				in.close();
			} catch (Exception e) {
			}
			in = null;
		} else {
			url = null;
			System.out.println("can't access to " + locPath);
		}

		// url is null here whenever neither stream opened, so getImage is only asked for a path
		// that answered.
		if (url != null)
			icon = applet.getAppletContext().getImage(url);

		if (icon != null) {
			put(iconName,icon);
		}
		return(icon);
	}
}
