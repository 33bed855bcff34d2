package com.js.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 剧集里的一集
 */
public class EpisodeInfo implements Parcelable {

    private int index;
    private String title;
    private String longTitle;
    private String url;
    private boolean remark;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected EpisodeInfo(Parcel in) {
        index = in.readInt();
        title = in.readString();
        longTitle = in.readString();
        url = in.readString();
        remark = in.readByte() != 0;
    }

    public static final Creator<EpisodeInfo> CREATOR = new EpisodeInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(longTitle);
        dest.writeString(url);
        dest.writeByte((byte) (remark ? 1 : 0));
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRemark() {
        return remark;
    }
}
