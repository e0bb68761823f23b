/*
 * Drives MainActivity under Robolectric by clicking its items and answering each gallery pick by
 * hand, then checks the intent each step starts. click and pick take the next started activity
 * from the shadow, so each call consumes one intent. The picture test serves a 40×20 PNG through
 * the shadow content resolver and follows the last result into ShareFaceFilterActivity.
 */
package drarirex.co.in.photoeditor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent click(View item) {
        item.performClick();
        // Runs the work posted to the main looper so the click has finished before its intent is
        // read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the item and answers its photo pick with the given result. */
    private Intent pick(View item, int resultCode, Uri photo) {
        Intent pick = click(item);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult reaches onActivityResult with the request code the pick was started with.
        shadowOf(activity).receiveResult(pick, resultCode, new Intent().setData(photo));
        // Gives null when the result started nothing, which the cancel test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void otherItems_startTheirIntents() {
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Intent edit = pick(activity.llPhotoEdit, Activity.RESULT_OK, photo);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(photo, edit.getData());
        assertTrue((edit.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent rate = click(activity.llRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=drarirex.co.in.photoeditor", rate.getDataString());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = click(activity.llShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=drarirex.co.in.photoeditor"));
    }

    @Test
    public void pictureItems_showPictureThatShareScreenShares() {
        Uri photo = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier makes a new stream for each open, since each of the three picks reads the
        // photo again.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));

        // Robolectric's FaceDetector finds no faces, so the face filter keeps the photo's size.
        View[] items = {activity.llFaceFilter, activity.llInstaFilter, activity.llInstaSqure};
        // The face and sepia filters keep 40×20, while the square grows to 40×40.
        int[] heights = {20, 20, 40};
        Intent show = null;
        for (int i = 0; i < items.length; i++) {
            show = pick(items[i], Activity.RESULT_OK, photo);
            Bitmap picture = BitmapFactory.decodeFile(show.getStringExtra(ShareFaceFilterActivity.EXTRA_PICTURE_PATH));
            assertEquals(40, picture.getWidth());
            assertEquals(heights[i], picture.getHeight());
        }

        // show is the last intent from the loop, the square's, so the share screen must show a
        // picture 40 tall.
        ShareFaceFilterActivity share = Robolectric.buildActivity(ShareFaceFilterActivity.class, show).setup().get();
        assertEquals(40, ((BitmapDrawable) share.userImage.getDrawable()).getBitmap().getHeight());
        share.btnShareFacefilter.performClick();
        shadowOf(getMainLooper()).idle();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream URI comes from MediaStore.insertImage, so it lies under the external images
        // URI.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void cancelledPick_startsNothing() {
        // A cancelled result starts nothing, so pick gives null.
        assertNull(pick(activity.llInstaSqure, Activity.RESULT_CANCELED, null));
    }
}
