/*
 * A thin static wrapper that sends debug messages to Log.d under the given tag.
 */
package debug;

import android.util.Log;

/** Debug logging of the Xu plaza. */
public class XuDebug {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
