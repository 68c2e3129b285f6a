/*
 * Holds one guardian's id, avatar, name, phone and admin flag, and carries them across process
 * boundaries as a Parcelable. FamilyGuardCallHandler unpacks a list of these from a Bundle and
 * writes each one as a guard_info row.
 */
package com.oplus.safecenter.familyguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 监督者信息实体类
 */
@Keep
public class GuardInfo implements Parcelable {

    public String observerAvatar;
    public String observerUserId;
    public String observerName;
    public boolean isAdmin;
    public String observerPhone;

    public GuardInfo() {
    }

    /**
     * This form leaves avatar and phone null, and both are written to and read from the Parcel as
     * null strings.
     */
    public GuardInfo(String id, boolean isAdmin, String name) {
        this.observerUserId = id;
        this.isAdmin = isAdmin;
        this.observerName = name;
    }

    public GuardInfo(String userId, String avatar, String nickName, boolean isAdmin, String phoneNo) {
        this.observerUserId = userId;
        this.observerAvatar = avatar;
        this.observerName = nickName;
        this.isAdmin = isAdmin;
        this.observerPhone = phoneNo;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, admin byte, avatar, name,
     * phone. Reordering either side would shift values into the wrong fields.
     */
    protected GuardInfo(Parcel in) {
        observerUserId = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for the flag.
        isAdmin = in.readByte() != 0;
        observerAvatar = in.readString();
        observerName = in.readString();
        observerPhone = in.readString();
    }

    /**
     * Parcel and Bundle use this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<GuardInfo> CREATOR = new Creator<GuardInfo>() {
        @Override
        public GuardInfo createFromParcel(Parcel in) {
            return new GuardInfo(in);
        }

        @Override
        public GuardInfo[] newArray(int size) {
            return new GuardInfo[size];
        }
    };

    public String getObserverAvatar() {
        return observerAvatar;
    }

    public String getObserverName() {
        return observerName;
    }

    public String getObserverPhone() {
        return observerPhone;
    }

    public String getObserverUserId() {
        return observerUserId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public String toString() {
        // The avatar is reported only as null or not null, while the other fields are printed in
        // full.
        StringBuilder builder = new StringBuilder();
        builder.append("GuardInfo :").append("observerUserId:" + observerUserId)
                .append(", isAdmin:" + isAdmin).append(", observerAvatar: is null?" + (observerAvatar == null))
                .append(", observerName:" + observerName).append(", observerPhone:" + observerPhone);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(observerUserId);
        parcel.writeByte((byte) (isAdmin ? 1 : 0));
        parcel.writeString(observerAvatar);
        parcel.writeString(observerName);
        parcel.writeString(observerPhone);
    }
}
