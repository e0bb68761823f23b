package drarirex.co.in.photoeditor.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    /** A system property that points the app at another backend, such as one on this machine. */
    public static final String BASE_URL_PROPERTY = "photoeditor.base_url";

    private static RetrofitBuilder instance;

    public static synchronized RetrofitBuilder getInstance() {
        if (instance == null) {
            instance = new RetrofitBuilder();
        }
        return instance;
    }

    public ApiEndpointInterface getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, AppUtils.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiEndpointInterface.class);
    }
}
