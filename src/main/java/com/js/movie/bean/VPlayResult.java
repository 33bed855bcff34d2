/*
 * Carries a status code and a list of EpisodeInfo items and is Parcelable, so Android components
 * can pass it to one another. writeToParcel writes the status and then the list, and the Parcel
 * constructor reads them back in that order. The static CREATOR hands that constructor to the
 * framework. The nested PlayInfo does the same for a single title.
 */
package com.js.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class VPlayResult implements Parcelable {

    private int status;
    /**
     * 剧集
     */
    private List<EpisodeInfo> moves;

    /**
     * Must read fields in the same order that writeToParcel writes them, or every value after the
     * first mismatch shifts.
     */
    protected VPlayResult(Parcel in) {
        status = in.readInt();
        // readArrayList returns a raw list. This class's loader is used to rebuild the EpisodeInfo
        // elements that writeList stored.
        moves = in.readArrayList(getClass().getClassLoader());
    }

    public static final Creator<VPlayResult> CREATOR = new VPlayResultCreator();

    @Override
    public String toString() {
        // Prints "null" for an absent list instead of failing on toArray.
        return "VPlayResult{" +
                "status=" + status +
                ", moves=" + (moves == null ? "null" : Arrays.toString(moves.toArray())) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeList(moves);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EpisodeInfo> getMoves() {
        return moves;
    }

    public void setMoves(List<EpisodeInfo> moves) {
        this.moves = moves;
    }

    /**
     * 选集列表里的一集
     */
    public static class PlayInfo implements Parcelable {

        private String title;

        protected PlayInfo(Parcel in) {
            title = in.readString();
        }

        /**
         * Rebuilds a PlayInfo by reading back the single string that writeToParcel wrote.
         */
        public static final Creator<PlayInfo> CREATOR = new Creator<PlayInfo>() {
            @Override
            public PlayInfo createFromParcel(Parcel in) {
                return new PlayInfo(in);
            }

            @Override
            public PlayInfo[] newArray(int size) {
                return new PlayInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
        }

        public String getTitle() {
            return title;
        }
    }
}
