/*
 * Shows a product's images in a swipeable ViewPager with a horizontal thumbnail strip below it,
 * and the two stay in step in both directions. The image list, start index, product id and product
 * URL all come from Intent extras read in onCreate. The status bar is hidden once the window is
 * attached and shown again in onDestroy. The toolbar's close button acts as back, and its share
 * button sends the product URL and logs a share event.
 */
package com.velberio.supplementler.menu.product.gallery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.helpers.FirebaseEventHelper;
import com.velberio.supplementler.menu.GalleryImageAdapter;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {

    /**
     * Replaced in onCreate by the "image_list" extra, so this empty list only holds until then;
     * the pager and the strip both use the same list.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Starts as the "position" extra and is then kept equal to the page currently shown.
     */
    int pos;
    ConstraintLayout toolbar;
    RecyclerView indicatorRecyclerView;
    GalleryIndicatorAdapter galleryIndicatorAdapter;
    String name;
    int productId;
    String productUrl;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        list = getIntent().getStringArrayListExtra("image_list");
        pos = getIntent().getExtras().getInt("position");
        name = getIntent().getExtras().getString("product_name");
        productId = getIntent().getExtras().getInt("productId");
        productUrl = getIntent().getExtras().getString("product_url");

        // The title and subtitle are ignored by the override below; true wires the close button
        // instead of hiding it.
        setToolbarTitle(null, true, null);
        setPager();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after onCreate has set the content view, so the status bar is hidden while the
        // gallery is visible.
        setFullScreen(false);
    }

    /**
     * true shows the status bar and false hides it, so the gallery calls it with false on attach
     * and with true on destroy.
     */
    private void setFullScreen(boolean fullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //
            // Show/Hide Status Bar
            // ====================
            // if true is passed, then status bar is shown
            // else status bar is hidden
            //
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                if (fullScreen) {
                    controller.show(WindowInsets.Type.statusBars());
                } else {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            }
        } else {
            // On versions before API 30 the window flag does the same job: clearing
            // FLAG_FULLSCREEN shows the status bar and setting it hides the bar.
            if (fullScreen) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the status bar before the activity is torn down, undoing the hide from
        // onAttachedToWindow.
        setFullScreen(true);
        super.onDestroy();
    }

    private void setPager() {
        indicatorRecyclerView = findViewById(R.id.recyclerViewImageGallery);
        GalleryImageAdapter adapter = new GalleryImageAdapter(appCompatActivity, list);
        ViewPager viewPager = findViewById(R.id.pager_gallery);
        viewPager.setAdapter(adapter);
        // The jump to pos happens before the page-change listener is set below, so this first move
        // never reaches onPageSelected; the strip gets pos through its constructor instead.
        viewPager.setCurrentItem(pos);

        // The indicator starts with pos selected, and onPageSelected moves it from there.
        // Tapping a thumbnail moves the pager, and the lambda returns null to satisfy the
        // listener's return type.
        galleryIndicatorAdapter = new GalleryIndicatorAdapter(list, pos, new SliderItemClickListener(position -> {
            viewPager.setCurrentItem(position);
            return null;
        }));
        // A horizontal, non-reversed layout makes the thumbnails scroll sideways in list order.
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        indicatorRecyclerView.setAdapter(galleryIndicatorAdapter);

        // Swiping the pager updates pos, scrolls the strip and moves its highlight; only
        // onPageSelected does any work.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                pos = position;
                // The scroll is posted, so it runs on a later turn of the message loop and not
                // inside the pager's own callback.
                indicatorRecyclerView.post(() -> indicatorRecyclerView.smoothScrollToPosition(position));
                galleryIndicatorAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    @Override
    public void setToolbarTitle(final String title, final boolean isCancel, final String subTitle) {
        toolbar = findViewById(R.id.toolbar);
        ImageView img = toolbar.findViewById(R.id.img_close);
        if (isCancel) {
            // Closing goes through onBackPressed, so leaving works the same as the system back key
            // and reaches onDestroy.
            img.setOnClickListener(v -> onBackPressed());
        } else {
            img.setVisibility(View.GONE);
        }

        ImageView imageView_Share = toolbar.findViewById(R.id.img_share);
        imageView_Share.setOnClickListener(v -> {
            // share the product link
            share();
        });
    }

    private void share() {
        // Shares only productUrl, as plain text, through a system chooser whose title is the
        // share_product string.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, productUrl);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_product)));

        // The event is logged as soon as the chooser opens, whether or not a target is then
        // picked.
        FirebaseEventHelper.Companion.eventShare(productId, "product");
    }
}
