/*
 * Binds the order edit menu entries to a RecyclerView, with one row per entry showing its menu
 * text. A row tap is reported to the listener given at construction, as that row's position.
 */
package com.velberio.supplementler.user.order.orderedit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.network.coreapi.orderedit.OrderEditMenuList;

import java.util.List;

public class OrderEditMenuListAdapter extends RecyclerView.Adapter<OrderEditMenuListAdapter.OrderEditMenuListVH> {

	Activity mActivity;
	List<OrderEditMenuList> mMenuList;
	OrderEditClickListener mOrderEditClickListener;

	public OrderEditMenuListAdapter(Activity mActivity, List<OrderEditMenuList> menuList, OrderEditClickListener orderEditClickListener)
	{
		this.mActivity = mActivity;
		this.mMenuList = menuList;
		this.mOrderEditClickListener = orderEditClickListener;
	}

	@NonNull
	@Override
	public OrderEditMenuListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_edit_menu_list_item_layout, parent, false);
		return new OrderEditMenuListVH(view);
	}

	@Override
	public void onBindViewHolder(@NonNull OrderEditMenuListVH holder, final int position) {
		// The click handler captures the position from this bind. OrderEditMenuFragment uses that
		// position as an index into the list it stored from the same presenter reply.
		OrderEditMenuList model  = mMenuList.get(position);

		holder.txt.setText(model.getMenuText());

		holder.layout_order_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOrderEditClickListener.onClickOrderEdit(position);
			}
		});


	}

	@Override
	public int getItemCount() {
		// The count comes straight from the list passed to the constructor, so the list must not
		// be null and the adapter shows whatever it holds when asked.
		return mMenuList.size();
	}

	public class OrderEditMenuListVH extends RecyclerView.ViewHolder {

		TextView txt;
		FrameLayout layout_order_menu;


		public OrderEditMenuListVH(@NonNull View itemView) {
			super(itemView);
			txt = itemView.findViewById(R.id.txt_order_edit_title);
			layout_order_menu = itemView.findViewById(R.id.layout_order_menu);
		}
	}

	/**
	 * Implemented by OrderEditMenuFragment, which maps the position to a menu type and opens the
	 * matching screen.
	 */
	public interface OrderEditClickListener
	{
		void onClickOrderEdit(int position);
	}
}
