/*
 * Abstract binding base for a login form holding an EditText, a TextInputEditText and a
 * LinearLayout, with a LoginViewModel slot that LoginFormBindingImpl reads when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import farm.soft.field.works.screens.login.LoginViewModel;

public abstract class BaseLoginFormBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextInputEditText inputEditText;
    public final LinearLayout formLayout; 

    public LoginViewModel viewModel;

    public BaseLoginFormBinding(DataBindingComponent bindingComponent, View view, EditText editText, TextInputEditText inputEditText, LinearLayout formLayout){
        // Two observable slots: LoginFormBindingImpl registers the password field at index 0 and
        // the email field at index 1.
        super(bindingComponent, view, 2);
        this.editText = editText; 
        this.inputEditText = inputEditText; 
        this.formLayout = formLayout; 
    }
}
