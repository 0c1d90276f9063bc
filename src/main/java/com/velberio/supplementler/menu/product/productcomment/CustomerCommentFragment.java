/*
 * Lists the customer reviews of one product and lets the user vote a review helpful or not.
 * newInstance puts the id and product in the arguments, onCreate reads them back and builds the
 * presenter, and onCreateView sets up the list and requests the reviews. Results come back through
 * the ProductReviewCallback methods, while the adapter reports helpfulness clicks through
 * ProductCommentsListener. onGetProductReviews either fills the list or shows the first-comment
 * prompt, and onReviewHelpfull shows the vote outcome.
 */
package com.velberio.supplementler.menu.product.productcomment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.droidlib.BaseResponse;
import com.velberio.supplementler.menu.product.ProductPresenter;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductReview;

import java.util.ArrayList;
import java.util.List;

public class CustomerCommentFragment extends BaseFragment implements ProductCommentsListener, ProductPresenter.ProductReviewCallback {
    private int mProductId;
    private RecyclerView listComments;
    private TextView enter_first_comment_txt;

    private Product mProduct;
    List<ProductReview> reviewList;
    ProductCommentsAdapter adapter;

    private ProductPresenter mPresenter;

    public CustomerCommentFragment() {
    }

    /**
     * Both values go into the arguments bundle, so they are restored when the system recreates the
     * fragment.
     */
    public static CustomerCommentFragment newInstance(int productId, Product mProduct) {
        CustomerCommentFragment fragment = new CustomerCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", mProduct);
        bundle.putInt("PRODUCT_ID", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProductId = getArguments().getInt("PRODUCT_ID");
            if (Build.VERSION.SDK_INT >= 33) {
                mProduct = getArguments().getSerializable("PRODUCT", Product.class);
            } else {
                mProduct = (Product) getArguments().getSerializable("PRODUCT");
            }
        }
        // Created here, before onCreateView, because getProductReviews there needs it.
        mPresenter = new ProductPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.customer_comments_layout, container, false);

        listComments = view.findViewById(R.id.list_comments);
        enter_first_comment_txt = view.findViewById(R.id.enter_first_comment_txt);

        // Reset on each view creation so that a recreated view does not append the reviews onto
        // those from the earlier view.
        reviewList = new ArrayList<>();
        // The adapter gets the product and user helper; clicks come back to this fragment through
        // setListener.
        adapter = new ProductCommentsAdapter(mProduct, mUserHelper);
        adapter.setListener(this);
        listComments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listComments.setAdapter(adapter);
        getProductReviews();
        return view;
    }

    @Override
    public void helpfulButtonClicked(int reviewId, boolean isHelpful) {
        // The presenter answers through onReviewHelpfull.
        mPresenter.setProductReviewHelpfulness(reviewId, isHelpful);
    }

    @Override
    public void showAlert(String message) {
        ShowCrouton(message, true);
    }

    @Override
    public void onAddProductReview(BaseResponse baseResponse) {

    }

    @Override
    public void onGetProductReviews(List<ProductReview> list) {
        // A null or empty result hides the list and shows the prompt to write the first comment.
        if (list != null && list.size() > 0) {
            listComments.setVisibility(View.VISIBLE);
            enter_first_comment_txt.setVisibility(View.GONE);
            reviewList.addAll(list);
            // The cast holds because reviewList is always created as an ArrayList in onCreateView.
            adapter.setList((ArrayList<ProductReview>) reviewList);
        } else {
            listComments.setVisibility(View.GONE);
            enter_first_comment_txt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReviewHelpfull(BaseResponse baseResponse) {
        // Shows the server's first message when there is one; otherwise it shows a fixed default
        // text.
        String message = baseResponse.getMessages() != null && baseResponse.getMessages().size() > 0 ? baseResponse.getMessages().get(0).toString() : "Teşekkürler. Oyunuz başarıyla kaydedilmiştir.";
        ShowCrouton(message, false);
    }

    public void getProductReviews() {
        mPresenter.getReviews(mProductId);
    }
}
