package s5;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for OkHttp's client under its shrunk name; hands on to the real okhttp3.OkHttpClient.
 */
public class v extends OkHttpClient {
    public v(a_2 builder) {
        super(builder.build());
    }

    /** The client's builder: the three timeouts in milliseconds. */
    public static class a_2 {
        /** Connect timeout. */
        public int r;
        /** Read timeout. */
        public int s;
        /** Write timeout. */
        public int t;
        private final List<Interceptor> interceptors = new ArrayList<>();

        public a_2 addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        OkHttpClient.Builder build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(r, TimeUnit.MILLISECONDS)
                    .readTimeout(s, TimeUnit.MILLISECONDS)
                    .writeTimeout(t, TimeUnit.MILLISECONDS);
            builder.interceptors().addAll(interceptors);
            return builder;
        }
    }
}
