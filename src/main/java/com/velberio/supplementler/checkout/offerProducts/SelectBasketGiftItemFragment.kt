package com.velberio.supplementler.checkout.offerProducts

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentSelectBasketGiftItemBinding
import com.velberio.supplementler.network.coreapi.checkout.BasketOfferProduct

/**
 * Shows the gift choices of one basket offer, using arguments passed in a Bundle. onCreate reads
 * the offer, the ids of the earlier choice and the redirect flag. onViewCreated builds the adapter
 * and marks the earlier choice when the offer is active. The listener must be set from outside
 * before the view is created, because the adapter copies it then.
 */
class SelectBasketGiftItemFragment : BaseFragment() {

    private lateinit var adapter: BasketOfferProductsAdapter
    private var basketOfferProduct: BasketOfferProduct? = null
    private var isActive = false
    private var binding: FragmentSelectBasketGiftItemBinding? = null
    private var selectedProductId = -1
    private var selectedSpecialOfferID = -1
    private var isForceRedirectCheckout = false

    var listener: BasketGiftSelectListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basketOfferProduct = arguments?.getSerializable("basket_offer") as BasketOfferProduct?
        selectedProductId    = arguments?.getInt("selected_product", -1)!!
        selectedSpecialOfferID = arguments?.getInt("selected_special_offer_id", -1)!!
        isForceRedirectCheckout = arguments?.getBoolean("isForceRedirectCheckout", false)!!

        // Elvis binds tighter than ==, so this is true only when isActive is true. A missing offer
        // or a null flag gives false.
        isActive = basketOfferProduct?.isActive ?: false == true
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectBasketGiftItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BasketOfferProductsAdapter(listener, isActive, isForceRedirectCheckout)

        binding?.productRecyclerView?.adapter = adapter
        binding?.productRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        if (basketOfferProduct?.isActive ?: false){
            // Only an item whose productId and specialOfferId both match the stored ids is marked.
            // Items missing either id are skipped, and with the default -1 ids nothing matches.
            // The flag is set on the offer's own item objects.
            basketOfferProduct?.offerProducts?.forEach {
                if (it.productId == null) return@forEach
                if (it.specialOfferId == null) return@forEach
                if (it.productId == selectedProductId && it.specialOfferId == selectedSpecialOfferID){
                    it.isSelected = true
                }
            }
        }
        // A missing offer or list shows an empty list.
        adapter.setList(basketOfferProduct?.offerProducts ?: arrayListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements the listener is only logged here and is not assigned to listener.
        if (context is BasketGiftSelectListener){
            Log.d("ItemFragment", "onAttach: Doru")
        }
    }

}
