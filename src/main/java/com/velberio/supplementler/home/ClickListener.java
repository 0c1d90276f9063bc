/*
 * Declares tap and long-press callbacks that carry the touched view and its list position.
 */
package com.velberio.supplementler.home;

import android.view.View;

public interface ClickListener {
	void onClick(View view, int position);
	void onLongClick(View view, int position);
}
