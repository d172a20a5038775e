/*
 * Title bar whose views and activity are kept in static fields, so the static setters work
 * anywhere without a reference to the bar. The constructor records the hosting activity and
 * inflates the layout into the bar. onFinishInflate then looks up the title, back, add and
 * reminder views and wires their listeners. Only the bar inflated last is reachable, and the
 * setters need onFinishInflate to have run.
 */
package com.ixmero.urolife.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.activity.MainActivity;
import com.ixmero.urolife.model.Patient;

@SuppressWarnings( "ALL" )
public class TitleBar extends LinearLayout {

    private static TextView titleView;
    private static ImageView reminderButton;
    private static TextView backButton;
    private static TextView addButton;
    private static View marginView;
    static FragmentActivity activity;

    public TitleBar( Context context ) {
        super( context );
        if( !isInEditMode() ) {
            // The context must be a MainActivity; in the layout editor the cast is skipped and
            // activity keeps its previous value.
            activity = (MainActivity) context;
        }
        inflateLayout( context );
    }

    public TitleBar( Context context, AttributeSet attrs ) {
        super( context, attrs );
        if( !isInEditMode() ) {
            activity = (MainActivity) context;
        }
        inflateLayout( context );
    }

    /**
     * Clears the title and hides the back, reminder and add controls. showFragmentWithStack calls
     * it before each display, so every screen must turn on again what it needs.
     */
    public static void reset() {
        titleView.setText( "" );
        setBackVisibility(false);
        setReminderVisibility(false);
        setAddVisibility( false );
    }

    private void inflateLayout( Context context ) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.titlebar_layout, this, true );
    }

    public static void setAddVisibility( boolean show ) {
        addButton.setVisibility( show ? View.VISIBLE : View.GONE );
        // Any getSex() value other than 1 gives azzurro text, and 1 gives magenta;
        // setBackVisibility applies the same rule to its arrow.
        boolean maschio = (Patient.getSex() != 1);
        addButton.setTextColor( maschio 
        		? activity.getResources().getColor( R.color.azzurro )
        		: activity.getResources().getColor( R.color.magenta ) );
    }

    public static void setBackText( String title ) {
        backButton.setText(title);
    }

    public static void setBackVisibility( boolean show ) {
        backButton.setVisibility( show ? View.VISIBLE : View.GONE );
        boolean maschio = (Patient.getSex() != 1);
        backButton.setTextColor( maschio
        		? activity.getResources().getColor( R.color.azzurro )
        		: activity.getResources().getColor( R.color.magenta ) );
        Drawable back = ( maschio
    			? activity.getResources().getDrawable( R.drawable.arrow_blu )
    			: activity.getResources().getDrawable( R.drawable.arrow_magenta ) );
        backButton.setCompoundDrawablesWithIntrinsicBounds( back, null, null, null );
        // The margin view copies the back button's visibility, so the two appear and disappear
        // together.
        marginView.setVisibility( backButton.getVisibility() );
    }

    public static void setReminderVisibility( boolean show ) {
    	UrolifeApp app = (UrolifeApp)activity.getApplication();
    	// The icon shows whether loadReminders() returns any entries; this is checked on every
    	// call, even when the button is being hidden.
    	boolean presenti = ( app.loadReminders().size() > 0 );
    	reminderButton.setImageDrawable( presenti
    			? activity.getResources().getDrawable( R.drawable.reminder_on )
    			: activity.getResources().getDrawable( R.drawable.reminder_off ) );
    	reminderButton.setVisibility( (show ? View.VISIBLE : View.GONE) );
    }
    
    public static void setTitolo(String titolo) {
        // A null title falls back to the current tab's name; TitledFragment.onResume passes its
        // title here even when it was never set.
        if(titolo == null) {
            titleView.setText(CustomFragmentTabHost.getCurrentTabName());
        } else {
            titleView.setText(titolo);
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById( R.id.titlebar_titolo );
        backButton = (TextView) findViewById( R.id.titlebar_back );
        addButton = (TextView) findViewById( R.id.titlebar_add );
        reminderButton = (ImageView) findViewById( R.id.titlebar_reminder );
        marginView = findViewById( R.id.titlebar_margin );
        backButton.setOnClickListener( new TitleBackListener( this ) );
        reminderButton.setOnClickListener( new TitleReminderListener( this ) );
        addButton.setOnClickListener( new TitleAddListener( this ) );
    }
}
