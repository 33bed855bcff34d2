package com.js.movie.download;

/**
 * 下载失败的原因
 */
public class DownloadError {

    public enum ErrorType {
        /**
         * 这个地址已经在下载
         */
        REPEAT_DOWNLOAD,
        NETWORK_ERROR,
        /**
         * 一段时间内没有收到数据
         */
        TIMEOUT_DOWN,
        /**
         * 存储空间不足
         */
        FREESPACE_LACK,
        /**
         * 服务器的回应或文件内容不对
         */
        FILE_ERROR
    }

    private final ErrorType errorType;
    private final String message;

    public DownloadError(ErrorType errorType) {
        this(errorType, errorType.name());
    }

    public DownloadError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return errorType + ": " + message;
    }
}
