/*
 * Shows the login form as a bottom sheet that is as tall as the display and cannot be dragged,
 * cancelled by an outside touch or closed with back, and reports the outcome through
 * OnLoginListener. onCreate applies the theme and dismisses at once when no listener was given.
 * onViewCreated wires the close button and, while the view is started, watches the activity-scoped
 * AuthViewModel for a completed login. onCreateDialog then fixes the sheet's size and behaviour
 * once the dialog is shown.
 */
package com.velberio.supplementler.user.auth

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.BottomSheetFragmentAuthBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Tam ekran yüksekliğinde, kapatılamayan giriş dialogu */
class AuthBottomSheetDialog(val listener: OnLoginListener? = null) : BottomSheetDialogFragment() {
    private var _binding: BottomSheetFragmentAuthBinding? =  null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so this sheet shares state with anything else in that activity that
     * gets AuthViewModel from the same provider; lazy defers requireActivity until first use.
     */
    internal val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetFragmentAuthBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet the system rebuilds has lost the listener its opener handed it.
        if (listener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button dismisses first and then reports a failed login.
        binding.btnClose.setOnClickListener {
            dismiss()
            listener?.onLogin(false)
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so the flag is read again after a restart.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.state.map{it.completedLoginFlow}
                        .collect{
                            // False values are ignored; only a true flag completes the flow,
                            // reports success and closes the sheet.
                            if (it){
                                viewModel.completeLoginFlow()
                                listener?.onLogin(true)
                                dismiss()
                            }
                        }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        dialog.setOnShowListener{ dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Material's own sheet container; the !! throws if the dialog has no view with that
            // id.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            bottomSheetBehaviour.isDraggable = false
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With heightPixels of 2000, for example, the sheet is 2000 px tall, and since it is
            // expanded and not draggable it cannot be swiped down.
            bottomSheet.layoutParams.height = displayMetrics.heightPixels

        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consumes the back key's ACTION_UP event; every other key and action returns false and is
        // passed on.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return@OnKeyListener true
                }
            }
            false
        })


        return dialog
    }

    /**
     * onLogin receives true after a completed login flow and false from the close button.
     */
    interface OnLoginListener {
        fun onLogin(isSuccess:Boolean)
    }

}
