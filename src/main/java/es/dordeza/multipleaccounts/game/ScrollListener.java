package es.dordeza.multipleaccounts.game;

import android.widget.AbsListView;

import es.dordeza.multipleaccounts.MainActivity;

//SCROLL LISTENER
class ScrollListener implements AbsListView.OnScrollListener
{
    private final GameFragment fragment;

    ScrollListener (GameFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //Nothing to do on an empty list
        if (totalItemCount == 0) return;

        //Same first item: compare offsets, otherwise go by direction
        if (fragment.isFirstVisibleUnchanged(firstVisibleItem)) {
            final int newScrollOffset = fragment.getFirstChildTop();
            if (Math.abs(fragment.scrollOffset - newScrollOffset) > fragment.scrollThreshold) {
                //Scrolled past the threshold
                if (fragment.scrollOffset > newScrollOffset) {//Scrolling down
                    MainActivity.floatingButton.hide();
                } else {//Scrolling up
                    MainActivity.floatingButton.show();
                }
            }
            fragment.scrollOffset = newScrollOffset;
        } else {//New first item
            if (firstVisibleItem > fragment.lastFirstVisible) {//Scrolling down
                MainActivity.floatingButton.hide();
            } else {//Scrolling up
                MainActivity.floatingButton.show();
            }

            //Reset scroll
            fragment.scrollOffset = fragment.getFirstChildTop();
            fragment.lastFirstVisible = firstVisibleItem;
        }
    }
}
