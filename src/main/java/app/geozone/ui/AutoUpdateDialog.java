/*
 * Lets the user pick an auto-update interval of 0, 5, 10 or 15, stored as the int
 * "pref_auto_update_interval" in the preferences returned by CoroutineLauncher.appPreferences().
 * onCreateView inflates the layout and hides all four check marks, then shows only the one
 * matching the stored value. It wires each option row to an UpdateIntervalClickListener with keys
 * 0 to 3, and the close button to a DialogClickListener with key 0. Picking an option saves its
 * value, runs the public callback field and dismisses the dialog; the close button only dismisses
 * it. Callers must replace callback before a click if they want to hear about a change.
 */
package app.geozone.ui;

import binding.AutoUpdateDialogBinding;

import farm.soft.field.works.helpers.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import app.prefs.AppPreferences;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import farm.soft.field.works.R;

public final class AutoUpdateDialog extends DialogFragment {

    /**
     * Run by UpdateIntervalClickListener after the new interval is saved; the default does nothing
     * and returns Unit.
     */
    public Function0 callback = UnitCallback.DEFAULT;
    /**
     * Set in onCreateView; every use below is null-checked, so a null binding skips that step
     * instead of throwing.
     */
    public AutoUpdateDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        this.binding = (AutoUpdateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auto_update, viewGroup, false, null);
        AutoUpdateDialogBinding autoUpdateDialogBinding = this.binding;
        if (autoUpdateDialogBinding != null) {
            View closeButton = autoUpdateDialogBinding.closeButton;
            if (closeButton != null) {
                // With key 0, DialogClickListener casts its target to AutoUpdateDialog and
                // dismisses it without touching the preference.
                closeButton.setOnClickListener(new DialogClickListener(this, 0));
            }
        }
        // Read once and handed to all four option listeners, so they write to the same preferences
        // the check marks were read from.
        AppPreferences appPreferences = CoroutineLauncher.appPreferences();
        // An unset preference reads as 0, so a fresh install shows the "none" check mark.
        int currentValue = appPreferences.sharedPref.getInt("pref_auto_update_interval", 0);
        AutoUpdateDialogBinding autoUpdateDialogBinding2 = this.binding;
        if (autoUpdateDialogBinding2 != null) {
            imageView = autoUpdateDialogBinding2.checkNone;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            // All four marks are hidden first so that at most one ends up visible, whatever
            // visibility the layout gives them.
            imageView.setVisibility(View.INVISIBLE);
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding3 = this.binding;
        if (autoUpdateDialogBinding3 != null) {
            imageView2 = autoUpdateDialogBinding3.checkFive;
        } else {
            imageView2 = null;
        }
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding4 = this.binding;
        if (autoUpdateDialogBinding4 != null) {
            imageView3 = autoUpdateDialogBinding4.checkTen;
        } else {
            imageView3 = null;
        }
        if (imageView3 != null) {
            imageView3.setVisibility(View.INVISIBLE);
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding5 = this.binding;
        if (autoUpdateDialogBinding5 != null) {
            imageView4 = autoUpdateDialogBinding5.checkFifteen;
        } else {
            imageView4 = null;
        }
        if (imageView4 != null) {
            imageView4.setVisibility(View.INVISIBLE);
        }
        // Only 0, 5, 10 and 15 map to a mark; any other stored value, such as 7, leaves all four
        // hidden.
        if (currentValue == 0) {
            AutoUpdateDialogBinding autoUpdateDialogBinding6 = this.binding;
            ImageView imageView6 = autoUpdateDialogBinding6 != null ? autoUpdateDialogBinding6.checkNone : null;
            if (imageView6 != null) {
                imageView6.setVisibility(View.VISIBLE);
            }
        } else if (currentValue == 5) {
            AutoUpdateDialogBinding autoUpdateDialogBinding7 = this.binding;
            ImageView imageView7 = autoUpdateDialogBinding7 != null ? autoUpdateDialogBinding7.checkFive : null;
            if (imageView7 != null) {
                imageView7.setVisibility(View.VISIBLE);
            }
        } else if (currentValue == 10) {
            AutoUpdateDialogBinding autoUpdateDialogBinding8 = this.binding;
            ImageView imageView8 = autoUpdateDialogBinding8 != null ? autoUpdateDialogBinding8.checkTen : null;
            if (imageView8 != null) {
                imageView8.setVisibility(View.VISIBLE);
            }
        } else if (currentValue == 15) {
            AutoUpdateDialogBinding autoUpdateDialogBinding9 = this.binding;
            ImageView imageView9 = autoUpdateDialogBinding9 != null ? autoUpdateDialogBinding9.checkFifteen : null;
            if (imageView9 != null) {
                imageView9.setVisibility(View.VISIBLE);
            }
        }
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if ((dialog != null ? dialog.getWindow() : null) != null) {
                Dialog dialog2 = getDialog();
                Window window = dialog2 != null ? dialog2.getWindow() : null;
                if (window != null) {
                    // A transparent window background removes the default dialog frame so the
                    // layout's own shape shows; this is skipped when getDialog() or its window is
                    // null.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding10 = this.binding;
        if (autoUpdateDialogBinding10 != null) {
            View view = autoUpdateDialogBinding10.optionNone;
            if (view != null) {
                // Keys 0, 1, 2 and 3 make UpdateIntervalClickListener store 0, 5, 10 and 15.
                view.setOnClickListener(new UpdateIntervalClickListener(appPreferences, this, 0));
            }
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding11 = this.binding;
        if (autoUpdateDialogBinding11 != null) {
            View view2 = autoUpdateDialogBinding11.optionFive;
            if (view2 != null) {
                view2.setOnClickListener(new UpdateIntervalClickListener(appPreferences, this, 1));
            }
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding12 = this.binding;
        if (autoUpdateDialogBinding12 != null) {
            View view3 = autoUpdateDialogBinding12.optionTen;
            if (view3 != null) {
                view3.setOnClickListener(new UpdateIntervalClickListener(appPreferences, this, 2));
            }
        }
        AutoUpdateDialogBinding autoUpdateDialogBinding13 = this.binding;
        if (autoUpdateDialogBinding13 != null) {
            View view4 = autoUpdateDialogBinding13.optionFifteen;
            if (view4 != null) {
                view4.setOnClickListener(new UpdateIntervalClickListener(appPreferences, this, 3));
            }
        }
        // Back presses and taps outside cannot close the dialog; only the close button or an
        // option can.
        setCancelable(false);
        AutoUpdateDialogBinding autoUpdateDialogBinding14 = this.binding;
        if (autoUpdateDialogBinding14 != null) {
            return autoUpdateDialogBinding14.getRoot();
        }
        // Reached only when no binding was inflated.
        return null;
    }
}
