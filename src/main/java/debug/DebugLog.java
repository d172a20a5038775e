/*
 * Sends messages to logcat at debug level, either under one fixed tag or under a tag taken from
 * the caller.
 */
package debug;

import android.content.Context;
import android.util.Log;

/**
 * Debug logger over android.util.Log.
 */
public class DebugLog {
	static final String TAG = "urolife";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	/**
	 * The context's class name is the tag.
	 */
	public static void log(Context context, String message) {
		Log.d(context.getClass().getSimpleName(), message);
	}
}
