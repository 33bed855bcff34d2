/*
 * Handles the result of a play command. Success registers the activity with the ProjectionManager
 * singleton and refreshes it. Failure notifies the activity's handler and resets the play button.
 */
package com.js.movie.ui;

import com.app.movie.ProjectionCommandCallback;
import com.app.movie.ProjectionManager;
import com.js.movie.projection.entity.InvocationMarker;

class ProjectionPlayCallback implements ProjectionCommandCallback {
  final ProjectionActivity activity;

  ProjectionPlayCallback(ProjectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(InvocationMarker marker) {
    ProjectionActivity.LOGGER.info("play success");
    ProjectionManager.getInstance().attachActivity(activity);
    ProjectionManager.getInstance().refreshActivity(activity);
  }

  @Override
  public void onFailure(InvocationMarker marker) {
    ProjectionActivity.LOGGER.info("play fail");
    activity.handler.sendEmptyMessage(151 + 14);
    // isPlaying is cleared before updatePlayButton, so the button is redrawn from the stopped
    // state.
    activity.isPlaying = false;
    activity.updatePlayButton();
  }
}
