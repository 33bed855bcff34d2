/*
 * Pages through a list of SoybeanGIFContent with one fragment per item, choosing a GIF, MP4 or GDT
 * fragment by photo type. setData swaps in the list and group key, clears the recorded tags and
 * the fragment cache, and calls notifyDataSetChanged. After that, getItemPosition returns
 * POSITION_NONE for each live fragment whose tag instantiateItem has not recorded since, so the
 * pager rebuilds it. The adapter also acts as the visibility callback for GIF and MP4 fragments
 * and relays their pause and resume to an optional VisibilityListener.
 */
package com.yf.soybean.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.fragment.GDTMultiMapFragment;
import com.yf.soybean.fragment.GIFMultiMapFragment;
import com.yf.soybean.fragment.LocalGifFragment;
import com.yf.soybean.fragment.MP4MultiMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MultiMapFragmentStatePagerAdapter extends FragmentStatePagerAdapter implements
        LocalGifFragment.VisibilityCallback {

    public MultiMapFragmentStatePagerAdapter(FragmentManager fragmentManager,
                                             SoybeanContentInfoPlus contentInfo) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.contentInfo = contentInfo;
    }

    private FragmentManager fragmentManager;

    private SoybeanContentInfoPlus contentInfo;

    /**
     * Starts empty, so getCount is 0 before setData. setData may store null, which getCount also
     * treats as 0.
     */
    private List<SoybeanGIFContent> contents = new ArrayList<>();

    private String groupKey;

    /**
     * Tag of the fragment that instantiateItem returned for each position; setData empties it.
     */
    protected SparseArray<String> positionTags = new SparseArray<>();

    /**
     * Fragments built by getItem, keyed by position. A repeated request for the same position
     * returns the same instance until setData clears the cache.
     */
    protected ConcurrentHashMap<Integer, Fragment> fragmentCache = new ConcurrentHashMap<>();

    public interface VisibilityListener {
        void onPause2();

        void onResume2();
    }

    protected VisibilityListener visibilityListener;

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either restores the fragment or obtains one from getItem; its tag is then
        // recorded for this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        positionTags.put(position, tag);
        return fragment;
    }

    public void setData(List<SoybeanGIFContent> info, String key) {
        this.contents = info;
        this.groupKey = key;
        positionTags.clear();
        fragmentCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        String tag = ((Fragment) object).getTag();
        // A tag recorded since the last setData keeps the superclass answer. Any other fragment is
        // reported as gone, so the pager replaces it.
        if (positionTags.indexOfValue(tag) > -1) {
            return super.getItemPosition(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Fragment getItem(int i) {
        if (fragmentCache.containsKey(i)) {
            return fragmentCache.get(i);
        }
        // Photo type 1 gives a GIF fragment and 2 gives an MP4 fragment; any other value gives a
        // GDT fragment, which gets neither this listener nor contentInfo.
        if (contents.get(i).getPhotoTypeInt() == 1) {
            GIFMultiMapFragment fragment = GIFMultiMapFragment.newInstance(contents.get(i), i,
                    groupKey, contentInfo);
            fragment.setListener(this);
            fragmentCache.put(i, fragment);
            return fragment;
        }else if(contents.get(i).getPhotoTypeInt() == 2){
            MP4MultiMapFragment fragment = MP4MultiMapFragment.newInstance(contents.get(i), i,
                    groupKey, contentInfo);
            fragment.setListener(this);
            fragmentCache.put(i, fragment);
            return fragment;
        }
        else {
            GDTMultiMapFragment fragment = GDTMultiMapFragment.newInstance(contents.get(i), i,
                    groupKey);
            fragmentCache.put(i, fragment);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public void onPause() {
        // The listener is optional; without one, pause and resume do nothing.
        if (this.visibilityListener != null) {
            this.visibilityListener.onPause2();
        }
    }

    @Override
    public void onResume() {
        if (this.visibilityListener != null) {
            this.visibilityListener.onResume2();
        }
    }
}
