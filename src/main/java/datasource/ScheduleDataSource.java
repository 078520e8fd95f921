package datasource;

/** Where a service reads data from: the backend itself, or the copy it keeps from the last read. */
public enum ScheduleDataSource {
    OriginalData,
    /**
     * Can be older than what the backend holds, since it is the last read's copy.
     */
    CachedData
}
