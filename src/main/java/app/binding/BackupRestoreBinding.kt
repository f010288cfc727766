/*
 * Binds a backup-and-restore screen to a BackupViewModel. It observes six LiveData fields of the
 * model and pushes their values into buttons, labels, radio icons and the token input, and it
 * routes six click targets into onPositionClick. Changes are tracked as bits in mDirtyFlags:
 * onFieldChange, setVariable and invalidateAll set bits, and executeBindings takes and clears
 * them, then updates only the views whose mask overlaps. Text typed in the token field flows back
 * to the model through textWatcher. The new-user flag decides which token a backup uses and
 * whether restore is offered.
 */
package app.binding

import app.backup.ConfirmDialogListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.backup.BackupTask
import app.backup.BackupViewModel
import app.backup.RestoreManager
import app.base.BaseViewModel
import app.listener.PositionClickListener as OnPositionClickListener
import app.util.AppUtils as Utils
import com.valvotra.managermoney.R
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * The array comes from mapBindings with 13 slots, and index 12 holds the view with id ads (see
 * sViewsWithIds). Indexes 12, 7, 9 and 5 go to the base class, whose dateRow, titleInput and
 * actionRow are used here under local names. The 6 passed up equals the count of local field ids,
 * 0 to 5, used below.
 */
open class BackupRestoreBinding private constructor(
      bindingComponent: DataBindingComponent?
    , view  : View
    , bindings: Array<Any?>)
      : FormFieldsBinding(bindingComponent, view, 6,
        bindings[12] as LinearLayout,
        bindings[7] as LinearLayout,
        bindings[9] as TextInputEditText,
        bindings[5] as LinearLayout), OnPositionClickListener.PositionClickCallback {
    /**
     * Typing in the token field writes the text back into the model's token.
     */
    val textWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // If no model is bound, or its token is null, the safe calls drop the typed text.
            dataModel?.token?.value = token.text.toString()
        }
    }
    /**
     * Bits 0x1 to 0x20 are message, errorVisible, loading, ready, newUser and token, one per local
     * field id 0 to 5. 0x40 marks a new data model and 0x80 a full invalidate. It starts at -1
     * with every bit set, and init then calls invalidateAll, which replaces it with 0x80. It is
     * read and written only under synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: LinearLayout
    private val helpButton: Button
    private val backupButton: Button
    private val restoreButton: Button
    private val emptyLabel: TextView

    private val tokenLabel: TextView
    private val copyButton: ImageView
    private val leftRadioIcon: ImageView
    private val rightRadioIcon: ImageView

    private val mCallback3: View.OnClickListener
    private val mCallback6: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback7: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback2: View.OnClickListener
    /**
     * These are local names for three views held by the base class. Clicking newUserLayout sets
     * newUser to true and clicking oldUserLayout sets it to false; token is the input whose text
     * feeds the model's token.
     */
    private val oldUserLayout get() = dateRow
    private val token get() = titleInput
    private val newUserLayout get() = actionRow

    /**
     * mapBindings walks the view tree and fills a 13-slot array, placing each view listed in
     * sViewsWithIds at its given index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds))

    init {
        this.oldUserLayout.setTag(null)
        this.token.setTag(null)
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.helpButton = bindings[1] as Button
        this.helpButton.setTag(null)
        this.backupButton = bindings[10] as Button
        this.backupButton.setTag(null)
        this.restoreButton = bindings[11] as Button
        this.restoreButton.setTag(null)
        this.emptyLabel = bindings[2] as TextView
        this.emptyLabel.setTag(null)
        this.tokenLabel = bindings[3] as TextView
        this.tokenLabel.setTag(null)
        this.copyButton = bindings[4] as ImageView
        this.copyButton.setTag(null)
        this.leftRadioIcon = bindings[6] as ImageView
        this.leftRadioIcon.setTag(null)
        this.rightRadioIcon = bindings[8] as ImageView
        this.rightRadioIcon.setTag(null)
        this.newUserLayout.setTag(null)
        // Tags the root view with this binding so the data binding library can find the existing
        // binding for that view.
        view.setTag(R.id.dataBinding, this)
        // listeners
        this.mCallback3 = OnPositionClickListener(this, 6)
        this.mCallback6 = OnPositionClickListener(this, 4)
        this.mCallback4 = OnPositionClickListener(this, 2)
        this.mCallback7 = OnPositionClickListener(this, 5)
        this.mCallback5 = OnPositionClickListener(this, 3)
        this.mCallback2 = OnPositionClickListener(this, 1)
        // Sets 0x80 and requests a rebind, so the first pass attaches the listeners and fills
        // every view.
        invalidateAll()
    }

    /**
     * Each branch reads dataModel at click time and does nothing when it is null (branches 3 and 4
     * do this through safe calls). Positions outside 1 to 6 match no branch and are ignored.
     */
    override fun onPositionClick(position: Int, view: View?) {
        when(position){
            1 -> {
                val vModel: BaseViewModel? = dataModel
                if (vModel != null) {
                    val context = vModel.getContext()
                    val builder = AlertDialog.Builder(context)
                    // Back and outside touches cannot dismiss this dialog, so OK is the only way
                    // to close it.
                    builder.setCancelable(false)
                    builder.setTitle(R.string.how_does_it_work)
                    builder.setMessage(R.string.work_description)
                    builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    builder.create().show()
                }
            }
            2 -> {
                val vModel = dataModel
                if (vModel != null) {
                    val clipboard = vModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the model's message, the same value shown in tokenLabel, to the
                    // clipboard as plain text.
                    val clip = ClipData.newPlainText("label", vModel.message.value)
                    clipboard.setPrimaryClip(clip)
                    Utils.showToast(vModel.getContext(), "Copied!")
                }
            }
            3 -> {
                val vModel = dataModel
                vModel?.setNewUser(true)
            }
            4 -> {
                val vModel = dataModel
                vModel?.setNewUser(false)
            }
            5 -> {
                val vModel = dataModel
                if (vModel != null) {
                    val m_token = Ref.ObjectRef<String?>()

                    // newUser must already hold a value here; the !! throws if it is null.
                    val isNewUser = vModel.newUser.value!!
                    // A new user backs up with message, the token shown in tokenLabel; an existing
                    // user backs up with the text from the token field. Example: newUser true,
                    // message "abc" and field "xyz" gives "abc".
                    m_token.element = (if (isNewUser) vModel.message.value
                    else vModel.token.value)

                    //require input token
                    if (m_token.element == null || m_token.element!!.isEmpty()) {
                        Utils.showToast(vModel.getContext(), "Please input your token")
                        // Both null and empty end the click here, before a BackupTask or a dialog
                        // is created.
                        return
                    }
                    val context = vModel.getContext()
                    // The same token holder goes to BackupTask, and the task goes to both dialog
                    // listeners. ConfirmDialogListener gets 0 for OK and 1 for Cancel, plus the
                    // confirm message id.
                    val b = BackupTask(vModel, m_token)
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setTitle(context.resources.getString(R.string.app_name))
                    builder.setMessage(R.string.backup_confirm)
                    builder.setPositiveButton(android.R.string.ok, ConfirmDialogListener(0, R.string.backup_confirm, context, b))
                    builder.setNegativeButton(android.R.string.cancel, ConfirmDialogListener(1, R.string.backup_confirm, context, b))
                    builder.create().show()
                }
            }
            6 -> {
                val vModel = dataModel
                if (vModel != null) {
                    val m_token = Ref.ObjectRef<String?>()
                    // Restore uses the token field's text whatever newUser holds. In the UI the
                    // restore button is GONE while newUser is true.
                    m_token.element = vModel.token.value
                    //require input token
                    if (m_token.element == null || m_token.element!!.isEmpty()) {
                        Utils.showToast(vModel.getContext(), "Please input your token")
                        return
                    }
                    val context = vModel.getContext()
                    val c = RestoreManager(vModel, m_token)
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setTitle(context.resources.getString(R.string.app_name))
                    builder.setMessage(R.string.restore_confirm)
                    builder.setPositiveButton(android.R.string.ok, ConfirmDialogListener(0, R.string.restore_confirm, context, c))
                    builder.setNegativeButton(android.R.string.cancel, ConfirmDialogListener(1, R.string.restore_confirm, context, c))
                    builder.create().show()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits that are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val dataModel = this.dataModel
        // These defaults stay in effect when dataModel is null: no text, 0 for the visibility
        // values (View.VISIBLE) and false for the booleans.
        var dataMTokenValue: String? = null
        var dataModelNewUserBooleanFalse = false
        var drawableNewUserLeftDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dp: Drawable? = null
        var dataMMessage: Int = 0
        var dataModelNewUserDrawableDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dp: Drawable? = null
        var dataMNewUserViewVISIBLEViewGONE1 = 0
        var dataModelLoadingBoolean: Boolean = false
        var dataModelRestoreTokenValue: String? = null
        var dataModelReadyBoolean = false
        // Each mask below joins one field bit with 0x40 and 0x80, so a new model or a full
        // invalidate recomputes every value. Example: 0xc1 = 0x80 | 0x40 | 0x1.
        if ((dirtyFlags and 0xffL) != 0L) {

            if ((dirtyFlags and 0xc1L) != 0L) {
                val dataModelToken = dataModel?.message
                // Re-registers local id 0 against the current model's LiveData, so after a model
                // swap this id tracks the new model's message instead of the old one.
                updateLiveDataRegistration(0, dataModelToken)

                if (dataModelToken != null) {
                    dataMTokenValue = dataModelToken.value
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val dataModelMessage = dataModel?.errorVisible
                updateLiveDataRegistration(1, dataModelMessage)

                // errorVisible holds a View visibility constant that is applied directly to
                // emptyLabel and copyButton. A null value falls back to 0, which is View.VISIBLE.
                dataMMessage = dataModelMessage?.value ?: 0
            }
            if ((dirtyFlags and 0xc4L) != 0L) {

                val dataModelLoading = dataModel?.loading
                updateLiveDataRegistration(2, dataModelLoading)

                // safeUnbox turns a null Boolean into false.
                dataModelLoadingBoolean = ViewDataBinding.safeUnbox(dataModelLoading?.value)
            }
            if ((dirtyFlags and 0xc8L) != 0L) {

                val dataModelReady = dataModel?.ready
                updateLiveDataRegistration(3, dataModelReady)

                dataModelReadyBoolean = ViewDataBinding.safeUnbox(dataModelReady?.value)
            }

            val newUserFlags = dirtyFlags and 0xd0L
            if (newUserFlags != 0L) {

                val dataModelNewUser = dataModel?.newUser
                updateLiveDataRegistration(4, dataModelNewUser)

                val dataMNewUserValue = ViewDataBinding.safeUnbox(dataModelNewUser?.value)
                if (newUserFlags != 0L) {
                    if (dataMNewUserValue) {
                        dirtyFlags = dirtyFlags or 0x200L or 0x800L or 0x2000L or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L or 0x400L or 0x1000L or 0x4000L
                    }
                }

                // When true, the left icon is checked, the right one unchecked, the restore button
                // GONE and the token field disabled. When false (or null, after safeUnbox), the
                // icons swap, restore is VISIBLE and the field is editable.
                if (dataMNewUserValue) {
                    drawableNewUserLeftDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dp = AppCompatResources.getDrawable(leftRadioIcon.context, R.drawable.ic_radio_button_checked_black_48dp)
                } else {
                    drawableNewUserLeftDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dp = AppCompatResources.getDrawable(leftRadioIcon.context, R.drawable.ic_radio_button_unchecked_black_48dp)
                }

                if (dataMNewUserValue) {
                    dataModelNewUserDrawableDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dp = AppCompatResources.getDrawable(rightRadioIcon.context, R.drawable.ic_radio_button_unchecked_black_48dp)
                } else {
                    dataModelNewUserDrawableDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dp = AppCompatResources.getDrawable(rightRadioIcon.context, R.drawable.ic_radio_button_checked_black_48dp)
                }

                if (dataMNewUserValue) {
                    dataMNewUserViewVISIBLEViewGONE1 = View.GONE
                } else {
                    dataMNewUserViewVISIBLEViewGONE1 = View.VISIBLE
                }

                dataModelNewUserBooleanFalse = !dataMNewUserValue
            }
            if ((dirtyFlags and 0xe0L) != 0L) {

                // This is the MutableLiveData under local id 5, the same one textWatcher writes
                // to.
                val dataModelRestoreToken = dataModel?.token
                updateLiveDataRegistration(5, dataModelRestoreToken)

                if (dataModelRestoreToken != null) {
                    dataModelRestoreTokenValue = dataModelRestoreToken.value
                }
            }
        }
        // Listeners and the text watcher are attached only on a full invalidate. A new model
        // (0x40) alone keeps the ones already set, and those read dataModel when they fire.
        if ((dirtyFlags and 0x80L) != 0L) {

            this.oldUserLayout.setOnClickListener(mCallback6)
            TextViewBindingAdapter.setTextWatcher(this.token, null, null, null, textWatcher)
            this.helpButton.setOnClickListener(mCallback2)
            this.backupButton.setOnClickListener(mCallback7)
            this.restoreButton.setOnClickListener(mCallback3)
            this.copyButton.setOnClickListener(mCallback4)
            this.newUserLayout.setOnClickListener(mCallback5)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            this.token.isEnabled = dataModelNewUserBooleanFalse
            restoreButton.visibility = dataMNewUserViewVISIBLEViewGONE1
            this.leftRadioIcon.setImageDrawable(drawableNewUserLeftDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dp)
            this.rightRadioIcon.setImageDrawable(dataModelNewUserDrawableDataMNewUserAndroidDrawableIcRadioButtonUncheckedBlack48dpDataMNewUserAndroidDrawableIcRadioButtonCheckedBlack48dp)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // a value that textWatcher wrote and that comes back here does not reset the cursor.
            TextViewBindingAdapter.setText(this.token, dataModelRestoreTokenValue)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            // The enabled state follows loading directly: true enables backup, while false or null
            // disables it. restoreButton follows ready the same way.
            this.backupButton.isEnabled = dataModelLoadingBoolean
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            restoreButton.isEnabled = dataModelReadyBoolean
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            emptyLabel.visibility = dataMMessage
            this.copyButton.visibility = dataMMessage
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(tokenLabel, dataMTokenValue)
        }
    }

    /**
     * Maps each local field id used in updateLiveDataRegistration to its dirty bit, 1 shl id. Ids
     * outside 0 to 5 report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLiveData(`object` as LiveData<*>?, fieldId, 0x1L)
            1 -> return onChangeLiveData(`object` as LiveData<*>?, fieldId, 0x2L)
            2 -> return onChangeLiveData(`object` as LiveData<*>?, fieldId, 0x4L)
            3 -> return onChangeLiveData(`object` as LiveData<*>?, fieldId, 0x8L)
            4 -> return onChangeLiveData(`object` as LiveData<*>?, fieldId, 0x10L)
            5 -> return onChangeLiveData(`object` as MutableLiveData<*>?, fieldId, 0x20L)
            else -> return false
        }
    }

    // marks the given flag dirty when the whole observed value changed
    private fun onChangeLiveData(liveData: LiveData<*>?, fieldId: Int, flag: Long): Boolean {
        // Returns true only for fieldId 0, which tells the framework that a rebind is needed. Any
        // other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flag
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 1 is the data model; any other id returns false to show the value was not
        // taken. Setting 0x40 refreshes every observed value but does not reattach the listeners.
        if (1 == variableId) {
            this.dataModel = variable as BackupViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 is in every mask and other pending bits would
            // add nothing.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }
    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Puts the view with id ads at index 12 of the mapped array, the first view handed to
            // the base constructor.
            sViewsWithIds.put(R.id.ads, 12)
        }
    }
}
