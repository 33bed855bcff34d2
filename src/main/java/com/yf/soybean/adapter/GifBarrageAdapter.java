/*
 * Supplies rows to a BarrageLinearLayout. Each SoybeanBarrageListInfo becomes an inflated row that
 * shows its content text and a circle-cropped avatar loaded with Glide, and three empty views
 * follow the data. getCount, getItemType and createItem follow the same layout: data positions are
 * type 1 and get a BarrageItemHolder, and the last three positions are type 2 and get a
 * BarrageFooterHolder. bindItem fills only the type 1 holders.
 */
package com.yf.soybean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanBarrageListInfo;
import com.yf.soybean.widget.mario.BarrageLinearLayout;

import java.util.List;

public class GifBarrageAdapter extends BarrageLinearLayout.BarrageAdapter {

    private Context context;

    public Context getHostContext() {
        return context;
    }

    private List<SoybeanBarrageListInfo> items;

    private LayoutInflater inflater;

    public GifBarrageAdapter(Context context, List<SoybeanBarrageListInfo> items) {
        this.context = context;
        this.items = items;
    }

    public LayoutInflater getInflater() {
        // The inflater is built from the host context on first use and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(getHostContext());
        }
        return inflater;
    }

    @Override
    public void bindItem(BarrageLinearLayout.BarrageItem item, int position) {
        // Footer holders fail this check, so items.get is never called past the end of the list;
        // with 5 items, positions 5 to 7 are never bound.
        if (item instanceof BarrageItemHolder) {
            ((BarrageItemHolder) item).bindInfo(items.get(position));
        }
    }

    // the last three positions are blank footer items
    @Override
    public int getItemType(int position) {
        // Example: with 4 items getCount is 7, so positions 0 to 3 return 1 and positions 4 to 6
        // return 2.
        if (position < getCount() - 3) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BarrageLinearLayout.BarrageItem createItem(int type) {
        if (1 == type) {
            // Inflated with no parent, so the layout params of the row's XML root are not applied
            // here.
            View itemView = getInflater().inflate(R.layout.soybean_gif_item_barrage, null);
            return new BarrageItemHolder(getHostContext(), itemView);
        } else if (2 == type) {
            return new BarrageFooterHolder(getHostContext(), new View(getHostContext()));
        }
        // Any type other than 1 or 2 yields null.
        return null;
    }

    @Override
    public int getCount() {
        // The three extra positions are the blank footer items.
        return items.size() + 3;
    }

    class BarrageItemHolder extends BarrageLinearLayout.BarrageItem<SoybeanBarrageListInfo> {

        protected ImageView avatarView;

        protected TextView contentView;

        public BarrageItemHolder(Context context, View layout) {
            super(context, layout);
            avatarView = (ImageView) layout.findViewById(R.id.barrage_avatar);
            contentView = (TextView) layout.findViewById(R.id.barrage_content);
        }

        public void bindInfo(SoybeanBarrageListInfo info) {
            contentView.setText(info.getContent());
            // The default avatar drawable shows while the image loads and if loading fails;
            // circleCrop makes the avatar round.
            RequestOptions options = new RequestOptions().error((R.drawable.qy_drawable_avatar_default))
                    .placeholder(R.drawable.qy_drawable_avatar_default).circleCrop();
            Glide.with(GifBarrageAdapter.this.getHostContext()).load(info.getAvatar()).apply(options).into(avatarView);
        }

    }

    /**
     * Wraps a plain View and binds no data.
     */
    class BarrageFooterHolder extends BarrageLinearLayout.BarrageItem {

        public BarrageFooterHolder(Context context, View layout) {
            super(context, layout);
        }

    }

    public List<SoybeanBarrageListInfo> getItems() {
        return items;
    }

}
