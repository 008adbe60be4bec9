// Stand-in for the AppIntro library's intro activity: the slides are shown one at a time in the pager, above one
// button, doneButton, that moves to the next slide and on the last one ends the intro. b(boolean) and c(boolean) keep
// their obfuscated names.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class AppIntro extends AppCompatActivity implements View.OnClickListener {
    public ViewPager pager;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // One button serves here as both next and done; the real intro has separate skip, next and
        // done buttons.
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(this);
        layout.addView(doneButton);
        setContentView(layout);
        init(savedInstanceState);
    }

    /** Adds the slides. */
    public abstract void init(Bundle savedInstanceState);

    public void addSlide(Fragment slide) {
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        pager.addView(page);
        getFragmentManager().beginTransaction().add(page.getId(), slide).commit();
    }

    /** Shows or hides the button. */
    public void b(boolean visible) {
        doneButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Enables or disables the button. */
    public void c(boolean enabled) {
        doneButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (pager.getCurrentItem() == pager.getChildCount() - 1) {
            onDonePressed();
        } else {
            onNextPressed();
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            onSlideChanged();
        }
    }

    public void onDonePressed() {
    }

    public void onNextPressed() {
    }

    public void onSlideChanged() {
    }
}
