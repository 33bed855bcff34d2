/*
 * Holds the start, end and offset animations of a Lottie trim path and registers them with the
 * owning layer so the layer drives them. Any change in one of the three is relayed to the
 * listeners added through addListener.
 */
package com.app.movie;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.ValueChangeListener {
    private final String name;
    /**
     * Listeners notified when any of the three animations changes, kept in the order they were
     * added; this class has no way to remove one.
     */
    private final List<BaseKeyframeAnimation.ValueChangeListener> listeners = new ArrayList<>();
    private final ShapeTrimPath.Type type;
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;

    public TrimPathContent(com.airbnb.lottie.model.layer.BaseLayer layer, ShapeTrimPath trimPath) {
        name = trimPath.getName();
        type = trimPath.getType();
        start = trimPath.getStart().createAnimation();
        end = trimPath.getEnd().createAnimation();
        offset = trimPath.getOffset().createAnimation();

        // Adding the animations to the layer lets the layer advance them; the listener
        // registrations below only observe their changes.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addListener(this);
        end.addListener(this);
        offset.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Index loop that calls the listeners in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public String getName() {
        return name;
    }

    void addListener(BaseKeyframeAnimation.ValueChangeListener listener) {
        listeners.add(listener);
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }
}
