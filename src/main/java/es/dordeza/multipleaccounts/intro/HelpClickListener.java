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
        // Needs the fragment attached, since the dialog uses its activity and its string
        // resources.
        new MaterialDialog.Builder(fragment.getActivity())
                .content(fragment.getString(R.string.root_help))
                .positiveText(android.R.string.ok)
                .show();
    }
}
