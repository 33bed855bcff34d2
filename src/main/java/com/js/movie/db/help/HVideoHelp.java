package com.js.movie.db.help;

import com.js.movie.bean.SubVBean;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.dao.HVideoBeanDao;
import com.js.movie.db.dao.SubVBeanDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 播放历史（一部影片一行）和看单（一部影片 v_id 一行）
 */
public enum HVideoHelp {
    HELP;

    private HVideoBeanDao dao() {
        return DaoHolder.session().getHVideoBeanDao();
    }

    private SubVBeanDao subDao() {
        return DaoHolder.session().getSubVBeanDao();
    }

    /**
     * 保存播放记录。同一影片的旧记录被这一条替换
     */
    public void add(HVideoBean bean) {
        HVideoBean old = loadOneId(bean.getVideo_id());
        bean.setId(old != null ? old.getId() : null);
        dao().insertOrReplace(bean);
    }

    /**
     * 全部播放历史，最近看的在前
     */
    public List<HVideoBean> loadAll() {
        return dao().queryBuilder().orderDesc(HVideoBeanDao.Properties.Time).list();
    }

    /**
     * 按 "影片id&集数" 找记录，那部影片最后看的不是这一集时为 null
     */
    public HVideoBean loadOne(String url) {
        return dao().queryBuilder().where(HVideoBeanDao.Properties.Url.eq(url)).unique();
    }

    public HVideoBean loadOneId(String videoId) {
        return dao().queryBuilder().where(HVideoBeanDao.Properties.Video_id.eq(videoId)).unique();
    }

    public void delete(List<HVideoBean> beans) {
        dao().deleteInTx(beans);
    }

    /**
     * 加入看单。同一影片已在看单里时替换原来那一行
     */
    public void addSjVidoe(SubVBean bean) {
        SubVBean old = subDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(bean.getV_id())).unique();
        bean.setId(old != null ? old.getId() : null);
        subDao().insertOrReplace(bean);
    }

    /**
     * 影片是否在看单里
     */
    public boolean isExist(String videoId) {
        return subDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(videoId)).count() > 0;
    }

    public void deleteSjVidoe(String videoId) {
        subDao().queryBuilder().where(SubVBeanDao.Properties.V_id.eq(videoId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAllSjVidoe(List<SubVBean> beans) {
        for (SubVBean bean : beans) {
            deleteSjVidoe(bean.getV_id());
        }
    }

    /**
     * 清空看单（退出登录、登录后用服务器的看单重填前）
     */
    public void deleteSjAll() {
        subDao().deleteAll();
    }

    /**
     * 历史分组的日期：今天、昨天、今年的 "3月8日"，更早的带年份
     */
    public static String getDateTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar day = Calendar.getInstance();
        if (sameDay(then, day)) {
            return "今天";
        }
        day.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, day)) {
            return "昨天";
        }
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
