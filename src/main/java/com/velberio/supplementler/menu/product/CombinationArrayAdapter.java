/*
 * Binds each child product of a combination to a list row and records which variant of that
 * product is chosen for the cart. The record lives in a caller-supplied list, indexed by row
 * position. getView fills in the name, image, rating, stock label and variant text, then reads or
 * writes the CartModal slot for its position. Single-variant products always get their variant
 * stored; multi-variant ones show either a stored choice or a prompt. Tapping the variant area of
 * a multi-variant row opens showVariantDialog, whose pick writes the same slot, so the choice
 * survives the row being rebound.
 */
package com.velberio.supplementler.menu.product;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velberio.supplementler.helpers.CommonExtensionsKt;
import com.velberio.supplementler.helpers.FontExtensionsKt;
import com.velberio.supplementler.helpers.MyTypeFaceSpan;
import com.velberio.supplementler.helpers.VisilabsWrapper;
import com.velberio.supplementler.network.coreapi.CartModal;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductVariant;
import com.velberio.vitaminler.R;

import java.util.ArrayList;
import java.util.List;

public class CombinationArrayAdapter extends BaseAdapter {

    /**
     * Caches a row's child views in the row's tag so a recycled row skips the findViewById
     * lookups. priceBackground keeps the layout's own price background so it can be put back after
     * an out-of-stock row has swapped in the red border.
     */
    private static class ViewHolder {
        public TextView nameView, expirationView,variantView, priceView, rateView;
        public RatingBar ratingBar;
        public ImageView imageView;
        public LinearLayout rowLayout;
        public LinearLayout variantLayout;
        public ImageView variantArrowView;
        public Drawable priceBackground;

    }

    List<Product> products;
    Activity activity;


    /**
     * One slot per row position: either a CartModal (variant ERP code, quantity 1, product id) for
     * a chosen variant, or null when a multi-variant product has no choice yet. This is the very
     * list passed to the constructor, so the caller sees every write made here and in the dialog.
     */
    ArrayList<CartModal> cartModals;

    public CombinationArrayAdapter(Activity activiy, List<Product> products,ArrayList<CartModal> ccmodal) {

        this.activity = activiy;
        this.products = products;
        this.cartModals=ccmodal;
    }


    /**
     * Shows "SKT " followed by the date, unless the date is null, empty or equal to the fixed
     * literal it is compared with. In those cases the view is hidden with INVISIBLE, which keeps
     * its space so the row layout does not shift.
     */
    private void setExpirationText(TextView txt, String expirationDate) {
        if(expirationDate!=null && !expirationDate.isEmpty() && !expirationDate.equals("01.01.0001")){
            txt.setVisibility(View.VISIBLE);
            txt.setText("SKT " + expirationDate);

        }else{
            txt.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Builds "name value", with the name in the medium font and greyish brown and the value in the
     * bold font and the selection colour. Span ends come from the two lengths: for name "Size" (4)
     * and value "Large" (5), the name covers 0 to 4, the space sits at 4 and the value covers 5 to
     * 10.
     */
    private void setVariantText(TextView txt, String optName, String optValue) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(optName).append(" ").append(optValue);
        MyTypeFaceSpan span = FontExtensionsKt.getTypefaceSpan(activity, R.string.font_bold);
        str.setSpan(FontExtensionsKt.getTypefaceSpan(activity, R.string.font_medium), 0, optName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.greyish_brown)), 0, optName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(span, optName.length() + 1, optName.length() + optValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.seciniz_txt_color)), optName.length() + 1, optName.length() + optValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt.setText(str);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Product getItem(int position) {
        return this.products.get(position);
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    /**
     * Receives the id of the product whose row was tapped.
     */
    public interface RecycleViewItemClick {
        void onProductClick(int product_id);
    }

    private RecycleViewItemClick clickListener;

    public void setClickListener(RecycleViewItemClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {

        final ViewHolder viewHolder;
        final Product product = this.getItem(position);

        // Views are inflated and looked up only when there is no recycled row. A recycled row
        // reuses its holder, so everything below has to reset every view it touches.
        if (v == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(this.activity);
            v = inflater.inflate(R.layout.combination_child_product_list_layout, parent, false);

            viewHolder.nameView = (TextView) v.findViewById(R.id.txt_product_name);
            viewHolder.imageView = (ImageView) v.findViewById(R.id.img_product);
            viewHolder.priceView = (TextView) v.findViewById(R.id.txt_product_price);
            viewHolder.priceBackground = viewHolder.priceView.getBackground();

            viewHolder.expirationView = (TextView) v.findViewById(R.id.txt_expiration_date);
            viewHolder.rateView = (TextView) v.findViewById(R.id.txt_product_rate);
            viewHolder.variantView = (TextView) v.findViewById(R.id.txt_product_variant);
            viewHolder.ratingBar = (RatingBar) v.findViewById(R.id.rb_product_rating);

            viewHolder.rowLayout = (LinearLayout) v.findViewById(R.id.layout_row_item);

            viewHolder.variantLayout = (LinearLayout) v.findViewById(R.id.layout_product_variant);
            viewHolder.variantArrowView = (ImageView) v.findViewById(R.id.img_product_variant_arrow);

            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }



        viewHolder.nameView.setText(product.getName());

        // Clears the previous image first, so a recycled row never briefly shows another product's
        // picture. Rows whose product has no pictures are left blank.
        if (product.getProductPictures() != null && product.getProductPictures().size() > 0) {

            String smallImageURL = product.getProductPictures().get(0).getThumbSize();
            // A non-null but empty thumbnail URL leaves the image cleared. Any other value, null
            // included, is handed to loadImage after clearing.
            if (smallImageURL != null && TextUtils.isEmpty(smallImageURL)) {
                viewHolder.imageView.setImageResource(0);
                viewHolder.imageView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                viewHolder.imageView.setImageResource(0);
                viewHolder.imageView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
                CommonExtensionsKt.loadImage(viewHolder.imageView,smallImageURL);
            }
        } else {
            viewHolder.imageView.setImageResource(0);
            viewHolder.imageView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        }

        // The general rate is on a 0-100 scale, the rating bar shows 0-5
        float rate=(float)Double.parseDouble(product.getRate_General().getValue())/20;


        // For example, a general rate of "85" gives 85 / 20 = 4.25 stars, and 100 gives the full
        // 5.
        viewHolder.ratingBar.setRating( rate );

        final List<ProductVariant> variants = product.getProductVariants();

        // Only the first variant's stock decides the price label. Out of stock shows the fixed
        // text on the red border; otherwise the variant's own stock text is shown on the original
        // background.
        if(!variants.get(0).isHasStock())
        {
            viewHolder.priceView.setText("TÜKENDİ");
            viewHolder.priceView.setBackground(this.activity.getResources().getDrawable(R.drawable.border_red));
        }
        else{
            viewHolder.priceView.setText(variants.get(0).getHasStockText());
            viewHolder.priceView.setBackground(viewHolder.priceBackground);
        }
        // A rate of 0 hides the bar and shows a dash; otherwise the raw 0-100 value is shown, for
        // example "85/100".
        if(rate==0){
            viewHolder.ratingBar.setVisibility(View.GONE);
            viewHolder.rateView.setText("-");
        }else{
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
            viewHolder.rateView.setText(product.getRate_General().getValue()+"/100");
        }


      // A single variant needs no choice, so on every bind it is tracked, shown and stored in this
      // row's cart slot.
      if(product.getProductVariants().size()==1){
          final ProductVariant v1 = product.getProductVariants().get(0);
          VisilabsWrapper.trackProductVariant(activity,product,v1);
          setVariantText(viewHolder.variantView,v1.getOptionGroup(),v1.getOptionValue() );
          setExpirationText(viewHolder.expirationView,v1.getLastUsageDate());
          String  erpCode= v1.getErpCode();
          // set fails when the list has no slot at this position yet, and the catch then appends
          // one. add accepts this only while position is at most the list size, as happens when
          // rows are bound in order from 0.
          try{
              cartModals.set(position,new CartModal(erpCode, 1, product.getId()));

          }catch (Exception E) {
              cartModals.add(position, new CartModal(erpCode, 1, product.getId()));


          }

          // The variant area is hidden when the only option value, upper-cased, equals the fixed
          // string compared here. Upper-casing makes the match independent of the incoming letter
          // case.
          if(product.getProductVariants().get(0).getOptionValue().toUpperCase().equals("AROMASIZ")){
              viewHolder.variantLayout.setVisibility(View.GONE);
          }else{
              viewHolder.variantLayout.setVisibility(View.VISIBLE);
          }


      }else{
          // With several variants, the stored slot decides what is shown. A null slot shows the
          // upper-cased option group with the prompt text; a stored SKU is looked up among the
          // variants by ERP code.
          try {
              if(cartModals.get(position)==null)
              {
                  cartModals.set(position,null);
                  setVariantText(viewHolder.variantView,product.getProductVariants().get(0).getOptionGroup().toUpperCase(),"SEÇİNİZ");
                  setExpirationText(viewHolder.expirationView,product.getProductVariants().get(0).getLastUsageDate());
              }else{
                  int count=-1;
                  // The loop does not stop at a match, so if several variants share the SKU the
                  // last one wins. count stays -1 when none match.
                  for(int i=0;i<product.getProductVariants().size();i++){
                      if(product.getProductVariants().get(i).getErpCode().equals(cartModals.get(position).Sku)){
                          count=i;
                      }
                  }
                  // A stored SKU that belongs to none of this product's variants is cleared back
                  // to null, and the prompt is shown instead.
                  if(count==-1){
                      cartModals.set(position,null);
                      setVariantText(viewHolder.variantView,product.getProductVariants().get(0).getOptionGroup().toUpperCase(),"SEÇİNİZ");
                      setExpirationText(viewHolder.expirationView,product.getProductVariants().get(0).getLastUsageDate());
                  }else {
                      setVariantText(viewHolder.variantView,product.getProductVariants().get(count).getOptionGroup().toUpperCase(),product.getProductVariants().get(count).getOptionValue());
                      setExpirationText(viewHolder.expirationView,product.getProductVariants().get(count).getLastUsageDate());
                      cartModals.set(position,new CartModal(product.getProductVariants().get(count).getErpCode(), 1, product.getId()));
                  }
              }

          } catch (Exception E) {
              // get throws when this position has no slot yet. Appending null creates the slot,
              // meaning no choice, so later binds and the dialog find a slot to set.
              cartModals.add(position,null);
          }
          // Multi-variant rows always show the variant area so the dialog can be opened from it.
          viewHolder.variantLayout.setVisibility(View.VISIBLE);
      }




        // The arrow appears only when there is more than one variant, which matches the click
        // check below; single-variant rows show no arrow and ignore taps.
        if (product.getProductVariants()!= null && product.getProductVariants().size() > 1) {
            viewHolder.variantArrowView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.variantArrowView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind because the captured product and position change
        // when the row is recycled.
        viewHolder.variantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getProductVariants()!= null && product.getProductVariants().size() > 1) {
                    showVariantDialog(viewHolder.variantView,product,position,viewHolder.expirationView);
                }
            }
        });


        // setClickListener must have been called before any row is tapped.
        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onProductClick(product.getId());
            }
        });


        return v;
    }

    /**
     * Shows the product's variants in a dialog. Picking one updates the given variant and
     * expiration views and writes the pick into cartModals at position, the same slot getView
     * reads back when the row is rebound. Here the option group is shown as given, whereas getView
     * upper-cases it for multi-variant rows.
     */
    public void showVariantDialog(TextView txt, Product product,int position,TextView exp) {

        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.variant_list);


        // The transparent window background lets the layout's own shape show. The current window
        // attributes are copied first so that only width and height change.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The list is filled after show(), by looking it up through the dialog's content view.
        dialog.show();


        final List<ProductVariant> variants = product.getProductVariants();
        ListView variantList = (ListView) dialog.findViewById(R.id.list_variant);
        VariantAdapter pickerAdapter = new VariantAdapter(this.activity, variants);
        variantList.setAdapter(pickerAdapter);

        variantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                ProductVariant v = variants.get(index);
                VisilabsWrapper.trackProductVariant(activity,product,v);
                setVariantText(txt,v.getOptionGroup(),v.getOptionValue());
                dialog.dismiss();
                String  erpCode= v.getErpCode();
                // Same set-or-append handling of the row's slot as in getView.
                try{
                    cartModals.set(position,new CartModal(erpCode, 1, product.getId()));
                }catch (Exception E) {
                    cartModals.add(position,new CartModal(erpCode, 1, product.getId()));
                }


                String date=v.getLastUsageDate();
                setExpirationText(exp,date);


            }
        });

    }


}
