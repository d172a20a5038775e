/*
 * Tab host that keeps a stack of TitledFragments per tab, in a static map keyed by tab name.
 * addTab registers a tab with its root fragment, and showFragment pushes a fragment and shows it.
 * popBackStack drops the top and shows the one below. onTabChanged records the selected tab and
 * shows its top. Every display goes through showFragmentWithStack, which resets the title bar and,
 * for stacks above one, shows a back button labelled with the previous title.
 */
package com.ixmero.urolife.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;

import com.ixmero.urolife.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings( "ALL" )
public class CustomFragmentTabHost extends FragmentTabHost {

    /**
     * Maps each tab name to an ArrayList of TitledFragment, root first. It is static, so it is
     * shared by every instance and outlives any one host.
     */
    private static HashMap tabStacks = new HashMap();
    /**
     * Set only by onTabChanged. showFragment relies on it naming a tab added through addTab,
     * because it looks up that tab's stack.
     */
    private static String currentTabName;

    public CustomFragmentTabHost( Context context ) {
        super( context );
    }

    public CustomFragmentTabHost( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    private static TabHost.TabSpec createTabIndicator( Context context, TabHost.TabSpec tabSpec, int tabIcon ) {
        LayoutInflater layoutInflater = LayoutInflater.from( context );
        View tabView = layoutInflater.inflate( R.layout.tab_button, null );

        TextView textView = (TextView) tabView.findViewById( R.id.tab_text );
        ImageView imageView = (ImageView) tabView.findViewById( R.id.tab_image );

        // The indicator's label is the spec's tag, which addTab sets to the tab name.
        textView.setText( tabSpec.getTag() );
        imageView.setImageDrawable( context.getResources().getDrawable( tabIcon ) );

        tabSpec.setIndicator( tabView );

        return tabSpec;
    }

    private void setTabEnabled( int tab, boolean enabled ) {
        final ViewGroup viewGroup = (ViewGroup) getTabWidget().getChildAt( tab );
        viewGroup.setEnabled( enabled );
        int children = viewGroup.getChildCount();
        int c = 0;
        // Applies the state to the tab view and to each of its direct children; the loop exits at
        // once when there are none.
        do {
            if( c >= children ) {
                return;
            }
            viewGroup.getChildAt( c ).setEnabled( enabled );
            c++;
        } while( true );
    }

    public static void showFragment( FragmentActivity activity, TitledFragment fragment, String tag ) {
        showFragmentWithStack( activity, fragment, tag, true );
    }

    private static void showFragmentWithStack( FragmentActivity activity, TitledFragment fragment, String tag, boolean onStack ) {
        TitleBar.reset();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        fragment.setTitle( tag );
        ft.replace( R.id.realtabcontent, fragment );
        ArrayList currentStack = (ArrayList) tabStacks.get( currentTabName );
        // Pops and tab switches pass false, because their fragment is already on the stack.
        if( onStack ) {
            currentStack.add( fragment );
        }
        // Example: with a stack of [home, list, detail], detail gets the back button and the back
        // text reads list's title.
        int size = currentStack.size();
        if( size > 1 ) {
            ((TitledFragment) currentStack.get( size - 1 )).showBackButton();
            TitledFragment f = (TitledFragment) currentStack.get( size - 2 );
            TitleBar.setBackText( f.getTitle() );
        }
        ft.commit();
    }

    public static String getCurrentTabName() {
        return currentTabName;
    }

    @SuppressWarnings( "unused" )
    public void enableTab( int tab ) {
        setTabEnabled( tab, true );
    }

    public void addTab( String name, int tabIconResource, TitledFragment fragment, Bundle bundle ) {
        Class fragmentClass = fragment.getClass();
        addTab( createTabIndicator( getContext(), newTabSpec( name ), tabIconResource ), fragmentClass, bundle );

        // The given instance becomes the stack root, while FragmentTabHost receives only its
        // class.
        ArrayList<TitledFragment> tabStack = new ArrayList<TitledFragment>();
        fragment.setTitle( name );
        tabStack.add( fragment );
        tabStacks.put( name, tabStack );
    }

    public boolean popBackStack( FragmentActivity activity ) {
        ArrayList currentStack = (ArrayList) tabStacks.get( CustomFragmentTabHost.currentTabName );
        //noinspection SimplifiableIfStatement
        if( currentStack == null ) {
            return false;
        } else if( currentStack.size() <= 1 ) {
            return false;
        }
        TitledFragment previous = (TitledFragment) currentStack.get( currentStack.size() - 2 );
        currentStack.remove( currentStack.size() - 1 );
        showFragmentWithStack( activity, previous, previous.getTitle(), false );
        return true;
    }

    public void disableTab( int tab ) {
        setTabEnabled( tab, false );
    }

    @Override
    public void onTabChanged( String tabId ) {
        currentTabName = tabId;
        // super.onTabChanged is not called. The stack top is shown instead, so returning to a tab
        // resumes at its last screen rather than its root.
        ArrayList currentStack = (ArrayList) tabStacks.get( currentTabName );
        if( currentStack != null ) {
            TitledFragment fragment = (TitledFragment) currentStack.get( currentStack.size() - 1 );
            TitleBar.setTitolo(fragment.getTitle());
            FragmentActivity activity = (FragmentActivity) getContext();
            showFragmentWithStack( activity, fragment, fragment.getTitle(), false );
        } else {
            TitleBar.setTitolo(currentTabName);
        }
    }
}
