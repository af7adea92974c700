/*
 * Carries one special effect's type together with its start and end times, and implements
 * Parcelable so Android can flatten it into a Parcel and rebuild it through CREATOR.
 */
package com.taltalix.youtime.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialEffectInfo implements Parcelable {

    private int type;

    private long endTime;

    private long startTime;

    public SpecialEffectInfo(){
    }

    public int getType(){
        return type;
    }

    public long getEndTime(){
        return endTime;
    }

    public long getStartTime(){
        return startTime;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setEndTime(long endTime){
        this.endTime = endTime;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel layout: startTime, endTime, then type. The Parcel
        // constructor must read in exactly this order, or the values land in the wrong fields.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    protected SpecialEffectInfo(Parcel in) {
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.type = in.readInt();
    }

    public static final Creator<SpecialEffectInfo> CREATOR = new Creator<SpecialEffectInfo>() {
        @Override
        public SpecialEffectInfo createFromParcel(Parcel source) {
            return new SpecialEffectInfo(source);
        }

        @Override
        public SpecialEffectInfo[] newArray(int size) {
            return new SpecialEffectInfo[size];
        }
    };
}
