/*
 * Callback for the stop-projection command. Success logs and finishes the projection screen.
 * Failure only logs, so the user stays on the screen.
 */
package com.js.movie.ui;

import com.app.movie.ProjectionCommandCallback;
import com.js.movie.projection.entity.InvocationMarker;

class ProjectionStopListener implements ProjectionCommandCallback {
    private final ProjectionActivity activity;

    ProjectionStopListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InvocationMarker marker) {
        ProjectionActivity.LOGGER.info("stop success");
        activity.finish();
    }

    @Override
    public void onFailure(InvocationMarker marker) {
        ProjectionActivity.LOGGER.info("stop fail");
    }
}
