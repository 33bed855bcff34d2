/*
 * Carries the praise state for one item as a nested SoybeanTeaseData on top of SoybeanBaseResult.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/*
 * 点赞信息
 */
public class SoybeanTeaseResult extends SoybeanBaseResult {
    private SoybeanTeaseData data;

    public SoybeanTeaseData getData() {
        return data;
    }

    public void setData(SoybeanTeaseData data) {
        this.data = data;
    }

    public class SoybeanTeaseData {
        /**
         * praise_count is read into a String field, so the caller shows or parses the count.
         */
        @SerializedName("praise_count")
        private String count;
        /**
         * is_praise is an int flag, 0 when absent.
         */
        private int is_praise;

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
