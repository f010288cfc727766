/*
 * Bottom sheet that edits one value as text or as a decimal number. When Done is tapped, it hands
 * the trimmed value to an InputListener and closes. The caller supplies the starting text, the
 * input type and the listener through the three-argument constructor. The soft keyboard is forced
 * open when the view is created and hidden again on dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.binding.InputFragmentBinding;

import androidx.databinding.DataBindingUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class InputDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public InputFragmentBinding binding;
    public static final int NONE = 0;
    /**
     * Prefilled text. It must not be null, because its length sets the cursor position.
     */
    public String text = "";
    /**
     * Only InputType.TYPE_NUMBER_FLAG_DECIMAL changes behaviour; any other value gives plain text
     * entry.
     */
    public int inputType;
    public InputListener listener;

    /*used by the framework when it recreates the dialog*/
    public InputDialogFragment() {
    }

    public InputDialogFragment(String text, int inputType, InputListener inputListener) {
        this.text = text;
        this.inputType = inputType;
        this.listener = inputListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with the bottom sheet theme
        setStyle(STYLE_NORMAL, com.valvotra.managermoney.R.style.BottomSheetDialogThemeNoFloating);
        // A dialog recreated by the framework has no listener for its input, so it closes.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The feature must be requested before the dialog gets its content (onViewCreated is too late).
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.valvotra.managermoney.R.layout.input_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            // The decimal flag is not an input class by itself, so it is combined with
            // TYPE_CLASS_NUMBER (0x2000 | 0x0002).
            binding.inputText.setInputType(inputType | InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        binding.inputText.requestFocus();
        binding.inputText.setText(text);
        // The cursor goes after the prefilled text, for example at 5 for "12.50".
        binding.inputText.setSelection(text.length());
        binding.doneButton.setOnClickListener(this);
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard for the focused field; onDismiss hides it again.
        input.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.doneButton) {
            if (listener != null) {
                // Leading and trailing spaces are trimmed before delivery; the sheet closes
                // whether or not a listener exists.
                listener.onInput(binding.inputText.getText().toString().trim());
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    public interface InputListener {
        void onInput(String value);
    }
}
