package com.js.movie.db.help;

import com.google.gson.Gson;
import com.js.movie.bean.depot.Card;
import com.js.movie.bean.depot.DKey;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.bean.DbMovieInfo;
import com.js.movie.db.bean.SearchKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Search history, saved films and cinemas, shared videos and the cached home cards.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {

    /** A repeated search term or city moves to the newest place instead of appearing twice; clearing empties the history. */
    @Test
    public void searchHistoryIsUniqueNewestFirst() {
        for (String city : new String[]{"a", "b", "a", "c"}) {
            RecentSearchCityKeyHelp.HELP.add(city);
        }
        assertEquals(Arrays.asList("c", "a"), RecentSearchCityKeyHelp.HELP.loadRecent(2));

        SearchHelp.HELP.add("a");
        SearchHelp.HELP.add("b");
        SearchHelp.HELP.add("a");
        List<SearchKey> keys = SearchHelp.HELP.loadAll();
        assertEquals(2, keys.size());
        assertEquals("a", keys.get(1).getKey());
        SearchHelp.HELP.deleteAll();
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
    }

    /** Saving a film or cinema twice keeps one row; delete takes it off the list. */
    @Test
    public void savedFilmsAndCinemas() {
        DbMovieInfo movie = new DbMovieInfo(null, 11, "first", null, null, 1);
        DbMovieHelp.HELP.add(movie);
        DbMovieHelp.HELP.add(new DbMovieInfo(null, 11, "again", null, null, 1));
        DbMovieHelp.HELP.add(new DbMovieInfo(null, 12, "other", null, null, 2));
        assertEquals(2, DbMovieHelp.HELP.loadAll().size());
        assertTrue(DbMovieHelp.HELP.isSavedMovie(11));
        DbMovieHelp.HELP.delete(11);
        assertFalse(DbMovieHelp.HELP.isSavedMovie(11));
        assertEquals(12, DbMovieHelp.HELP.loadAll().get(0).getMovieId());

        DbCinemaHelp.HELP.add(new DbCinemaInfo(null, 5, "c", null, null, null));
        DbCinemaHelp.HELP.add(new DbCinemaInfo(null, 5, "c2", null, null, null));
        assertEquals(1, DbCinemaHelp.HELP.loadAll().size());
        DbCinemaHelp.HELP.delete(5);
        assertFalse(DbCinemaHelp.HELP.isSavedCinema(5));
    }

    /** A shared video is remembered once; others stay unshared. */
    @Test
    public void sharedVideos() {
        AlreadyShareInfoHelp.HELP.add("7");
        AlreadyShareInfoHelp.HELP.add("7");
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("7"));
        assertFalse(AlreadyShareInfoHelp.HELP.isAlready("8"));
    }

    /** Saved cards replace the old ones in tab order and keep their filter keys and depot filters. */
    @Test
    public void cardsReplaceOldOnesAndKeepFilters() {
        Gson gson = new Gson();
        CardInfo old = gson.fromJson("{\"cid\":1,\"title\":\"old\"}", CardInfo.class);
        CardHelp.HELP.save(Arrays.asList(old));
        CardInfo movies = gson.fromJson("{\"cid\":2,\"title\":\"电影\",\"depot_key\":[{\"title\":\"喜剧\","
                + "\"key\":{\"genres\":\"3\"}}],\"depot\":{\"genres\":[{\"id\":\"3\",\"title\":\"喜剧\"}]}}", CardInfo.class);
        CardInfo series = gson.fromJson("{\"cid\":3,\"title\":\"电视剧\"}", CardInfo.class);
        CardHelp.HELP.save(Arrays.asList(movies, series));

        List<CardInfo> cards = CardHelp.HELP.loadAll();
        assertEquals(2, cards.size());
        assertEquals(3, cards.get(1).getCid());
        assertEquals(1, cards.get(1).getTabindex());
        assertNull(CardHelp.HELP.loadCid(1));
        CardInfo loaded = CardHelp.HELP.loadCid(2);
        DKey key = loaded.getDepot_key().get(0).getKey();
        assertEquals("3", key.getGenres());
        Card genre = loaded.getDepot().getGenres().get(0);
        assertEquals("喜剧", genre.getTitle());
    }
}
