package com.app.movie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.coder.mario.android.utils.DimensionUtil;

/**
 * CommentOriginBackgroundDrawable<br/>
 * 被回复的原评论所在的圆角底色（浅灰半透明，黑白两种评论列表都能看清）<br/>
 */

public class CommentOriginBackgroundDrawable extends GradientDrawable {

    public CommentOriginBackgroundDrawable(Context context) {
        setColor(Color.argb(0x33, 0x88, 0x88, 0x88));
        setCornerRadius(DimensionUtil.dp2valueFloat(context, 4f));
    }
}
