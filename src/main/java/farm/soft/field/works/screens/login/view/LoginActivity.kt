/*
 * The entry screen, which either moves straight on to MainActivity or builds the login form.
 * onCreate checks the stored access token before inflating anything; otherwise it binds a new
 * LoginViewModel to the inflated form. onResume registers this activity with AppContextHolder's
 * provider.
 */
package farm.soft.field.works.screens.login.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.LoginFormBindingImpl
import farm.soft.field.works.R
import farm.soft.field.works.dialogs.LoadingDialog
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.screens.login.LoginViewModel
import farm.soft.field.works.screens.main.view.MainActivity

/** The launcher: a user with a valid stored token goes straight on to the main screen. */
class LoginActivity : AppCompatActivity() {
    @JvmField
    var loadingDialog: LoadingDialog? = null

    lateinit var binding: LoginFormBindingImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = CoroutineLauncher.appPreferences()
        // Both conditions must hold: the stored token is non-empty and AuthHelper reports it as
        // not expired. An empty or expired token falls through to the form.
        if (!preferences.sharedPref.getString("pref_access_token", "").isNullOrEmpty() && !AuthHelper().isAuthTokenExpired()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            // Returning here skips inflation, so the lateinit binding is never assigned on this
            // path, and reading it would throw.
            return
        }
        val root = layoutInflater.inflate(R.layout.activity_login, null)
        binding = LoginFormBindingImpl(root)
        binding.viewModel = LoginViewModel(this)
        // Makes the binding refresh all of its views from the new viewModel.
        binding.invalidateAll()
        setContentView(root)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that the provider points at whichever activity is in front.
        AppContextHolder.provider.activity = this
    }
}
