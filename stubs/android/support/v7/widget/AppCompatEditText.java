/* Stand-in for android.support.v7.widget.AppCompatEditText (support library, not served here): a plain android.widget.EditText. */
package android.support.v7.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
