/*
 * Builds a two-page guide screen whose thumbnail strip and ViewPager are driven from one list of
 * Event items. onViewReady does all the wiring: it adds the ad view to adsContainer, fills the
 * list, and connects the two views both ways. Clicking a thumbnail moves the pager to that event's
 * position, and selecting a page moves the selected flag in the strip. When the application holds
 * an ad config, a separate vertical list shows a single item that carries it.
 */
package app.guide.pager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.base.BaseViewModel
import app.binding.NativeAdsListBinding
import app.model.Event
import app.ui.EventListAdapter
import app.util.AppUtils
import com.valvotra.managermoney.MyApp
import com.valvotra.managermoney.R

class GuideFragment : BaseFragment<NativeAdsListBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.guide_fragment
    }

    override fun getViewModel(): BaseViewModel {
        // ViewModelProvider(this) scopes GuideViewModel to this fragment, and setContext runs on
        // every call to getViewModel, not only when the model is first created.
        return ViewModelProvider(this).get(GuideViewModel::class.java).apply {
            setContext(requireContext())
        }
    }

    override fun onViewReady() {
        (binding as NativeAdsListBinding).adsContainer.addView(loadAdView())
        // The thumbnail adapter and the pager adapter are both built from this same list, so both
        // views show the same two pages.
        val list = ArrayList<Event>()
        val item1 = Event().also {
            it.imageRes = R.drawable.guide_1
            // Only the first item starts selected, which matches the page the ViewPager shows
            // first.
            it.selected = true
        }
        list.add(item1)
        val item2 = Event().also {
            it.imageRes = R.drawable.guide_2
        }
        list.add(item2)

        // Both guide items get the same view type, so the list adapter renders them alike.
        list.forEach { it.viewType = 105 }


       // The click listener sets the pager's current item, and onPageSelected then updates the
       // highlight, so a click needs no selection code of its own.
       val adapter = EventListAdapter(context, list, object : EventListAdapter.ItemClickListener {
           override fun onItemClick(event: Event) {

               (binding as NativeAdsListBinding).viewPager.currentItem = event.position
           }
        })

        (binding as NativeAdsListBinding).recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (binding as NativeAdsListBinding).recyclerView.adapter = adapter

        val adapterPager = GuidePagerAdapter(childFragmentManager, list)
        (binding as NativeAdsListBinding).viewPager.adapter = adapterPager
        (binding as NativeAdsListBinding).viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each row is checked against the new page; only the selected row and the one losing
            // its flag are refreshed. Going from page 0 to 1 clears and notifies row 0, then sets
            // and notifies row 1.
            override fun onPageSelected(position: Int) {
                for (i in 0 until adapter.items.size) {
                    val event = adapter.items[i]
                    if (i == position) {
                        event.selected = true
                        adapter.notifyItemChanged(i)
                    } else if (event.selected) {
                        adapter.items[i].selected = false
                        adapter.notifyItemChanged(i)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // native ads
        if ((requireActivity().applicationContext as MyApp).adConfig != null) {
            val nativeAdsItem = ArrayList<Event>()
            val adapterNativeAds = EventListAdapter(requireContext(), nativeAdsItem, null)
            (binding as NativeAdsListBinding).nativeAds.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            (binding as NativeAdsListBinding).nativeAds.adapter = adapterNativeAds
            val adTitle = (requireActivity().applicationContext as MyApp).adConfig
            val time = AppUtils.minDate
            val itemNative = Event()
            itemNative.nativeAd = adTitle
            // View type 109 marks this row as the ad entry rather than a guide page.
            itemNative.viewType = 109

            adapterNativeAds.addItem(itemNative)
        }
    }

    /**
     * Nothing runs here because all setup happens in onViewReady.
     */
    override fun onStartWork() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
