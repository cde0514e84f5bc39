/*
 * Polls instead of waiting fixed delays: idle sleeps 50 ms and then runs queued main-looper work.
 * It repeats until each wallpaper image has a drawable, up to 200 rounds (about 10 s) per page,
 * and again after apply until a toast appears, up to 600 rounds (about 30 s). Afterwards it reads
 * the lock screen provider rows and the theme provider's tables through the activity's
 * ContentResolver and prints each row as column=value pairs.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.provider.SelectedWallpapersProvider;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

// Starts the theme app under Robolectric as a person would: the lock screen app is installed (its
// provider stand-in registered), the launcher opens MainActivity, the person taps apply. Writes the
// screen to target/warmlight-main.png and prints what the person and the lock screen see.
// Run: mvn -q test -Dtest=ThemeAppStart -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class ThemeAppStart {

    private static final String THEME = "content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/";
    private static final String LOCK = "content://" + SelectedWallpapersProvider.AUTHORITY + "/";

    @Test
    public void start() throws Exception {
        // Registering the lock screen provider under its authority lets the apply step and the
        // later queries reach it in this process.
        Robolectric.setupContentProvider(SelectedWallpapersProvider.class, SelectedWallpapersProvider.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.img_wallpaper);
            // A page whose image still has no drawable after the wait is reported as none in the
            // listing below.
            for (int wait = 0; wait < 200 && image.getDrawable() == null; wait++)
                idle(50);
        }
        System.out.println("Pages shown: " + pager.getAdapter().getCount() + " (current " + pager.getCurrentItem() + ")");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            Drawable image = ((ImageView) card.findViewById(R.id.img_wallpaper)).getDrawable();
            System.out.println("  card at x=" + card.getLeft() + " scale " + card.getScaleX() + " image "
                    + (image == null ? "none" : image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight()));
        }

        View screen = activity.getWindow().getDecorView();
        // The capture is as large as the laid-out decor view. The target directory must already
        // exist, or the FileOutputStream constructor throws.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        FileOutputStream png = new FileOutputStream("target/warmlight-main.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        System.out.println("Screen drawn to target/warmlight-main.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");

        activity.findViewById(R.id.btn_apply).performClick();
        // Apply finishes in the background, so this waits until any toast shows or until 600
        // rounds have passed.
        for (int wait = 0; wait < 600 && ShadowToast.getLatestToast() == null; wait++)
            idle(50);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        ContentResolver resolver = activity.getContentResolver();
        print(resolver, "Lock screen's wallpapers", LOCK + "selected_wallpaper");
        print(resolver, "Lock screen's theme package", LOCK + "selected_theme_package");
        // Sent broadcasts are read from the shadow application's record, not observed by a
        // receiver.
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents())
            System.out.println("Broadcast: " + intent.getAction() + " " + intent.getDataString());
        print(resolver, "Themes", THEME + "theme");
        // Each named column must exist in this result, since getColumnIndex returns -1 for an
        // unknown name.
        Cursor elements = resolver.query(Uri.parse(THEME + "theme/1"), null, null, null, null);
        System.out.println("Theme 1 elements: " + elements.getCount() + " rows of " + elements.getColumnCount() + " columns");
        while (elements.moveToNext()) {
            StringBuilder row = new StringBuilder("  ");
            for (String column : new String[]{"ViewId", "GroupId", "Level", "Width", "Height", "TopMargin", "TextSize", "TimeFormat"})
                row.append(column).append('=').append(elements.getString(elements.getColumnIndex(column))).append(' ');
            System.out.println(row);
        }
        elements.close();
        print(resolver, "Theme name", THEME + "theme_name");
    }

    private static void idle(long millis) throws InterruptedException {
        // Sleeping first gives background loaders real time to post their results; idle then runs
        // whatever they posted to the main looper.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(ContentResolver resolver, String title, String uri) {
        // Prints every column of every row. query returns null when no provider answers the URI,
        // and moveToNext would then fail.
        Cursor cursor = resolver.query(Uri.parse(uri), null, null, null, null);
        System.out.println(title + ":");
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder("  ");
            for (int i = 0; i < cursor.getColumnCount(); i++)
                row.append(cursor.getColumnName(i)).append('=').append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? ", " : "");
            System.out.println(row);
        }
        cursor.close();
    }
}
