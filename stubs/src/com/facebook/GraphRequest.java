// Stand-in for the Facebook SDK's GraphRequest: answers /me from the account that came with the
// access token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;

    private final GraphJSONObjectCallback callback;

    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers later on the main thread with those of the requested "fields" that the account has. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> me = new HashMap<>();
            for (String field : parameters.getString("fields", "").split(",")) {
                if (accessToken.account.containsKey(field)) {
                    me.put(field, accessToken.account.get(field));
                }
            }
            callback.onCompleted(new JSONObject(me), new GraphResponse());
        });
    }
}
