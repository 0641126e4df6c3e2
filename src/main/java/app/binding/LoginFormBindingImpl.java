package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.d_2;
import androidx.databinding.h_2;

import com.google.android.material.textfield.TextInputEditText;

import login.LoginViewModel;
import support.TextBindings;

/**
 * Dirty bits: 1 means password changed, 2 means email changed, 4 means view model changed, and 8
 * means a full rebind.
 */
public final class LoginFormBindingImpl extends BaseLoginFormBinding {

    public static final SparseIntArray sViewsWithIds;

    public ClickHandler clickListener;

    public FormTextWatcher emailWatcher;

    public FormTextWatcher passwordWatcher;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296529, 4);
        sViewsWithIds.put(2131296664, 5);
        sViewsWithIds.put(2131296618, 6);
        sViewsWithIds.put(2131296964, 7);
        sViewsWithIds.put(2131296695, 8);
        sViewsWithIds.put(2131296621, 9);
        sViewsWithIds.put(2131297050, 10);
        sViewsWithIds.put(2131296663, 11);
        sViewsWithIds.put(2131296617, 12);
        sViewsWithIds.put(2131296665, 13);
        sViewsWithIds.put(2131296620, 14);
        sViewsWithIds.put(2131296612, 15);
        sViewsWithIds.put(2131297066, 16);
    }

    /**
     * Slot 0 is the password observable and slot 1 is the email observable; only property id 0 (a
     * value change) marks dirty.
     */
    @Override 
    public final boolean l(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            h_2 passwordField = (h_2)obj; 
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        if (localFieldId != 1) {
            return false;
        }

        h_2 emailField = (h_2)obj; 
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during execution schedule
     * another pass instead of being lost.
     */
    @Override 
    public final void c() {
        long dirtyFlags;
        ClickHandler clickHandler;
 
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        long maskedFlags = dirtyFlags & 15;

        String password = null;
        String email = null;

        if (maskedFlags != 0) {
            // Mask 12 covers the view model or a full rebind; the handler is reused and retargeted
            // instead of rebuilt.
            if ((dirtyFlags & 12) != 0 && loginViewModel != null) {
                ClickHandler clickHandler2 = this.clickListener;
                if (clickHandler2 == null) {
                    ClickHandler clickHandler3 = new ClickHandler();
                    this.clickListener = clickHandler3;
                    clickHandler2 = clickHandler3;
                }
                clickHandler2.target = loginViewModel;
                clickHandler = clickHandler2;
            } else {
                clickHandler = null;
            }
            // Mask 13 covers password, view model or full rebind. o re-registers the observable so
            // later changes set bit 1.
            if ((dirtyFlags & 13) != 0) {
                h_2 passwordField = loginViewModel != null ? (h_2)loginViewModel.password : null;
                o(0, passwordField);
                if (passwordField != null) {
                    password = (String)passwordField.c;
                }
            }
            // Mask 14 covers email, view model or full rebind.
            if ((dirtyFlags & 14) != 0) {
                h_2 emailField = loginViewModel != null ? (h_2)loginViewModel.email : null;
                o(1, emailField);
                if (emailField != null) {
                    email = (String)emailField.c;
                }
            }
        } else {
            clickHandler = null;
        }
        if ((dirtyFlags & 14) != 0) {
            TextBindings.setText(this.editText, email);
        }
        // Watchers are attached only on a full rebind (bit 8), because the watcher fields are
        // never replaced.
        if ((dirtyFlags & 8) != 0) {
            TextBindings.setTextWatcher(this.editText, this.emailWatcher);
            TextBindings.setTextWatcher(this.inputEditText, this.passwordWatcher);
        }
        if ((dirtyFlags & 13) != 0) {
            TextBindings.setText(this.inputEditText, password);
        }
        if ((dirtyFlags & 12) != 0) {
            this.formLayout.setOnClickListener(clickHandler);
        }
    }

    public LoginFormBindingImpl(d_2 bindingComponent, View view, EditText editText, TextInputEditText textInputEditText, LinearLayout linearLayout) {
        super(bindingComponent, view, editText, textInputEditText, linearLayout);
    }

    /**
     * A full rebind sets bit 8, which implies every other mask check above.
     */
    @Override 
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        m();
    }

    @Override 
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
