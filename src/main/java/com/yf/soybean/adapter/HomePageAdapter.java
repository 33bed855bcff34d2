/*
 * Binds the home feed, where one of eight providers lays out each content item, chosen from its
 * home page type. Shared binding fills the praise, comment and share counts and the title. The
 * praise control changes its hint and selection at once, then sends a request with a
 * ThumbUpSubscriber; updatePraiseView and the static handlePraiseResult are the package-visible
 * ways to restore the view or commit the change. The adapter also serves its binders as visibility
 * list items by position and relays binder activate and deactivate callbacks to one
 * OnItemChildClickListener.
 */
package com.yf.soybean.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.app.movie.ClickFilter;
import com.app.movie.GdtAdItemAdapter;
import com.app.movie.HomeEmptyAdapter;
import com.app.movie.HomePageGalleryItem;
import com.app.movie.HomePageGifItem;
import com.app.movie.HomePageImageItem;
import com.app.movie.HomePageMp4Item;
import com.app.movie.HomePageTextItem;
import com.app.movie.HomeVideoItem;
import com.app.movie.MovieRepository;
import com.app.movie.NumberFormatter;
import com.js.movie.util.ToastUtils;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ViewStatManager;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.visibility.scroll.ItemsProvider;

import java.util.Collection;

public class HomePageAdapter extends MultipleItemRvAdapter<SoybeanContentInfoPlus, BaseViewHolder>
        implements GdtAdItemAdapter.AdVisibilityListener,
        HomePageGifItem.GifItemListener,
        HomePageMp4Item.Mp4ItemListener,
        HomePageGalleryItem.GalleryItemListener,
        HomePageImageItem.ImageItemListener,
        HomePageTextItem.TextItemListener,
        HomeVideoItem.ItemActiveListener,
        ItemsProvider
{

    /**
     * HomeVideoItem provider; getListItem returns it for view type 1.
     */
    private HomeVideoItem praiseBinder;

    /**
     * HomePageTextItem provider, returned for view type 4.
     */
    private HomePageTextItem commentBinder;

    /**
     * HomePageGifItem provider, returned for view type 2.
     */
    private HomePageGifItem shareBinder;

    /**
     * HomePageGalleryItem provider, returned for view type 6.
     */
    private HomePageGalleryItem bannerBinder;

    /**
     * HomePageImageItem provider, returned for view type 5.
     */
    private HomePageImageItem titleBinder;

    /**
     * GdtAdItemAdapter provider, returned for view type 7.
     */
    private GdtAdItemAdapter videoBinder;

    /**
     * HomeEmptyAdapter provider; getListItem never returns it.
     */
    private HomeEmptyAdapter adBinder;

    /**
     * HomePageMp4Item provider, returned for view type 3.
     */
    private HomePageMp4Item topicBinder;

    private String keyword;

    /**
     * Package-visible static bridge to the private applyPraiseResult; mode 1 commits a praise and
     * any other mode commits a cancel.
     */
    static void handlePraiseResult(HomePageAdapter adapter, SoybeanContentInfoPlus contentInfo, int mode) {
        adapter.applyPraiseResult(contentInfo, mode);
    }

    // 嵌入可视区监听
    public interface OnItemChildClickListener {

        /**
         * Odd-numbered callbacks receive activation and even-numbered ones deactivation, in pairs
         * wired by the relay methods at the end of this class.
         */
        void onChildClick1(View view, int position);

        void onChildClick2(View view, int position);

        void onChildClick3(View view, int position);

        void onChildClick4(View view, int position);

        void onChildClick5(View view, int position);

        void onChildClick6(View view, int position);

        void onChildClick7(View view, int position);

        void onChildClick8(View view, int position);

        void onChildClick9(View view, int position);

        void onChildClick10(View view, int position);

        void onChildClick11(View view, int position);

        void onChildClick12(View view, int position);

        void onChildClick13(View view, int position);

        void onChildClick14(View view, int position);
    }

    /**
     * Optional; every relay checks it for null, so events are dropped while it is unset.
     */
    private OnItemChildClickListener itemClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null data makes the list start empty; finishInitialize calls registerItemProvider, so all
     * binders exist before setKeyword or any binding uses them.
     */
    public HomePageAdapter() {
        super(null);
        finishInitialize();
    }

    /**
     * Only five binders receive the keyword through setBaseUrl; the text, ad and empty binders do
     * not.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        praiseBinder.setBaseUrl(keyword);
        shareBinder.setBaseUrl(keyword);
        bannerBinder.setBaseUrl(keyword);
        titleBinder.setBaseUrl(keyword);
        topicBinder.setBaseUrl(keyword);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoybeanContentInfoPlus contentInfo) {
        super.convert(helper, contentInfo);

        // Toolbar views can be absent from an item layout, so each one is null-checked before use.
        LinearLayout upvoteTrigger =
                helper.getView(R.id.item_tools_sub_01);
        LinearLayout commentTrigger =
                helper.getView(R.id.item_tools_sub_02);
        LinearLayout shareTrigger =
                helper.getView(R.id.item_tools_sub_03);

        if (commentTrigger != null) {
            helper.addOnClickListener(R.id.item_tools_sub_02);
        }

        if (shareTrigger != null) {
            helper.addOnClickListener(R.id.item_tools_sub_03);
        }

        // 点赞数量
        String praiseHint = NumberFormatter.format(
                contentInfo.getPraiseNumInt(), "点赞", false, false, 10000, 1, "万"
        );
        // 评论数量
        String commentHint = NumberFormatter.format(
                contentInfo.getCommentNumInt(), "评论", false, false, 10000, 1, "万"
        );
        // 分享数量
        String shareHint = NumberFormatter.format(
                contentInfo.getShareNumInt(),
                "分享", false, false, 10000, 1, "万"
        );
        // 是否被点赞了
        boolean praiseTag = contentInfo.getPraiseTag();

        // Child clicks are registered, and the selection mirrors the current praise tag, only when
        // the layout has the praise control.
        if (upvoteTrigger != null) {
            helper.addOnClickListener(R.id.item_tools_sub_01);
            upvoteTrigger.setSelected(praiseTag);
        }

        // The hint views are null-checked independently of the toolbar containers.
        TextView praiseEdit = helper.getView(R.id.item_tools_sub_hint_01);
        TextView commentEdit = helper.getView(R.id.item_tools_sub_hint_02);
        TextView shareEdit = helper.getView(R.id.item_tools_sub_hint_03);
        if (praiseEdit != null)
            praiseEdit.setText(praiseHint);
        if (commentEdit != null)
            commentEdit.setText(commentHint);
        if (shareEdit != null)
            shareEdit.setText(shareHint);

        // Empty or null titles leave item_title_view as it was.
        if (!TextUtils.isEmpty(contentInfo.getTitle())) {
            helper.setText(R.id.item_title_view, contentInfo.getTitle());
        }

        // Items without a praise control finish binding here, because the listener below needs
        // that view.
        if (upvoteTrigger == null)
            return;
        // Tap handling is optimistic: the hint and selection change at once, while the tag and
        // count on contentInfo stay as they were until the outcome is applied.
        upvoteTrigger.setOnClickListener(v -> {
            if (ClickFilter.isFastClick()) {
                return;
            }
            if (contentInfo != null) {
                // 点赞功能
                if (!contentInfo.getPraiseTag()) {
                    // 做出临时响应，后台消息处理异常，就回退到原来的状态
                    String upvoteHint =
                            NumberFormatter.format(contentInfo.getPraiseNumInt(), "点赞",
                                    true, true, 10000, 1, "万");
                    // The format flags here are true,true for a new praise, compared with
                    // true,false for a cancel and false,false in normal binding.
                    helper.setText(R.id.item_tools_sub_hint_01, upvoteHint);
                    requestPraise(helper.getView(R.id.item_tools_sub_01),
                            helper.getView(R.id.item_tools_sub_hint_01), contentInfo, 1);
                } else {
                    // 取消点赞
                    String upvoteHint = NumberFormatter.format(
                            contentInfo.getPraiseNumInt(), "点赞", true, false, 10000, 1, "万"
                    );
                    helper.setText(R.id.item_tools_sub_hint_01, upvoteHint);
                    requestPraise(helper.getView(R.id.item_tools_sub_01),
                            helper.getView(R.id.item_tools_sub_hint_01), contentInfo, 2);
                }
                // The tag has not changed yet, so its inverse is the state being requested: an
                // unpraised item becomes selected.
                helper.getView(R.id.item_tools_sub_01).setSelected(!contentInfo.getPraiseTag());
                return;
            }
            // Reached only when contentInfo is null.
            ToastUtils.show("网络错误，请稍后重试");
        });
    }

    /**
     * 点赞请求
     */
    private void requestPraise(LinearLayout upvoteTrigger,
                               TextView upvoteEdit, SoybeanContentInfoPlus contentInfo, int type) {
        // Type 1 asks to praise and type 2 to cancel; the subscriber receives this adapter, the
        // content, the type and both views.
        MovieRepository.getInstance().sendComment(contentInfo.getId(), type,
                new ThumbUpSubscriber(this, null, contentInfo, type, upvoteTrigger, upvoteEdit));
    }

    /**
     * With cancel true, it restores the plain count with flags false,false and deselects the
     * control. With cancel false, it shows the count with flags false,true and keeps the control
     * selected. Both cases toast msg.
     */
    final void updatePraiseView(LinearLayout upvoteTrigger,
                                TextView upvoteEdit, SoybeanContentInfoPlus contentInfo, boolean cancel, String msg) {
        if (cancel) {
            // 还原
            String upvoteHint = NumberFormatter.format(
                    contentInfo.getPraiseNumInt(), "点赞", false, false, 10000, 1, "万"
            );
            upvoteEdit.setText(upvoteHint);
            ToastUtils.show(msg);
        } else {
            String upvoteHint = NumberFormatter.format(
                    contentInfo.getPraiseNumInt(), "点赞", false, true, 10000, 1, "万"
            );
            upvoteEdit.setText(upvoteHint);
            ToastUtils.show(msg);
        }
        upvoteTrigger.setSelected(!cancel);
    }

    /**
     * Commits the change on the shared content object. Mode 1 sets the tag and adds one, so "41"
     * becomes "42"; any other mode clears the tag and subtracts one. The stat is reported
     * afterwards, so it sees the new tag.
     */
    private void applyPraiseResult(SoybeanContentInfoPlus contentInfo, int mode) {
        if (mode != 1) {
            // 取消点赞
            contentInfo.setPraiseTag(false);
            contentInfo.setPraiseNum(String.valueOf(contentInfo.getPraiseNumInt() - 1));
            ToastUtils.show("取消成功");
        } else {
            // 点赞成功
            contentInfo.setPraiseTag(true);
            contentInfo.setPraiseNum(String.valueOf(contentInfo.getPraiseNumInt() + 1));
            ToastUtils.show("点赞成功");

        }
        reportPraiseStat(contentInfo);
    }

    /**
     * 上报点赞统计
     */
    private void reportPraiseStat(SoybeanContentInfoPlus contentInfo) {
        // Records the item's type, id and title, with times set to "1" when the item ends up
        // praised and "-1" when it ends up unpraised.
        SoybeanViewStatBean stat = new SoybeanViewStatBean();
        stat.setContent_type(contentInfo.getTypeInt());
        stat.setContent_id(contentInfo.getId());
        stat.setContent_title(contentInfo.getTitle());
        if (contentInfo.getPraiseTag()) {
            stat.setTimes("1");
        } else {
            stat.setTimes("-1");
        }
        ViewStatManager.
                getInstance().
                submitPraiseStat(stat);
    }

    @Override
    protected int getViewType(SoybeanContentInfoPlus contentInfo) {
        // The item's home page type selects the registered provider that lays out the row.
        return contentInfo.getHomePageType();
    }

    @Override
    public void registerItemProvider() {
        // Every binder except the empty one gets this adapter as its listener, the ad binder
        // through setAdListener; then all eight are registered.
        praiseBinder = new HomeVideoItem();
        commentBinder = new HomePageTextItem();
        shareBinder = new HomePageGifItem();
        bannerBinder = new HomePageGalleryItem();
        titleBinder = new HomePageImageItem();
        videoBinder = new GdtAdItemAdapter();
        adBinder = new HomeEmptyAdapter();
        topicBinder = new HomePageMp4Item();

        praiseBinder.setListener(this);
        commentBinder.setListener(this);
        shareBinder.setListener(this);
        bannerBinder.setListener(this);
        titleBinder.setListener(this);
        videoBinder.setAdListener(this);
        topicBinder.setListener(this);

        mProviderDelegate.registerProvider(praiseBinder);
        mProviderDelegate.registerProvider(commentBinder);
        mProviderDelegate.registerProvider(shareBinder);
        mProviderDelegate.registerProvider(bannerBinder);
        mProviderDelegate.registerProvider(titleBinder);
        mProviderDelegate.registerProvider(videoBinder);
        mProviderDelegate.registerProvider(adBinder);
        mProviderDelegate.registerProvider(topicBinder);
    }

    @Override
    public ListItem getListItem(int position) {
        // Returns null for an empty list, a negative or out-of-range position, or a null row.
        if (mData == null || mData.size() == 0 || position < 0) {
            return null;
        }
        if (mData.size() <= position) {
            return null;
        }
        if (mData.get(position) == null) {
            return null;
        }

        // Maps view types 1 to 7 to binders; for example, a type 6 row returns the gallery binder.
        // The same binder instance serves every row of its type, any other type gives null, and
        // HomeEmptyAdapter is never returned.
        switch (getItemViewType(position)) {
            case 6:
                return bannerBinder;
            case 3:
                return topicBinder;
            case 5:
                return titleBinder;
            case 4:
                return commentBinder;
            case 2:
                return shareBinder;
            case 1:
                return praiseBinder;
            case 7:
                return videoBinder;
            default:
        }
        return null;
    }

    @Override
    public int listItemSize() {
        // Counts every row, including rows for which getListItem returns null.
        return mData.size();
    }

    /**
     * This override and each one below forward the view and position to a single
     * OnItemChildClickListener method, and do nothing while no listener is set.
     */
    @Override
    public void onActive(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick1(view, position);
    }

    @Override
    public void onDeactive(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick2(view, position);
    }

    @Override
    public void onItemActive5(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick3(view, position);
    }

    @Override
    public void onItemDeactivate5(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick4(view, position);
    }

    @Override
    public void onItemActive(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick5(view, position);
    }

    @Override
    public void onItemDeactivate(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick6(view, position);
    }

    @Override
    public void onItemActive3(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick7(view, position);
    }

    @Override
    public void onItemDeactivate3(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick8(view, position);
    }

    @Override
    public void onItemActive2(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick9(view, position);
    }

    @Override
    public void onItemDeactivate2(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick10(view, position);
    }

    @Override
    public void onAdActive(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick11(view, position);
    }

    @Override
    public void onAdDeactive(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick12(view, position);
    }

    @Override
    public void onItemActive4(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick13(view, position);
    }

    @Override
    public void onItemDeactivate4(View view, int position) {
        if (itemClickListener != null)
            itemClickListener.onChildClick14(view, position);
    }

    /**
     * Delegates to the base addData with no extra handling.
     */
    @Override
    public void addData(@NonNull Collection<? extends SoybeanContentInfoPlus> newData) {
        super.addData(newData);
    }

}
