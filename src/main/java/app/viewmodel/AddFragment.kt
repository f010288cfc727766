/*
 * Shows the form that adds or edits one Event, which is passed in through the activity intent.
 * onCreate reads the event and sets the action bar title. onViewReady copies the event's fields
 * into the EntryViewModel's live data and binds the layout. The button handler validates the
 * input, copies the view model's values back into the event, and inserts or updates it through
 * DatabaseHelper. On success the activity finishes with result code 2.
 */
package app.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.BaseActivity
import app.base.BaseFragment
import app.binding.AddBinding
import app.db.DatabaseHelper
import app.model.Event
import app.util.AppUtils
import com.valvotra.managermoney.R

class AddFragment : BaseFragment<AddBinding, EntryViewModel>() {

    lateinit var model: Event
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = requireActivity()
        // The extra must hold an Event; a missing or different extra makes this cast throw, so the
        // fragment cannot start without one.
        model = activity.intent.getSerializableExtra("ActivityArgs") as Event
        if (activity is BaseActivity) {
            // Mode 1 edits an existing event, so its content becomes the title
            val s =
                if (model.mode == 1) model.content else requireContext().resources.getString(R.string.add_event)

            if (activity.supportActionBar != null)
                activity.supportActionBar!!.title = s
        }
    }

    override fun onViewReady() {
        if (activity == null)
            return
        val viewModel = getViewModel()
        // Each field is pushed into its own live data so the bound layout shows the current
        // values; a null content becomes an empty title.
        viewModel.eventData.value = model
        viewModel.titleData.value = model.content ?: ""
        viewModel.amountData.value = model.amount
        viewModel.colorData.value = model.color
        viewModel.timeData.value = model.time
        viewModel.colorPositionData.value = model.position
        viewModel.modeData.value = model.mode
        getBinding().setViewModel(getViewModel())
        binding.btn.setOnClickListener {
            val content = binding.titleInput.text.toString().trim()
            if (content.isEmpty()) {
                val stringBuilder =
                    StringBuilder("Missing input ").append(requireContext().resources.getString(R.string.content))
                AppUtils.showToast(context, stringBuilder.toString())
                return@setOnClickListener
            }

            val amount = binding.amountInput.text.toString().trim()
            // The pattern accepts an optional minus sign, digits and an optional fraction: 12.5
            // passes, .5 and 1e3 fail here, and -3 passes the pattern but fails the check for a
            // value above zero.
            val regex = "-?\\d+(\\.\\d+)?"
            if (!amount.matches(regex.toRegex()) || amount.toDouble() <= 0) {
                val stringBuilder = StringBuilder("Wrong ").append(
                    requireContext().resources.getString(R.string.amount)
                )
                AppUtils.showToast(context, stringBuilder.append(", must number > 0 !").toString())
                return@setOnClickListener
            }

            var stringSave: String
            // Any exception here, including a !! on an unset time, colour or colour position, ends
            // in the "input full" toast. The result and finish calls are then skipped.
            try {
                model.amount = amount.toDouble()
                model.content = content
                // Time, colour and position are taken from the view model rather than the event,
                // so the stored values are the view model's current ones, not the ones first
                // loaded from the intent.
                model.time = getViewModel().timeData.value!!.toLong()
                model.color = getViewModel().colorData.value!!
                model.position = getViewModel().colorPositionData.value!!
                // Mode 1 updates the existing row; any other mode inserts a new one.
                if (model.mode == 1) {
                    DatabaseHelper.getInstance(requireContext()).update(model)
                } else {
                    DatabaseHelper.getInstance(requireContext()).insert(model)
                }
                val returnIntent = Intent()
                // The calling activity receives result code 2 only on this path; invalid input or
                // a thrown exception sets no result here.
                requireActivity().setResult(2, returnIntent)
                requireActivity().finish()
                requireActivity().overridePendingTransition(
                    R.anim.move_left_in_activity,
                    R.anim.move_right_out_activity
                )
                stringSave =
                    requireContext().resources.getString(R.string.add_success)
            } catch (nullPointerException: Exception) {
                nullPointerException.printStackTrace()
                stringSave =
                    requireContext().resources.getString(R.string.save_must_input_full)
            }

            AppUtils.showToast(requireContext(), stringSave)
        }
        binding.adContainer.addView(loadAdView())
    }

    override fun onStartWork() {}

    override fun getViewModel(): EntryViewModel {
        // ViewModelProvider scoped to this fragment returns the same instance on each call, and
        // setContext is repeated every time.
        val entryViewModel = ViewModelProvider(this).get(EntryViewModel::class.java)
        entryViewModel.setContext(requireContext())
        return entryViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.add_fragment
    }

    override fun onStop() {
        super.onStop()
    }

}
