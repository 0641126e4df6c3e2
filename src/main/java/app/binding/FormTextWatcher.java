/*
 * Carries the view-to-model half of the login form's two-way binding. LoginFormBindingImpl
 * installs one instance per field as a text watcher, and each text change copies the field's
 * current text into the matching ObservableField of the bound LoginViewModel.
 */
package app.binding;

import farm.soft.field.works.screens.login.LoginViewModel;

public final class FormTextWatcher implements androidx.databinding.InverseBindingListener {
    /**
     * 0 selects the email EditText; any other value selects the password TextInputEditText.
     */
    public final int selector;
    public final LoginFormBindingImpl binding;

    public FormTextWatcher(LoginFormBindingImpl binding, int selector){
        this.selector = selector;
        this.binding = binding;
    }

    @Override
    public final void onChange(){
        switch( this.selector ){
            case 0:{
                BaseLoginFormBinding baseLoginFormBinding = this.binding;
                String obj = baseLoginFormBinding.editText.getText().toString();
                LoginViewModel viewModel = baseLoginFormBinding.viewModel;
                // With no view model bound, the typed text is dropped; empty text is still written
                // as an empty string.
                if (viewModel != null) {
                    androidx.databinding.ObservableField<String> emailField = viewModel.email;
                    if (emailField != null) {
                        emailField.set(obj);
                    }
                }
                break;
            }
            default:{
                BaseLoginFormBinding baseLoginFormBinding = this.binding;
                String obj = baseLoginFormBinding.inputEditText.getText().toString();
                LoginViewModel viewModel = baseLoginFormBinding.viewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableField<String> passwordField = viewModel.password;
                    if (passwordField != null) {
                        passwordField.set(obj);
                    }
                }
            }
        }
    }
}
