package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model representation of a car model that service appointments can be made for.
 * <pre>
 * {
 *      "name" : string,
 *      "series" : string,
 *      "internalModel" : string,
 *      "available" : boolean
 * }
 * </pre>
 */
public class CarModel implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("series")
    private String series;

    @SerializedName("internalModel")
    private String internalModel;

    @SerializedName("available")
    private boolean available;

    public CarModel() {
    }

    protected CarModel(Parcel in) {
        name = in.readString();
        series = in.readString();
        internalModel = in.readString();
        available = in.readByte() != 0;
    }

    /**
     * @return the display name of the model.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the series the model belongs to.
     */
    public String getSeries() {
        return this.series;
    }

    /**
     * @return the internal model code.
     */
    public String getInternalModel() {
        return this.internalModel;
    }

    /**
     * @return whether appointments can be made for this model.
     */
    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(series);
        dest.writeString(internalModel);
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel in) {
            return new CarModel(in);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };
}
