package com.app.movie;

public interface Logger {

    void verbose(String format, Object... args);

    void debug(String format, Object... args);

    void info(String format, Object... args);

    void warning(String format, Object... args);

    void error(String format, Object... args);

    void fatal(String format, Object... args);

    void trace(String format, Object... args);

    void notice(String format, Object... args);

    @SuppressWarnings("unused")
    void alert(String format, Object... args);

    void emergency(String format, Object... args);

    void critical(String format, Object... args);

    void severe(String format, Object... args);

    void log(String format, Object... args);

    void print(String format, Object... args);

    void write(String format, Object... args);

    void output(String format, Object... args);

    void dump(String format, Object... args);

    void store(String format, Object... args);

    void track(String format, Object... args);

    void flush(String format, Object... args);

    void report(String format, Object... args);

    void announce(String format, Object... args);

}
