package app.binding;

import login.LoginViewModel;

/**
 * Copies user edits back into the view model; selector 0 writes the email field and any other
 * value writes the password field.
 */
public final class FormTextWatcher implements androidx.databinding.f_2 {
    public final int selector;
    public final LoginFormBindingImpl binding;

    public FormTextWatcher(LoginFormBindingImpl binding, int selector){
        this.selector = selector;
        this.binding = binding;
    }

    /**
     * Does nothing when the view model or its field is null, so edits made before binding are not
     * stored.
     */
    @Override
    public final void m(){
        switch( this.selector ){
            case 0:{
                BaseLoginFormBinding baseLoginFormBinding = this.binding;
                String obj = baseLoginFormBinding.editText.getText().toString();
                LoginViewModel viewModel = baseLoginFormBinding.viewModel;
                if (viewModel != null) {
                    androidx.databinding.h_2 emailField = (androidx.databinding.h_2) viewModel.email;
                    if (emailField != null) {
                        emailField.c(obj);
                    }
                }
                break;
            }
            // Every selector other than 0 lands here, so a mistyped selector silently updates the
            // password.
            default:{
                BaseLoginFormBinding baseLoginFormBinding = this.binding;
                String obj = baseLoginFormBinding.inputEditText.getText().toString();
                LoginViewModel viewModel = baseLoginFormBinding.viewModel;
                if (viewModel != null) {
                    androidx.databinding.h_2 passwordField = (androidx.databinding.h_2) viewModel.password;
                    if (passwordField != null) {
                        passwordField.c(obj);
                    }
                }
            }
        }
    }
}
