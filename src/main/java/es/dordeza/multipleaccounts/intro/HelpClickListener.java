package es.dordeza.multipleaccounts.intro;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import es.dordeza.multipleaccounts.R;

/**
 * Shows a short help dialog about root from the caution page's help text.
 */
class HelpClickListener implements View.OnClickListener {
    final IntroPageFragment fragment;

    HelpClickListener(IntroPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.a_2(fragment.getActivity())
                .b(fragment.getString(R.string.root_help))
                .d(android.R.string.ok)
                .c();
    }
}
