// Stand-in for androidx.fragment (an AAR): the platform Fragment under androidx's name.
package androidx.fragment.app;

/**
 * The androidx Fragment does not extend the platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
