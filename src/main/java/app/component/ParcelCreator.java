/*
 * Rebuilds a ParcelRecord from a parcel by reading a header that gives the end position, then
 * reading tagged fields until that position. Ids 1, 2 and 3 fill the version code and the two
 * strings, and absent fields keep 0 or null. newArray supplies typed arrays for
 * Parcelable.Creator.
 */
package app.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = parceling.ParcelReader.readHeader(parcel);
        String resourcePackage = null;
        int versionCode = 0;
        String appCode = null;
        while (parcel.dataPosition() < end) {
            int nextField = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the id matched here,
            // while the read calls still receive the full header.
            switch ((char) nextField) {
                case 1:
                    versionCode = parceling.ParcelReader.readInt(parcel, nextField);
                    break;
                case 2:
                    resourcePackage = parceling.ParcelReader.readString(parcel, nextField);
                    break;
                case 3:
                    appCode = parceling.ParcelReader.readString(parcel, nextField);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still decode.
                    parceling.ParcelReader.skipField(parcel, nextField);
                    break;
            }
        }
        parceling.ParcelReader.ensureEnd(parcel, end);
        return new ParcelRecord(versionCode, resourcePackage, appCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
