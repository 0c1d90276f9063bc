/*
 * Builds a retry prompt for lost connectivity. The layout inflates into the binding in
 * onCreateView, and onViewCreated wires the button to the listener. When the dialog shows and
 * starts, the sheet behavior is locked so the user can only leave by retrying or by the host
 * dismissing it.
 */
package com.velberio.supplementler.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.NetworkErrorBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Full-height bottom sheet that cannot be dragged away. It leaves the retry action to the
 * listener. A sheet the system rebuilds has no listener, so it closes, and the rebuilt screen
 * shows its own sheet again if the network is still down.
 */
class NetworkErrorBottomSheetDialog(val listener: NetworkConnectionTryAgainListener? = null) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so no code may touch it before the view
     * exists.
     */
    private lateinit var binding: NetworkErrorBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    /**
     * The dialog's views exist only after super.onStart, so the sheet is looked up here. It is
     * forced expanded, cannot stop at a collapsed height, and is stretched to the full parent
     * height.
     */
    override fun onStart() {
        super.onStart()
        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds for this
        // class.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isDraggable = false
            // Reassigning the modified params is what makes the new height take effect on the next
            // layout.
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NetworkErrorBottomSheetBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tryAgainButton.setOnClickListener {
            listener?.onClick()
        }
    }
    /**
     * Disables dragging when the dialog is shown, before onStart applies the same setting again.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The theme is supplied here rather than through a style argument, so every instance gets it.
     */
    override fun getTheme(): Int = R.style.NetworkErrorDialog

}
