// Stand-in for the support library's activity base class (not served by any registry here).
package android.support.v7.a;

import android.app.Activity;

public class d extends Activity {
}
