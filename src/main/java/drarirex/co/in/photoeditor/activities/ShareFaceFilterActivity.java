package drarirex.co.in.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import drarirex.co.in.photoeditor.R;

/**
 * Shows the picture that MainActivity made, and shares it.
 */
public class ShareFaceFilterActivity extends AppCompatActivity {

    /** The path of the PNG file that holds the picture. */
    public static final String EXTRA_PICTURE_PATH = "picture_path";

    @BindView(R.id.user_image)
    ImageView userImage;

    @BindView(R.id.btn_share_facefilter)
    Button btnShareFacefilter;

    Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_face_filter);
        ButterKnife.bind(this);

        picture = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PICTURE_PATH));
        userImage.setImageBitmap(picture);
    }

    @OnClick(R.id.btn_share_facefilter)
    public void onViewClicked() {
        // Saved to the gallery, so that the app it is shared with can read it through a content URI.
        String pictureUri = MediaStore.Images.Media.insertImage(getContentResolver(), picture, getString(R.string.app_name), null);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(pictureUri));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }
}
