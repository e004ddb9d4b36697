// Stand-in for androidx.appcompat's AppCompatActivity, on the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity, unlike AppCompat's, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
