/*
 * Turns single taps on RecyclerView rows into item clicks. Each intercepted touch event is passed
 * to a GestureDetector whose listener reports a completed single tap. When that tap lands on a
 * child view, the callback receives the view and its adapter position.
 */
package es.dordeza.multipleaccounts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener adapter;
    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, OnItemClickListener listener) {
        adapter = listener;

        gestureDetector = new GestureDetector(context, new SingleTapListener(this));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null && adapter != null && gestureDetector.onTouchEvent(e)) {
            adapter.onItemClick(child, rv.getChildAdapterPosition(child));
        }

        // Returning false means the events are never intercepted, so rows and scrolling still
        // receive every touch; the tap is only observed.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }


    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
