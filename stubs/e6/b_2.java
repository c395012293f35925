package e6;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for OkHttp's logging interceptor under its shrunk name; hands on to the real
 * HttpLoggingInterceptor.
 */
public final class b_2 implements Interceptor {
    /** The level, counted from 1 as R8 counts enum values: 1 none, 2 basic, 3 headers, 4 body. */
    public int c;
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logging.setLevel(HttpLoggingInterceptor.Level.values()[c - 1]);
        return logging.intercept(chain);
    }
}
