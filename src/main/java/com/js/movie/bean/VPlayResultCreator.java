/*
 * Rebuilds VPlayResult objects from a Parcel for Android's Parcelable framework. createFromParcel
 * goes through readVPlayResult to the VPlayResult(Parcel) constructor, and newArray uses
 * newVPlayResultArray to allocate typed arrays.
 */
package com.js.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

    /**
     * 为了获取实现Parcelable接口的应用程序类的实例并反序列化
     */
    final class VPlayResultCreator implements Parcelable.Creator<VPlayResult> {
        @Override
        public VPlayResult createFromParcel(Parcel source) {
            return readVPlayResult(source);
        }

        @Override
        public VPlayResult[] newArray(int size) {
            return newVPlayResultArray(size);
        }

        public VPlayResult readVPlayResult(Parcel parcel) {
            return new VPlayResult(parcel);
        }

        public VPlayResult[] newVPlayResultArray(int size) {
            return new VPlayResult[size];
        }
    }
