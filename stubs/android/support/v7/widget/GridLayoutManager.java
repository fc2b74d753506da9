/* Stand-in for android.support.v7.widget.GridLayoutManager (support library, not served here): items are still shown in one vertical list. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    /**
     * spanCount is ignored, unlike the library's grid of spanCount columns.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
