// Stand-in for the obfuscated support library's fragment (b.a.a.a.g); it hands on to
// android.app.Fragment.
package b.a.a.a;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends android.app.Fragment {
	/** The fragment's view. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** Runs on resume. */
	public void m() {
	}

	/** Runs when the view is destroyed. */
	public void e() {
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

	public Resources i() {
		return getResources();
	}

	public String a(int resId) {
		return getString(resId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		m();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		e();
	}
}
