/*
 * Robolectric tests that drive the app's activities from outside. They check MainActivity's fonts,
 * launch intent and two clickable views, ListExam's ten rows and the intent it sends to OpenPdf,
 * the page images OpenPdf builds from that intent, and Source's link list together with
 * ListExam.startDownload. Each test builds its own activity and reads started intents, dialogs and
 * download requests back from Robolectric shadows. Before checking the result of a dialog click,
 * each test runs the work posted to the main looper with idle().
 */
package prisavan.infirmier.concours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherStartsMainActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The s and r text views must both use the Sahel font loaded from assets.
        Typeface sahel = Typeface.createFromAsset(activity.getAssets(), "Sahel.ttf");
        assertEquals(sahel, activity.<TextView>findViewById(R.id.s).getTypeface());
        assertEquals(sahel, activity.<TextView>findViewById(R.id.r).getTypeface());

        // A click on s must start ListExam; getNextStartedActivity removes the recorded start from
        // the shadow's queue, so a later call does not see it again.
        activity.findViewById(R.id.s).performClick();
        assertEquals(ListExam.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogClosesOrOpensTheStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.r).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The back key and taps outside must not close the rating dialog, and its title must match
        // the literal string.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("تقييم التطبيق", dialog.<TextView>findViewById(
                android.support.v7.appcompat.R.id.alertTitle).getText().toString());
        // The negative button must close the dialog and start nothing; idle() first runs the
        // dismissal queued on the main looper.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second click opens a new dialog. Its positive button must start an ACTION_VIEW intent
        // whose data has this app's package name as the id query parameter.
        activity.findViewById(R.id.r).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getPackageName(), store.getData().getQueryParameter("id"));
    }

    @Test
    public void examListShowsTheTenPapersAndOpensTheTappedOne() {
        ListExam activity = Robolectric.setupActivity(ListExam.class);
        ListView list = activity.findViewById(R.id.textView1);
        assertEquals(10, list.getCount());
        for (int i = 0; i < 10; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(activity.item.get(i).name, row.getText().toString());
        }
        // Clicking position 2 must send "exam2009.pdf" as the url extra to OpenPdf.
        list.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), intent.getComponent().getClassName());
        assertEquals("exam2009.pdf", intent.getStringExtra("url"));

        // That same intent goes to OpenPdf, which must add exactly one ImageView for the one page,
        // sized 595 x 842 as the renderer reports it.
        ViewGroup pages = Robolectric.buildActivity(OpenPdf.class, intent).setup().get().findViewById(R.id.pages);
        assertEquals(1, pages.getChildCount());
        ImageView page = (ImageView) pages.getChildAt(0);
        assertEquals(595, page.getDrawable().getIntrinsicWidth());
        assertEquals(842, page.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void sourceLinksMatchTheListAndStartDownloadEnqueuesOne() {
        ListExam activity = Robolectric.setupActivity(ListExam.class);
        ArrayList<Item> links = new Source().getItem();
        // Source must list the same items as ListExam, in the same order. Each link is ListExam's
        // url for that item with the fixed base address in front of it.
        assertEquals(activity.item.size(), links.size());
        for (int i = 0; i < links.size(); i++) {
            assertEquals(activity.item.get(i).name, links.get(i).name);
            assertEquals("https://exams.example/infirmier/" + activity.item.get(i).url, links.get(i).url);
        }

        // The shadow DownloadManager keeps requests by enqueue order, so index 0 is the only one
        // this test queued. It must carry link 4's url and show a notification when the download
        // completes.
        activity.startDownload(links.get(4).url);
        DownloadManager.Request request =
                shadowOf((DownloadManager) activity.getSystemService(ListExam.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(links.get(4).url, shadowOf(request).getUri().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                shadowOf(request).getNotificationVisibility());
    }
}
