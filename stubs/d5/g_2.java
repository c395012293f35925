package d5;

/** Stand-in for Kotlin's shrunk null check on parameters. */
public final class g_2 {
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
