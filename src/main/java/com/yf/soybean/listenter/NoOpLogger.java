/*
 * A PlayerCallback whose every logging override ignores its format and arguments, so installing it
 * turns all of those levels and channels into no-ops. Nothing is formatted or stored, and the only
 * cost of a call is building the varargs array at the call site.
 */
package com.yf.soybean.listenter;

import com.app.movie.PlayerCallback;

/**
 * Each override here has an empty body. Any other method of PlayerCallback is inherited unchanged
 * until it is overridden here as well.
 */
public class NoOpLogger extends PlayerCallback {

    @Override
    public void trace(String format, Object... args) {
    }

    @Override
    public void debug(String format, Object... args) {
    }

    @Override
    public void info(String format, Object... args) {
    }

    @Override
    public void warn(String format, Object... args) {
    }

    @Override
    public void error(String format, Object... args) {
    }

    @Override
    public void fatal(String format, Object... args) {
    }

    @Override
    public void log(String format, Object... args) {
    }

    @Override
    public void print(String format, Object... args) {
    }

    @Override
    public void write(String format, Object... args) {
    }

    @Override
    public void record(String format, Object... args) {
    }

    @Override
    public void notice(String format, Object... args) {
    }

    @Override
    public void verbose(String format, Object... args) {
    }

    @Override
    public void event(String format, Object... args) {
    }

    @Override
    public void network(String format, Object... args) {
    }

    @Override
    public void playback(String format, Object... args) {
    }

    @Override
    public void stats(String format, Object... args) {
    }

    @Override
    public void monitor(String format, Object... args) {
    }

    @Override
    public void report(String format, Object... args) {
    }

    @Override
    public void dump(String format, Object... args) {
    }

    @Override
    public void status(String format, Object... args) {
    }

    @Override
    public void message(String format, Object... args) {
    }
}
