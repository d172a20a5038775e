/*
 * Shows an HTML file from the app's assets in a WebView. An optional button opens a second asset
 * page from the interventi folder through InterventoClickListener. Both file names travel in the
 * arguments Bundle set by newInstance() and are read back in onCreateView.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Patient;
import com.ixmero.urolife.widget.TitledFragment;

@SuppressWarnings( "ALL" )
public class WebViewFragment extends TitledFragment {

    private WebView webView;
    private Button interventiButton;
    private String fileUrl;
    String interventoFile;

    public static WebViewFragment newInstance( String fileName ) {
        Bundle b = new Bundle();
        b.putString( "fileurl", fileName );
        WebViewFragment w = new WebViewFragment();
        w.setArguments( b );
        return w;
    }

    /**
     * Supplying the second file name turns the button on. The one-argument form leaves
     * "fileIntervento" absent, so it reads back as null.
     */
    public static WebViewFragment newInstance( String fileName, String fileIntervento ) {
        Bundle b = new Bundle();
        b.putString( "fileurl", fileName );
        b.putString( "fileIntervento", fileIntervento );
        WebViewFragment w = new WebViewFragment();
        w.setArguments( b );
        return w;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View v = inflater.inflate( R.layout.fragment_webview, container, false );

        webView = (WebView) v.findViewById( R.id.web_webview );
        interventiButton = (Button) v.findViewById( R.id.web_button_interventi );

        fileUrl = getArguments().getString( "fileurl" );
        // Package-visible so InterventoClickListener can build the interventi/ path from it.
        interventoFile = getArguments().getString( "fileIntervento" );

        if(interventoFile != null ) {
            int sex = Patient.getSex();
            int colore;
            // The button colour follows getSex(): 0 gives blu, 1 gives magenta, and any other
            // value gives grigio.
            switch( sex ) {
                case 0:
                    colore = R.color.blu;
                    break;
                case 1:
                    colore = R.color.magenta;
                    break;
                default:
                    colore = R.color.grigio;
                    break;
            }
            interventiButton.setBackgroundColor( getResources().getColor( colore ) );
            interventiButton.setVisibility( View.VISIBLE );
            interventiButton.setOnClickListener( new InterventoClickListener( this ) );
        } else {
            interventiButton.setVisibility( View.GONE );
        }

        webView.getSettings().setFixedFontFamily( "Arial" );
        // fileUrl is a path relative to the assets root, such as the interventi/ path built by
        // InterventoClickListener.
        webView.loadUrl( "file:///android_asset/" + fileUrl );
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
