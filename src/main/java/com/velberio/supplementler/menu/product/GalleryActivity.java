/*
 * Shows product images in a pager and lets the user share the current one. onCreate reads the
 * image URLs, start index, product name and id from the launching intent, then sets up the toolbar
 * and pager. The pager callback keeps position and the "n/total" title in step. Sharing loads the
 * current URL with Picasso, inserts the bitmap into MediaStore and opens a share chooser with the
 * product name as text. From API 23 the share button first checks the storage permission, and a
 * grant arriving in onRequestPermissionsResult resumes the share.
 */
package com.velberio.supplementler.menu.product;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.helpers.AppAlertDialog;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.menu.GalleryImageAdapter;
import com.velberio.vitaminler.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.w;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {
    /**
     * Index of the image on screen. It is set from the intent, updated on every page change and
     * read by shareImage.
     */
    int position;
    Toolbar toolbar;
    ArrayList<String> imageUrls = new ArrayList<>();
    String productName;
    int productId;
    /**
     * Holds the callback object passed to the image load in shareImage.
     */
    private w shareTarget;

    /**
     * Request code 1 is the one onRequestPermissionsResult checks for.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void setupPager() {
        GalleryImageAdapter galleryImageAdapter = new GalleryImageAdapter(context, this.imageUrls);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager_gallery);
        viewPager.setAdapter(galleryImageAdapter);
        viewPager.setCurrentItem(this.position);
        // Only c has a body: it stores the new page index and rewrites the title, so page 0 of 4
        // images reads "1/4".
        viewPager.setOnPageChangeListener(new ViewPager.j() {
            @Override
            public void a(int page, float offset, int offsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int page) {
                GalleryActivity.this.position = page;
                GalleryActivity.this.updateTitle((page + 1) + "/" + GalleryActivity.this.imageUrls.size());
            }
        });
    }

    /**
     * Does nothing for a null or empty URL at the current position.
     */
    private void shareImage() {
        String url = this.imageUrls.get(this.position);
        if (url == null || url.length() <= 0) {
            return;
        }
        Picasso.q(getApplicationContext()).k(this.imageUrls.get(this.position)).e(this.shareTarget = new w() {
            @Override
            public void a(Drawable drawable) {
            }

            @Override
            public void b(Drawable drawable) {
            }

            @Override
            public void c(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // The share intent is built 300 ms after c receives the bitmap. insertImage stores
                // the bitmap in the device's image collection and returns its content URL, or null
                // on failure; on null nothing is shared or logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, GalleryActivity.this.productName);
                        String insertedUrl = MediaStore.Images.Media.insertImage(GalleryActivity.this.getContentResolver(), bitmap, "title", (String) null);
                        if (insertedUrl == null) {
                            return;
                        }
                        Uri imageUri = Uri.parse(insertedUrl);
                        // Read permission is granted on the URI so the receiving app can open the
                        // image.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setType("image/*");
                        GalleryActivity.this.startActivity(Intent.createChooser(intent, "Share Image"));
                        // The share is logged only after the chooser has been started.
                        FirebaseEventHelper.Companion.logShare(GalleryActivity.this.productId, "product");
                    }
                }, 300L);
            }
        });
    }

    private boolean hasStoragePermission() {
        // Returns true only when a.a returns 0 for the storage permission.
        return androidx.core.content.a.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Puts the title into the gallery toolbar and makes that toolbar the support action bar. With
     * showBack, the back area shows backTitle and calls onBackPressed; otherwise it is removed
     * with GONE. The share button is wired here as well.
     */
    @Override
    public void setupToolbar(String title, boolean showBack, String backTitle) {
        Toolbar galleryToolbar = (Toolbar) findViewById(R.id.toolbar_gallery);
        this.toolbar = galleryToolbar;
        TextView textView = (TextView) galleryToolbar.findViewById(R.id.txt_title);
        LinearLayout linearLayout = (LinearLayout) this.toolbar.findViewById(R.id.layout_back);
        textView.setText(title);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().r(false);
        if (showBack) {
            linearLayout.setVisibility(View.VISIBLE);
            ((TextView) this.toolbar.findViewById(R.id.txt_back_title)).setText(backTitle);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalleryActivity.this.onBackPressed();
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        ((ImageView) this.toolbar.findViewById(R.id.img_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist only from API 23, so older devices share at once. On
                // newer ones a missing permission triggers a request, and the share waits for its
                // result.
                if (Build.VERSION.SDK_INT > 22) {
                    if (!GalleryActivity.this.hasStoragePermission()) {
                        GalleryActivity.this.requestStoragePermission();
                        return;
                    } else {
                        GalleryActivity.this.shareImage();
                        return;
                    }
                }
                GalleryActivity.this.shareImage();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        // The intent must carry the image list and the position, product name and product id
        // extras. position is the index of the image to open first.
        ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("image_list");
        this.imageUrls = stringArrayList;
        this.position = getIntent().getExtras().getInt("position");
        this.productName = getIntent().getExtras().getString("product_name");
        this.productId = getIntent().getExtras().getInt("productId");
        // The title starts as the one-based index over the count, for example "2/5" for position 1
        // of five images.
        setupToolbar((this.position + 1) + "/" + this.imageUrls.size(), true, "ÜRÜN DETAY");
        setupPager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes go to the base class. For code 1, a grant (0 in the
        // first result) resumes the share, and a denial or an empty result shows an alert instead.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == 0) {
            shareImage();
        } else {
            AppAlertDialog.showAlert(this, (String) null, "Ürün resmini paylaşmanız için izni kabul etmeniz gerekmektedir.", true, "Tamam", new Handler() {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                }
            });
        }
    }

    /**
     * Does nothing until setupToolbar has stored the toolbar.
     */
    public void updateTitle(String title) {
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            ((TextView) currentToolbar.findViewById(R.id.txt_title)).setText(title);
        }
    }
}
