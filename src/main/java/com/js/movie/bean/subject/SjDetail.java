package com.js.movie.bean.subject;

import java.util.List;

/**
 * 一个专题：专题本身、其中的影片和更多专题
 */
public class SjDetail {

    private int status;
    private SjVideo topic;
    private List<SjVideo> list;
    private List<SjVideo> subject;

    public int getStatus() {
        return status;
    }

    public SjVideo getTopic() {
        return topic;
    }

    public List<SjVideo> getList() {
        return list;
    }

    public List<SjVideo> getSubject() {
        return subject;
    }
}
