// Stand-in for the obfuscated support library's fragment transaction; it hands on to the platform's.
package b.a.a.a;

import android.app.FragmentTransaction;

public class af {
	final FragmentTransaction transaction;

	af(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Replaces the fragment in the container. */
	public af a(int containerId, g fragment) {
		transaction.replace(containerId, fragment);
		return this;
	}

	/** Commits. */
	public int a() {
		return transaction.commit();
	}
}
