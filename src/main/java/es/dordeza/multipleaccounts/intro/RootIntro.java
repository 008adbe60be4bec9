/*
 * Runs a two-page intro whose done button gets a new click listener that checks for root access. A
 * click shows a progress dialog and then waits two seconds off the main thread. If root is
 * available, it finishes this screen and opens the main one. It then dismisses the dialog and
 * moves the pager one page forward.
 */
package es.dordeza.multipleaccounts.intro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.R;

public class RootIntro extends com.github.paolorotolo.appintro.AppIntro {

    /**
     * Shared with the task: it is created in onPreExecute and dismissed in dismissAndAdvance, so
     * it always exists before it is dismissed.
     */
    private ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(IntroPageFragment.newInstance(R.layout.intro));
        // This is the page where the fragment looks up the caution image and the help link.
        addSlide(IntroPageFragment.newInstance(R.layout.intro2_2));
        doneButton.setOnClickListener(new RootCheckClickListener(this));
        b(true);
        c(true);
    }

    private void launchMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        finish();
    }

    @Override
    public void onSlideChanged() {

    }

    class RootCheckTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // Indeterminate dialog with an empty title, shown on the UI thread before the
            // background wait starts.
            progressDialog = ProgressDialog.show(RootIntro.this, "", getString(R.string.check_root), true);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Wait for 2 seconds before checking for root
            SystemClock.sleep(2000);
            // If the app has root, go to the main screen
            if (root.tools.shell.su.RootAccess.isAvailable()) {
                finish();
                launchMainActivity();
            }
            return "ok";
        }

        @Override
        protected void onCancelled() {
            cancel(true);
        }

        protected void onPostExecute(String result) {
            dismissAndAdvance(result);
        }

        protected void dismissAndAdvance(String result) {
            progressDialog.dismiss();
            // This runs whether or not root was found, so after a failed check the user sees the
            // next page.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            RootIntro.this.onNextPressed();
        }
    }
}
