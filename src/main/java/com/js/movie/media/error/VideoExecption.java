/*
 * Checked exception that carries an integer error type; the constructor stores the type and passes
 * the message through formatMessage, which adds a parse-failure label to parse errors.
 */
package com.js.movie.media.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoExecption extends Exception {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType{}
    public static final int FRAMEWORK_ERROR = 102;
    public static final int PARSE_ERROR = 202;
    int errorType;
    public VideoExecption(int type,String message) {
        super(formatMessage(message,type));
        this.errorType = type;
    }

    /**
     * Only PARSE_ERROR changes the text. For example, (202, "x") yields the label followed by "x",
     * while FRAMEWORK_ERROR or any other code returns the message unchanged.
     */
    private static String formatMessage(String message, int type) {
        switch (type) {
            case PARSE_ERROR:
                return  "解析失败：" + message;
            default:
                return message;
        }
    }
}
