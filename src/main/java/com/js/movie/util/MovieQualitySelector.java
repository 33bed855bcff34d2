/*
 * Picks which MovieInfo of a MsgInfo to play, based on the quality saved in the app preference
 * named quality. SD, HD and SHD select the matching stream. If no preference is set, the value is
 * unrecognized, or the chosen stream is null, the fallback order is HD, then SuperHD, then SD. The
 * result is null only when all three streams are null.
 */
package com.js.movie.util;

import android.text.TextUtils;

import com.app.movie.AppContext;
import com.js.movie.bean.MovieResult.MovieInfo;
import com.js.movie.bean.MovieResult.MsgInfo;

public class MovieQualitySelector {
    public static MovieInfo selectMovieInfo(MsgInfo msgInfo) {
        MovieInfo movieInfo = null;
        // The default is null, so a missing preference takes the fallback path.
        String quality = AppContext.getPrefString("quality", null);
        if (TextUtils.isEmpty(quality)) {
            if (msgInfo.getHD() != null) {
                movieInfo = msgInfo.getHD();
            } else if (msgInfo.getSuperHD() != null) {
                movieInfo = msgInfo.getSuperHD();
            } else if (msgInfo.getSD() != null) {
                movieInfo = msgInfo.getSD();
            }
        } else {
            int index = -1;
            // Each case checks the hash and then confirms with equals, so any other string, even
            // one with the same hash, leaves index at -1 and falls through to the fallback.
            switch (quality.hashCode()) {
                case 2300:
                    if (quality.equals("HD")) {
                        index = 1;
                        break;
                    }
                    break;
                case 2641:
                    if (quality.equals("SD")) {
                        index = 0;
                        break;
                    }
                    break;
                case 82063:
                    if (quality.equals("SHD")) {
                        index = 2;
                        break;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    movieInfo = msgInfo.getSD();
                    break;
                case 1:
                    movieInfo = msgInfo.getHD();
                    break;
                case 2:
                    movieInfo = msgInfo.getSuperHD();
                    break;
            }
            // A preferred quality that is missing falls back; for example, preference SD with only
            // HD present returns HD.
            if (movieInfo == null) {
                if (msgInfo.getHD() != null) {
                    movieInfo = msgInfo.getHD();
                } else if (msgInfo.getSuperHD() != null) {
                    movieInfo = msgInfo.getSuperHD();
                } else if (msgInfo.getSD() != null) {
                    movieInfo = msgInfo.getSD();
                }
            }
        }
        return movieInfo;
    }
}
