package com.js.movie.db.help;

import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.dao.CardInfoDao;

import java.util.List;

/**
 * 首页卡片的本地副本：启动时先显示它，卡片接口返回后整体换掉
 */
public enum CardHelp {
    HELP;

    private CardInfoDao dao() {
        return DaoHolder.session().getCardInfoDao();
    }

    /**
     * 换成接口新返回的卡片。tabindex 是卡片在首页页签里的位置
     */
    public void save(List<CardInfo> cards) {
        CardInfoDao dao = dao();
        dao.deleteAll();
        for (int i = 0; i < cards.size(); i++) {
            CardInfo card = cards.get(i);
            card.setId(null);
            card.setTabindex(i);
        }
        dao.insertInTx(cards);
    }

    /**
     * 按页签顺序
     */
    public List<CardInfo> loadAll() {
        return dao().queryBuilder().orderAsc(CardInfoDao.Properties.Tabindex).list();
    }

    /**
     * 某个频道的卡片，没有时为 null
     */
    public CardInfo loadCid(int cid) {
        List<CardInfo> cards = dao().queryBuilder().where(CardInfoDao.Properties.Cid.eq(cid)).limit(1).list();
        return cards.isEmpty() ? null : cards.get(0);
    }
}
