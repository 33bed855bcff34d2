package com.app.movie;

import com.ss.android.socialbase.downloader.downloader.u1d35;

final class DownloadSizeAdapter extends DownloadBridge.RangeCalculator {

    final u1d35 downloader;

    DownloadSizeAdapter(u1d35 downloader) {
        this.downloader = downloader;
    }

    /**
     * Forwards start and end to the wrapped downloader unchanged and returns its result.
     */
    @Override
    public long getRangeBytes(int start, int end) {
        return downloader.ʻ(start, end);
    }
}
