/*
 * Process-wide holder for a Cling ControlPoint. getInstance lazily creates the single instance,
 * and get or getControlPoint return null until setControlPoint has been called.
 */
package com.js.movie.projection.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * 控制点持有，提供对ControlPoint的访问
 */

public class ControlPointHolder implements ValueSupplier {
    private static ControlPointHolder instance;
    private ControlPoint controlPoint;

    /**
     * Implements the raw ValueSupplier, so callers receive the ControlPoint typed as Object and
     * must cast it.
     */
    @Override
    public Object get() {
        return getControlPoint();
    }

    private ControlPointHolder(){}

    public static ControlPointHolder getInstance() {
        if (instance == null) {
            instance = new ControlPointHolder();
        }
        return instance;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }
}
