/*
 * Restarts casting after a stop command. On success it waits 3000 ms, then resets the projection,
 * casts the current movie and episode, and starts projection again. On failure it only resets.
 */
package com.js.movie.ui;

import com.app.movie.ProjectionCommandCallback;
import com.js.movie.projection.entity.InvocationMarker;

class ProjectionStopAndRestartCallback implements ProjectionCommandCallback {
  final ProjectionActivity activity;

  ProjectionStopAndRestartCallback(ProjectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(InvocationMarker marker) {
    ProjectionActivity.LOGGER.info("stop success");
    activity.handler.postDelayed(() -> {
      activity.resetProjection();
      // The episode index is sent as text, so episodeIndex 2 becomes "2", alongside the movie id
      // taken from movieResult.
      activity.castMovie(activity.movieResult.getMsg().getId(), activity.episodeIndex + "");
      activity.startProjection();
    }, 3000);
  }

  @Override
  public void onFailure(InvocationMarker marker) {
    activity.resetProjection();
    ProjectionActivity.LOGGER.info("stop fail");
  }
}
