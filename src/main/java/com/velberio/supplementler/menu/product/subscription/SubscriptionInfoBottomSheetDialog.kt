/*
 * Runs a two-page information sheet about the subscription discount. The page is picked with the
 * next and previous buttons or by swiping across the root view. activeScreen is the one piece of
 * state that all of these share. showFirstScreen and showSecondScreen set it and redraw everything
 * that changes between the pages: button label and icon, which page is visible, the title, the
 * rich text and the page indicators. onClick and the swipe listener read activeScreen to choose
 * between switching pages and dismissing the sheet. The first page is drawn in onCreateView before
 * any listener is attached, so the sheet always opens on it.
 */
package com.velberio.supplementler.menu.product.subscription

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velberio.supplementler.R
import com.velberio.supplementler.databinding.SubscriptionInfoLayoutBinding
import com.velberio.supplementler.helpers.typeFaceSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.visilabs.inApp.carousel.OnSwipeTouchListener

class SubscriptionInfoBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the view binding once onCreateView has inflated it; the binding getter throws if it is
     * used before that.
     */
    private var _binding: SubscriptionInfoLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Read by the button and swipe handlers to decide what each gesture does; only the two show
     * methods write it.
     */
    private var activeScreen = Screen.FIRST

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // showFirstScreen must run after this assignment, because it reaches every view through
        // binding.
        _binding = SubscriptionInfoLayoutBinding.inflate(inflater, container, false)
        showFirstScreen()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            // The sheet opens fully expanded and cannot be dragged, so it closes through the close
            // button or the next button on the second page.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        binding.nextButton.setOnClickListener(this)
        binding.previousButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        // Swiping left works only from the first page and swiping right only from the second, so
        // neither gesture can move past either end.
        binding.root.setOnTouchListener(object :OnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                if(activeScreen == Screen.FIRST) showSecondScreen()
            }

            override fun onSwipeRight() {
                if(activeScreen == Screen.SECOND) showFirstScreen()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nextButton -> {
                // On the second page the next button carries the close label and its icon has been
                // removed, so pressing it dismisses the sheet instead of moving forward.
                if(activeScreen == Screen.FIRST) showSecondScreen() else dismiss()
            }

            R.id.closeButton -> {
                dismiss()
            }

            R.id.previousButton -> {
                // When the first page is already showing, the previous button is hidden, and this
                // check keeps a press from redrawing it anyway.
                if(activeScreen == Screen.SECOND) showFirstScreen()
            }
        }
    }

    private fun showFirstScreen() {
        activeScreen = Screen.FIRST

        binding.previousButton.visibility = View.GONE
        binding.nextButton.text = getString(R.string.next)
        binding.nextButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_right_black,0)

        // The visibility lines below take effect at once, so the incoming page appears right away
        // and the outgoing page is gone.
        binding.firstScreen.root.animate().alpha(1f).setDuration(300).start()
        binding.secondScreen.root.animate().alpha(0f).setDuration(300).start()
        binding.secondScreen.root.clearAnimation()

        binding.firstScreen.root.visibility = View.VISIBLE
        binding.secondScreen.root.visibility = View.GONE

        binding.title.text = getString(R.string.whats_subs_discount)

        val str1Part1 = getString(R.string.subs_info_first_screen_info_1_part_1)
        val str1Part2 = getString(R.string.subs_info_first_screen_info_1_part_2)
        val str1Part3 = getString(R.string.subs_info_first_screen_info_1_part_3)
        binding.firstScreen.infoText1.setMiddleTextFont(
            str1Part1,
            str1Part2,
            str1Part3,
            getFontBold()
        )

        val str2Part1 = getString(R.string.subs_info_first_screen_info_2_part_1)
        val str2Part2 = getString(R.string.subs_info_first_screen_info_2_part_2)
        val str2Part3 = getString(R.string.subs_info_first_screen_info_2_part_3)
        val str2Part4 = getString(R.string.subs_info_first_screen_info_2_part_4)
        // Unlike the other texts this one has two bold parts, so it builds its own spannable. With
        // part lengths 3, 4, 2 and 5, the bold ranges are [3,7) for part 2 and [9,14) for part 4.
        binding.firstScreen.infoText2.text = SpannableStringBuilder().apply {
            append(str2Part1)
            append(str2Part2)
            append(str2Part3)
            append(str2Part4)
            setSpan(getFontBold(), str2Part1.length, (str2Part1+str2Part2).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A second getFontBold call is needed because one span object can cover only one
            // range; setting the same instance again would move it off part 2.
            setSpan(getFontBold(), (str2Part1+str2Part2+str2Part3).length, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val str3Part1 = getString(R.string.subs_info_first_screen_info_3_part_1)
        val str3Part2 = getString(R.string.subs_info_first_screen_info_3_part_2)
        // The empty first part makes the bold range start at index 0, so str3Part1 is bold and
        // str3Part2 is plain.
        binding.firstScreen.infoText3.setMiddleTextFont(
            "",
            str3Part1,
            str3Part2,
            getFontBold()
        )

        // Indicator colours mark the current page, and showSecondScreen swaps them.
        binding.indicator1.setImageResource(R.color.colorPrimary)
        binding.indicator2.setImageResource(R.color.page_indicator_color_default)
    }

    private fun showSecondScreen() {
        activeScreen = Screen.SECOND

        binding.previousButton.visibility = View.VISIBLE
        binding.nextButton.text = getString(R.string.close_button)
        binding.nextButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)

        binding.firstScreen.root.animate().alpha(0f).setDuration(300).start()
        binding.secondScreen.root.animate().alpha(1f).setDuration(300).start()
        binding.firstScreen.root.clearAnimation()

        binding.firstScreen.root.visibility = View.GONE
        binding.secondScreen.root.visibility = View.VISIBLE

        binding.title.text = getString(R.string.how_work_subscription_discount_title)

        val info1Part1 = getString(R.string.subs_info_second_screen_info_1_part_1)
        val info1Part2 = getString(R.string.subs_info_second_screen_info_1_part_2)
        val info1Part3 = getString(R.string.subs_info_second_screen_info_1_part_3)
        binding.secondScreen.info1.setMiddleTextFont(
            info1Part1,
            info1Part2,
            info1Part3,
            getFontBold()
        )

        val info2Part1 = getString(R.string.subs_info_second_screen_info_2_part_1)
        val info2Part2 = getString(R.string.subs_info_second_screen_info_2_part_2)
        val info2Part3 = getString(R.string.subs_info_second_screen_info_2_part_3)
        binding.secondScreen.info2.setMiddleTextFont(
            info2Part1,
            info2Part2,
            info2Part3,
            getFontBold()
        )

        val info3Part1 = getString(R.string.subs_info_second_screen_info_3_part_1)
        val info3Part2 = getString(R.string.subs_info_second_screen_info_3_part_2)
        val info3Part3 = getString(R.string.subs_info_second_screen_info_3_part_3)
        binding.secondScreen.info3.setMiddleTextFont(
            info3Part1,
            info3Part2,
            info3Part3,
            getFontBold()
        )

        val info4Part1 = getString(R.string.subs_info_second_screen_info_4_part_1)
        val info4Part2 = getString(R.string.subs_info_second_screen_info_4_part_2)
        val info4Part3 = getString(R.string.subs_info_second_screen_info_4_part_3)
        binding.secondScreen.info4.setMiddleTextFont(
            info4Part1,
            info4Part2,
            info4Part3,
            getFontBold()
        )

        binding.indicator1.setImageResource(R.color.page_indicator_color_default)
        binding.indicator2.setImageResource(R.color.colorPrimary)
    }

    /**
     * Returns a new bold span on each call, so every setSpan gets its own instance.
     */
    private fun getFontBold() = typeFaceSpan(requireContext(), R.string.font_bold)

}
