// Stand-in for the AppIntro library's intro activity (obfuscated names): the slides are shown one at a time in the
// pager n, above one button, y, that moves to the next slide and on the last one ends the intro.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class a_2 extends AppCompatActivity implements View.OnClickListener {
    public ViewPager n;
    public Button y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        n = new ViewPager(this);
        layout.addView(n, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        y = new Button(this);
        y.setText(android.R.string.ok);
        y.setOnClickListener(this);
        layout.addView(y);
        setContentView(layout);
        b(savedInstanceState);
    }

    /** Init hook: adds the slides. */
    public abstract void b(Bundle savedInstanceState);

    /** Adds a slide. */
    public void b(Fragment slide) {
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        n.addView(page);
        getFragmentManager().beginTransaction().add(page.getId(), slide).commit();
    }

    /** Shows or hides the button. */
    public void b(boolean visible) {
        y.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Enables or disables the button. */
    public void c(boolean enabled) {
        y.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (n.getCurrentItem() == n.getChildCount() - 1) {
            k();
        } else {
            l();
            n.setCurrentItem(n.getCurrentItem() + 1);
            m();
        }
    }

    /** Done hook. */
    public void k() {
    }

    /** Next hook. */
    public void l() {
    }

    /** Slide changed hook. */
    public void m() {
    }
}
