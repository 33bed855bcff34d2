package com.js.movie.db.help;

import com.js.movie.bean.SubVBean;
import com.js.movie.db.bean.HVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Watch history (one row per video, newest first) and the follow list (one row per video id).
 */
@RunWith(RobolectricTestRunner.class)
public class HVideoHelpTest {

    private static HVideoBean play(String videoId, String index, long time) {
        HVideoBean bean = new HVideoBean();
        bean.setVideo_id(videoId);
        bean.setIndex(index);
        bean.setUrl(videoId + "&" + index);
        bean.setTime(time);
        return bean;
    }

    private static SubVBean follow(String videoId, String title) {
        SubVBean bean = new SubVBean();
        bean.setV_id(videoId);
        bean.setV_title(title);
        return bean;
    }

    /** A later episode of a video replaces its row; the list is newest first; delete removes the given rows. */
    @Test
    public void historyKeepsLastEpisodePerVideoNewestFirst() {
        HVideoHelp.HELP.add(play("7", "1", 1000));
        HVideoHelp.HELP.add(play("8", "1", 2000));
        HVideoHelp.HELP.add(play("7", "2", 3000));

        List<HVideoBean> all = HVideoHelp.HELP.loadAll();
        assertEquals(2, all.size());
        assertEquals("7", all.get(0).getVideo_id());
        assertEquals("2", HVideoHelp.HELP.loadOneId("7").getIndex());
        assertNull(HVideoHelp.HELP.loadOne("7&1"));
        assertEquals("8", HVideoHelp.HELP.loadOne("8&1").getVideo_id());

        HVideoHelp.HELP.delete(Arrays.asList(all.get(1)));
        assertEquals(1, HVideoHelp.HELP.loadAll().size());
        assertNull(HVideoHelp.HELP.loadOneId("8"));
    }

    /** Adding a followed video again keeps one row; single, listed and full deletes each clear their rows. */
    @Test
    public void followListIsUniqueAndDeletes() {
        HVideoHelp.HELP.addSjVidoe(follow("7", "a"));
        HVideoHelp.HELP.addSjVidoe(follow("7", "b"));
        HVideoHelp.HELP.addSjVidoe(follow("8", "c"));
        HVideoHelp.HELP.addSjVidoe(follow("9", "d"));
        assertTrue(HVideoHelp.HELP.isExist("7"));
        assertFalse(HVideoHelp.HELP.isExist("6"));

        HVideoHelp.HELP.deleteSjVidoe("7");
        assertFalse(HVideoHelp.HELP.isExist("7"));
        assertTrue(HVideoHelp.HELP.isExist("8"));

        HVideoHelp.HELP.deleteAllSjVidoe(Arrays.asList(follow("8", null)));
        assertFalse(HVideoHelp.HELP.isExist("8"));
        HVideoHelp.HELP.deleteSjAll();
        assertFalse(HVideoHelp.HELP.isExist("9"));
    }

    /** History dates read today, yesterday, then a date with the year only when it differs. */
    @Test
    public void dateLabels() {
        Calendar day = Calendar.getInstance();
        assertEquals("今天", HVideoHelp.getDateTime(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天", HVideoHelp.getDateTime(day.getTimeInMillis()));
        day.set(2018, Calendar.MARCH, 8);
        assertEquals("2018年3月8日", HVideoHelp.getDateTime(day.getTimeInMillis()));
    }
}
