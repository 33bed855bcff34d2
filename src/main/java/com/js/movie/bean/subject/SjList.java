package com.js.movie.bean.subject;

import java.util.List;

/**
 * 专题或片库的一页
 */
public class SjList {

    private int status;
    private int current_page;
    private List<SjVideo> subjects;

    public int getStatus() {
        return status;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<SjVideo> getSubjects() {
        return subjects;
    }
}
