/*
 * Rotates a multi-resource ad inside a tools row. Each message shows the resource after the one in
 * arg1, rebinds the click, records a show, and, when arg2 is positive, reposts itself through the
 * adapter's handler after arg2 seconds. The holder travels in obj and the ad travels on the row
 * view's tag.
 */
package com.js.movie.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.bean.YrAdInfo;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.statistic.StatisticManager;
import com.js.movie.util.AdClickHandler;

import java.util.List;

class ToolsAdRotationHandler extends Handler {
    final ToolsAdapter toolsAdapter;

    ToolsAdRotationHandler(ToolsAdapter toolsAdapter, Looper looper) {
        super(looper);
        this.toolsAdapter = toolsAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Rotation stops once the activity is null or destroyed, and it ignores any other message
        // code.
        if (toolsAdapter.activity == null || msg.what != 836 || toolsAdapter.activity.isDestroyed()) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) msg.obj;
        // A missing holder or a cleared tag ends the loop for this row.
        if (holder == null || holder.itemView.getTag() == null) {
            return;
        }
        YrAdInfo infoCopy = (YrAdInfo) holder.itemView.getTag();
        List<YrResourceInfo> resourceInfoList = infoCopy.getResourceInfos();
        int nextPosition = msg.arg1 + 1;
        // The index wraps, so with 3 resources and arg1 at 2, the next index is 0.
        if (resourceInfoList.size() <= nextPosition) {
            nextPosition = 0;
        }
        YrResourceInfo resourceInfo = resourceInfoList.get(nextPosition);
        if (resourceInfo != null) {
            // The listener is replaced on each step so a click opens the resource currently on
            // screen.
            holder.itemView.setOnClickListener(v -> {
                AdClickHandler.handleAdClick(toolsAdapter.activity, infoCopy, resourceInfo.getAdId());
                StatisticManager.getInstance().addClick(resourceInfo.getAdId());
            });
            Glide.with((Activity) toolsAdapter.activity)
                    .load(resourceInfo.getAdImg())
                    .apply(toolsAdapter.imageOptions)
                    .into((ImageView) holder.getView(R.id.tv_tool_cover));
            holder.setText(R.id.tv_tools_title, resourceInfo.getAdTitle());
            StatisticManager.getInstance().addShow(resourceInfo.getAdId());
        }
        if (msg.arg2 > 0) {
            Message message = toolsAdapter.handler.obtainMessage(836);
            message.obj = holder;
            holder.itemView.setTag(infoCopy);
            message.arg1 = nextPosition;
            message.arg2 = msg.arg2;
            // arg2 is in seconds, so 5 gives a 5000 ms delay.
            toolsAdapter.handler.sendMessageDelayed(message, msg.arg2 * 1000);
        }
    }
}
