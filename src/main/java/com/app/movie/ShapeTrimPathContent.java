/*
 * Supplies a Lottie shape's path, copied from an animated path value and trimmed by a simultaneous
 * trim-path sibling, and caches the result between frames. Changes to either the path animation or
 * the trim path reach onValueChanged. That call clears the cache flag and asks the drawable to
 * redraw, and the next getPath call rebuilds the path.
 */
package com.app.movie;

import android.graphics.Path;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class ShapeTrimPathContent
        implements DrawingContent, BaseKeyframeAnimation.ValueChangeListener {

    private final String name;

    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, Path> trimPathAnimation;

    /**
     * True while path holds the result built for the current values. invalidate sets it to false,
     * and getPath sets it to true after rebuilding.
     */
    private boolean dirty;

    @Nullable
    private TrimPathContent trimPath;

    private final Path path = new Path();

    public ShapeTrimPathContent(LottieDrawable lottieDrawable, BaseLayer layer,
                                ShapePath shapeTrimPath) {
        this.name = shapeTrimPath.getName();
        this.lottieDrawable = lottieDrawable;
        trimPathAnimation = shapeTrimPath.getShapePath().createAnimation();
        layer.addAnimation(trimPathAnimation);
        trimPathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Only earlier contents of type Simultaneously are kept. If several match, the last
            // one is stored, but this object is registered as a listener on each of them.
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
                    this.trimPath = trimPath;
                    this.trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        path.reset();

        Path basePath = trimPathAnimation.getValue();

        path.set(basePath);
        path.setFillType(Path.FillType.EVEN_ODD);

        // Trimming works on the copy in path, so the animation's own value is left unchanged.
        // trimPath is still null here if setContents found no match.
        PathUtils.applyTrimPath(path, trimPath);

        dirty = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }
}
