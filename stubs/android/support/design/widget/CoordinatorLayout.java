// Stand-in for the design library's CoordinatorLayout, on the platform FrameLayout: a child's layout_behavior
// (a class name) is made from the layout and is told of the nested scrolls of the views inside.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = new LayoutParams(getContext(), attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("layout_behavior")) {
                try {
                    // Class.forName takes the value as written, so a name that starts with a dot
                    // or has no dot at all fails here with a RuntimeException; the library
                    // completes such names with a package.
                    params.behavior = (Behavior) Class.forName(attrs.getAttributeValue(i))
                            .getConstructor(Context.class, AttributeSet.class).newInstance(getContext(), attrs);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return params;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean started = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                params.nestedScroll = params.behavior != null
                        && params.behavior.onStartNestedScroll(this, view, child, target, nestedScrollAxes);
                started |= params.nestedScroll;
            }
        }
        return started;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getLayoutParams() instanceof LayoutParams && ((LayoutParams) view.getLayoutParams()).nestedScroll) {
                ((LayoutParams) view.getLayoutParams()).behavior.onNestedScroll(this, view, target, dxConsumed,
                        dyConsumed, dxUnconsumed, dyUnconsumed);
            }
        }
    }

    static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior behavior;
        boolean nestedScroll;

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public static class Behavior<V extends View> {

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                View target, int nestedScrollAxes) {
            return false;
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }
    }
}
