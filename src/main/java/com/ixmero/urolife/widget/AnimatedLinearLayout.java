/*
 * A LinearLayout whose children can slide into place one after another. initMetrics() reads the
 * screen size and the default duration and delay from resources. startAnimations() then gives each
 * child a translate animation from off-screen to its own position. Each child starts a fixed delay
 * after the previous one.
 */
package com.ixmero.urolife.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.ixmero.urolife.R;

import java.util.List;

@SuppressWarnings("ALL")
public class AnimatedLinearLayout extends LinearLayout {

    private int screenWidth;
    private int screenHeight;
    private int animationType = 0, duration = 0, delay = 0;

    public AnimatedLinearLayout( Context context ) {
        super( context );
        // Skipped in the layout editor preview; initMetrics() casts the context to Activity to
        // read the display.
        if( !isInEditMode() ) initMetrics();
    }

    public AnimatedLinearLayout( Context context, AttributeSet attrs ) {
        super( context, attrs );
        if( !isInEditMode() ) initMetrics();
    }

    private void initMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity a = (Activity)getContext();
        a.getWindowManager().getDefaultDisplay().getMetrics( metrics );
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        duration = getContext().getResources().getInteger( R.integer.test_animation_duration );
        delay = getResources().getInteger( R.integer.test_animation_delay );
    }

    private TranslateAnimation getSlideAnimation() {
        TranslateAnimation anim;
        // animationType 0 starts one screen width to the left, 1 to the right, 2 one screen height
        // above and 3 below; any other value behaves like 0.
        switch ( animationType ) {
            case 0:
                anim = new TranslateAnimation( -screenWidth, 0, 0, 0 );
                break;
            case 1:
                anim = new TranslateAnimation( screenWidth, 0, 0, 0 );
                break;
            case 2:
                anim = new TranslateAnimation( 0, 0, -screenHeight, 0 );
                break;
            case 3:
                anim = new TranslateAnimation( 0, 0, screenHeight, 0 );
                break;
            default:
                anim = new TranslateAnimation( -screenWidth, 0, 0, 0 );
                break;
        }
        return anim;
    }

    public void startAnimations() {
        // childOffset grows by delay per child. With a delay of 100, the children start at 0, 100
        // and 200 ms and so on, each running for duration.
        for ( int i = 0, childOffset = 0; i < getChildCount(); i++, childOffset += delay ) {
            TranslateAnimation anim = getSlideAnimation();
            anim.setDuration( duration );
            anim.setStartOffset( childOffset );
            getChildAt( i ).startAnimation( anim );
        }
    }

    /**
     * Every view is added with the same params object.
     */
    public void addViews( List views, LinearLayout.LayoutParams params ) {
    	for ( View v : (List<View>)views ) {
    		addView( v, params );
    	}
    }

    public void setDelay( int delay ) {
        this.delay = delay;
    }

    public void setDuration( int duration ) {
        this.duration = duration;
    }

    public void setTipoAnimazione( int animationType ) {
        this.animationType = animationType;
    }
}
