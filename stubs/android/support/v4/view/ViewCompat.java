/* Stand-in for android.support.v4.view.ViewCompat (support library, not served here): only the constant the app uses. */
package android.support.v4.view;

public class ViewCompat {
    /* Same value as android.view.View.SCROLL_AXIS_VERTICAL. */
    public static final int SCROLL_AXIS_VERTICAL = 2;
}
