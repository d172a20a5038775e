// Stand-in for the obfuscated support library's dialog fragment (b.a.a.a.f); it hands on to
// android.app.DialogFragment.
package b.a.a.a;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class f extends DialogFragment {
	/** Makes the dialog. */
	public Dialog c(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	/** Shows the dialog. */
	public void a(n manager, String tag) {
		show(manager.manager, tag);
	}

	public void g(Bundle args) {
		setArguments(args);
	}

	public Bundle g() {
		return getArguments();
	}

	public j h() {
		return (j) getActivity();
	}

	public String a(int resId) {
		return getString(resId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return c(savedInstanceState);
	}
}
