/*
 * Lists the selected product's good and bad comments as green and red rows. onViewCreated reads
 * the product, attaches a PositiveNegativeAdapter and fills it once from checkGoodBadComments,
 * which splits the comma-separated good and bad values into flagged pairs. A combination product
 * gets null there and so shows an empty list.
 */
package com.velberio.supplementler.menu.product.productFeatures.positiveNegative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.PositiveNegativeFragmentBinding
import com.velberio.supplementler.network.coreapi.Product

class PositiveNegativeFragment : BaseFragment() {

    private var mProduct: Product? = null
    private var adapter: PositiveNegativeAdapter? = null

    private var _binding: PositiveNegativeFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PositiveNegativeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mProduct = mUserHelper.selectedProduct
        adapter = PositiveNegativeAdapter()
        binding.positiveNegativeRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.positiveNegativeRecyclerView.adapter = adapter

        adapter?.setList(checkGoodBadComments() ?: arrayListOf())
    }

    /**
     * Goods are added first, then bads. When the bads value is a non-empty string, the list
     * returns at once; otherwise a fixed false entry is appended. Example: goods "a,b," with no
     * bads gives (true,"a"), (true,"b") and then the fixed entry.
     */
    private fun checkGoodBadComments(): java.util.ArrayList<Pair<Boolean, String>>? {
        if (mProduct?.isCombination == true) {
            return null
        }

        val comments = arrayListOf<Pair<Boolean, String>>()
        val good = mProduct?.comments_TheGoods
        val bad = mProduct?.comments_TheBads
        if (good !=null) {
            good.value?.let {
                if (it.isNotEmpty()) {
                    // Only trailing empty pieces are dropped. "a,,b" keeps an empty middle entry,
                    // "," yields nothing, and spaces after commas stay in the text.
                    it.split(",").dropLastWhile { it.isEmpty() }
                        .map {
                            comments.add(Pair(true, it))
                        }
                }
            }
        }

        if (bad !=null) {
            bad.value?.let {
                if (it.isNotEmpty()) {
                    it.split(",").dropLastWhile { it.isEmpty() }
                        .map {
                            comments.add(Pair(false, it))
                        }
                    return comments
                }
            }
        }
        comments.add(Pair(false, "Negatif yönü yoktur."))
        return comments
    }

    /**
     * After this, reading binding throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
    }
}
