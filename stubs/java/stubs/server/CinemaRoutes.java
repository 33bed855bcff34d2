package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TreeMap;
import java.util.TreeSet;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.first;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubRoutes.where;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the cinema listings (jobs 39-47): films, cinemas by city, show times, search and the
 * city list, all on POST api.main/v1/ with the kind in "type" (MovieCinemaApi, TheaterApi; plain JSON).
 * Data: "cinema" of stubs/data/cinema.json. A show runs on the days listed in it, counted from today.
 */
final class CinemaRoutes {

    private static final String[] DAY_NAMES = {"今天", "明天", "后天"};

    private CinemaRoutes() {
    }

    static void register() {
        add("api.main", "/v1/", JSON, CinemaRoutes::answer);
    }

    private static Object answer(StubServer.Request request) {
        String city = request.get("city", "");
        switch (request.get("type", "")) {
            case "movie":
                return ok("data", obj("slide", slides(moviesIn(city)), "movieList", moviesIn(city)));
            case "cinema":
                return ok("data", obj("slide", slides(moviesIn(city)), "cinameList", cinemasIn(city)));
            case "movieSearch":
                return ok("data", obj("movieList", containing(cinema().getAsJsonArray("movies"), request.get("wd", ""), "movieTitle")));
            case "cinemaSearch":
                return ok("data", obj("cinameList", containing(cinemasIn(city), request.get("wd", ""), "cinameTitle", "cinameAdress")));
            case "city":
                return ok("data", cities());
            case "movieInfo":
                JsonObject movie = first(cinema().getAsJsonArray("movies"), "movieId", request.get("movieId", ""));
                return movie == null ? obj("status", 1, "msg", "no such movie") : ok("data", obj("movieInfo", movie));
            case "cinemaList":
                return plans(city, request.get("movieId", ""), request.get("date", ""));
            case "cinemaInfo":
                return theater(request.get("cinemaId", ""));
            default:
                return obj("status", 1, "msg", "unknown type");
        }
    }

    private static JsonObject cinema() {
        return data().getAsJsonObject("cinema");
    }

    private static JsonObject ok(String key, JsonElement value) {
        return obj("status", 0, key, value);
    }

    private static JsonArray cinemasIn(String city) {
        return where(cinema().getAsJsonArray("cinemas"), "city", city);
    }

    /** The shows of the cinemas of city, of one movie when movieId is not empty. */
    private static JsonArray showsIn(String city, String movieId) {
        JsonArray shows = new JsonArray();
        for (JsonElement cinema : cinemasIn(city)) {
            for (JsonElement show : where(cinema().getAsJsonArray("shows"), "cinemaId", str(cinema, "cinameId"))) {
                if (movieId.isEmpty() || str(show, "movieId").equals(movieId)) {
                    shows.add(show);
                }
            }
        }
        return shows;
    }

    /** The films that some cinema of city shows, in the order of the data. */
    private static JsonArray moviesIn(String city) {
        JsonArray shows = showsIn(city, "");
        JsonArray movies = new JsonArray();
        for (JsonElement movie : cinema().getAsJsonArray("movies")) {
            if (where(shows, "movieId", str(movie, "movieId")).size() > 0) {
                movies.add(movie);
            }
        }
        return movies;
    }

    private static JsonArray slides(JsonArray movies) {
        JsonArray slides = new JsonArray();
        for (JsonElement movie : where(movies, "slide", "true")) {
            slides.add(obj("movieId", movie.getAsJsonObject().get("movieId"), "movieTitle", str(movie, "movieTitle"),
                    "movieImg", str(movie, "movieImg")));
        }
        return slides;
    }

    /** The items one of whose fields contains word; none for an empty word. */
    private static JsonArray containing(JsonArray list, String word, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            for (String field : fields) {
                if (!word.isEmpty() && str(item, field).contains(word)) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    /** A letter row (type 1) before the cities (type 4) of each letter, letters in order. */
    private static JsonArray cities() {
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement city : cinema().getAsJsonArray("cities")) {
            byLetter.computeIfAbsent(str(city, "letter"), letter -> new JsonArray())
                    .add(obj("title", str(city, "name"), "type", 4));
        }
        JsonArray rows = new JsonArray();
        for (String letter : byLetter.keySet()) {
            rows.add(obj("title", letter, "type", 1));
            rows.addAll(byLetter.get(letter));
        }
        return rows;
    }

    /** "今天&nbsp;06-01": the tab title of the day that many days from today. */
    private static String dayTitle(int day) {
        String name = day < DAY_NAMES.length ? DAY_NAMES[day] : "";
        return (name + "&nbsp;" + LocalDate.now().plusDays(day).format(DateTimeFormatter.ofPattern("MM-dd"))).trim();
    }

    private static boolean runsOn(JsonElement show, int day) {
        for (JsonElement d : show.getAsJsonObject().getAsJsonArray("days")) {
            if (d.getAsInt() == day) {
                return true;
            }
        }
        return false;
    }

    /**
     * The days on which the movie runs in city, and the cinemas showing it on the requested day (its title as
     * sent back by the app; the first day when there is none or it is unknown).
     */
    private static Object plans(String city, String movieId, String date) {
        JsonArray shows = showsIn(city, movieId);
        TreeSet<Integer> days = new TreeSet<>();
        for (JsonElement show : shows) {
            for (JsonElement day : show.getAsJsonObject().getAsJsonArray("days")) {
                days.add(day.getAsInt());
            }
        }
        JsonArray dates = new JsonArray();
        int chosen = days.isEmpty() ? -1 : days.first();
        for (int day : days) {
            dates.add(obj("title", dayTitle(day)));
            if (dayTitle(day).equals(date)) {
                chosen = day;
            }
        }
        JsonArray cinemas = new JsonArray();
        for (JsonElement show : shows) {
            if (runsOn(show, chosen)) {
                cinemas.add(first(cinema().getAsJsonArray("cinemas"), "cinameId", str(show, "cinemaId")));
            }
        }
        return ok("data", obj("date", dates, "cinameList", cinemas));
    }

    /** A cinema with the films it shows, each with its show times by day. code 1 for an unknown cinema. */
    private static Object theater(String cinemaId) {
        JsonObject cinema = first(cinema().getAsJsonArray("cinemas"), "cinameId", cinemaId);
        if (cinema == null) {
            return obj("code", 1, "msg", "no such cinema");
        }
        JsonArray movies = new JsonArray();
        for (JsonElement show : where(cinema().getAsJsonArray("shows"), "cinemaId", cinemaId)) {
            JsonObject movie = first(cinema().getAsJsonArray("movies"), "movieId", str(show, "movieId")).deepCopy();
            JsonArray scenes = new JsonArray();
            for (JsonElement day : show.getAsJsonObject().getAsJsonArray("days")) {
                scenes.add(obj("date", dayTitle(day.getAsInt()).replace("&nbsp;", " "), "times", show.getAsJsonObject().get("times")));
            }
            movie.add("scenes", scenes);
            movies.add(movie);
        }
        return obj("code", 0, "data", obj("cinameInfo", cinema, "movieList", movies));
    }
}
