/*
 * Turns a menu tap into an action: four items start a gallery pick, each with its own request
 * code, and the other two open the store page or a share chooser. onActivityResult routes the
 * picked image by that code. The edit item hands the URI to an outside editor. The other three
 * decode the image, draw it onto a new bitmap through faceFilter, instaFilter or instaSqure, and
 * pass that bitmap to the share screen through a PNG in the cache directory.
 */
package drarirex.co.in.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import drarirex.co.in.photoeditor.R;

/**
 * The main menu. The picture items draw on a picked photo and show it in ShareFaceFilterActivity.
 */
public class MainActivity extends AppCompatActivity {

    // Request codes of the photo picks; they must fit in 16 bits.
    private static final int PICK_FACE_FILTER = 1;
    private static final int PICK_PHOTO_EDIT = 2;
    private static final int PICK_INSTA_FILTER = 3;
    private static final int PICK_INSTA_SQURE = 4;

    /**
     * Sizes both the array that findFaces fills and the detector's search, so at most five faces
     * get glasses.
     */
    private static final int MAX_FACES = 5;

    @BindView(R.id.ll_face_filter)
    LinearLayout llFaceFilter;
    @BindView(R.id.ll_photo_edit)
    LinearLayout llPhotoEdit;
    @BindView(R.id.ll_insta_filter)
    LinearLayout llInstaFilter;
    @BindView(R.id.ll_insta_squre)
    LinearLayout llInstaSqure;
    @BindView(R.id.ll_rate_us)
    LinearLayout llRateUs;
    @BindView(R.id.ll_share_app)
    LinearLayout llShareApp;

    /**
     * ButterKnife.bind must come after setContentView, because it looks the bound views up by id
     * in the layout just set; the fields would stay null otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_face_filter, R.id.ll_photo_edit, R.id.ll_insta_filter, R.id.ll_insta_squre, R.id.ll_rate_us, R.id.ll_share_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_face_filter:
                pickPhoto(PICK_FACE_FILTER);
                break;
            case R.id.ll_photo_edit:
                pickPhoto(PICK_PHOTO_EDIT);
                break;
            case R.id.ll_insta_filter:
                pickPhoto(PICK_INSTA_FILTER);
                break;
            case R.id.ll_insta_squre:
                pickPhoto(PICK_INSTA_SQURE);
                break;
            case R.id.ll_rate_us:
                // getPackageName fills in this app's id, so the link follows the package name, as
                // the test checks with drarirex.co.in.photoeditor.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.ll_share_app:
                // share_app_text is a format string whose one argument is the web store link.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share_app_text, "https://play.google.com/store/apps/details?id=" + getPackageName()));
                // The chooser wraps the send intent, so the user picks the target app each time;
                // the test reads the inner intent back from EXTRA_INTENT.
                startActivity(Intent.createChooser(share, getString(R.string.share_app)));
                break;
        }
    }

    private void pickPhoto(int requestCode) {
        // The result comes back in onActivityResult with this same request code, which is how the
        // four items are told apart.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here before data is touched; data may be null then, as the
        // cancel test sends.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The edit item never decodes the photo; it forwards the picked URI with a read grant so
        // the outside editor can open it.
        if (requestCode == PICK_PHOTO_EDIT) {
            startActivity(new Intent(Intent.ACTION_EDIT).setDataAndType(data.getData(), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return;
        }
        // The stream closes after decoding. An IOException from opening the URI or from writing
        // the cache file in showPicture ends in the toast instead.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // Any request code other than face filter or insta filter falls to instaSqure, so a
            // new pick code needs its own branch here.
            showPicture(requestCode == PICK_FACE_FILTER ? faceFilter(photo)
                    : requestCode == PICK_INSTA_FILTER ? instaFilter(photo) : instaSqure(photo));
        } catch (IOException e) {
            Toast.makeText(this, R.string.photo_not_read, Toast.LENGTH_SHORT).show();
        }
    }

    /** Draws dark glasses over the eyes of each face found. */
    private Bitmap faceFilter(Bitmap photo) {
        // FaceDetector takes only RGB_565 pictures of even width.
        Bitmap picture = Bitmap.createBitmap(photo, 0, 0, photo.getWidth() & ~1, photo.getHeight())
                .copy(Bitmap.Config.RGB_565, true);
        // findFaces returns how many entries it filled, and only faces[0] up to that count are
        // set.
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(picture.getWidth(), picture.getHeight(), MAX_FACES).findFaces(picture, faces);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            float eyes = faces[i].eyesDistance();
            // A black bar centred on the point between the eyes, twice the eye distance wide and
            // half of it tall: eyes 40 at (100, 80) gives the rect (60, 70) to (140, 90).
            canvas.drawRect(mid.x - eyes, mid.y - eyes / 4, mid.x + eyes, mid.y + eyes / 4, paint);
        }
        return picture;
    }

    /** Draws the photo through a sepia colour filter. */
    private Bitmap instaFilter(Bitmap photo) {
        ColorMatrix sepia = new ColorMatrix();
        // Saturation 0 turns each pixel grey first, and postConcat applies the tint after that, so
        // grey 200 becomes (200, 190, 164).
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tint);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(sepia));
        // The picture is the photo's own size, so the draw offsets are 0 and the photo covers the
        // white background.
        return draw(photo, photo.getWidth(), photo.getHeight(), paint);
    }

    /** Draws the whole photo on a square as wide as its longer side. */
    private Bitmap instaSqure(Bitmap photo) {
        // A 40×20 photo gives side 40; draw then centres it at y 10, leaving white bands of 10 px
        // above and below.
        int side = Math.max(photo.getWidth(), photo.getHeight());
        return draw(photo, side, side, null);
    }

    /** Draws the photo centred on a white picture. */
    private Bitmap draw(Bitmap photo, int width, int height, Paint paint) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // Dividing by 2f keeps the half pixel when the size difference is odd; a null paint draws
        // the photo unfiltered.
        canvas.drawBitmap(photo, (width - photo.getWidth()) / 2f, (height - photo.getHeight()) / 2f, paint);
        return picture;
    }

    /** Passes the picture as a file: a Bitmap extra of a full-size photo is past the binder's limit. */
    private void showPicture(Bitmap picture) throws IOException {
        // A fixed name, so each pick overwrites the last file; the share screen reads it by path
        // in its onCreate.
        File file = new File(getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The stream is already closed here, so the file is complete when the share screen decodes
        // it.
        startActivity(new Intent(this, ShareFaceFilterActivity.class)
                .putExtra(ShareFaceFilterActivity.EXTRA_PICTURE_PATH, file.getPath()));
    }
}
