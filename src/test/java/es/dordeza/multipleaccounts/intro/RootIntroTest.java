/*
 * Robolectric tests of the RootIntro activity, each starting from an activity already driven
 * through setup: the caution page and its help dialog, an onAdLoaded callback that arrives after
 * the activity is destroyed, and the done button with root granted or refused. A test sets the
 * static RootAccess.granted flag, and teardown restores it after each test.
 */
package es.dordeza.multipleaccounts.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.TestSupport;
import root.tools.shell.su.RootAccess;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RootIntroTest {
    private RootIntro intro;

    @Before
    public void setUp() {
        // AsyncTask work then runs on the calling thread instead of an executor, so background
        // work is done by the time a test idles the main looper, which then runs what that work
        // posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        intro = Robolectric.buildActivity(RootIntro.class).setup().get();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives a single test, so without this reset a refusal would
        // carry into whichever test runs next.
        RootAccess.granted = true;
    }

    @Test
    public void theCautionPageHidesItsImageForTheAdAndItsHelpOpensADialog() {
        assertEquals(View.GONE, intro.findViewById(R.id.imagen_caution).getVisibility());
        View cautionPage = (View) intro.findViewById(R.id.imagen_caution).getParent();
        assertEquals(1, ((ViewGroup) cautionPage.findViewById(R.id.template_container)).getChildCount());
        intro.findViewById(R.id.ayuda).performClick();
        assertEquals(intro.getString(R.string.root_help), TestSupport.inDialog(TextView.class).getText().toString());
    }

    /**
     * There is no assertion: the test passes as long as the late onAdLoaded call on a page of a
     * destroyed activity throws nothing.
     */
    @Test
    public void anAdThatLoadsAfterTheIntroClosedIsDropped() {
        ActivityController<RootIntro> controller = Robolectric.buildActivity(RootIntro.class).setup();
        List<Fragment> pages = controller.get().getFragmentManager().getFragments();
        controller.pause().stop().destroy();
        ((IntroPageFragment) pages.get(0)).onAdLoaded(null);
    }

    @Test
    public void rootGrantedOpensTheMainScreen() {
        intro.doneButton.performClick();
        // Idling runs what the click posted to the main looper, so the activity's reaction is in
        // place before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void rootRefusedMovesThePagerOnAndKeepsTheIntro() {
        RootAccess.granted = false;
        intro.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, intro.pager.getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
    }
}
