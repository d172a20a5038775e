// Stand-in for the obfuscated support library's fragment manager; it hands on to the platform's.
package b.a.a.a;

import android.app.FragmentManager;

public class n {
	final FragmentManager manager;

	n(FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public af a() {
		return new af(manager.beginTransaction());
	}
}
