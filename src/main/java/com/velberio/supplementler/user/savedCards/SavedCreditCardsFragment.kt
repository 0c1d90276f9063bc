/*
 * Shows the user's saved credit cards in a list backed by a view model shared through the host
 * activity, and asks for the cards as soon as the view is created. Separate collectors on the view
 * model's state drive a loading dialog, error alerts, the list with its info text, a reload after
 * a successful delete, and a sliding error banner. Removing a card that has an active subscription
 * shows that banner instead of opening the delete bottom sheet. While the banner is up, the
 * add-card button is ignored. Error fields are reset to null once they have been handled.
 */
package com.velberio.supplementler.user.savedCards

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.FragmentSavedCreditCardsBinding
import com.velberio.supplementler.network.coreapi.CreditCard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class SavedCreditCardsFragment : BaseFragment(),View.OnClickListener {
    private var _binding : FragmentSavedCreditCardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView and throws outside that window, which is
     * why the delayed animation code reads _binding instead.
     */
    val binding get() = _binding!!

    /**
     * Taken from the activity's store, so the same instance outlives this fragment's view and is
     * shared with any other fragment that asks the activity for it.
     */
    private val savedCreditCardsViewModel : SavedCreditCardsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SavedCreditCardsViewModel::class.java)
    }

    /**
     * Stays null until initView runs, so list updates reach it through safe calls.
     */
    internal var adapter : SavedCardsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSavedCreditCardsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the cards before collection begins, and the collectors receive the result once
        // the view reaches STARTED.
        savedCreditCardsViewModel.getOnClickCards()
        initView()
        observeData()
    }

    /**
     * Each state field gets its own child coroutine so that one suspended collector does not hold
     * up the others. repeatOnLifecycle cancels them all when the view stops and relaunches them
     * when it starts again.
     */
    private fun observeData() = viewLifecycleOwner.lifecycleScope.launch{
        repeatOnLifecycle(Lifecycle.State.STARTED){
            launch {
                savedCreditCardsViewModel.state
                    .mapNotNull { it.loading }
                    .collectLatest {
                        if (it) showDialog() else dismissDialog()
                    }
            }
            launch {
                savedCreditCardsViewModel.state
                    .mapNotNull { it.error }
                    .collect {
                        // An empty error string is cleared without showing an alert.
                        if (it.isNotEmpty()) {
                            showAlertDialog(it)
                        }
                        savedCreditCardsViewModel.onError(null)
                    }
            }
            launch {
                savedCreditCardsViewModel.state
                    .map { it.cards }
                    .distinctUntilChanged()
                    .collect { list ->
                        when (list.isNullOrEmpty()){
                            true -> {
                                binding.info.text = "Sistemde kayıtlı kredi kartınız bulunmamaktadır."
                                // A null list and an empty list both clear the adapter and show
                                // the no-cards message.
                                adapter?.setList(arrayListOf())
                            }
                            false -> {
                                binding.info.text = "Kayıtlı kartlarınıza ait bilgileriniz listenmektedir."
                                adapter?.setList(list)
                            }
                        }
                    }
            }
            launch {
                savedCreditCardsViewModel.state
                    .mapNotNull { it.isDeletedSuccessFull }
                    .collect { if(it){savedCreditCardsViewModel.getOnClickCards()} }
            }
            launch {
                savedCreditCardsViewModel.state
                    .mapNotNull { it.subscriptionError }
                    .collect {
                        showCroutonWithBlurized()
                        // Setting it back to null lets mapNotNull filter it out until a new
                        // subscription error arrives.
                        savedCreditCardsViewModel.setSubscriptionError(null)
                    }
            }
        }
    }

    internal fun showCroutonWithBlurized() {
        binding.customErrorLayout.root.showSlidingLayout(2000)
    }

    private var isErrorVisible = false

    /**
     * Places the view one full height above itself and slides it down over 500 ms. For example, a
     * height of 120 gives a translationY of -120 animated to 0. After duration ms it slides back
     * to -120. A second call while isErrorVisible is set returns at once.
     */
    private fun View.showSlidingLayout(duration: Long) {

        if (isErrorVisible){
            return
        }
        isErrorVisible = true
        val slideLayout = this
        slideLayout.translationY = -slideLayout.height.toFloat()
        slideLayout.visibility = View.VISIBLE

        val slideDown = ObjectAnimator.ofFloat(slideLayout, "translationY", 0f)
        slideDown.duration = 500
        slideDown.interpolator = AccelerateDecelerateInterpolator()
        slideDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                _binding?.errorBackground?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })

        slideDown.start()

        // The delay counts from the start of the slide-down, so with 2000 the banner sits fully
        // shown for about 1500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.errorBackground?.visibility = View.GONE

            val slideUp = ObjectAnimator.ofFloat(slideLayout, "translationY", -slideLayout.height.toFloat())
            slideUp.duration = 500
            slideUp.interpolator = AccelerateDecelerateInterpolator()
            slideUp.start()

            slideUp.addListener(
                onEnd = {
                    if (!isErrorVisible) slideLayout.visibility = View.GONE
                }
            )
            // The flag is cleared as soon as the slide-up begins, and the end listener hides the
            // layout only if a new banner has not set the flag again in the meantime.
            isErrorVisible = false
        }, duration)
    }

    private fun initView() = with(binding){
        savedCardToolbar.toolbarTitle.text = getString(R.string.my_saved_cards)
        savedCardToolbar.basketImageWithBadge.visibility = View.GONE
        savedCardToolbar.backButton.setOnClickListener { onBackButtonPressed() }
        adapter = SavedCardsAdapter(object : SavedCardClickListener{
            // Item taps do nothing, and only the remove action is handled.
            override fun onClick(position: Int) { }

            override fun onRemoveClick(creditCard: CreditCard) {
                showRemoveCardDialog(creditCard)
            }
        })
        savedCardsRV.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        savedCardsRV.adapter = adapter
        addNewCardButton.setOnClickListener(this@SavedCreditCardsFragment)
    }

    private fun showRemoveCardDialog(creditCard: CreditCard) {
        // A card with an active subscription never reaches the delete dialog and shows the banner
        // instead.
        if (creditCard.hasActiveSubscription()){
            showCroutonWithBlurized()
        }else{
            DeleteCreditCardBottomSheetDialog().apply {
                arguments = bundleOf(
                    DeleteCreditCardBottomSheetDialog.CREDIT_CARD_KEY to creditCard
                )
            }.show(mActivity.supportFragmentManager,"Delete_Saved_Card")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.addNewCardButton ->{
                // Navigation is blocked while the error banner is visible.
                if (isErrorVisible) return
                replaceFragment(AddNewCardFragment(), bundleOf())
            }
        }
    }
}
