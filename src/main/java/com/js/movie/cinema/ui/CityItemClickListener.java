/*
 * Handles taps in the city selection list, where only items of type 2, 3 or 4 can be chosen as a
 * city. A chosen city is saved as a recent search, stored in preferences, posted as a
 * CityEventInfo on the default EventBus, and then the activity finishes. Taps on items of any
 * other type do nothing.
 */
package com.js.movie.cinema.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.movie.AppContext;
import com.js.movie.cinema.bean.CityEventInfo;
import com.js.movie.cinema.bean.CitySelectInfo;
import com.js.movie.db.help.RecentSearchCityKeyHelp;

import org.greenrobot.eventbus.EventBus;

class CityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CitySelectActivity activity;

    CityItemClickListener(CitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes activity.cityItems directly, so the adapter's data must stay in the
        // same order as that list.
        CitySelectInfo citySelectInfo = activity.cityItems.get(position);
        int type = citySelectInfo.getType();
        switch (type) {
            case 2:
            case 3:
            case 4:
                // The chosen title is stored as a recent search, saved under "sp_city" and posted
                // through the default EventBus via post.
                RecentSearchCityKeyHelp.HELP.add(citySelectInfo.getTitle());
                AppContext.putPrefString("sp_city", citySelectInfo.getTitle());
                CityEventInfo eventInfo = new CityEventInfo();
                eventInfo.setCityName(citySelectInfo.getTitle());
                EventBus.getDefault().post(eventInfo);
                activity.finish();
                break;
            default:

                break;
        }
    }
}
