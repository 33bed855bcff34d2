package com.js.movie.cinema.bean;

import java.util.List;

/**
 * 影院排片的返回
 */
public class CinemaPlanInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DateBean> date;
        private List<CinemaInfo> cinameList;

        public List<DateBean> getDate() {
            return date;
        }

        public List<CinemaInfo> getCinameList() {
            return cinameList;
        }

        /**
         * 一个排片日期
         */
        public static class DateBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
