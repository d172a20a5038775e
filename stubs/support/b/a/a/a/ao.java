// Stand-in for the obfuscated support library's big-text style (b.a.a.a.ao); it hands on to
// android.app.Notification.BigTextStyle.
package b.a.a.a;

import android.app.Notification;

public class ao extends Notification.BigTextStyle {
	public ao a(CharSequence text) {
		bigText(text);
		return this;
	}
}
