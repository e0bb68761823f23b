// Stand-in for the support library's AppCompatActivity, which no reachable registry serves: a plain
// framework Activity, so the app's screens use framework themes.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
