// Stand-in for the Facebook SDK's CallbackManager: hands the result of the login screen that
// LoginButton started to the callback registered with it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

    public static final int LOGIN_REQUEST_CODE = 0x0FB1;

    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** The login screen answers with the account's fields as extras, or an "error" extra. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return;
        }
        String error = data == null ? "no login result" : data.getStringExtra("error");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || error != null) {
            callback.onError(new FacebookException(error));
        } else {
            callback.onSuccess(new LoginResult(new AccessToken(data.getExtras())));
        }
    }
}
