/*
 * Robolectric test that follows the launch path: the package manager's launch intent, the intro's
 * two pages, the splash and the home screen's two entries. Each next activity is built from the
 * intent the previous one started. Further cases cover leaving the intro on its second page, the
 * splash without a network, the splash when a fallback ad cannot be shown, and the home screen's
 * permission request. A shadow of the ad class makes the ad load and then refuse to show.
 */
package com.alpha.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.alpha.callername.MobileNumberLocation.LocationActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/**
 * The app's start as a new user meets it: the manifest's launcher, the intro, the splash and the
 * home screen with its two hubs. `mvn test -Dtest=LaunchTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(android.app.Activity activity) {
        // Returns and consumes the next started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String target(Intent intent) {
        // Throws NullPointerException when the intent has no explicit component.
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherShowsIntroOnceThenSplashLeadsHome() {
        // The launch intent comes from the manifest, so this checks that the intro is the launcher
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppIntroActivity.class.getName(), target(launch));

        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class, launch).setup().get();
        assertFalse(intro.isFinishing());
        ImageView btnNext = intro.findViewById(R.id.btnNext);
        // The first tap moves to the second page, swaps the image and turns the next button into a
        // start button, but starts nothing.
        btnNext.performClick();
        assertEquals(R.drawable.second_fragment,
                shadowOf(((ImageView) intro.findViewById(R.id.mainImage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.start, shadowOf(btnNext.getDrawable()).getCreatedFromResId());
        assertEquals(null, next(intro));
        // The second tap leaves for the splash and finishes the intro, and it also records that
        // the intro was seen.
        btnNext.performClick();
        Intent splash = next(intro);
        assertEquals(SplashAct.class.getName(), target(splash));
        assertTrue(intro.isFinishing());

        // A second launch skips the intro.
        AppIntroActivity again = Robolectric.buildActivity(AppIntroActivity.class, launch).setup().get();
        // Robolectric keeps app preferences for the length of one test, so the second build sees
        // the first one's completion.
        assertEquals(SplashAct.class.getName(), target(next(again)));
        assertTrue(again.isFinishing());

        // Online, the ads fail to load and the splash goes home after its second.
        SplashAct splashAct = Robolectric.buildActivity(SplashAct.class, splash).setup().get();
        // idleFor advances the paused looper's clock by one second and runs the tasks due by then,
        // which is when the splash is expected to start home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = next(splashAct);
        assertEquals(StartActivity.class.getName(), target(home));
        assertTrue(splashAct.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, home).setup().get();
        start.findViewById(R.id.btnPhone).performClick();
        // The interpolator is checked after the click, because the animation is attached to the
        // tapped view itself.
        assertEquals(PhoneActivity.class.getName(), target(next(start)));
        // The tapped entry bounces.
        assertTrue(start.findViewById(R.id.btnPhone).getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        start.findViewById(R.id.btnLocation).performClick();
        Intent hub = next(start);
        assertEquals(LocationActivity.class.getName(), target(hub));

        // Back from a hub leaves it, so the home screen under it shows again.
        ActivityController<LocationActivity> location = Robolectric.buildActivity(LocationActivity.class, hub).setup();
        // onBackPressed is called directly; the hub should finish while the home screen, a
        // separate activity, stays.
        location.get().onBackPressed();
        assertTrue(location.get().isFinishing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void introStaysUntilSecondTap() {
        // Built without an intent; preferences start empty in each test, so the intro shows.
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        intro.findViewById(R.id.btnNext).performClick();
        // Leaving on the second page stores nothing, so the next launch shows the intro again.
        AppIntroActivity again = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        assertFalse(again.isFinishing());
        assertEquals(null, next(again));
    }

    @Test
    public void splashGoesHomeWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartActivity.class.getName(), target(next(splash)));
    }

    /** The fallback ad arrives, but the ad service then can't show it. */
    @Implements(StartAppAd.class)
    public static class UnshownStartAppAd {
        @Implementation
        protected void loadAd(AdEventListener listener) {
            // Reports a loaded ad at once, passing no ad object, so the splash goes on to show it.
            listener.onReceiveAd(null);
        }

        @Implementation
        protected boolean showAd(AdDisplayListener listener) {
            // It then refuses the ad through the display listener and returns false, so the splash
            // must still find its own way home.
            listener.adNotDisplayed(null);
            return false;
        }
    }

    @Test
    @Config(shadows = UnshownStartAppAd.class)
    public void splashGoesHomeWhenTheFallbackAdIsNotShown() {
        // Only the ad class is shadowed here, and the splash should still reach home within the
        // same one second.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartActivity.class.getName(), target(next(splash)));
    }

    @Test
    public void homeAsksOnceForTheDangerousPermissions() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With nothing granted, StartActivity asks for all seven permissions in one request; the
        // count is taken from its own PERMISSIONS array.
        assertEquals(StartActivity.PERMISSIONS.length,
                shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(app).grantPermissions(StartActivity.PERMISSIONS);
        // With all permissions granted, a new home screen makes no request at all, because its
        // missing list stays empty.
        StartActivity granted = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }
}
