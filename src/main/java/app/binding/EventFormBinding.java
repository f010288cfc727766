/*
 * Keeps an event entry form in step with an EntryViewModel. Color, time, title and mode are
 * observed LiveData, while the amount is read only when the view model is set or everything is
 * rebound. Each change sets one bit in dirtyFlags through setViewModel, invalidateAll or
 * onFieldChange. executeBindings later copies and clears the bits, recomputes only the affected
 * values and pushes them to the views. Clicks on the color tag, date and time texts go through
 * PositionClickListener back to onPositionClick, which opens a color, date or time picker for the
 * current view model.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.detail.view.ColorPickerDialog;
import app.listener.PositionClickListener;
import app.listener.PositionClickListener.PositionClickCallback;
import app.util.AppUtils;
import app.viewmodel.DatePickerListener;
import app.viewmodel.EntryViewModel;
import app.viewmodel.ColorPickListener;
import app.viewmodel.TimePickerListener;

import com.valvotra.managermoney.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public class EventFormBinding extends AddBinding implements PositionClickCallback {

    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array: tag
     * goes to 8, date to 9, time to 10 and ads to 11.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 color, 0x2 timeInMillis, 0x4 title, 0x8 mode, 0x10 viewModel, 0x20 full
     * rebind. Starting at -1 sets every bit until the constructor's invalidateAll() call resets it
     * to 0x20.
     */
    public long dirtyFlags = -1;

    public EventFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are mapped, indexes 0 to 11. Indexes 0 to 7 come from binding tags and 8 to
        // 11 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private EventFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots, 0 to 3, that executeBindings
        // registers.
        super(bindingComponent, root, 4, (LinearLayout) bindings[11], (TextInputEditText) bindings[3], (Button) bindings[7],
                (TextInputEditText) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10]);
        this.amountInput.setTag(null);
        this.btn.setTag(null);
        this.titleInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeRow = (LinearLayout) bindings[1];
        this.timeRow.setTag(null);
        this.tagColorView = (TextView) bindings[4];
        this.tagColorView.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        setRootTag(root);
        // The positions 1, 2 and 3 are the case labels of onPositionClick: 1 is the color tag, 2
        // the date and 3 the time. The listeners are created before invalidateAll so the first
        // full rebind can attach them.
        this.timeClickListener = new PositionClickListener(this, 3);
        this.dateClickListener = new PositionClickListener(this, 2);
        this.tagClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.tag, 8);
        VIEW_IDS.put(R.id.date, 9);
        VIEW_IDS.put(R.id.time, 10);
        VIEW_IDS.put(R.id.ads, 11);
    }

    public final TextView tagColorView;
    public final TextView dateText;
    public final TextView timeText;
    public final LinearLayout timeRow;
    public final View.OnClickListener timeClickListener;
    public final View.OnClickListener dateClickListener;
    public final View.OnClickListener tagClickListener;

    // Whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(): 0
        // color, 1 timeInMillis, 2 title, 3 mode. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onColorChange(localFieldId, (LiveData<Integer>) object, fieldId);
            case 1:
                return onTimeInMillisChange(localFieldId, (LiveData<Long>) object, fieldId);
            case 2:
                return onTitleChange(localFieldId, (LiveData<String>) object, fieldId);
            case 3:
                return onModeChange(localFieldId, (LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData observers report a value change with fieldId 0. Only that value sets bit 0x1, and
     * returning true makes the base class schedule a rebind. The three handlers below follow the
     * same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onColorChange(int localFieldId, LiveData<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onTimeInMillisChange(int localFieldId, LiveData<Long> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChange(int localFieldId, LiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onModeChange(int localFieldId, LiveData<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    // Pushes the changed values to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        EntryViewModel viewModel = this.viewModel;
        String title = null;
        String btnTitle = null;
        String amountValue = null;
        String timeStr = null;
        String dateStr = null;
        int colorValue = 0;
        // Every section mask adds 0x30, the view model and full rebind bits, to its own bit. A new
        // view model therefore recomputes everything, while a single LiveData change recomputes
        // only its own part. Example: a color change sets 0x1, so only the 0x31 blocks run, and
        // the title, time and button stay as they are.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> colorLiveData = viewModel != null ? viewModel.colorData : null;
                // Moves the slot 0 observer to the current color LiveData. With no view model the
                // slot is registered with null, so the old observer is dropped.
                updateLiveDataRegistration(0, colorLiveData);
                Integer color = colorLiveData != null ? colorLiveData.getValue() : null;
                // A missing view model or a null value gives 0, which ColorDrawable draws as fully
                // transparent.
                colorValue = color != null ? color : 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                String dateFormat = null;
                String timeFormat = null;
                LiveData<Long> timeLiveData = null;
                if (viewModel != null) {
                    timeFormat = viewModel.timeFormat;
                    timeLiveData = viewModel.timeData;
                    dateFormat = viewModel.dateFormat;
                }
                updateLiveDataRegistration(1, timeLiveData);
                Long timeMillis = timeLiveData != null ? timeLiveData.getValue() : null;
                // A null time falls back to 0 milliseconds, the epoch start, before formatting.
                long timeInMillis = timeMillis == null ? 0 : timeMillis;
                // Both strings are formatted from the same instant with the view model's own time
                // and date patterns. Without a view model they stay null and the texts are
                // cleared.
                if (viewModel != null) {
                    timeStr = AppUtils.formatDate(timeInMillis, timeFormat);
                    dateStr = AppUtils.formatDate(timeInMillis, dateFormat);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> titleLiveData = viewModel != null ? viewModel.titleData : null;
                updateLiveDataRegistration(2, titleLiveData);
                title = titleLiveData != null ? titleLiveData.getValue() : null;
            }
            // The amount is not an observed field, so only bits 0x10 and 0x20 refresh it. A
            // positive value is shown as a string, for example 12.5 gives "12.5". Zero or a
            // negative value gives an empty field.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    double amount = ((Number) viewModel.amountData.getValue()).doubleValue();
                    if (Double.compare(amount, 0) > 0) {
                        double amount1 = ((Number) viewModel.amountData.getValue()).doubleValue();
                        amountValue = String.valueOf(amount1);
                    } else {
                        amountValue = "";
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> modeLiveData = viewModel != null ? viewModel.modeData : null;
                updateLiveDataRegistration(3, modeLiveData);
                Integer mode = modeLiveData != null ? modeLiveData.getValue() : null;
                // A mode that is null or 0 counts as a new event, so the button reads add_event.
                // Any other mode gives update_event.
                boolean isNewEvent = (mode == null ? 0 : mode) == 0;
                btnTitle = btn.getResources().getString(isNewEvent ? R.string.add_event : R.string.update_event);
            }
        }
        // The view updates below reuse the same masks as the computations, so each view is touched
        // only when its value was recomputed.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountInput, amountValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(btn, btnTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleInput, title);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tagColorView.setBackground(new ColorDrawable(colorValue));
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tagColorView.setOnClickListener(this.tagClickListener);
            this.timeText.setOnClickListener(this.timeClickListener);
            this.dateText.setOnClickListener(this.dateClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateStr);
        }
    }

    /**
     * Bit 0x10 makes the next pass re-read and re-register all four LiveData and re-read the
     * amount. notifyPropertyChanged(1) tells observers of this binding that variable 1 changed.
     */
    @Override
    public void setViewModel(EntryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model, and any other id returns false.
        switch (variableId) {
            case 1:
                setViewModel((EntryViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Each case reads the view model at click time and does nothing if none is set.
        switch (position) {
            case 1: {
                EntryViewModel viewModel = EventFormBinding.this.viewModel;
                if (viewModel != null) {
                    Context context = viewModel.getContext();
                    // The stored color position is passed to the dialog as its starting selection.
                    int selected = ((Number) viewModel.colorPositionData.getValue()).intValue();
                    ColorPickListener listener = new ColorPickListener(viewModel);
                    new ColorPickerDialog(context, selected, listener).show();
                }
                break;
            }
            case 2: {
                EntryViewModel viewModel = EventFormBinding.this.viewModel;
                if (viewModel != null) {
                    // The calendar is seeded with the stored time. The same instance is handed to
                    // the listener, so the picker and the listener share it.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((Number) viewModel.timeData.getValue()).longValue());
                    AppUtils.showDatePicker(viewModel.getContext(), calendar, new DatePickerListener(viewModel, calendar));
                }
                break;
            }
            case 3: {
                EntryViewModel viewModel = EventFormBinding.this.viewModel;
                if (viewModel != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(((Number) viewModel.timeData.getValue()).longValue());
                    AppUtils.showTimePicker(viewModel.getContext(), calendar, new TimePickerListener(viewModel, calendar));
                }
                break;
            }
        }
    }
}
