/*
 * Shows a grid of cover images. Each item is a path string appended to coverPrefix to form the URL
 * that Glide loads into a rounded-corner cover view. convert sets each cell's height to a third of
 * the screen width less 24dp. It skips the reload when the cell's tag already holds the same path.
 */
package com.yf.soybean.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.app.movie.RoundedCornersTransformation;
import com.yf.soybean.R;

public class MultiMapItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Placed before each item path. If it is unset, String.format writes "null" in front of the
     * path.
     */
    private String coverPrefix;

    public String getCoverPrefix() {
        return coverPrefix;
    }

    public void setCoverPrefix(String coverPrefix) {
        this.coverPrefix = coverPrefix;
    }

    public MultiMapItemAdapter() {
        super(R.layout.soybean_item_multi_map_cover);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FrameLayout frameLayout = (FrameLayout) helper.getView(R.id.fm_multi_map);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) frameLayout.getLayoutParams();
        int widthPixels = DimensionUtil.getWidthPixels(mContext);
        // Example: with a 1080px screen and 24dp equal to 72px at density 3, the height is (1080 -
        // 72) / 3 = 336px.
        params.height = (widthPixels - DimensionUtil.dp2valueInt(mContext, 24.0F)) / 3;
        frameLayout.setLayoutParams(params);
        float radius = DimensionUtil.dp2valueFloat(mContext, 3.0F);
        Object tag = frameLayout.getTag();
        // A view whose tag already equals this path keeps its image. A missing tag, a non-String
        // tag or a different path starts a new load.
        if (!(tag instanceof String) || !tag.equals(item)) {
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext,
                    new float[]{radius, radius, radius, radius});
            RequestOptions options = new RequestOptions().placeholder((R.drawable.qy_drawable_radius_cover_default))
                    .error(R.drawable.qy_drawable_radius_cover_default).transform(transformation);
            String imgUrl = String.format("%s%s", getCoverPrefix(), item);
            Glide.with(mContext).load(imgUrl).apply(options).into((ImageView) helper.getView(R.id.cover_view));
            frameLayout.setTag(item);
        }
    }
}
