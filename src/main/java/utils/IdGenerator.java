package utils;
import java.util.concurrent.atomic.AtomicLong;

/** Local ids for stored rows: increasing and unique within the process, starting from the clock. */
public final class IdGenerator {

    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis());

    private IdGenerator() {
    }

    public static long next() {
        // The first id is one past the clock at class load. Atomic, so no two threads get the same
        // id.
        return LAST.incrementAndGet();
    }
}
