/*
 * A support Fragment that adds nothing; newInstance simply constructs one.
 */
package com.js.movie.ui.fragment;

import android.support.v4.app.Fragment;

public class NullFragment extends Fragment {


    public static NullFragment newInstance(){
        return new NullFragment();
    }
}
