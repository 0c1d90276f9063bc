/*
 * Lists product reviews through CommentViewHolder. Each holder gets the product for score labels,
 * the user helper, and a callback that calls notifyDataSetChanged. setListener must run before any
 * row is bound, because listener is lateinit and onBindViewHolder passes it on. setList replaces
 * the reviews and redraws.
 */
package com.velberio.supplementler.menu.product.productcomment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.databinding.ProductCommentsListItemBinding
import com.velberio.supplementler.droidlib.security.UserHelper
import com.velberio.supplementler.network.coreapi.Product
import com.velberio.supplementler.network.coreapi.ProductReview

class ProductCommentsAdapter(val mProduct: Product?, val mUserHelper: UserHelper) :
    RecyclerView.Adapter<CommentViewHolder>() {

    /**
     * Holds only the most recently inflated binding, and each holder keeps its own.
     */
    private lateinit var binding: ProductCommentsListItemBinding
    private lateinit var listener: ProductCommentsListener
    private val commentList = arrayListOf<ProductReview>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        binding = ProductCommentsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // After a vote, this lambda lets the holder refresh the whole list.
        return CommentViewHolder(binding, mUserHelper) { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int {

        return commentList.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = commentList[position]
        holder.bindItem(item, listener, mProduct)
    }

    fun setList(newList: ArrayList<ProductReview>) {
        commentList.clear()
        commentList.addAll(newList)
        notifyDataSetChanged()
    }

    fun setListener(listener: ProductCommentsListener) {
        this.listener = listener
    }


}
