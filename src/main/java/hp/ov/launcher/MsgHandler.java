package hp.ov.launcher;

import hp.ov.session.Session;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class provides an interface for String messages that may become
 * translated to various languages.
 *
 * This class has the following responsibilities:
 *
 *   * Encapsulate the ability to internationalize all strings in the
 *     Launcher.
 *
 * @see java.util.Locale
 * @see java.util.ResourceBundle
 */
public class MsgHandler
{
	private static ResourceBundle rb = null; // Launcher specific ResourceBundle
	/**
	 * The locale is read once, on the first call. Later calls reuse rb even if the locale changes.
	 */
	private static boolean initialized = false; // started?

	/**
	 * Get message specific for this locale
	 *
	 * @param messageId text key for this message
	 * @param defaultValue message used if not i18n
	 * @return i18n message
	 */
	public static String getString(
									String messageId,
									String defaultValue) {
		// initialization done yet?
		if  ( initialized == false ) {
			Locale locale = null;

			// first check to see if Session class is available (i.e. applet)
			// if not then this is standalone mode, use Locale.getDefault
			try {
				// This probe decides between applet and standalone. If the Session class is
				// missing, the default locale is used.
				Class.forName("hp.ov.session.Session");
				locale = Session.getLocale();
				if (locale == null)
					locale = Locale.getDefault();
			} catch (Exception e) {
				if (locale == null)
					locale = Locale.getDefault();
			}

			// nothing to translate for English
			if (!locale.getDisplayLanguage(locale).equals("English")) {

				// get resource bundle for the locale
				try {
					rb = ResourceBundle.getBundle(
									"hp.ov.launcher.launcherRes",
									locale);
				}
				catch(Exception e) // resource bundle not found, fall back silently to default messages
				{
					// Without a bundle, every id returns its default text.
					rb = null; // no i18n but default messages
				}
			} else {
				// English locale, no need to translate
				rb = null;
			}
			initialized = true;
		}

		// i18n messages?
		if ( rb == null )
		{
			// none, use default non nls version
			return defaultValue;
		} else {
		  // yes, get proper String from Resource Bundle depending on messageID;
		  // fall back to the default if the key is not found
		  try
		  {
			  // A key missing from the bundle falls back to the default for that id only.
			  return rb.getString(messageId);
		  } catch (Exception e) {
			  return defaultValue;
		  }
		}
	}
}
