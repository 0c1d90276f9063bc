/*
 * Displays one landing page with the image, header and description of an OtomatLanding. The entry
 * must be passed through setOtomatItem before the view is created, because onViewCreated reads it
 * once to fill the views.
 */
package com.velberio.supplementler.automat.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.network.coreapi.OtomatLanding

class AutomatLandingItemFragment : BaseFragment() {

    private var otomat: OtomatLanding? = null
    private lateinit var img: ImageView
    private lateinit var txtHeader: TextView
    private lateinit var txtDesc: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.otomat_landing_item_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        img = view.findViewById(R.id.img)!!
        txtHeader = view.findViewById(R.id.txt_header)!!
        txtDesc = view.findViewById(R.id.txt_desc)!!
        // When no entry was set, the views keep whatever the layout defines.
        otomat?.let {
            img.setImageResource(it.image)
            txtHeader.text = it.title
            txtDesc.text = it.desc
        }


    }

    /**
     * Only stores the entry; views that already exist are not refreshed.
     */
    fun setOtomatItem(otomat: OtomatLanding) {
        this.otomat = otomat
    }
}
