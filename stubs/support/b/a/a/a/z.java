// Stand-in for the obfuscated support library's fragment tab host (b.a.a.a.z); it hands on to
// android.widget.TabHost and is its own tab listener.
package b.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

public abstract class z extends TabHost implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {
	public z(Context context) {
		super(context);
	}

	public z(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the host up; the subclass puts the fragments into the container itself. */
	public void a(Context context, n manager, int containerId) {
		setup();
		setOnTabChangedListener(this);
	}

	/** Adds a tab whose content is an empty view. */
	public void a(TabHost.TabSpec tabSpec, Class fragmentClass, Bundle args) {
		addTab(tabSpec.setContent(this));
	}

	@Override
	public View createTabContent(String tag) {
		return new View(getContext());
	}

	/** The first addTab fires before the subclass has a stack, so the current tab is shown again. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onTabChanged(getCurrentTabTag());
	}
}
