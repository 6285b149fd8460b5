/*
 * A region's id and name, which can be passed between screens either as a Parcelable or through
 * Java serialization.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the city picker.
 */
public final class CityItem implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel source) {
			return new CityItem(source.readInt(), source.readString());
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

	public final int id;
	public final String name;

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
	}
}
