package com.js.movie.download.m3u8downloader.server;

/**
 * Package-private class with no members and no state.
 */
class M3u8Server {
}
