/*
 * Immutable link-the-pairs cell that can be written to a Parcel and rebuilt from one.
 */
package com.zenreria.zdzq.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the link-the-pairs game: a name (type "1", column 0) or a picture or description
 * (type "0", column 1). A name and its picture share pairIndex; row is where the cell stands.
 */
public class LinkDataBean implements Parcelable {
    /**
     * The fields are final, so a cell never changes after it is built. Because equals is not
     * overridden, maps keyed by cells compare them by identity.
     */
    public final String content;
    public final int pairIndex;
    public final String type;
    public final int column;
    public final int row;

    public LinkDataBean(String content, int pairIndex, String type, int column, int row) {
        this.content = content;
        this.pairIndex = pairIndex;
        this.type = type;
        this.column = column;
        this.row = row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (content, pairIndex, type, column, row) must match the read order in
        // createFromParcel.
        dest.writeString(content);
        dest.writeInt(pairIndex);
        dest.writeString(type);
        dest.writeInt(column);
        dest.writeInt(row);
    }

    public static final Creator<LinkDataBean> CREATOR = new Creator<LinkDataBean>() {
        @Override
        public LinkDataBean createFromParcel(Parcel in) {
            // A cell read back from a Parcel is a new object, so it won't match the original cell
            // as a key in an identity-compared map.
            return new LinkDataBean(in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public LinkDataBean[] newArray(int size) {
            return new LinkDataBean[size];
        }
    };
}
