/*
 * Turns a Lottie shape keyframe into an Android Path by interpolating between its start and end
 * ShapeData at the given progress.
 */
package com.app.movie;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    /**
     * path and shapeData are reused on every call, so each result overwrites the last; callers
     * must use the Path before the next call.
     */
    private final Path path = new Path();
    private final ShapeData shapeData = new ShapeData();

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getPath(keyframe, keyframeProgress);
    }

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    public Path getPath(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;
        shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        MiscUtils.getPathFromData(shapeData, path);
        return path;
    }
}
