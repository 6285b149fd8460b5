package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of an evaluation's photo grid: a photo of the device's media (type 1, by its media id)
 * with its upload progress and failure, or the cell that adds photos (type 3).
 */
public final class EvaluationItem implements Parcelable {
	public String imageId = "";
	public int type;
	public int status;
	/** Percent uploaded; 100 when done. */
	public int progress;
	/** 1 when the upload failed. */
	public int failed;

	public EvaluationItem() {
	}

	@Override
	public int describeContents() {
		// There are no file descriptors in the parcel, so no flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order must match the read order in CREATOR exactly. A new field needs a line
		// in both places.
		out.writeString(this.imageId);
		out.writeInt(this.type);
		out.writeInt(this.status);
		out.writeInt(this.progress);
		out.writeInt(this.failed);
	}

	public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
		@Override
		public EvaluationItem createFromParcel(Parcel in) {
			EvaluationItem item = new EvaluationItem();
			// A null imageId written here reads back as null, not as the "" default.
			item.imageId = in.readString();
			item.type = in.readInt();
			item.status = in.readInt();
			item.progress = in.readInt();
			item.failed = in.readInt();
			return item;
		}

		@Override
		public EvaluationItem[] newArray(int size) {
			return new EvaluationItem[size];
		}
	};
}
