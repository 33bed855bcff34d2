/*
 * Applies a city picked from the key list. It records the city as a recent search, stores it under
 * the "sp_city" preference, posts a CityEventInfo on the default EventBus and finishes the hosting
 * activity.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.app.movie.AppContext;
import com.js.movie.cinema.bean.CityEventInfo;
import com.js.movie.db.help.RecentSearchCityKeyHelp;

import org.greenrobot.eventbus.EventBus;

class CitySearchKeyClickListener implements View.OnClickListener {
    final CitySearchKeyFragment.KeyAdapter.KeyHolder holder;
    final String cityName;

    CitySearchKeyClickListener(CitySearchKeyFragment.KeyAdapter.KeyHolder holder, String cityName) {
        this.holder = holder;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        RecentSearchCityKeyHelp.HELP.add(cityName);
        AppContext.putPrefString("sp_city", cityName);
        CityEventInfo info = new CityEventInfo();
        info.setCityName(cityName);
        EventBus.getDefault().post(info);
        // Finishing comes last, so the preference and the event are already out when the screen
        // closes.
        holder.adapter.fragment.getActivity().finish();
    }
}
