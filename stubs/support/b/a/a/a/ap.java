// Stand-in for the obfuscated support library's notification builder (b.a.a.a.ap); it hands on to
// android.app.Notification.Builder.
package b.a.a.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ap extends Notification.Builder {
	public ap(Context context) {
		super(context);
	}

	public ap a(int icon) {
		setSmallIcon(icon);
		return this;
	}

	public ap a(Bitmap icon) {
		setLargeIcon(icon);
		return this;
	}

	public ap a(boolean autoCancel) {
		setAutoCancel(autoCancel);
		return this;
	}

	public ap a(CharSequence title) {
		setContentTitle(title);
		return this;
	}

	public ap a(ao style) {
		setStyle(style);
		return this;
	}

	public ap b(CharSequence text) {
		setContentText(text);
		return this;
	}

	public ap a(Uri sound) {
		setSound(sound);
		return this;
	}

	public ap a(long[] pattern) {
		setVibrate(pattern);
		return this;
	}

	public ap a(PendingIntent intent) {
		setContentIntent(intent);
		return this;
	}

	public Notification a() {
		return build();
	}
}
