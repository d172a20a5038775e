// Stand-in for the obfuscated support library's activity (b.a.a.a.j); it hands on to the platform.
package b.a.a.a;

import android.app.Activity;

public class j extends Activity {
	/** The fragment manager. */
	public n e() {
		return new n(getFragmentManager());
	}
}
