package com.js.movie.db.help;

import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.bean.StaticHVideoBean;

/**
 * 播放记录流水：每次保存历史都追加一行
 */
public enum StaticHVideoHelp {
    HELP;

    public void add(HVideoBean bean) {
        DaoHolder.session().getStaticHVideoBeanDao().insert(new StaticHVideoBean(null, bean.getVideo_id(),
                bean.getIndex(), bean.getTittle(), bean.getType(), bean.getTime(), bean.getP_index(), bean.getTotal()));
    }
}
