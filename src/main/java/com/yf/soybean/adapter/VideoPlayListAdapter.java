/*
 * Multi-type list adapter for a video play list. Each SoybeanContentInfoPlus picks its provider
 * through getVideoListType; a PlayListVideoItem and a GdtVideoAdAdapter are registered as
 * providers. The constructor passes null data and calls finishInitialize, which in this library
 * builds the provider delegate and runs registerItemProvider. The adapter listens to the list
 * delegate and forwards play position, praise and comment clicks to an optional ItemEventListener.
 */
package com.yf.soybean.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.app.movie.GdtVideoAdAdapter;
import com.app.movie.PlayListVideoItem;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

public class VideoPlayListAdapter extends MultipleItemRvAdapter<SoybeanContentInfoPlus, BaseViewHolder> implements PlayListVideoItem.PlayListListener {

    /**
     * Holds PlayListVideoItem's simple name, not this class's name.
     */
    public static String TAG = PlayListVideoItem.class.getSimpleName();

    private PlayListVideoItem listDelegate;

    private GdtVideoAdAdapter footerDelegate;

    private ItemEventListener itemListener;

    public interface ItemEventListener {

        void onPositionChanged(int position);

        void onItemClick(View view, int position, SoybeanContentInfoPlus contentInfo);

        void onDataLoaded();
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Relies on listDelegate having been created in registerItemProvider(). The keyword is passed on as the
        // delegate's base URL.
        this.listDelegate.setBaseUrl(keyword);
    }

    public VideoPlayListAdapter() {
        super(null);
        finishInitialize();
    }

    @Override
    protected int getViewType(SoybeanContentInfoPlus contentInfo) {
        // The value must match the view type of one of the registered providers.
        return contentInfo.getVideoListType();
    }

    @Override
    public void registerItemProvider() {
        this.listDelegate = new PlayListVideoItem();
        // The list delegate reports back through this adapter's PlayListListener methods.
        this.listDelegate.setListener(this);
        this.footerDelegate = new GdtVideoAdAdapter();
        mProviderDelegate.registerProvider(this.listDelegate);
        mProviderDelegate.registerProvider(this.footerDelegate);

    }

    @Override
    protected void convert(BaseViewHolder holder, SoybeanContentInfoPlus item) {
        // The superclass passes binding to the provider registered for the item's view type.
        super.convert(holder, item);
    }

    @Override
    public void onPlayPosition(int position) {
        // Every forward is skipped when no ItemEventListener is set.
        if (itemListener != null) {
            this.itemListener.onPositionChanged(position);
        }
    }

    @Override
    public void onPraised() {
        // A praise from the list delegate reaches the listener as onDataLoaded.
        if (itemListener != null) {
            this.itemListener.onDataLoaded();
        }
    }

    @Override
    public void onCommentClick(View commentView, int position, SoybeanContentInfoPlus contentInfo) {
        // Forwards the clicked comment view with its position and content unchanged.
        if (itemListener != null) {
            this.itemListener.onItemClick(commentView, position, contentInfo);
        }
    }
}
