/*
 * Collects a product review (a title, a body, up to three scores and a name-visibility choice) and
 * sends it through ProductPresenter.addReview; once onAddProductReview is called back, it closes
 * with RESULT_OK. The caller passes a product id and a bundle of Rate_1, Rate_2 and Rate_4
 * descriptors. onCreate seeds the rates map with 0 for each one present, and initView gives the
 * same keys to the adapter. onChange overwrites map entries as scores change, and addComment reads
 * the map back. The key strings used in onCreate, initView and addComment must therefore stay
 * identical.
 */
package com.velberio.supplementler.menu.product.productcomment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.databinding.ActivityAddCommentBinding;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.GenericKeyValue;
import com.velberio.supplementler.network.coreapi.ProductReview;
import com.velberio.supplementler.user.UserContractFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public class AddCommentActivity extends BaseActivity implements ProductPresenter.ProductReviewCallback, ScoreBarChangeListener {


    AddCommentAdapter addCommentAdapter;
    private ProductPresenter mPresenter;
    int productID;
    /**
     * A null rate2 or rate4 means that score is not asked for; it is left out of both the map and
     * the adapter list.
     */
    GenericKeyValue rate1;
    GenericKeyValue rate2;
    GenericKeyValue rate4;
    /**
     * Maps each rate key to its current score. An entry of 0 means the score is shown but not yet
     * given, and addComment rejects it.
     */
    HashMap<String, Float> rates = new HashMap<>();
    ActivityAddCommentBinding activityAddCommentBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddCommentBinding = ActivityAddCommentBinding.inflate(getLayoutInflater());
        setContentView(activityAddCommentBinding.getRoot());
        // Callers may set a custom back-button label; startForResult does not set this extra, so
        // launches through it show the default label.
        String backTitle = getIntent().getStringExtra("key_back_title");
        if (backTitle != null) {
            setToolbarTitle("YORUM YAP", true, backTitle);
        } else {
            setToolbarTitle("YORUM YAP", true, "\u00dcR\u00dcN HAKKINDA");
        }
        // getInt yields 0 when the extra is missing.
        productID = getIntent().getExtras().getInt("PRODUCT_ID");
        Bundle bundle = getIntent().getBundleExtra("CommentDetail");
        if (bundle != null) {
            // On API 33 and later the typed getSerializable overload is used; older releases fall
            // back to the untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                rate1 = bundle.getSerializable("Rate_1", GenericKeyValue.class);
                rate2 = bundle.getSerializable("Rate_2", GenericKeyValue.class);
                rate4 = bundle.getSerializable("Rate_4", GenericKeyValue.class);
            } else {
                rate1 = (GenericKeyValue) bundle.getSerializable("Rate_1");
                rate2 = (GenericKeyValue) bundle.getSerializable("Rate_2");
                rate4 = (GenericKeyValue) bundle.getSerializable("Rate_4");
            }
            // Rate_1 is seeded whenever a bundle arrives, so it is always required. With no bundle
            // the map stays empty, rate1Score is null, and every submit shows the error.
            rates.put("Rate_1", 0.0f);
            if (rate2 != null) {
                rates.put("Rate_2", 0.0f);
            }
            if (rate4 != null) {
                rates.put("Rate_4", 0.0f);
            }
        }
        // The adapter and presenter must exist before initView, which attaches the adapter.
        addCommentAdapter = new AddCommentAdapter(this);
        mPresenter = new ProductPresenter(this);
        initView();
    }

    private void initView() {
        activityAddCommentBinding.ratesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityAddCommentBinding.ratesRecyclerView.setAdapter(addCommentAdapter);
        ArrayList<Pair<String, GenericKeyValue>> rateList = new ArrayList<>();
        // Rate_1 is listed even if its descriptor is null, matching its unconditional seeding in
        // onCreate.
        rateList.add(new Pair<>("Rate_1", rate1));
        if (rate2 != null) {
            rateList.add(new Pair<>("Rate_2", rate2));
        }
        if (rate4 != null) {
            rateList.add(new Pair<>("Rate_4", rate4));
        }
        addCommentAdapter.setList(rateList);
        activityAddCommentBinding.btnAddComment.setOnClickListener((View view) -> addComment());
        activityAddCommentBinding.commentEditText.setOnTouchListener((view, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_UP is 1, so each test checks the lowest bit, which is set for ACTION_UP (1)
            // and ACTION_CANCEL (3). In those cases the parent may intercept again and scroll
            // normally.
            if ((event.getAction() & MotionEvent.ACTION_UP) != 0 && (event.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, for the cursor and
            // selection.
            return false;
        });

        SpannableString content = new SpannableString(activityAddCommentBinding.clarificationText.getText());
        // Underlines the whole existing text so it reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        activityAddCommentBinding.clarificationText.setText(content);
        activityAddCommentBinding.clarificationText.setOnClickListener((View v) -> {
            // Picks one of three clarification-text addresses, depending on which flavor constant
            // equals "vit".
            UserContractFragment fragment = UserContractFragment.newInstance(("vit".equals(SuppApplication.SUPP_FLAVOR) ? "https://m.storea.example/t/aydinlatmametni-mobile" : "vit".equals(SuppApplication.VIT_FLAVOR) ? "https://m.storeb.example/t/aydinlatmametni-mobile" : "https://m.storec.example/t/aydinlatmametni-mobile"), "Aydınlatma Metni", getString(R.string.add_comment), true);
            // Hides the form so the contract fragment added into contentMain is shown alone;
            // onBackPressed makes both views visible again.
            activityAddCommentBinding.btnAddComment.setVisibility(View.GONE);
            activityAddCommentBinding.scrollView.setVisibility(View.GONE);
            setFragment(fragment, activityAddCommentBinding.contentMain.getId(), true, null);
        });
    }


    @Override
    public void onBackPressed() {
        activityAddCommentBinding.btnAddComment.setVisibility(View.VISIBLE);
        activityAddCommentBinding.scrollView.setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    public void addComment() {
        Float rate1Score = rates.get("Rate_1");
        // -1 marks an absent optional score, which is distinct from an unset shown score (0).
        float rate2Score = -1;
        if (rates.get("Rate_2") != null) {
            rate2Score = rates.get("Rate_2");
        }
        float rate4Score = -1;
        if (rates.get("Rate_4") != null) {
            rate4Score = rates.get("Rate_4");
        }
        // Example: title and body filled, Rate_1 3.6, Rate_2 absent, Rate_4 0. Rate_4 is 0, which
        // is neither -1 nor above 0, so the error is shown. If Rate_4 were 2.2 instead, the review
        // is sent with 4, null and 2.
        if (!activityAddCommentBinding.titleEditText.getText().toString().isEmpty() && !activityAddCommentBinding.commentEditText.getText().toString().isEmpty() && rate1Score != null && rate1Score > 0 && (rate2Score == -1 || rate2Score > 0) && (rate4Score == -1 || rate4Score > 0)) {
            // Scores are rounded to whole numbers, and absent optional scores are sent as null.
            mPresenter.addReview(productID, activityAddCommentBinding.titleEditText.getText().toString(), activityAddCommentBinding.commentEditText.getText().toString(), Math.round(rate1Score), (rate2Score != -1 ? Math.round(rate2Score) : null), (rate4Score != -1 ? Math.round(rate4Score) : null), activityAddCommentBinding.nameSurnameVisibleCheckBox.isChecked());
        } else {
            ShowCrouton(getString(R.string.err_missing_comment), true);
        }
    }


    @Override
    public void onAddProductReview(BaseResponse response) {
        // ProductCommentActivity shows its comment-added notice on this result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The bundle becomes the CommentDetail extra read in onCreate; its Rate_1, Rate_2 and Rate_4
     * entries decide which scores are asked.
     */
    public static void startForResult(Activity activity, int productId, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, AddCommentActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("CommentDetail", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onGetProductReviews(List<ProductReview> reviewList) {

    }

    @Override
    public void onReviewHelpfull(BaseResponse baseResponse) {

    }

    @Override
    public void onChange(float value, String type) {
        // Stores the value under whatever type key arrives, so only Rate_1, Rate_2 and Rate_4
        // affect addComment.
        rates.put(type, value);
    }
}
