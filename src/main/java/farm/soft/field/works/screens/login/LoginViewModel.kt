/*
 * Login screen state: the owning LoginActivity plus email and password ObservableFields for data
 * binding, both of which start out holding null.
 */
package farm.soft.field.works.screens.login

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import farm.soft.field.works.screens.login.view.LoginActivity

class LoginViewModel(@JvmField val activity: LoginActivity) : ViewModel() {
    @JvmField
    val email = ObservableField<String>()

    @JvmField
    val password = ObservableField<String>()
}
