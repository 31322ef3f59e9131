/*
 * Serves as the menu screen. On start it binds a click listener to each score label and to the
 * info icon. A click acts only while MainActivity reports screen 0. It then adds the matching
 * fragment on top of the R.id.home container with slide animations, passes a screen number to
 * MainActivity and puts the transaction on the back stack, so Back removes the added screen.
 * fragmentPush holds that screen number between the branch that sets it and the call that reports
 * it.
 */
package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.oscar.MainActivity;
import com.calvelio.oscar.R;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Screen number chosen by the last click: 1 to 8 for the first eight labels, 9 for the info
     * icon, 10 and 11 for the last two labels. It is reset to 0 on each start.
     */
    private int fragmentPush = 0;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public HomeFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Views are found through the activity, because by onStart this fragment's layout is part
        // of the activity's hierarchy.
        TextView textPadss = (TextView)getActivity().findViewById(R.id.score_padds);
        TextView textBang = (TextView)getActivity().findViewById(R.id.score_stopbang);
        TextView textChads = (TextView)getActivity().findViewById(R.id.score_chads);
        TextView textLee = (TextView)getActivity().findViewById(R.id.score_lee);
        TextView textApfel = (TextView)getActivity().findViewById(R.id.score_apfel);
        TextView textRichemond = (TextView)getActivity().findViewById(R.id.score_richemond);
        TextView textGlasgow = (TextView)getActivity().findViewById(R.id.score_glasgow);
        TextView textIGSE = (TextView)getActivity().findViewById(R.id.score_igse);
        TextView textBPS = (TextView)getActivity().findViewById(R.id.score_bps);
        TextView textWarkentin = (TextView)getActivity().findViewById(R.id.score_warkentin);
        ImageView imageInfo = (ImageView)getActivity().findViewById(R.id.button_info);

        textPadss.setOnClickListener(this);
        textBang.setOnClickListener(this);
        textChads.setOnClickListener(this);
        textLee.setOnClickListener(this);
        textApfel.setOnClickListener(this);
        textRichemond.setOnClickListener(this);
        textGlasgow.setOnClickListener(this);
        textIGSE.setOnClickListener(this);
        textBPS.setOnClickListener(this);
        textWarkentin.setOnClickListener(this);
        imageInfo.setOnClickListener(this);


        // Between starts, the value keeps the number of the last screen that was opened.
        fragmentPush = 0;
    }


    @Override
    public void onClick(View v) {

        // The pushed screen is added rather than swapped in, so this fragment's views stay in the
        // hierarchy. The check lets a tap open a screen only while the recorded current screen is
        // 0.
        if( ((MainActivity)getActivity()).getCurrentScreen()==0) {

            // These views are looked up again so the clicked view can be matched against them by
            // identity.
            TextView textPadss = (TextView) getActivity().findViewById(R.id.score_padds);
            TextView textBang = (TextView) getActivity().findViewById(R.id.score_stopbang);
            TextView textChads = (TextView) getActivity().findViewById(R.id.score_chads);
            TextView textLee = (TextView) getActivity().findViewById(R.id.score_lee);
            TextView textApfel = (TextView) getActivity().findViewById(R.id.score_apfel);
            TextView textRichemond = (TextView) getActivity().findViewById(R.id.score_richemond);
            TextView textGlasgow = (TextView) getActivity().findViewById(R.id.score_glasgow);
            TextView textIGSE = (TextView) getActivity().findViewById(R.id.score_igse);
            TextView textBPS = (TextView) getActivity().findViewById(R.id.score_bps);
            TextView textWarkentin = (TextView) getActivity().findViewById(R.id.score_warkentin);
            ImageView imageInfo = (ImageView)getActivity().findViewById(R.id.button_info);


            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The first two animations run when the new screen enters and this content exits. The
            // last two run in reverse when Back pops the transaction.
            fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);

            // Each branch adds a new instance into R.id.home without removing what is already
            // there.
            if (v == textPadss) {
                Log.d("My_Class", "PASSD");
                fragmentTransaction.add(R.id.home, new PadssFragment());
                fragmentPush = 1;

            } else if (v == textBang) {
                Log.d("My_Class", "STOPBANG");
                fragmentTransaction.add(R.id.home, new StopBangFragment());
                fragmentPush = 2;

            } else if (v == textChads) {
                Log.d("My_Class", "CHADS");
                fragmentTransaction.add(R.id.home, new ChadsFragment());
                fragmentPush = 3;
            } else if (v == textLee) {
                Log.d("My_Class", "LEE");
                fragmentTransaction.add(R.id.home, new LeeFragment());
                fragmentPush = 4;
            } else if (v == textApfel) {
                Log.d("My_Class", "APFEL");
                fragmentTransaction.add(R.id.home, new ApfelFragment());
                fragmentPush = 5;
            } else if (v == textRichemond) {
                Log.d("My_Class", "RICHEMOND");
                fragmentTransaction.add(R.id.home, new RichemondFragment());
                fragmentPush = 6;
            } else if (v == textGlasgow) {
                Log.d("My_Class", "GLASGOW");
                fragmentTransaction.add(R.id.home, new GlasgowFragment());
                fragmentPush = 7;
            } else if (v == textIGSE) {
                Log.d("My_Class", "IGSE");
                fragmentTransaction.add(R.id.home, new IGSEFragment());
                fragmentPush = 8;
            } else if (v == textBPS) {
                Log.d("My_Class", "BPS");
                fragmentTransaction.add(R.id.home, new BPSFragment());
                // The numbers do not follow the branch order, and they are passed to
                // setCurrentScreen. Any change to one must match the code that reads
                // getCurrentScreen.
                fragmentPush = 10;
            } else if (v == textWarkentin) {
                Log.d("My_Class", "Warkentin");
                fragmentTransaction.add(R.id.home, new WarkentinFragment());
                fragmentPush = 11;
            } else if (v == imageInfo) {
                Log.d("My_Class", "INFO");
                fragmentTransaction.add(R.id.home, new AppInfoFragment());
                fragmentPush = 9;
            }



            ((MainActivity) getActivity()).setCurrentScreen(fragmentPush);
            // With a back stack entry, Back undoes this transaction and removes the added screen
            // using the pop animations.
            fragmentTransaction.addToBackStack(null);
            // commit schedules the transaction, so the new fragment's views do not exist yet when
            // this method returns.
            fragmentTransaction.commit();

        }
    }

}
