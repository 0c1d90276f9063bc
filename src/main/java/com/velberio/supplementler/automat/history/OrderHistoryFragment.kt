/*
 * Shows one page of order history, filtered by the tab position it receives in its arguments.
 * onViewCreated sets up the list, attaches a PaginationScrollListener that asks the presenter for
 * the next page, and requests page 0. The presenter answers through onGetOrdersByCustomerId, which
 * turns orders into day-header and machine rows. Page 0 replaces the list and later pages are
 * appended. pageIndex and lastTimeHeader carry state from one response to the next, so paging
 * continues and a day split across pages gets only one header.
 */
package com.velberio.supplementler.automat.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.R
import com.velberio.supplementler.base.ui.BaseFragment
import com.velberio.supplementler.databinding.OtomatTransactionHistoryFragmentLayoutBinding
import com.velberio.supplementler.helpers.PaginationScrollListener
import com.velberio.supplementler.network.model.Order
import com.velberio.supplementler.util.formatTo
import com.velberio.supplementler.util.isSameDay
import com.velberio.supplementler.util.toDate
import java.util.Date

class OrderHistoryFragment : BaseFragment(),OrderHistoryPresenter.AutomatTransactionHistoryCallback{
    private val presenter: OrderHistoryPresenter=OrderHistoryPresenter(this)
    private var rvAdapter = OrderHistoryAdapter()
    private lateinit var binding: OtomatTransactionHistoryFragmentLayoutBinding
    /**
     * Stays 0 without arguments, which maps to the all-time filter (null).
     */
    private  var position: Int=0
    private var pageIndex: Int = 0
    private var lastTimeHeader: Date? = null
    private lateinit var paginationScrollListener: PaginationScrollListener

    fun getFilter(): Int? {
        // null for all time
        // 10 for this month
        // 20 for last month
        return when(position){
            1-> 10
            2-> 20
            else -> null
        }
    }

    companion object {

        const val KEY_POSITION = "position"
        const val PAGE_SIZE = 10
        /**
         * Multiplied by PAGE_SIZE to give the value 30 that is passed to PaginationScrollListener.
         */
        const val SIZE_PER_ITEM = 3
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            position = requireArguments().getInt(KEY_POSITION)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OtomatTransactionHistoryFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv)!!
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.setHasFixedSize(true)
        rv.adapter = rvAdapter

        // The lambda reads pageIndex only when it fires, so it requests whichever page follows the
        // last non-empty response.
        paginationScrollListener = PaginationScrollListener(PAGE_SIZE * SIZE_PER_ITEM) {
            presenter.getOrdersByCustomerId( pageIndex, PAGE_SIZE,getFilter())
        }
        rv.addOnScrollListener(paginationScrollListener)

        presenter.getOrdersByCustomerId( pageIndex, PAGE_SIZE,getFilter())
    }



    override fun onShowLoading() {
        binding.progress.visibility=View.VISIBLE
    }

    override fun onHideLoading() {
        binding.progress.visibility=View.GONE
    }

    override fun onGetOrdersByCustomerId(
        response: List<Order.Response>?,
        page: Int
    ) {
        val list = arrayListOf<AutomatHistoryItem>()
        // An empty later page leaves the list and pageIndex unchanged. The empty view appears only
        // when page 0 is empty.
        if (response.isNullOrEmpty()) {
            if (page == 0) binding.llEmpty.visibility = View.VISIBLE
        } else {

            // This starts as null for page 0; later pages continue from the last day already shown.
            var timeHeader: Date? = if (page == 0) null else lastTimeHeader
            for (item in response) {
                binding.llEmpty.visibility = View.GONE
                // Only non-empty responses reach this line. For example, a response for page 2
                // sets pageIndex to 3.
                pageIndex = page.plus(1)
                paginationScrollListener.reset()

                val createdOnUtc = item.createdOnUtc
                // Orders without createdOnUtc get no header, leave timeHeader unchanged and show a
                // null time.
                if (createdOnUtc != null) {
                    val localDate = createdOnUtc.toDate()
                    // a new day header whenever the date changes between consecutive orders
                    if (timeHeader == null || !timeHeader.isSameDay(localDate)) {
                        list.add(
                            AutomatHistoryItem.Header(
                                TimeHeaderModel(
                                    localDate.formatTo(
                                        "dd MMMM yyy"
                                    ),
                                )
                            )
                        )
                    }
                    timeHeader = localDate
                }

                // Each order adds one machine row, placed after any header that opens its day.
                list.add(AutomatHistoryItem.Automat(AutomatModel(
                    item.id,
                    item.machineName,
                    item.machineAddress,
                    item.createdOnUtc?.toDate()?.formatTo("HH:mm"))
                ))
            }

            // Lets the first order of the next page be compared with the last day already shown.
            // If page 0 ends on a day and page 1 starts on the same day, that day gets no second
            // header.
            lastTimeHeader = timeHeader
            if (page == 0) {
                rvAdapter.updateItems(list)
            } else {
                rvAdapter.addItems(list)
            }
        }
    }
}
