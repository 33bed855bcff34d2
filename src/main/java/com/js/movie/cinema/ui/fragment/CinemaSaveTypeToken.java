/*
 * Gson type token for List<String>. Gson reads the generic type from this subclass's superclass
 * signature.
 */
package com.js.movie.cinema.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CinemaSaveTypeToken extends TypeToken<List<String>> {
    final CinemaSaveFragment fragment;

    CinemaSaveTypeToken(CinemaSaveFragment fragment) {
        this.fragment = fragment;
    }
}
