// Stand-in for the support library's ViewPager, on the platform ViewAnimator: one page shown at a time.
package android.support.v4.view;

import android.content.Context;
import android.widget.ViewAnimator;

public class ViewPager extends ViewAnimator {

    public ViewPager(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return getDisplayedChild();
    }

    /** Shows the page; a page past the last one shows the last. */
    public void setCurrentItem(int item) {
        setDisplayedChild(Math.min(item, getChildCount() - 1));
    }
}
