/*
 * Holds the server base URL; its trailing slash lets relative paths resolve beneath it.
 */
package drarirex.co.in.photoeditor.Retrofit;

public class AppUtils {

    public  static final String BASE_URL="https://backend.example/photoeditor/index.php/users/";


}
