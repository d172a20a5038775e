/*
 * ImageButton subclass that adds no behaviour: its three constructors only pass their arguments
 * on, so it can be named in layouts as a distinct type.
 */
package com.ixmero.urolife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressWarnings( "unused" )
public class AutoresizeImageButton extends ImageButton {
    public AutoresizeImageButton( Context context ) {super( context );}

    public AutoresizeImageButton( Context context, AttributeSet attrs ) {super( context, attrs );}

    public AutoresizeImageButton( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
    }
}
