/*
 * Shows a splash screen that, after two seconds, either forwards a logged-in user to MainActivity
 * or reveals a Facebook login button. That button forwards its click to a Facebook LoginButton. A
 * successful login triggers a Graph request for name and email, which are then posted to the
 * registration endpoint through Retrofit. MainActivity starts and the session is marked logged in
 * only once the server answers. Login results reach the callback only because onActivityResult
 * hands them to the shared CallbackManager.
 */
package drarirex.co.in.photoeditor.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarirex.co.in.photoeditor.R;
import drarirex.co.in.photoeditor.Retrofit.RetrofitBuilder;
import drarirex.co.in.photoeditor.baseclass.SessionManagement;
import drarirex.co.in.photoeditor.model.Userregister.UserRegisterResponse;

public class SplashActivity extends AppCompatActivity {


    private static final String TAG = "Splash Activity";

    @BindView(R.id.btn_facebook_login)
    Button btnFacebookLogin;

    /**
     * Found with findViewById in onCreate rather than by ButterKnife; this widget is the one that
     * actually runs the Facebook login flow.
     */
    LoginButton btnRealFacebookLogin;

    /**
     * Created in onCreate before the login callback is registered; onActivityResult relies on it
     * being set.
     */
    CallbackManager callbackManager;

/**
 * Holds the delayed session check so that onDestroy can cancel it.
 */
Handler handler;

    SessionManagement sessionManagement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        sessionManagement=new SessionManagement(getApplicationContext());


        // Logs the signing key hash used for the Facebook app configuration
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // SHA selects SHA-1; one Base64 hash is logged per signing signature, and
                // Base64.DEFAULT appends a line break.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                Log.d(TAG, "onCreate: "+info);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        }

        handler=new Handler();

                    // Runs on the main thread about 2000 ms later; this code only ever changes the
                    // login button's visibility to VISIBLE.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // A stored logged-in flag skips login entirely, and finish removes the
                            // splash screen so Back does not return to it.
                            if(sessionManagement.isloggedin()){
                                Intent   intent=new Intent(SplashActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                btnFacebookLogin.setVisibility(View.VISIBLE);

                            }

                        }
                    },2000);




       btnRealFacebookLogin=findViewById(R.id.btn_real_facebook_login);


        // Requesting the email permission is what allows the Graph request below to return an
        // email field.
        btnRealFacebookLogin.setReadPermissions("email");

        callbackManager = CallbackManager.Factory.create();


        // The outcome of each login attempt is delivered here through callbackManager, fed from
        // onActivityResult.
        btnRealFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        GraphRequest request=GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {

                                // On a graph error a toast is shown, and the user stays on the
                                // splash screen.
                                if(response.getError()==null) {
                                    // optString returns an empty string for a missing key, so a
                                    // user who withheld their email gets a toast and no
                                    // registration request is sent.
                                    if (object.optString("email").isEmpty()) {
                                        Toast.makeText(SplashActivity.this, "hatt", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String first_name = object.optString("first_name");
                                        String last_name = object.optString("last_name");
                                        String email = object.optString("email");
                                        // These keys become the form field names of the addUsers
                                        // request; Age is always sent as the fixed text Demo.
                                        Map<String, Object> userRegister = new HashMap<>();
                                        userRegister.put("FirstName", first_name);
                                        userRegister.put("LastName", last_name);
                                        userRegister.put("Email", email);
                                        userRegister.put("Age", "Demo");

                                        Log.d(TAG, "onCompleted: " + email);


                                        // enqueue runs the request off the main thread, and on
                                        // Android it delivers onResponse or onFailure back on the
                                        // main thread.
                                        RetrofitBuilder.getInstance().getRetrofit().user_register(userRegister).enqueue(new Callback<UserRegisterResponse>() {
                                            @Override
                                            public void onResponse(@NonNull Call<UserRegisterResponse> call, @NonNull Response<UserRegisterResponse> response) {

                                                // Retrofit calls onResponse for any HTTP reply,
                                                // error statuses included, and the body is not read
                                                // here, so any server answer completes login.
                                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                                // finish only schedules teardown, so this still
                                                // runs; the stored flag lets the next launch skip
                                                // login.
                                                sessionManagement.user_is_login();

                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<UserRegisterResponse> call, @NonNull Throwable t) {

                                                // Reached on transport errors such as no network;
                                                // the user stays on the splash screen and can tap
                                                // login again.
                                                Toast.makeText(SplashActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                                            }
                                        });


                                    }
                                } else {
                                    Toast.makeText(SplashActivity.this, "Facebook login failed", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Limits the Graph response to these three fields, which match the keys
                        // read in onCompleted.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "last_name,first_name,email");
                        request.setParameters(parameters);
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {

                        Log.d(TAG, "onCancel: cancle login");
                    }

                    @Override
                    public void onError(FacebookException exception) {

                        Log.d(TAG, "onError: error");
                    }
                });


           }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, so a splash closed within the two seconds never
        // starts MainActivity afterward.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the Facebook login result never reaches the callback registered
        // in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.btn_facebook_login)
    public void onViewClicked() {


        // Triggers the Facebook widget's own click handling, so this button starts the same login
        // flow.
        btnRealFacebookLogin.performClick();



    }
}
