/*
 * A list of AdInfo whose getAdInfo reads the entry at a position and, if it is non-null, calls
 * nextAd with a key such as "main:2:5:" for stackName 2 and position 5.
 */
package com.js.movie.widget;

import com.js.movie.bean.AdInfo;

import java.util.ArrayList;

public class YrAdList extends ArrayList<AdInfo> {
    public AdInfo getAdInfo(int stackName, int position) {
        AdInfo adInfo = super.get(position);
        if (adInfo != null) {
            String adUnitId = "main:" + stackName + ":" + position + ":";
            adInfo.nextAd(adUnitId);
        }
        return adInfo;
    }
}
