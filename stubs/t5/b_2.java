package t5;

import java.util.concurrent.TimeUnit;

/** Stand-in for OkHttp's shrunk duration check. */
public final class b_2 {
    /** The duration in milliseconds; a negative or too large one is refused. */
    public static int b(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("duration out of range: " + duration + " " + unit);
        }
        return (int) millis;
    }
}
