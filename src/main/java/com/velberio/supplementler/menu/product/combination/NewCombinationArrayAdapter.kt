/*
 * Shows Product rows in a RecyclerView and keeps, in a CartModal list shared with the caller, one
 * slot per row position for that row's chosen variant. setList replaces the products and rebinds
 * every row. Each ModelViewHolder, when bound, fills its slot: from the only variant, or from a
 * stored selection whose Sku matches a variant's erpCode. Where nothing is chosen, it pads the
 * list with nulls. addChild and setChild let the owner insert or overwrite a slot, and row and
 * variant taps go out through RecycleViewItemClick.
 */
package com.velberio.supplementler.menu.product.combination

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.CombinationChildProductListLayoutBinding
import com.velberio.supplementler.helpers.loadImage
import com.velberio.supplementler.helpers.typeFaceSpan
import com.velberio.supplementler.network.coreapi.CartModal
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductVariant
import java.util.Locale

class NewCombinationArrayAdapter(
    val listener: RecycleViewItemClick,
    val mChildList: ArrayList<CartModal?>
) :
    RecyclerView.Adapter<NewCombinationArrayAdapter.ModelViewHolder>() {
    /**
     * Products backing the rows; the index of each one is the position used for its slot in
     * mChildList.
     */
    private var mCombinationProductList: ArrayList<Product> = ArrayList();
    /**
     * Only holds the most recently inflated binding, because each holder keeps its own reference.
     */
    private lateinit var binding: CombinationChildProductListLayoutBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        binding = CombinationChildProductListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets this same mChildList reference, so selections written during binding
        // land in the list the adapter's caller also holds.
        return ModelViewHolder(binding, mChildList, listener)
    }

    override fun getItemCount(): Int {
        return mCombinationProductList.size
    }

    override fun onBindViewHolder(viewHolder: ModelViewHolder, position: Int) {
        viewHolder.bindItem(mCombinationProductList[position])
    }

    /**
     * A null list empties the rows, and the items are copied into the existing list rather than
     * keeping newList. mChildList is left untouched.
     */
    fun setList(newList: ArrayList<Product>?) {
        mCombinationProductList.clear()
        mCombinationProductList.addAll(newList ?: ArrayList())
        notifyDataSetChanged()
    }

    /**
     * Inserting shifts later slots up by one. childPos must be between 0 and the list size, or the
     * insert throws IndexOutOfBoundsException.
     */
    fun addChild(productVariant: ProductVariant?, id: Int, childPos: Int) {
        mChildList.add(
            childPos,
            if (productVariant != null) CartModal(
                productVariant.erpCode,
                productVariant.crossSellQuantity, id
            ) else null
        )
    }

    /**
     * Overwrites an existing slot, so childPos must already be below the list size. A null variant
     * clears the selection.
     */
    fun setChild(productVariant: ProductVariant?, id: Int, childPos: Int) {
        mChildList[childPos] =
            if (productVariant != null) CartModal(productVariant.erpCode, productVariant.crossSellQuantity, id) else null
    }

    /**
     * Takes no name; it only forces every row to rebind, so bindItem re-reads the slots.
     */
    fun setVariantName() {
        notifyDataSetChanged()
    }

    class ModelViewHolder(
        val binding: CombinationChildProductListLayoutBinding,
        private val mChildList: ArrayList<CartModal?> = ArrayList(),
        val listener: RecycleViewItemClick
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once per holder so a recycled row can drop the red out-of-stock border it may
         * still carry.
         */
        private val defaultStockBackground = binding.hasStock.background
        fun bindItem(product: Product?) {
            // A null product leaves the row showing whatever the previous bind put there.
            if (product == null) return

            binding.txtProductName.text = product.name
            val productPictures = product.productPictures
            if (productPictures != null && productPictures.size > 0) {
                val uri = productPictures[0].thumbSize

                // This is true only for a non-null empty string, which skips the image load. A
                // null uri still goes to loadImage.
                if (uri != null && TextUtils.isEmpty(uri)) {
                    binding.imgProduct.setImageResource(0)
                    binding.imgProduct.setBackgroundColor(
                        binding.root.context.resources.getColor(
                            R.color.white
                        )
                    )
                } else {
                    binding.imgProduct.setImageResource(0)
                    binding.imgProduct.setBackgroundColor(
                        binding.root.context.resources.getColor(
                            R.color.white
                        )
                    )
                    loadImage(binding.imgProduct, uri)
                }

            } else {
                binding.imgProduct.setImageResource(0)
                binding.imgProduct.setBackgroundColor(
                    binding.root.context.resources.getColor(
                        R.color.white
                    )
                )
            }
            val productVariants = product.productVariants
            // Only the first variant decides the stock label, so a product with no variants throws
            // here.
            if (!productVariants[0].isHasStock) {
                binding.hasStock.text = "TÜKENDİ"
                binding.hasStock.background =
                    binding.hasStock.context.resources.getDrawable(R.drawable.border_red)
            } else {
                binding.hasStock.text = productVariants[0].hasStockText
                binding.hasStock.background = defaultStockBackground
            }
            // The general rate is divided by 20 for the five-star bar, so a value of 80 gives 4.0
            // and the text "4.0 /5".
            val rating = product.rate_General.value.toDouble().toFloat() / 20
            binding.rbProductRating.rating = rating
            // Only an exact zero hides the bar and shows a dash.
            if (rating == 0.0f) {
                binding.rbProductRating.visibility = View.GONE
                binding.txtProductRate.text = "-"
            } else {
                binding.rbProductRating.visibility = View.VISIBLE
                binding.txtProductRate.text = "$rating /5"
            }
            if (product.productVariants.size == 1) {
                val productVariant = product.productVariants[0]
                setVariantName(
                    binding.txtProductVariant,
                    productVariant.optionGroup.uppercase(Locale.getDefault()),
                    productVariant.optionValue
                )
                setLastUsageDate(binding.txtExpirationDate, productVariant.lastUsageDate)
                val erpCode = productVariant.erpCode
                // A single variant needs no user choice, so its slot is written straight away with
                // that variant's erpCode, quantity and product id.
                try {
                    mChildList[layoutPosition] =
                        CartModal(erpCode, productVariant.crossSellQuantity, product.id)
                } catch (ex: Exception) {
                    // the slot does not exist yet, so insert it instead
                    mChildList.add(
                        layoutPosition,
                        CartModal(erpCode, productVariant.crossSellQuantity, product.id)
                    )
                }
                // The variant row is hidden only when the option value, upper-cased in the default
                // locale, equals "AROMASIZ".
                binding.layoutProductVariant.visibility =
                    if (product.productVariants[0].optionValue.uppercase(Locale.getDefault()) == "AROMASIZ"
                    ) View.GONE else View.VISIBLE
            } else {
                // With several variants, the row restores a stored selection instead of picking
                // one.
                try {
                    if (mChildList.isNotEmpty() && mChildList[layoutPosition] != null) {
                        var index = -1
                        // The scan keeps the last variant whose erpCode equals the stored Sku. For
                        // erpCodes A, B, C and a stored Sku of B, index becomes 1.
                        for (i in product.productVariants.indices) {
                            val erpCode: String = product.productVariants[i].erpCode
                            if (erpCode == mChildList[position]?.Sku) {
                                index = i
                            }
                        }
                        // The stored Sku matches no variant, so the slot is cleared and a
                        // selection prompt is shown with the first variant's group and date.
                        if (index == -1) {
                            mChildList[layoutPosition] = null
                            binding.txtProductVariant.text =
                                product.productVariants[0].optionGroup + " Seçimi"
                            setLastUsageDate(
                                binding.txtExpirationDate,
                                product.productVariants[0].lastUsageDate
                            )
                        } else {
                            setVariantName(
                                binding.txtProductVariant,
                                product.productVariants[index].optionGroup.uppercase(Locale.getDefault()),
                                product.productVariants[index].optionValue
                            )
                            setLastUsageDate(
                                binding.txtExpirationDate,
                                product.productVariants[index].lastUsageDate
                            )
                            // Rewrites the slot with the matched variant's current
                            // crossSellQuantity and this product's id.
                            mChildList[layoutPosition] = CartModal(
                                product.productVariants[index].erpCode,
                                product.productVariants[index].crossSellQuantity,
                                product.id
                            )
                        }
                    } else {
                        // With no stored selection, null slots pad the list up to this position.
                        while (mChildList.size <= layoutPosition) mChildList.add(null)
                        binding.txtProductVariant.text =
                            product.productVariants[0].optionGroup + " Seçimi"
                        setLastUsageDate(
                            binding.txtExpirationDate,
                            product.productVariants[0].lastUsageDate
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception above, such as reading past the end of mChildList, falls back
                    // to padding and the selection prompt.
                    while (mChildList.size <= layoutPosition) mChildList.add(null)
                    binding.txtProductVariant.text =
                        product.productVariants[0].optionGroup + " Seçimi"
                    setLastUsageDate(
                        binding.txtExpirationDate,
                        product.productVariants[0].lastUsageDate
                    )
                }
                // Multi-variant rows always show the variant row so it can be tapped.
                binding.layoutProductVariant.visibility = View.VISIBLE
            }

            // The arrow appears only when there is more than one variant to choose from.
            binding.imgProductVariantArrow.visibility =
                if (product.productVariants == null || product.productVariants.size <= 1) View.GONE else View.VISIBLE


            // Setting the listener again on each bind replaces the one from the holder's previous
            // product. layoutPosition is read when the tap happens, not at bind time.
            binding.layoutProductVariant.setOnClickListener {
                if (product.productVariants != null && product.productVariants.size > 1) {
                    // The row's current position is passed as childPos, which lines up with the
                    // mChildList slot index that setChild expects.
                    listener.showVariant(product, layoutPosition)
                }
            }
            binding.layoutRowItem.setOnClickListener {
                listener.onItemClick(product.id)
            }
        }

        /**
         * The date is hidden when it is null, empty or 01.01.0001. INVISIBLE keeps its space in
         * the layout.
         */
        private fun setLastUsageDate(textView: TextView, lastUsageDate: String?) {
            if (lastUsageDate != null && lastUsageDate.isNotEmpty() && lastUsageDate != "01.01.0001") {
                textView.visibility = View.VISIBLE
                textView.text = "SKT $lastUsageDate"
            } else {
                textView.visibility = View.INVISIBLE
            }
        }

        /**
         * Builds "group value", for example "X" and "Y" give "X Y". The medium font and dark gray
         * color span the whole text.
         */
        private fun setVariantName(textView: TextView, optionGroup: String, optionValue: String) {
            val string = SpannableStringBuilder()
            string.append(optionGroup).append(" ").append(optionValue)
            string.setSpan(
                typeFaceSpan(textView.context, R.string.font_medium),
                0, string.length,
                Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                ForegroundColorSpan(
                    textView.context.resources.getColor(
                        R.color.dark_gray
                    )
                ),
                0,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = string
        }

    }
}
