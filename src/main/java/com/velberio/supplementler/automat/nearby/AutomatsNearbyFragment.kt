/*
 * Dialog that gets the device's last location, asks the presenter for the closest machines and
 * lets the user pick one to start shopping with. One adapter shows a loading row until a result
 * arrives, then either machine rows or a single retry row for a denied permission or a load error.
 * closestMachines is kept beside the rows so the start button can map the adapter's selected id
 * back to a machine's terminalId for onSuccess. The dialog is dismissed whether or not a machine
 * was picked.
 */
package com.velberio.supplementler.automat.nearby

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.databinding.FragmentAutomatsNearbyDialogBinding
import com.velberio.supplementler.helpers.LocationHelper
import com.velberio.supplementler.network.model.Machine
import com.velberio.supplementler.util.prettyDistance

private const val ARG_LATITUDE = "latitude"
private const val ARG_LONGITUDE = "longitude"

class AutomatsNearbyFragment : DialogFragment(),
    AutomatsNearbyPresenter.AutomatsNearbyCallback {

    companion object {
        const val TAG = "nearby-automats"

        @JvmStatic
        fun newInstance(
            latitude: Double,
            longitude: Double,
            block: (id: String) -> Unit
        ): AutomatsNearbyFragment {
            // The callback is held only on this instance; only the coordinates go into the
            // arguments bundle.
            return AutomatsNearbyFragment().apply {
                onSuccess = block
                arguments = Bundle().apply {
                    putDouble(ARG_LATITUDE, latitude)
                    putDouble(ARG_LONGITUDE, longitude)
                }
            }
        }
    }

    private lateinit var binding: FragmentAutomatsNearbyDialogBinding
    private lateinit var locationHelper: LocationHelper
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var closestMachines: List<Machine.Response>? = null
    private var rvAdapter = AutomatsNearbyAdapter()
    private var onSuccess: ((id: String) -> Unit)? = null
    private val presenter = AutomatsNearbyPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getDouble yields 0.0 for a key that is absent.
        arguments?.let {
            latitude = it.getDouble(ARG_LATITUDE)
            longitude = it.getDouble(ARG_LONGITUDE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutomatsNearbyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rv)!!.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = rvAdapter
        }

        binding.btnStartShopping.setOnClickListener {
            // With no selection, selectedItemId is null and no machine matches; after a new
            // loading state, closestMachines is null. In both cases the callback is skipped but
            // the dialog still closes.
            closestMachines?.firstOrNull { it.id == rvAdapter.selectedItemId }
                ?.let { onSuccess?.invoke(it.terminalId) }

            dismiss()
        }

        // The loading row is in place before the location lookup starts, so the list is not blank
        // while the location and request are pending.
        onShowLoading()

        // A location result queries the presenter with its coordinates; the second callback
        // replaces the list with the permission retry row.
        locationHelper = LocationHelper(this, { model ->
            presenter.getClosestMachines(model.latitude, model.longitude)
        }, {
            showPermissionDenied()
        })

        locationHelper.getLastLocation()
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let { window ->
            val display = Point()

            window.windowManager?.defaultDisplay?.getSize(display)

            // Example: on a 1080 by 1920 display the dialog becomes 1026 by 1344 pixels, centred.
            window.setLayout((display.x * 0.95).toInt(), (display.y * 0.7).toInt())
            window.setGravity(Gravity.CENTER)
        }
    }

    private fun showPermissionDenied() {
        rvAdapter.updateItems(
            mutableListOf<AutomatsNearbyItem>().apply {
                add(AutomatsNearbyItem.Retry(Throwable("Lütfen ayarlardan konum izni verin.")))
            }
        )
    }

    override fun onShowLoading() {
        // Cleared so the start button cannot resolve a machine from an earlier result while a new
        // load is pending.
        closestMachines = null

        rvAdapter.updateItems(
            mutableListOf<AutomatsNearbyItem>().apply {
                add(AutomatsNearbyItem.Loading)
            }
        )
    }

    override fun onHideLoading() = Unit

    override fun onError(error: SupError?) {
        rvAdapter.updateItems(
            mutableListOf<AutomatsNearbyItem>().apply {
                // A null error or a null message falls back to a fixed text.
                add(AutomatsNearbyItem.Retry(Throwable(error?.message ?: "Yükleme hatası.")))
            }
        )
    }

    override fun onGetClosestMachines(response: List<Machine.Response>?) {
        closestMachines = response

        rvAdapter.updateItems(
            mutableListOf<AutomatsNearbyItem>().apply {
                // A null response leaves an empty list, with no retry row.
                if (response != null) {
                    response.forEach {
                        add(
                            AutomatsNearbyItem.Automat(
                                AutomatNearbyModel(
                                    it.id,
                                    it.name,
                                    it.distance.prettyDistance()
                                )
                            )
                        )
                    }
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the permission answer on to LocationHelper.
        locationHelper.handleOnRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
