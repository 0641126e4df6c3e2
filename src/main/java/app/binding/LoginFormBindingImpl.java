/*
 * Binds the login form to a LoginViewModel in both directions: the email and password
 * ObservableFields are pushed into the two text views, FormTextWatcher instances copy edits back,
 * and a shared ClickHandler is attached to the form layout. Changes are tracked as bits in
 * mDirtyFlags, which onFieldChange and invalidateAll set and executeBindings consumes to update
 * only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;

import farm.soft.field.works.screens.login.LoginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LoginFormBindingImpl extends BaseLoginFormBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Created lazily on the first bind with a view model and reused afterwards; only its target is
     * updated.
     */
    public ClickHandler clickListener;

    public FormTextWatcher emailWatcher;

    public FormTextWatcher passwordWatcher;

    /**
     * Bit 1 means the password changed, bit 2 the email changed, and bit 8 a full rebind; bit 4 is
     * grouped with bit 8 in every mask.
     */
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

    @Override 
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId matches the updateRegistration index: 0 is the password, 1 the email.
        // fieldId 0 is the whole-object change that ObservableField.set reports.
        if (localFieldId == 0) {
            ObservableField passwordField = (ObservableField)obj; 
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

        ObservableField emailField = (ObservableField)obj; 
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final void executeBindings() {
        long dirtyFlags;
        ClickHandler clickHandler;
 
        // Taking and resetting the flags in one locked step lets a change that arrives during the
        // bind set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        long maskedFlags = dirtyFlags & 15;

        String password = null;
        String email = null;

        if (maskedFlags != 0) {
            // Example: a password-only change leaves the flags at 1, so 1 & 12 is 0 and the
            // handler stays null; the same mask also keeps setOnClickListener from running below.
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
            // Mask 13 covers password, view model or full rebind. updateRegistration re-registers
            // the observable so later changes set bit 1.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> passwordField = loginViewModel != null ? loginViewModel.password : null;
                updateRegistration(0, passwordField);
                if (passwordField != null) {
                    password = passwordField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> emailField = loginViewModel != null ? loginViewModel.email : null;
                updateRegistration(1, emailField);
                if (emailField != null) {
                    email = emailField.get();
                }
            }
        } else {
            clickHandler = null;
        }
        // TextViewBindingAdapter.setText skips a view whose content already matches, so text a
        // watcher just copied into the field is not written back.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.editText, email);
        }
        // Only a full rebind installs the watchers, which are created once in the constructor.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, password);
        }
        if ((dirtyFlags & 12) != 0) {
            this.formLayout.setOnClickListener(clickHandler);
        }
    }

    public LoginFormBindingImpl(View root) {
        // Of the 17 slots, the table supplies slots 4 to 16 and the constructor reads slots 1 to
        // 3.
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }

    private LoginFormBindingImpl(View root, Object[] bindings) {
        this(null, root, (EditText) bindings[1], (TextInputEditText) bindings[2], (LinearLayout) bindings[3]);
        // Tags are cleared after mapping, setRootTag links the root to this binding, and
        // invalidateAll schedules the first full bind.
        root.setTag(null);
        this.editText.setTag(null);
        this.inputEditText.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View view, EditText editText, TextInputEditText textInputEditText, LinearLayout linearLayout) {
        super(bindingComponent, view, editText, textInputEditText, linearLayout);
        this.emailWatcher = new FormTextWatcher(this, 0);
        this.passwordWatcher = new FormTextWatcher(this, 1);
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone matches every mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
