/* Stand-in for android.support.v4.app.DialogFragment (support library, not served here): the platform android.app.DialogFragment. */
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {
}
