/*
 * Opens TheaterDesActivity for a tapped row and reads the row's CinemaInfo from the fragment's
 * cinemaList by position, not from the adapter argument. Both the ID and the whole CinemaInfo go
 * into the Intent. The second extra is cast to Serializable at runtime.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.ui.TheaterDesActivity;

import java.io.Serializable;

class CinemaListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CinemaListFragment fragment;

    CinemaListItemClickListener(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes cinemaList, so cinemaList must hold the same rows, in the same order,
        // as the adapter.
        Intent intent = new Intent(fragment.context, TheaterDesActivity.class);
        // falls back to getCinemaId() when getCinameId() is 0
        intent.putExtra(TheaterDesActivity.cinemaIdKey, ((CinemaInfo) fragment.cinemaList.get(position)).getCinameId() != 0 ? ((CinemaInfo) fragment.cinemaList.get(position)).getCinameId() : ((CinemaInfo) fragment.cinemaList.get(position)).getCinemaId());
        intent.putExtra(TheaterDesActivity.cinemaDataKey, (Serializable) fragment.cinemaList.get(position));
        fragment.startActivity(intent);
    }
}
