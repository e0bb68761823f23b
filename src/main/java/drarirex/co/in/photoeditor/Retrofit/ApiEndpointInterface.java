/*
 * Declares the Retrofit call that posts registration fields, form-encoded, to the addUsers path
 * and returns a UserRegisterResponse.
 */
package drarirex.co.in.photoeditor.Retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import drarirex.co.in.photoeditor.model.Userregister.UserRegisterResponse;

public interface ApiEndpointInterface {

    /**
     * Each map entry is sent as one name=value field of the request body.
     */
    @FormUrlEncoded
    @POST("addUsers")
    Call<UserRegisterResponse> user_register(@FieldMap Map<String,Object>userRegisterInfo);


}
