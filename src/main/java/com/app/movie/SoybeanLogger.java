/*
 * Singleton logger that writes each message at error level under a fixed tag with a fixed prefix,
 * and holds a debug flag set through SoybeanConfigManager.setDebug.
 */
package com.app.movie;

import android.util.Log;

public class SoybeanLogger {
  private boolean debug = false;
  private static SoybeanLogger instance;

  public static synchronized SoybeanLogger getInstance() {
    if (instance == null) {
      synchronized (SoybeanLogger.class) {
        if (instance == null) {
          instance = new SoybeanLogger();
        }
      }
    }
    return instance;
  }

  private SoybeanLogger() {
  }

  protected void setDebug(boolean value) {
    this.debug = value;
  }

  protected boolean isDebug() {
    return this.debug;
  }


  public void log(String message) {
    // The message goes through String.format, so a null message prints as "null".
    Log.e(" SoybeanLog ", String.format(" ******************** %s", message));
  }
}
