package metadata;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

import java.util.List;

/** Looks up a menu item's metadata entry by key. */
public final class MetaDataHelper {

    private MetaDataHelper() {
    }

    /** The first entry with the key, or null when there is none (or no list). */
    public static ProductMetaData findByKey(String key, List<ProductMetaData> metaDataList) {
        if (metaDataList != null) {
            for (ProductMetaData metaData : metaDataList) {
                // Calls equals on key, so a null key throws; entries with a null key just don't
                // match.
                if (key.equals(metaData.key)) {
                    return metaData;
                }
            }
        }
        return null;
    }
}
