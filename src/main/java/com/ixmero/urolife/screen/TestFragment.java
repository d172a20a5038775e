/*
 * Shows the questions of one Diagnosis test as QuestionView rows, with an optional banner on top
 * and a start button that scores the answers through TestResultListener. newInstance() stores the
 * test type and banner in static fields, so they follow the instance created last. onCreateView
 * reuses one inflated view and rebuilds the list on each call. onDestroyView detaches the
 * questions so the same QuestionView objects can be added again.
 */
package com.ixmero.urolife.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmero.urolife.R;
import com.ixmero.urolife.model.Diagnosis;
import com.ixmero.urolife.widget.QuestionView;
import com.ixmero.urolife.widget.TitledFragment;

import java.util.List;

@SuppressWarnings( "ALL" )
public class TestFragment extends TitledFragment {

    static Diagnosis currentTestType = null;
    private static int bannerResource = 0;
    static String bannerUrl = null;

    private LinearLayout listLayout;
    private Button startButton;
    List questions;
    View bannerView;

    public static TestFragment newInstance( Diagnosis testType ) {
        TestFragment f = new TestFragment();
        currentTestType = testType;
        // Only the test with id 0 gets a banner; every other id clears both static fields, so an
        // earlier test's banner does not carry over.
        switch ( testType.getId() ) {
            case 0:
                bannerResource = R.drawable.banner_stonefree;
                bannerUrl = "http://www.sponsor.example/prodotti/stonefree-bst.html";
                break;
            default:
                bannerResource = 0;
                bannerUrl = null;
                break;
        }
        return f;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        // The inflated view is kept and reused on later calls. It is inflated with no parent;
        // onDestroyView() detaches it again.
        if( bannerView == null ) {
            bannerView = inflater.inflate( R.layout.fragment_test, null );
        }

        questions = currentTestType.getQuestions();
        listLayout = (LinearLayout) bannerView.findViewById( R.id.test_lista );
        startButton = (Button) bannerView.findViewById( R.id.test_inizia );
        listLayout.removeAllViews();

        if( bannerResource != 0 ) {
            // With listLayout as root, inflate attaches the banner layout to it and returns
            // listLayout, so the banner sits above the questions added after it.
            View bannerContainer = inflater.inflate( R.layout.banner_test_view, listLayout );
            ImageView banner = (ImageView) bannerContainer.findViewById( R.id.banner );
            banner.setImageResource( bannerResource );
            banner.setOnClickListener( new BannerClickListener( this ) );
        }

        for ( int i = 0; i < questions.size(); i++ ) {
            // The question views themselves are added, so each must have no parent here;
            // onDestroyView ensures this for the next call.
            QuestionView domanda = (QuestionView) questions.get( i );
            listLayout.addView( domanda );
            startButton.setOnClickListener( new TestResultListener( this ) );
        }
        return bannerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added elsewhere, so the questions and the kept
        // view are detached here for the next onCreateView() call.
        listLayout.removeAllViews();
        if( bannerView != null ) {
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if( parent != null ) {
                parent.removeAllViews();
            }
        }
    }
}
