/*
 * Gesture listener for RecyclerTouchListener. Returning true from onSingleTapUp makes
 * GestureDetector.onTouchEvent return true on the up event that ends a tap, and that is what
 * triggers the item click.
 */
package es.dordeza.multipleaccounts.adapters;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;

    SingleTapListener(RecyclerTouchListener recyclerTouchListener) {
        super();
        this.touchListener = recyclerTouchListener;

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

}
