/*
 * Shows the signed-in user's addresses and handles editing, deleting and confirming them.
 * onCreateView creates the presenter and asks it for the addresses. onGetAddresses saves them on
 * mUserHelper's current user, and setAddressListAdapter numbers the default-titled ones and builds
 * the adapter. The adapter's taps come back through AddressListAdapterCallback: edit passes the
 * chosen address through mUserHelper.selectedAddress and opens the add/edit screen, delete either
 * shows a sliding error banner or asks for confirmation and then removes the address, and confirm
 * requests a code whose dialog leads back to onConfirmAddress, which reloads the list. On a tablet
 * inside MyAccountActivity, screens open in the right panel through the attached listener.
 */
package com.velberio.supplementler.user.address

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.base.OnFragmentChangeListener
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.AddressListBinding
import com.velberio.supplementler.helpers.AppAlertDialog
import com.velberio.supplementler.network.coreapi.AddressFromLatLangResponse
import com.velberio.supplementler.network.coreapi.GenericValue
import com.velberio.supplementler.network.coreapi.MobileUserAddress
import com.velberio.supplementler.network.coreapi.ValidateAddressObject
import com.velberio.supplementler.network.coreapi.ValidationAddressDto
import com.velberio.supplementler.tablet.MyAccountActivity
import com.velberio.supplementler.user.UserPresenter

class AddressListFragment : BaseFragment(), AddressListAdapterCallback, UserPresenter.GetAddressCallBack,
    UserPresenter.AddressCallback, UserPresenter.ResendAddressCallBack,ConfirmAddressNavigator {
    /**
     * Stops showSlidingLayout from starting a second banner while one is showing; it is cleared
     * when the slide-up begins.
     */
    private var isErrorVisible : Boolean=false
    /**
     * Valid only between onCreateView and onDestroyView; presenter callbacks that may arrive later
     * check _binding first.
     */
    private val binding get() = _binding!!
    private var _binding: AddressListBinding? = null

    private var mPresenter: UserPresenter? = null

    var adapter: AddressListAdapter? = null
    var selectedAddress: MobileUserAddress?=null
    /**
     * Counts the default-titled addresses while they are being numbered.
     */
    var position: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        setHasOptionsMenu(true)
    }

    private var mListener: OnFragmentChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AddressListBinding.inflate(inflater, container, false)


        setToolbarTitle(binding.root, getString(R.string.address), true, getString(R.string.account))
        // Add and edit open the same fragment class; the only difference is the "methodName"
        // argument, "add" here and "edit" in editPressed.
        binding.btnAddAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("methodName", "add")
            replaceFragment(AddAddressFragmentKt(), bundle)
        }

        // This fragment is passed in for all three presenter callback roles; the address list
        // comes back in onGetAddresses.
        mPresenter = UserPresenter(this, this, this)
        mPresenter!!.getUserAddresses()

        return binding.root
    }

    private var addressList: ArrayList<MobileUserAddress> = ArrayList()
    private fun setAddressListAdapter() {
        // This is a cast, not a copy: addressList is the same list object as the user's addresses.
        // Removals and title changes here also change mUserHelper's data. The list must be an
        // ArrayList at runtime.
        addressList = (mUserHelper.currentMobileUser.addresses as ArrayList<MobileUserAddress>)
        // Each address whose title equals the my_address string gets a running number, so three
        // such addresses become "... 1", "... 2" and "... 3"; titles that were already numbered no
        // longer match and are skipped on a later pass.
        position = 0
        for (i in 0 until addressList.size) {
            if (addressList[i].title == getString(R.string.my_address)) {
                position++
                addressList[i].title = getString(R.string.my_address) + " " + position
                addressList[i] = addressList[i]
            }
        }
        // A new adapter is made on every load, always with the remove button enabled.
        adapter = AddressListAdapter(this).apply {
            setDisplayRemove(true)
        }

        binding.list.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter

        adapter?.setList(addressList)

        binding.txtEmptyMessage.visibility =
            if (addressList.isNotEmpty()) View.GONE else View.VISIBLE
    }


    override fun deletePressed(id: Int) {
        // Addresses used by a subscription order are never deleted here; the banner is shown for
        // 2000 ms and no dialog opens.
        if(addressList.firstOrNull { it.id == id }?.hasSubscriptionOrder==true){
            val layout = binding.customErrorLayout.root
            showSlidingLayout(layout,2000)
            return
        }
        // The dialog is given this handler; its handleMessage does the removal on the main looper.
        val mHandler =
            @SuppressLint("HandlerLeak")
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    mUserHelper.selectedAddress = null
                    // The address is looked up again by id when the message arrives; if it is
                    // gone, nothing is removed and no delete request is sent, but the list is
                    // still reset.
                    selectedAddress = addressList.firstOrNull { it.id == id }
                    selectedAddress?.let {
                        addressList.remove(it)
                    }
                    // The row disappears before the server request is made; onAddressDeleted does
                    // nothing, so the row stays removed whatever the request's result.
                    adapter?.setList(addressList)
                    selectedAddress?.let {
                        mPresenter?.deleteAddress(it.id)
                    }
                    binding.txtEmptyMessage.visibility =
                        if (addressList.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
        AppAlertDialog.showMessage(
            mActivity,
            null,
            getString(R.string.do_you_want_delete_address),
            true,
            "Evet",
            "Hayır",
            mHandler,
            null
        )
    }

    override fun editPressed(position: Int) {
        // The position indexes addressList. This holds because the adapter's list was last filled
        // from addressList in the same order.
        val address: MobileUserAddress = addressList[position]
        // The chosen address is handed to the edit screen through mUserHelper, not through the
        // bundle.
        mUserHelper.selectedAddress = address
        val bundle = Bundle()
        bundle.putString("methodName", "edit")
        replaceFragment(AddAddressFragmentKt(), bundle)
    }

    override fun onGetAddresses(addresses: List<MobileUserAddress>) {
        // The addresses are stored before the view check, so mUserHelper is updated even when the
        // view has already been destroyed.
        mUserHelper.currentMobileUser.addresses = addresses
        if (_binding == null) return
        setAddressListAdapter()
    }

    override fun onAddressAddedUpdated(validateAddress: ValidateAddressObject) {

    }

    override fun onAddressDeleted() {
    }

    override fun confirmPressed(addressId:Int?) {
        // The resend request sends the id with an empty second value; onResend then opens the
        // confirmation dialog for that id.
        mPresenter?.resendAddressCode(ValidationAddressDto(addressId,""))
    }

    override fun onResend(addressId:Int?) {
        // Passing this as the ConfirmAddressNavigator is what lets the dialog call
        // onConfirmAddress.
        AddressConfirmDialogFragment(this, addressId,bootstrapService).show(parentFragmentManager, "confirmDialog")
    }

    override fun onGetCityCounties(counties: List<GenericValue>) {

    }

    override fun onGetCityCountDistrict(districts: List<GenericValue>) {

    }

    override fun onGoogleMapsResponse(isGoogleMapsActive: String) {
    }
    override fun onConfirmAddress() {
        // Reloading runs onGetAddresses again, which rebuilds the adapter with the updated valid
        // flags.
        mPresenter?.getUserAddresses()
    }

    override fun onAddressFromLatLang(addressFromLatLangResponse: AddressFromLatLangResponse) {

    }

    override fun setupTabletView(view: View) {
        hideToolBar(view)
    }


    override fun replaceFragment(f: Fragment, bundle: Bundle?) {
        // In the tablet branch the arguments are set here because super is not called; if the
        // activity is not an OnFragmentChangeListener, mListener is null and nothing opens.
        if (isTablet() && activity is MyAccountActivity) {
            if (bundle != null) {
                f.arguments = bundle
            }
            mListener?.onRightPanelChange(f)
        } else super.replaceFragment(f, bundle)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentChangeListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference; code after this point must use _binding, not binding.
        _binding = null

    }
    /**
     * The banner starts its own height above its resting place, slides to 0 in 500 ms, and stays
     * for duration ms before it slides back up; with a 120 px height it moves from -120 to 0 and
     * back to -120.
     */
    private fun showSlidingLayout(slideLayout: View,duration: Long) {
        if (isErrorVisible){
            return
        }
        binding.customErrorLayout.errorText.setText("Seçtiğiniz adres abonelik siparişinizde kullanıldığı için kaldırılamaz.")
        isErrorVisible=true
        // Başlangıçta, figürün üstüne çıkmasını sağlamak için translationY değerini ayarlayın.
        slideLayout.translationY = -slideLayout.height.toFloat()

        // Göz görünür yap
        slideLayout.visibility = View.VISIBLE

        // Animasyonu başlat
        val animator = ObjectAnimator.ofFloat(slideLayout, "translationY", 0f)
        animator.duration = 500 // Animasyon süresi, isteğe bağlı olarak ayarlayın
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : android.animation.Animator.AnimatorListener{
            override fun onAnimationStart(animation: android.animation.Animator) {
                _binding?.errorBackground?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
            }
        })
        animator.start()


        // Belirtilen süre sonra tekrar yukarı kaydır
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.errorBackground?.visibility = View.GONE
            // The height is read again when the banner hides, so it uses the laid-out size.
            val animator = ObjectAnimator.ofFloat(slideLayout, "translationY", -slideLayout.height.toFloat())
            animator.duration = 500 // Animasyon süresi, isteğe bağlı olarak ayarlayın
            animator.interpolator = AccelerateDecelerateInterpolator()

            animator.start()
            animator.addListener(object : android.animation.Animator.AnimatorListener{
                override fun onAnimationStart(animation: android.animation.Animator) {
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Animasyon tamamlandığında, göz görünmez hale getirilebilir.
                    if (!isErrorVisible) slideLayout.visibility = View.GONE

                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                }

                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }

            })
            // Cleared as soon as the slide-up starts, so another delete tap can start a new banner
            // while this one is still moving.
            isErrorVisible=false
        }, duration)
    }

}
