/*
 * Rebuilds EpisodeInfo objects from a Parcel for Android's Parcelable framework. createFromParcel
 * passes the Parcel to readEpisodeInfo, which calls the EpisodeInfo(Parcel) constructor, and
 * newArray uses newEpisodeInfoArray to build typed arrays.
 */
package com.js.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

    /**
     * 为了获取实现Parcelable接口的应用程序类的实例并反序列化
     */
    final class EpisodeInfoCreator implements Parcelable.Creator<EpisodeInfo> {
        @Override
        public EpisodeInfo createFromParcel(Parcel source) {
            return readEpisodeInfo(source);
        }

        @Override
        public EpisodeInfo[] newArray(int size) {
            return newEpisodeInfoArray(size);
        }

        public EpisodeInfo readEpisodeInfo(Parcel parcel) {
            return new EpisodeInfo(parcel);
        }

        public EpisodeInfo[] newEpisodeInfoArray(int size) {
            return new EpisodeInfo[size];
        }
    }
