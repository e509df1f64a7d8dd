/*
 * A field view that holds an edit text and an optional left image, and shows an error state
 * through its background. As a TextWatcher, it rewrites typed text as a two-decimal amount,
 * treating the digits entered as cents. Its text, focus and error flag are saved and restored
 * through SavedState. Other setters pass straight through to the inner edit text.
 */
package com.renlelio.android.views;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renlelio.android.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearableEditText extends RelativeLayout implements TextWatcher {

  @BindView(R.id.clearable_edit) public AppCompatEditText editText;
  @BindView(R.id.image) public ImageView leftImage;
  /**
   * True while afterTextChanged is replacing the text, so the change it makes itself is not
   * formatted a second time.
   */
  public boolean isFormatting;
  /**
   * Tracks the last value given to setError, so saved state can bring it back.
   */
  public boolean hasError;

  protected ClearableEditText() {
    super(null);
  }

  public void setSearchListener(SearchListener listener) {

  }


  @Override public void afterTextChanged(Editable editable) {
    // Guards against re-entry caused by editable.replace below
    if (!isFormatting) {
      isFormatting = true;
      String originValue = editable.toString();
      // Every non-digit is removed, so the digits typed are read as cents.
      String newValue = originValue.replaceAll("\\D", "");

      // The currency instance uses the default locale's pattern with USD as the currency. Its
      // output is stripped of non-digits below, so only its digits and rounding matter.
      NumberFormat dollarFormat = NumberFormat.getCurrencyInstance();
      dollarFormat.setCurrency(Currency.getInstance(Locale.US));
      try {
        // An empty digit string throws NumberFormatException here and goes to the catch that
        // clears the field. For input "1234", 1234 / 100 gives 12.34.
        double money = Double.parseDouble(newValue);
        money = money / 100;

        // In a US default locale, 12.34 formats as "$12.34", which strips to "1234". Likewise
        // 1234.56 gives "$1,234.56", which strips to "123456".
        newValue = dollarFormat.format(money).replaceAll("\\D", "");
        // Two fraction digits are assumed. "1234" becomes "12.34", and "1" gives 0.01, "$0.01",
        // "001", and then "0.01".
        int startSpecialSymbolIndex = newValue.length() - 2;
        String numberValue =
            newValue.substring(0, startSpecialSymbolIndex) + "." + newValue.substring(
                startSpecialSymbolIndex, newValue.length());

        // This replace fires the watcher again, which the isFormatting flag turns back.
        editable.replace(0, editable.length(), numberValue);
      } catch (NumberFormatException e) {
        // No digits left to parse
        editable.clear();
      }
      // The flag is reset after both the success path and the clear path, so the next user edit is
      // formatted.
      isFormatting = false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  public interface SearchListener {

  }

  /**
   * The text, focus and error flag are stored next to the parent state.
   */
  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    SavedState savedState = new SavedState(superState);
    savedState.text = editText.getText().toString();
    savedState.focused = editText.isFocused();
    savedState.error = hasError;
    return savedState;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // The state must be the SavedState made by onSaveInstanceState, or the cast throws.
    SavedState savedState = (SavedState) state;
    EditText rootView = editText;

    super.onRestoreInstanceState(savedState.getSuperState());

    rootView.setText(savedState.text);
    // The background is set again from the saved flag, and hasError is updated to match.
    setError(savedState.error);

    if (savedState.focused) {
      rootView.requestFocus();
    }
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  public void setHint(CharSequence hint) {
    editText.setHint(hint);
  }

  public void setError(boolean hasError) {
    this.hasError = hasError;
    if (hasError) {
      setBackgroundResource(R.drawable.text_error_background);
    } else {
      setBackgroundResource(R.drawable.text_background);
    }
  }

  public void setImeOptions(int imeOptions) {
    // The new flags are OR-ed into the current options, so earlier flags stay set.
    editText.setImeOptions(editText.getImeOptions() | imeOptions);
  }

  public void setTypeface(Typeface tf) {
    editText.setTypeface(tf);
  }

  public void setLeftImage(int drawableRes) {
    leftImage.setImageResource(drawableRes);
    leftImage.setVisibility(View.VISIBLE);
  }

  public EditText getEditText() {
    return editText;
  }

  public String getText() {
    return editText.getText().toString();
  }

  public static class SavedState extends BaseSavedState {
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    public String text;
    public boolean focused;
    public boolean error;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    /**
     * The write order here, text then focus byte then error byte, must match the reading
     * constructor below.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeString(text);
      dest.writeByte((byte) (focused ? 1 : 0));
      dest.writeByte((byte) (error ? 1 : 0));
    }

    /**
     * The values are read back in the same order they were written, and any non-zero byte counts
     * as true.
     */
    private SavedState(Parcel in) {
      super(in);
      text = in.readString();
      focused = in.readByte() != 0;
      error = in.readByte() != 0;
    }
  }

}
