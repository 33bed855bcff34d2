/*
 * Receives the outcome of a pause command for ProjectionActivity and only logs it through
 * ProjectionActivity.LOGGER; neither outcome changes the activity's state or reads the marker.
 */
package com.js.movie.ui;

import com.app.movie.ProjectionCommandCallback;
import com.js.movie.projection.entity.InvocationMarker;

class ProjectionPauseCallback implements ProjectionCommandCallback {
  final ProjectionActivity activity;

  ProjectionPauseCallback(ProjectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(InvocationMarker marker) {
    ProjectionActivity.LOGGER.info("pause success");
  }

  @Override
  public void onFailure(InvocationMarker marker) {
    ProjectionActivity.LOGGER.info("pause fail");
  }
}
